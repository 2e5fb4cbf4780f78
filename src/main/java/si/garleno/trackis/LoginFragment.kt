/*
 * Shows a PIN login screen. Tapping confirm reads and clears the PIN, validates it through the
 * repository, fetches the user's menu and mobile settings, then navigates to the action menu with
 * that menu as its argument. Each network helper builds a fresh repository and first checks
 * service availability, stopping quietly unless the body reads exactly "true". Any failure other
 * than coroutine cancellation is shown as an alert dialog. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package si.garleno.trackis

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import si.garleno.trackis.data.models.GetMenuRequest
import si.garleno.trackis.data.models.GetMenuResponse
import si.garleno.trackis.data.models.GetMobileSettingsResponse
import si.garleno.trackis.databinding.FragmentLoginBinding
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.preferences.Session
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.supportclasses.setSafeOnClickListener
import si.garleno.trackis.web.TrackISApi

class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        //Create  binding
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the settings
        // menu would not appear.
        setHasOptionsMenu(true)

        //Hide keyboard on button focus
        val imm: InputMethodManager = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // b is true when the confirm button gains focus, so the keyboard is hidden only then and
        // not when focus leaves.
        binding.contentLoginBtnConfirm.setOnFocusChangeListener { _, b ->
            if (b){
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }

        //Set version name and connection url
        binding.contentLoginTvAppVersion.text = "v3.2"
        // Shows the currently configured server address, so the user can see which server a login
        // attempt will use.
        binding.contentLoginTvConnection.text = AppPreferences.serverAddressUrl
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine runs on the main dispatcher, so checkLoginInfo and the functions it calls
        // can touch views and show dialogs directly. It is cancelled when the view is destroyed.
        binding.contentLoginBtnConfirm.setSafeOnClickListener { viewLifecycleOwner.lifecycleScope.launch { checkLoginInfo() } }
    }

    /**
     * Check if user exists based on entered pin. Pin is used for login.
     */
    private suspend fun checkLoginInfo(){

        // The PIN is read before the field is cleared, so every attempt, even a failed one, leaves
        // the field empty.
        val pin = binding.contentLoginEtPin.text.toString()
        binding.contentLoginEtPin.text.clear()

        try {
            val repository = TrackISRepository(TrackISApi.invoke(requireActivity()))

            val availabilityResponse = repository.checkServiceAvailability()
            // A null response or any body other than the exact text "true" ends the attempt
            // without an alert.
            if ("true" != availabilityResponse?.string())
                return

            // A non-null result is passed to login as the user id, and a null result means the PIN
            // was rejected.
            val accessResponse = repository.validatePin(pin)
            if (accessResponse != null)
                login(accessResponse)
            else
                CommonFunctions.getAlertWithMessage(getString(R.string.wrong_pin_message),
                        null, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()

        }
        catch (ex: CancellationException){
            // Cancellation is rethrown so that when the view is destroyed the coroutine stops,
            // instead of showing a connection error.
            throw ex
        }
        catch (ex: Exception){
            CommonFunctions.getAlertWithMessage(getString(R.string.host_resolve_message),
                    ex.message, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
        }
    }

    /**
     * When user is successfully authorized check if user has assigned some menu items
     */
    private suspend fun getMenu(workerId:Int) : GetMenuResponse? {

        val getMenuRequest = GetMenuRequest(workerId)

        try {
            val repository = TrackISRepository(TrackISApi.invoke(requireActivity()))

            val availabilityResponse = repository.checkServiceAvailability()
            if ("true" != availabilityResponse?.string())
                return null

            val menuResponse = repository.getUserMenu(getMenuRequest)
            // A null response, a null item list and an empty list all count as "no menu" and show
            // the same alert.
            if (menuResponse?.menuItems == null || menuResponse.menuItems!!.isEmpty()){
                CommonFunctions.getAlertWithMessage(getString(R.string.no_menu_items_for_user),
                        null, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
                return null
            }
            return menuResponse
        }
        catch (ex: CancellationException){
            throw ex
        }
        catch (ex: Exception){
            CommonFunctions.getAlertWithMessage(getString(R.string.host_resolve_message),
                    ex.message, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
        }
        // Reached only after an exception alert, so callers get null both for failures and for
        // missing menus.
        return null
    }

    /**
     * Get settings for specific user id
     */
    private suspend fun getSettings(id: Int) : ArrayList<GetMobileSettingsResponse>?{

        try {
            val repository = TrackISRepository(TrackISApi.invoke(requireActivity()))

            val availabilityResponse = repository.checkServiceAvailability()
            if ("true" != availabilityResponse?.string())
                return null
            // A null result from getMobileSettings is returned as null with no alert, unlike the
            // exception path.
            return repository.getMobileSettings(id) ?: return null
        }
        catch (ex: CancellationException){
            throw ex
        }
        catch (ex: Exception){
            CommonFunctions.getAlertWithMessage(getString(R.string.host_resolve_message),
                    ex.message, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
        }
        return null
    }

    /**
     * Log in user
     */
    private suspend fun login(userId: Int){
        // Stops the login when there is no menu. getMenu has already shown an alert, except when
        // the availability check failed.
        val menuObject = getMenu(userId) ?: return
        // Settings are fetched with the fixed id -1, not userId. A null result still replaces
        // whatever Session held before.
        Session.mobileSettings = getSettings(-1)
        try {
            // The menu response is passed as the navigation argument. Navigation errors are caught
            // so they show an alert instead of crashing.
            val action = LoginFragmentDirections.actionLoginFragmentToFragmentActionMenu(menuObject)
            findNavController().navigate(action)
        }
        catch (exNapaka: Exception){
            CommonFunctions.getAlertWithMessage(getString(R.string.navigation_error),
                    exNapaka.message, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, while the fragment itself
        // may live on in the back stack.
        _binding = null
    }
}
