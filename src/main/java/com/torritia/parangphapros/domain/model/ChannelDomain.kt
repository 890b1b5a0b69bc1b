/*
 * Holds a channel's id, name and optional parent channel id.
 */
package com.torritia.parangphapros.domain.model

data class ChannelDomain(
    var channelId: Long,

    var name: String,

    var parent: Long?
)
