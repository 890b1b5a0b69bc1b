/*
 * Provides date and time helpers built on java.time, with one SimpleDateFormat parser for
 * java.util.Date results. Most helpers read the clock through ZonedDateTime.now() and either move
 * it to UTC or to the device zone before formatting or comparing. ISO instant strings are parsed,
 * shifted to the device zone, and returned as epoch millis or ZonedDateTime. Calendar boundaries
 * such as week and month edges come back as text, by default "yyyy-MM-dd". Elapsed time is
 * rendered as Indonesian relative text by a days, hours, minutes cascade.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.extension.toString
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    const val FORMAT_DATE_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * The JVM name keeps this getter from clashing with the getCurrentDateTime() function below,
     * which would otherwise compile to the same Java signature.
     */
    @get:JvmName("currentDateTime")
    val currentDateTime: ZonedDateTime
        get() {
            // Read in the device zone, then moved to UTC; the instant stays the same and only the
            // zone and fields change.
            val now = ZonedDateTime.now()
            return now.withZoneSameInstant(ZoneOffset.UTC)
        }

    fun getCurrentDateTime(): ZonedDateTime = currentDateTime

    /**
     * Counts whole seconds since local midnight in the device zone; for example 08:30:15.7 gives
     * 30615, because Duration.seconds drops the fraction.
     */
    fun getCurrentSecondOfDay(): Long {
        val zdt: ZonedDateTime = ZonedDateTime.now()
        val d: Duration =
            Duration.between(
                zdt.toLocalDate().atStartOfDay(zdt.zone).toInstant(),
                Instant.now(),
            )
        return d.seconds
    }

    /**
     * The FORMAT_DATE_UTC pattern puts a literal Z on the text, so it only matches the value
     * because currentDateTime is in UTC.
     */
    fun getCurrentDateTimeAsString(): String = currentDateTime.toString(FORMAT_DATE_UTC)

    /**
     * Without a format the string must match FORMAT_DATE_UTC; without a timezone the default format
     * is read in UTC and a given format in the device zone.
     */
    fun getDateFromString(
        dateString: String,
        format: String? = null,
        timezone: String? = null,
    ): Date? {
        // Each call builds its own formatter, so none is shared across threads.
        val formats =
            if (format == null) {
                SimpleDateFormat(
                    FORMAT_DATE_UTC,
                    Locale.getDefault(),
                )
            } else {
                SimpleDateFormat(
                    format,
                    Locale.getDefault(),
                )
            }
        (timezone ?: if (format == null) "UTC" else null)?.let {
            // For example, format null and timezone null parses in "UTC", while a given format
            // with no timezone keeps the formatter's default zone.
            formats.timeZone = TimeZone.getTimeZone(it)
        }
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match,
        // rather than returning null.
        return formats.parse(dateString)
    }

    /**
     * Needs an ISO-8601 instant with an offset or Z, or Instant.parse throws; the zone moves do
     * not change the instant, so the millis equal the parsed instant's.
     */
    fun getDateTimeFromString(dateString: String): Long {
        val instant = Instant.parse(dateString)
        val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
        val time = zonedDateTime.withZoneSameInstant(ZoneOffset.systemDefault())
        return time.toInstant().toEpochMilli()
    }

    fun getZonedDateFromDateTime(dateTime: String): ZonedDateTime {
        val instant = Instant.parse(dateTime)
        val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
        // The same instant as the input, shown in the device zone.
        return zonedDateTime.withZoneSameInstant(ZoneOffset.systemDefault())
    }

    fun setZoneOfZoneDateTime(
        zone: ZoneId,
        dateTime: ZonedDateTime,
    ): ZonedDateTime = dateTime.withZoneSameInstant(zone)

    fun getStartOfWeek(): String {
        // In java.time, DAY_OF_WEEK 1 is Monday, so this gives the Monday of the current ISO week.
        val sunday = ZonedDateTime.now().withZoneSameInstant(ZoneId.systemDefault()).with(ChronoField.DAY_OF_WEEK, 1)
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(sunday)
    }

    fun getEndOfWeek(): String {
        // DAY_OF_WEEK 7 is Sunday, the last day of the ISO week.
        val saturday = ZonedDateTime.now().withZoneSameInstant(ZoneId.systemDefault()).with(ChronoField.DAY_OF_WEEK, 7)
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(saturday)
    }

    fun getStartOfNextWeek(format: String = "yyyy-MM-dd"): String {
        val currentDate = ZonedDateTime.now().withZoneSameInstant(ZoneId.systemDefault())
        // Add 7 days to current date
        val nextWeek = currentDate.plusDays(7)
        // Set to beginning of that week (Monday)
        val startOfNextWeek = nextWeek.with(ChronoField.DAY_OF_WEEK, 1)
        // The in-ID locale only matters when the pattern has text fields such as month or day
        // names.
        return DateTimeFormatter.ofPattern(format, Locale.forLanguageTag("in-ID")).format(startOfNextWeek)
    }

    fun getStartOfMonth(): String {
        val firstDayOfMonth =
            ZonedDateTime.now()
                .withZoneSameInstant(ZoneId.systemDefault())
                .with(ChronoField.DAY_OF_MONTH, 1)
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(firstDayOfMonth)
    }

    fun getEndOfMonth(): String {
        val lastDayOfMonth =
            ZonedDateTime.now()
                .withZoneSameInstant(ZoneId.systemDefault())
                .with(TemporalAdjusters.lastDayOfMonth())
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(lastDayOfMonth)
    }

    fun getZoneDateTimeFromMillis(millis: Long): ZonedDateTime {
        val instant = Instant.ofEpochMilli(millis)
        return ZonedDateTime.ofInstant(instant, ZoneOffset.systemDefault())
    }

    /**
     * True when time1 falls on the current date in the device zone.
     */
    fun isToday(time1: ZonedDateTime): Boolean {
        // currentDateTime is in UTC, so both sides are moved to the device zone before their local
        // dates are compared.
        val now: ZonedDateTime = currentDateTime
        return time1.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() ==
            now.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
    }

    fun getDaysDifference(
        createdTime: ZonedDateTime,
        currentTime: ZonedDateTime,
    ): String {
        val diff = Duration.between(createdTime, currentTime)
        // Duration.toDays truncates, so 47 hours gives "1 hari yang lalu"; below one day it falls
        // through to hours, then minutes.
        return if (diff.toDays() > 0) "${diff.toDays()} hari yang lalu" else getHoursDifference(createdTime, currentTime)
    }

    private fun getHoursDifference(
        createdDate: ZonedDateTime,
        now: ZonedDateTime,
    ): String {
        val diff = Duration.between(createdDate, now)
        // For example, 59 minutes has zero hours and goes on to the minutes text.
        return if (diff.toHours() > 0) "${diff.toHours()} jam yang lalu" else getMinutesDifference(createdDate, now)
    }

    private fun getMinutesDifference(
        createdDate: ZonedDateTime,
        now: ZonedDateTime,
    ): String {
        val diff = Duration.between(createdDate, now)
        // Any span under one hour lands here, including a negative span when createdDate is after
        // now, which gives zero or a negative count.
        return "${diff.toMinutes()} menit yang lalu"
    }

    /**
     * Parses the date with the given pattern, takes LocalTime.MAX (23:59:59.999999999) in the
     * device zone, and shifts it to the target zone; at UTC+7 the UTC result is 16:59:59.999999999
     * on the same date.
     */
    fun getEndDateTimeOfZonedDateTimeByDate(
        date: String,
        zone: ZoneId = ZoneOffset.UTC,
        format: String = "yyyy-MM-dd",
    ): ZonedDateTime =
        ZonedDateTime.of(
            LocalDate.parse(date, DateTimeFormatter.ofPattern(format)),
            LocalTime.MAX,
            ZoneId.systemDefault(),
        ).withZoneSameInstant(zone)
}
