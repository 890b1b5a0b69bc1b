/*
 * Fills the channel spinner from a channel flow and preselects the parent channel of the visit's
 * customer. On success it turns the flat channel list into tree entries, each channel paired with
 * its parents, and puts a blank sentinel entry first. It then rebuilds the fragment's shared lists
 * of all channels and of top-level channels. Only top-level channels go into the spinner, behind a
 * blank entry. Loading, error and null data change nothing.
 */
package com.torritia.parangphapros.ui.visit

import android.widget.ArrayAdapter
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.TreeUtils
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.ui.visit.editCustomerInfo.model.ChannelTreeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector(
    private val fragment: BaseCustomerFormFragment
) :
    FlowCollector<Resource<List<ChannelDomain>>> {
    override suspend fun emit(value: Resource<List<ChannelDomain>>) {
        // The switch to the main thread is needed because this block touches the spinner views.
        withContext(Dispatchers.Main) {
            when (value) {
                is Resource.Success -> {
                    value.data?.let {
                        val listSpinnerChannel: MutableList<String> = mutableListOf()
                        val listChannelTreeModel = arrayListOf<ChannelTreeModel>()
                        // The sentinel has id 0, a blank name and no parents; the blank-name check
                        // below keeps it out of both fragment lists.
                        listChannelTreeModel.add(
                            ChannelTreeModel(
                                ChannelDomain(
                                    0,
                                    "",
                                    null
                                ), arrayListOf()
                            )
                        )
                        // Each tree entry pairs a channel, the key, with its parent channels, the
                        // value copied into a mutable list.
                        listChannelTreeModel.addAll(
                            TreeUtils.getChannelTree(it).map { channelDomain ->
                                ChannelTreeModel(
                                    channelDomain.key,
                                    channelDomain.value.toMutableList()
                                )
                            }
                        )
                        // Both lists are cleared before refilling, so a repeated emission replaces
                        // their contents instead of appending to them.
                        fragment.listChannel.clear()
                        fragment.listChannelParent.clear()
                        listChannelTreeModel.forEach { channelTreeModel ->
                            listSpinnerChannel.add(channelTreeModel.item.name)
                            // Any channel with a blank name is skipped here, not only the
                            // sentinel.
                            if (channelTreeModel.item.name.isNotBlank()) {
                                fragment.listChannel.add(channelTreeModel.item)
                                // An empty parent list marks a top-level channel, and only those
                                // become spinner choices.
                                if (channelTreeModel.parents.isEmpty()) {
                                    fragment.listChannelParent.add(channelTreeModel.item)
                                }
                            }
                        }
                        // Spinner position p maps to listChannelParent[p - 1]; position 0 is the
                        // blank entry.
                        val modifiedListSpinner = mutableListOf("")
                        modifiedListSpinner.addAll(fragment.listChannelParent.map { channelDomain ->
                            channelDomain.name
                        })
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.item_spinner,
                            modifiedListSpinner
                        )
                        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                        // The full tree, sentinel included, goes to the fragment together with the
                        // customer held by the activity's view model.
                        val channelParentId: Long? =
                            fragment.getParentChannelId(
                                listChannelTreeModel, fragment
                                    .visitActivity
                                    .viewModel
                                    .customer
                            )
                        fragment.binding.spinnerChannel.adapter = adapter
                        // If several entries match, the last one wins; a null or unmatched id
                        // leaves -1, which selects the blank entry. For example, parents with ids
                        // 5 and 9 and a target id of 9 give index 1 and spinner position 2.
                        var index = -1
                        fragment.listChannelParent.forEachIndexed { idx, channelDomain ->
                            if (channelParentId != null) {
                                if (channelDomain.channelId == channelParentId) {
                                    index = idx
                                }
                            }
                        }

                        // Offset by one for the leading blank entry.
                        fragment.binding.spinnerChannel
                            .setSelection(index + 1)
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
