/*
 * Wraps the list of channels found under the JSON key ChannelResponse.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class ChannelResponse(
    @SerializedName("ChannelResponse")
    val channelResponse: List<Channel>
)
