/*
 * Feeds a Spinner whose closed view shows plain strings from the list, while each dropdown row is
 * built from the ChannelTreeModel at the same position. The strings and the trees must therefore
 * line up index for index. Each dropdown row shows the channel name, with its parent path on a
 * separate line that is hidden when the path is empty.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.torritia.parangphapros.databinding.ItemTreeDropdownitemBinding
import com.torritia.parangphapros.ui.visit.editCustomerInfo.model.ChannelTreeModel

class SpinnerAdapter(context: Context,
    viewResourceId : Int, list: ArrayList<String>,
    private val trees: List<ChannelTreeModel>
    ) : ArrayAdapter<String>(context, viewResourceId, list)  {

    /**
     * The closed spinner uses ArrayAdapter's default view, built from the string list rather than
     * from trees.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }

    /**
     * convertView is ignored, so every dropdown row inflates a fresh binding.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    /**
     * Throws if trees has fewer entries than position requires, so trees must be at least as long
     * as the string list.
     */
    private fun getCustomView(
        position: Int, parent: ViewGroup
    ): View {
        // Inflating the layout for the custom Spinner
        val binding = ItemTreeDropdownitemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Determine the returned view depending on position
        val model = trees[position]
        // Joins parent names in list order with an arrow, adding the separator only after some
        // text exists; parents [North, Bangkok] give "North ➝ Bangkok".
        var mergedString: CharSequence? = ""
        for (text in model.parents) {
            if (mergedString!!.isNotBlank()) {
                mergedString = mergedString.toString() + " \u279d "
            }
            mergedString = mergedString.toString() + text.name
        }

        // Set parent channel visibility
        if (mergedString!!.isBlank())
            binding.tvParents.visibility = View.GONE
        else
            binding.tvParents.visibility = View.VISIBLE

        // Assigning data to the created view
        binding.tvParents.text = mergedString
        binding.tvChannelName.text = model.item.name

        // Returning the view
        return binding.root
    }

}
