/*
 * Holds the search keyword for AllDocumentFragment.
 */
package com.torritia.parangphapros.ui.document.allDocument

import androidx.lifecycle.ViewModel

class AllDocumentViewModel : ViewModel() {
    var keyword = ""
}
