/*
 * Keyword and document-id criteria for a supporting-file search, both empty by default.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet

data class SupportFileFilter(
    var keyword: String = "",
    var documentIds: List<Long> = emptyList()
)
