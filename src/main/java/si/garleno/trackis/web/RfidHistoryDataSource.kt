/*
 * Loads RFID history pages from the repository for Paging, keyed by a zero-based page number, and
 * turns any thrown exception into an error result the pager can retry.
 */
package si.garleno.trackis.web

import androidx.paging.PagingSource
import androidx.paging.PagingState
import si.garleno.trackis.data.models.RfidHistory
import si.garleno.trackis.repositoty.TrackISRepository

class RfidHistoryDataSource(private val repository: TrackISRepository) :
    PagingSource<Int, RfidHistory>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RfidHistory> {
        return try {
            // A null key means the initial load, which starts at page 0.
            val nextPageNumber = params.key ?: 0
            val response = repository.loadDataPage(nextPageNumber, 20)!!
            // Page 0 gets no previous key; for example page 2 with totalPages 5 gets keys 1 and 3.
            LoadResult.Page(
                data = response.items,
                prevKey = if (nextPageNumber > 0) nextPageNumber - 1 else null,
                nextKey = if (nextPageNumber < response.totalPages) nextPageNumber + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RfidHistory>): Int? {
        TODO("Not yet implemented")
    }

}
