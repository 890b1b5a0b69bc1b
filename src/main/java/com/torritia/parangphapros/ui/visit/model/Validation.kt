/*
 * Records whether a named field is valid, and the flag stays changeable.
 */
package com.torritia.parangphapros.ui.visit.model

data class Validation(val field: String,var isValid: Boolean)
