/*
 * Holds a position index paired with a name, both read-only.
 */
package com.torritia.parangphapros.ui.visit.model

data class SortFilterItem(val position: Int, val name:String)
