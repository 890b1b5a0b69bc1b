/*
 * Pairs an item's sequence number with the last sequence number.
 */
package com.torritia.parangphapros.ui.visit.model

data class ProductSequenceItem(var itemSequence:Int, var lastSequence: Int)
