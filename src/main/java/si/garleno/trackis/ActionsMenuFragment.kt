/*
 * Shows the menu passed in the "menu" argument and sends each chosen item to its screen.
 * onCreateView reads the GetMenuResponse from the arguments. If that menu is missing or empty, it
 * pops back and shows a warning dialog. A single-item menu is never listed: it goes to login,
 * unless the activity-scoped NavigationTrackerViewModel says the previous destination was login,
 * in which case that item opens directly. A longer menu fills a RecyclerView whose adapter calls
 * back into onItemClick, which turns the item's action_type into a navigation action.
 */
package si.garleno.trackis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import si.garleno.trackis.adapters.ActionsMenuAdapter
import si.garleno.trackis.data.models.GetMenuResponse
import si.garleno.trackis.databinding.FragmentActionsMenuBinding
import si.garleno.trackis.enumerators.ActionType
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.viewmodel.NavigationTrackerViewModel

class ActionsMenuFragment : Fragment(), ActionsMenuAdapter.OnActionMenuItemClickListener {

    /**
     * Backing field for the view binding; it holds a value only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentActionsMenuBinding? = null
    /**
     * Throws if read outside that window, so only touch it while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Filled only in onCreateView; onItemClick dereferences it with !!, so clicks must not arrive
     * before the menu is read.
     */
    private var actionsMenu: GetMenuResponse? = null
    /**
     * Scoped to the activity, so previousDestinationId is the value shared by all fragments of
     * that activity rather than one private to this fragment.
     */
    private val trackerViewModel: NavigationTrackerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentActionsMenuBinding.inflate(inflater, container, false)

        if (arguments != null) {
            // The key "menu" must match the one written by ActionsMenuFragmentArgs.
            actionsMenu = requireArguments().getParcelable("menu")
            if (actionsMenu == null || actionsMenu!!.menuItems.isEmpty()) {
                // Invalid actions menu so just alert user and navigate back
                this.findNavController().popBackStack()
                // The safe call skips the dialog if getAlertWithMessage returns null.
                CommonFunctions.getAlertWithMessage(
                    this.getString(R.string.menu_not_defined),
                    resIcon = R.drawable.ic_warning_white_48dp,
                    activity = requireActivity()
                )?.show()
                // A view must still be returned, so the empty inflated layout goes back while the
                // pop takes effect.
                return binding.root
            }
        }

        if (actionsMenu!!.menuItems.size == 1) {
            // If menu size is 1 do not show menu to user, but instead navigate to login screen.
            val previousFragmentId = trackerViewModel.previousDestinationId
            // Example: a one-item menu reached from loginFragment opens item 0 at once, while the
            // same menu reached from any other destination goes to login. This stops login and
            // this screen from sending the user back and forth.
            if (previousFragmentId != null && previousFragmentId == R.id.loginFragment) {
                // Coming back from login fragment so no auto navigation (loop). Jump to single menu item
                this.onItemClick(0)
            } else {
                findNavController().navigate(
                    ActionsMenuFragmentDirections.actionFragmentActionsMenuToLoginFragment()
                )
            }
        } else {
            // Prepare recycler items
            val actionMenuAdapter = ActionsMenuAdapter(
                requireActivity(), actionsMenu!!.menuItems, this
            )
            // The adapter gets this fragment as its click listener, so taps land in onItemClick
            // with the row position.
            binding.fragmentMenuRvMenu.adapter = actionMenuAdapter
            binding.fragmentMenuRvMenu.layoutManager = LinearLayoutManager(requireContext())
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    /**
     * position indexes menuItems in the order given to the adapter. An action_type that matches no
     * ActionType value below leads nowhere.
     */
    override fun onItemClick(position: Int) {
        run {
            // From the single-item branch this is always position 0.
            val actionType = actionsMenu!!.menuItems[position].action_type
            when (actionType) {
                ActionType.JUB_DELOVNI_NALOGI.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToScanPairFragment()
                    )
                }
                ActionType.RFID_UPARJANJE.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToRFIDPairingFragment()
                    )
                }
                ActionType.ENTERPRISE_BROWSER.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToEnterpriseBrowserFragment()
                    )
                }
                ActionType.REMOTE_ENGINE_DIAGNOSTICS.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToComposeHostFragment()
                    )
                }
                ActionType.RFID_EPC_SCAN_DEMO.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToEpcScanDemoFragment()
                    )
                }
                ActionType.TPV_PRESS_OUTPUT.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToTPVPressOutputFragment()
                    )
                }
                ActionType.TPV_PRESS_INPUT.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToTPVPressInputFragment()
                    )
                }
                ActionType.TPV_PRESS_SAP_ERRORS.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToTPVPressSAPBookingFailuresFragment()
                    )
                }
                ActionType.TPV_WASH_BREZINA.value -> {
                    this.findNavController().navigate(
                        ActionsMenuFragmentDirections.actionFragmentActionsMenuToTPVBrezinaWashFragment()
                    )
                }
            }
        }
    }
}
