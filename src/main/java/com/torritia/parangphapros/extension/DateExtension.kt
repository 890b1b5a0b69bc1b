/*
 * Formats a ZonedDateTime or Date with a caller's pattern in the in-ID locale. A new
 * SimpleDateFormat is built on every call, so concurrent calls never share formatter state.
 */
package com.torritia.parangphapros.extension

import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Month and day names come out in Indonesian, like the rest of the app's texts.
 */
private val indonesian: Locale = Locale.forLanguageTag("in-ID")

fun ZonedDateTime.toString(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, indonesian).format(this)

fun Date.toString(pattern: String): String = SimpleDateFormat(pattern, indonesian).format(this)
