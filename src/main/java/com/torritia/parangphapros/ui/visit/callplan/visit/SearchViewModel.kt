/*
 * Holds the search keyword as observable state that starts as an empty string and is replaced only
 * through setKeyword.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {

    private val _keyword = MutableLiveData("")
    val keyword: LiveData<String> = _keyword

    fun setKeyword(keyword: String) {
        _keyword.value = keyword
    }
}
