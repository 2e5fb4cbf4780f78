package si.garleno.trackis.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import si.garleno.trackis.repositoty.TrackISRepository

/**
 * Makes the RfidHistoryViewModel, whose paging source reads through the given repository.
 */
class RfidHistoryDataSourceFactory(private val repository: TrackISRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RfidHistoryViewModel::class.java)) {
            return RfidHistoryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
