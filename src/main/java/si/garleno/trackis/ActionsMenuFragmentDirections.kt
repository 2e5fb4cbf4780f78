/*
 * Names the navigation actions that lead out of the actions menu screen. Each one wraps a single
 * action ID from the navigation graph in an ActionOnlyNavDirections that takes no arguments.
 * ActionsMenuFragment passes these to NavController.navigate, which throws
 * IllegalArgumentException if the current destination does not define that action. The private
 * constructor allows access only through the companion functions.
 */
package si.garleno.trackis

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ActionsMenuFragmentDirections private constructor() {
  companion object {
    fun actionFragmentActionsMenuToScanPairFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_scanPairFragment)

    fun actionFragmentActionsMenuToRFIDPairingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_RFIDPairingFragment)

    /**
     * Used when a single-item menu must send the user to login first.
     */
    fun actionFragmentActionsMenuToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_loginFragment)

    fun actionFragmentActionsMenuToEnterpriseBrowserFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_enterpriseBrowserFragment)

    fun actionFragmentActionsMenuToRemoteEngineDiagnostics(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_remoteEngineDiagnostics)

    /**
     * ActionsMenuFragment uses this one for the REMOTE_ENGINE_DIAGNOSTICS action type.
     */
    fun actionFragmentActionsMenuToComposeHostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_composeHostFragment)

    fun actionFragmentActionsMenuToEpcScanDemoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_EpcScanDemoFragment)

    fun actionFragmentActionsMenuToTPVPressOutputFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_TPVPressOutputFragment)

    fun actionFragmentActionsMenuToTPVPressInputFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_TPVPressInputFragment)

    fun actionFragmentActionsMenuToTPVPressSAPBookingFailuresFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_TPVPressSAPBookingFailuresFragment)

    fun actionFragmentActionsMenuToTPVBrezinaWashFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentActionsMenu_to_TPVBrezinaWashFragment)
    }
}
