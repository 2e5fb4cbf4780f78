/*
 * Remembers the current and previous navigation destination ids; each update shifts the current id
 * into previous before storing the new one.
 */
package si.garleno.trackis.viewmodel

import androidx.lifecycle.ViewModel

class NavigationTrackerViewModel : ViewModel() {

    var previousDestinationId: Int? = null
        private set

    var currentDestinationId: Int? = null
        private set

    fun updateDestination(newDestinationId: Int) {
        previousDestinationId = currentDestinationId
        currentDestinationId = newDestinationId
    }
}
