/*
 * Exposes RFID history as a paged flow backed by a new RfidHistoryDataSource for each pagination,
 * cached in viewModelScope so later collectors reuse the loaded pages.
 */
package si.garleno.trackis.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import si.garleno.trackis.data.models.RfidHistory
import si.garleno.trackis.repositoty.TrackISRepository

class RfidHistoryViewModel(private val repository: TrackISRepository) : ViewModel() {
    /**
     * A prefetchDistance of 2 requests the next page once the list comes within two items of the
     * loaded end.
     */
    val rfidToDataItems: Flow<PagingData<RfidHistory>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 2,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            RfidHistoryDataSource(repository)
        }
    )
        .flow
        .cachedIn(viewModelScope)
}
