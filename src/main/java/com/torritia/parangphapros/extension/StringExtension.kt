/*
 * Parses the string as a BigDecimal, so "1500.5" gives "1.500,5" with a comma before the decimals.
 * Blank or non-numeric input comes back unchanged.
 */
package com.torritia.parangphapros.extension

import java.text.NumberFormat
import java.util.Locale

/**
 * Groups the digits the Indonesian way, for example "1500000" gives "1.500.000"; text that is not
 * a number is returned as it is.
 */
fun String.toCurrency(): String {
    val amount = toBigDecimalOrNull() ?: return this
    return NumberFormat.getNumberInstance(Locale.forLanguageTag("in-ID")).format(amount)
}
