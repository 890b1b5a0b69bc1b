/*
 * Supplies the footer view for a paged list. Paging asks for one holder per load state, and
 * binding only toggles the progress bar.
 */
package com.torritia.parangphapros.ui.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.PaginationLoadViewBinding

/**
 * List footer that shows a progress bar while the next page is loading.
 */
class PagingLoadStateAdapter : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view itself.
        val binding = PaginationLoadViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class LoadStateViewHolder(private val binding: PaginationLoadViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            // NotLoading and Error both hide the bar, so a failed page load leaves an empty
            // footer.
            binding.progress.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
