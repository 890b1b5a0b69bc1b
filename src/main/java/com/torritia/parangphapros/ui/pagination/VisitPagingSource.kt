/*
 * Bridges a page-index loader into Paging. load turns each key into a page plus its neighbour
 * keys, and getRefreshKey picks the key to reload from.
 */
package com.torritia.parangphapros.ui.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages the call plan by page index, starting at 0. Each load asks [loadPage] for one page of
 * `loadSize` rows off the main thread; a page shorter than the requested size is the last one.
 */
class VisitPagingSource(
    private val loadPage: suspend (pageIndex: Int, pageSize: Int) -> List<Visit>
) : PagingSource<Int, Visit>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Visit> {
        val pageIndex = params.key ?: 0
        return try {
            val visits = withContext(Dispatchers.IO) { loadPage(pageIndex, params.loadSize) }
            // With loadSize 20 and key 3, a full page gives prevKey 2 and nextKey 4. A page of 7
            // rows gives nextKey null instead.
            LoadResult.Page(
                data = visits,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (visits.size < params.loadSize) null else pageIndex + 1
            )
        } catch (e: Exception) {
            // Any exception from loadPage is returned as an error result instead of being thrown.
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh starts again from the page around the last shown position.
     */
    override fun getRefreshKey(state: PagingState<Int, Visit>): Int? {
        // With no anchor the key is null, which load reads as page 0. If the closest page has
        // prevKey 4, the result is 5; on the first page nextKey 1 gives 0.
        return state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
