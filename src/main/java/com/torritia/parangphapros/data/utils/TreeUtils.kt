/*
 * Works out, for each channel, its chain of ancestors by following parent ids within the given
 * list. Results are memoized in a singleton map that persists across calls.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.domain.model.ChannelDomain

object TreeUtils {
    // Cached ancestor chain per channel, ordered from root to direct parent
    private val listChannelTree = mutableMapOf<ChannelDomain, List<ChannelDomain>>()
    /**
     * This returns the shared cache itself. Entries from earlier calls stay, even for channels
     * absent from this list.
     */
    fun getChannelTree(channels: List<ChannelDomain>): Map<ChannelDomain, List<ChannelDomain>> {
        channels.forEach {
            searchChannelParent(it, channels)
        }
        return listChannelTree
    }

    private fun searchChannelParent(
        channel: ChannelDomain,
        channels: List<ChannelDomain>
    ): Pair<ChannelDomain, List<ChannelDomain>> {
        if (listChannelTree.containsKey(channel)) {
            return Pair(channel, listChannelTree[channel] ?: listOf())
        }
        channel.parent?.let { parentId ->
            val parent = channels.filter { it.channelId == parentId }
            // If the parent id isn't in the list, the channel falls through and is stored as a
            // root with an empty chain.
            if (parent.isEmpty()) return@let
            val data = searchChannelParent(parent[0], channels)
            // For example, with A root, B under A and C under B: A maps to [], B to [A] and C to
            // [A, B].
            val result = Pair(channel, data.second.plus(listOf(parent[0])))
            listChannelTree[channel] = data.second.plus(listOf(parent[0]))
            return result
        }
        val res = Pair(channel, listOf<ChannelDomain>())
        listChannelTree[channel] = listOf()
        return res
    }
}
