/*
 * Feeds a RecyclerView from a list that setListNews replaces as a whole, sorted newest first by
 * createdAt. Each row is inflated from the item binding and filled by the inner ViewHolder. Every
 * row is wired to the one click listener set on the adapter, which may be absent. The ViewHolder
 * is inner so that it can use the adapter's context and fragment to load the icon.
 */
package com.torritia.parangphapros.ui.dashboard.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemNewsDashboardBinding
import com.torritia.parangphapros.ui.news.adapter.OnNewsClickListener
import com.torritia.parangphapros.ui.news.model.NewsModel

/**
 * The news cards on the home screen: the title, the type label and the type icon, newest first.
 * Icons load through Glide tied to the host fragment, so they stop with it.
 */
class NewsDashboardAdapter(
    private val context: Context,
    private val fragment: Fragment,
) : RecyclerView.Adapter<NewsDashboardAdapter.ViewHolder>() {

    /**
     * Owned by the adapter: later changes to the caller's list do not appear until setListNews
     * runs again.
     */
    private val listNews = arrayListOf<NewsModel>()
    private var onNewsClickListener: OnNewsClickListener? = null

    fun setListNews(list: List<NewsModel>) {
        listNews.clear()
        // Descending sort, so a larger createdAt comes first. Items with equal createdAt keep
        // their incoming order, because the sort is stable.
        listNews.addAll(list.sortedByDescending { it.createdAt })
        // Refreshes the whole list, because sorting can move every row.
        notifyDataSetChanged()
    }

    fun setOnClickListener(onNewsClickListener: OnNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNewsDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listNews[position]
        holder.bind(item)
        // Captures the item at bind time but reads the listener only on tap, so a listener set
        // after binding still fires. With no listener set, the tap does nothing.
        holder.itemView.setOnClickListener {
            onNewsClickListener?.onClick(item)
        }
    }

    override fun getItemCount() = listNews.size

    inner class ViewHolder(
        private val binding: ItemNewsDashboardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(news: NewsModel) {
            binding.apply {
                tvName.text = news.name
                tvType.text = news.type
                // Promo gets its own icon; every other type shows the broadcast icon.
                val icon = if (news.type == "Promo") R.drawable.ic_promo else R.drawable.ic_broadcast
                // Glide tied to the fragment drops the load when the fragment's lifecycle ends.
                // The drawable is resolved with the adapter's context, not the row's.
                Glide.with(fragment)
                    .load(ContextCompat.getDrawable(context, icon))
                    .into(ivItemType)
            }
        }
    }
}
