package com.torritia.parangphapros.ui.news.model

/**
 * One news card as the lists show it: a broadcast or promo with its title and its creation time
 * as the server sent it.
 */
data class NewsModel(
    val id: Long,
    val type: String,
    val name: String,
    val createdAt: String,
)
