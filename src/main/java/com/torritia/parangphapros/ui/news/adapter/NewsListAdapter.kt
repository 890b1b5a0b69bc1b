/*
 * Shows news items newest first in a RecyclerView, each row with its type, name, a type-based icon
 * and a relative creation time. setListNews replaces the adapter's own list and redraws all rows.
 * onBindViewHolder passes each NewsModel to ViewHolder.bind and wires a row click to the
 * registered OnNewsClickListener.
 */
package com.torritia.parangphapros.ui.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.ItemNewsBinding
import com.torritia.parangphapros.ui.news.model.NewsModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class NewsListAdapter(private val context: Context) :
    RecyclerView.Adapter<NewsListAdapter.ViewHolder>() {

    /**
     * The adapter owns this copy of the data, and callers change it only through setListNews.
     */
    private val listNews = arrayListOf<NewsModel>()
    /**
     * This is read when a row is clicked, not when it is bound, so a listener set later still
     * applies; while it is null, clicks do nothing.
     */
    private var onNewsClickListener: OnNewsClickListener? = null

    fun setListNews(list: List<NewsModel>) {
        listNews.clear()
        listNews.addAll(list)
        if (listNews.size > 1) {
            // createdAt is a String, so this orders items by string comparison; a list of zero or
            // one item skips the sort.
            listNews.sortByDescending { it.createdAt }
        }
        // Every row is rebound because the whole list may have changed.
        notifyDataSetChanged()
    }

    fun setOnClickListener(onNewsClickListener: OnNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemModel = listNews[position]
        holder.bind(itemModel)

        // The click handler is set on each bind so a recycled row forwards the item it now shows.
        holder.itemView.setOnClickListener {
            onNewsClickListener?.onClick(itemModel)
        }
    }

    override fun getItemCount() = listNews.size

    /**
     * The ViewHolder is inner so bind can load drawables through the adapter's context.
     */
    inner class ViewHolder(
        private val binding: ItemNewsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(news: NewsModel) {
            binding.apply {
                tvItemType.text = news.type
                tvItemName.text = news.name

                // This is an exact, case-sensitive match, so any other type, including an empty
                // one, gets the broadcast icon.
                if (news.type == "Promo") {
                    ivItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_promo
                        )
                    )
                } else {
                    ivItemType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_broadcast
                        )
                    )
                }

                // A blank createdAt clears the text so a recycled row does not keep the previous
                // item's time.
                if (news.createdAt.isNotBlank()) {
                    val oldTime = news.createdAt.getDateString()
                    val currentDateTime =
                        DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())

                    if (oldTime != null && currentDateTime != null) {
                        tvItemCreatedAt.text = StringBuilder(
                            DateUtils.getDaysDifference(
                                oldTime,
                                currentDateTime
                            )
                        )
                    }
                } else {
                    tvItemCreatedAt.text = ""
                }
            }
        }

        /**
         * Parses the string to epoch milliseconds with DateUtils and places that instant in the
         * device's default zone; a null receiver yields null.
         */
        private fun String?.getDateString(): ZonedDateTime? {
            return this?.let {
                val oldMilis = DateUtils.getDateTimeFromString(it)
                Instant.ofEpochMilli(oldMilis).atZone(ZoneId.systemDefault())
            }
        }
    }
}
