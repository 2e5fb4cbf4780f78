/*
 * Navigation directions for the scan-pair screen: its single action goes to the order list and
 * takes no arguments.
 */
package si.garleno.trackis

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ScanPairFragmentDirections private constructor() {
  companion object {
    fun actionScanPairFragmentToOrderListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanPairFragment_to_orderListFragment)
  }
}
