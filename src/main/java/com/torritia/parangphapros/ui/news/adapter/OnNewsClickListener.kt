/*
 * Callback that receives the NewsModel of a tapped news row.
 */
package com.torritia.parangphapros.ui.news.adapter

import com.torritia.parangphapros.ui.news.model.NewsModel

interface OnNewsClickListener {
    fun onClick(item: NewsModel)
}
