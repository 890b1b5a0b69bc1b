/*
 * Fills the category spinner from a category flow and preselects the customer's current category.
 * On success with data it replaces the fragment's shared category list and builds the spinner
 * entries from it, with a blank entry first. Loading, error and null data leave the spinner
 * untouched.
 */
package com.torritia.parangphapros.ui.visit

import android.widget.ArrayAdapter
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class CategoryCollector(
    private val fragment: BaseCustomerFormFragment
) :
    FlowCollector<Resource<List<CustomerCategoryDomain>>> {
    override suspend fun emit(value: Resource<List<CustomerCategoryDomain>>) {
        // The switch to the main thread is needed because this block sets adapters and selections
        // on views.
        withContext(Dispatchers.Main) {
            when (value) {
                is Resource.Success -> {
                    value.data?.let { listCategoryDomain ->
                        fragment.listCategory.clear()
                        fragment.listCategory.addAll(listCategoryDomain)
                        // The blank first entry shifts each category to its list index plus one in
                        // the spinner.
                        val listSpinnerCategory: MutableList<String> = mutableListOf("")
                        listCategoryDomain.forEach {
                            listSpinnerCategory.add(
                                it.name
                            )
                        }
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.item_spinner,
                            listSpinnerCategory
                        )
                        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                        fragment.binding.spinnerCategory.adapter = adapter
                        // If several categories match, the last one wins; with no match the index
                        // stays -1, so the spinner selects the blank entry at 0. For example, a
                        // match at index 1 selects spinner position 2.
                        var selectedIndex = -1
                        listCategoryDomain.forEachIndexed { index, categoryDomain ->
                            if (fragment.isSelectedCategorySameAsCurrentCategory(categoryDomain)) {
                                selectedIndex = index
                            }
                        }
                        // Offset by one for the leading blank entry.
                        fragment.binding.spinnerCategory
                            .setSelection(selectedIndex + 1)
                    }
                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {

                }
                else -> {}
            }
        }
    }

}
