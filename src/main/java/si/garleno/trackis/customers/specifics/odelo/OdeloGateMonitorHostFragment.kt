/*
 * Hosts a Compose gate-monitor screen that lets the user pick a read point and registers this
 * device with the server for it. The value from CommonFunctions.getWifiInfo becomes deviceIP,
 * either at view creation or once location permission is granted. An options-menu item opens a
 * dialog whose list is fetched from the server; the choice is saved in AppPreferences and
 * registered. Startup registration uses the stored read point, and reaching fragmentActionsMenu
 * sends a removal request. deviceIP, registeredOnServer and isDialogVisible are Compose state, so
 * changes made from callbacks and coroutines recompose the ComposeView.
 */
package si.garleno.trackis.customers.specifics.odelo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import si.garleno.trackis.R
import si.garleno.trackis.data.models.ReadPoint
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.viewmodel.OdeloHUViewModel
import si.garleno.trackis.web.TrackISApi
import unnamed.MessageBoxWithList

class OdeloGateMonitorHostFragment : Fragment() {

    /**
     * Set true only by the menu item; cleared on selection, on dismissal, or when the read-point
     * fetch returns null.
     */
    private var isDialogVisible by mutableStateOf(false)

    /**
     * Stays null until permission is granted and getWifiInfo returns a value; while null, choosing
     * a read point sets registeredOnServer to false without any server call.
     */
    private var deviceIP by mutableStateOf<String?>(null)

    private val serverViewModel: OdeloHUViewModel by viewModels()

    /**
     * Holds the Boolean from the latest getRegisterMonitor call and is passed to OdeloGateMonitor.
     */
    private var registeredOnServer by mutableStateOf(false)

    private var connectionInProgress by mutableStateOf(false)

    /**
     * Assigned in onViewCreated and removed in onDestroyView, which depends on onViewCreated
     * having run first.
     */
    private lateinit var destinationListener: NavController.OnDestinationChangedListener

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires. The callback only updates deviceIP and starts no registration itself.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission is granted, proceed with operation
            deviceIP = CommonFunctions.getWifiInfo(requireContext())
            Toast.makeText(requireContext(), "Permission granted", Toast.LENGTH_SHORT).show()
        } else {
            // Permission denied, show a message
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Handling permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is granted, perform your operation
            deviceIP = CommonFunctions.getWifiInfo(requireContext())
        } else {
            // Request permission
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }


        val menuHost: MenuHost = requireActivity()
        // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.select_read_point_menu, menu)

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection

                return when (menuItem.itemId) {
                    // Only opens the dialog; the list is fetched by the LaunchedEffect below.
                    R.id.select_read_point_menu -> {
                        isDialogVisible = true
                        return true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)

        return ComposeView(requireContext()).apply {
            setContent {

                // Seeded from AppPreferences below, so a read point chosen in an earlier session
                // is shown without opening the dialog.
                val selectedItemState = remember { mutableStateOf<Pair<Int, String>?>(null) }

                val readPoints = remember { mutableStateOf<List<Pair<Int, String>>?>(null) }

                val scope = rememberCoroutineScope()

                // Compose reads deviceIP and registeredOnServer through these values, so a
                // permission grant or a registration result recomposes OdeloGateMonitor.
                val currentDeviceIp by rememberUpdatedState(newValue = deviceIP)

                val isDeviceRegisteredOnServer by rememberUpdatedState(newValue = registeredOnServer)

                val readPointId = AppPreferences.monitorReadPointId

                val readPointName = AppPreferences.monitorReadPointName

                if (readPointId != null && readPointName != null) {
                    // Only the id is compared. With stored id 5 and state already (5, "A"),
                    // nothing is written, so recomposition does not write the same value again.
                    if (selectedItemState.value?.first != readPointId) {
                        selectedItemState.value = Pair(readPointId, readPointName)
                    }
                }

                OdeloGateMonitor(
                    selectedItemState.value,
                    serverViewModel,
                    currentDeviceIp,
                    isDeviceRegisteredOnServer
                )


                if (isDialogVisible) {

                    // Keyed on the flag, so the fetch starts each time the dialog opens and is
                    // cancelled when the flag turns false. readPoints is never reset, so on a
                    // reopen the previous list shows until the new fetch replaces it.
                    LaunchedEffect(isDialogVisible) {

                        // getReadPoints returns null both when the service is unavailable and on
                        // an exception. Each ReadPoint becomes an id-to-name pair for the dialog.
                        readPoints.value = getReadPoints()?.map { it.id to it.name }
                        // A failed fetch closes the dialog, so the menu item can fetch again.
                        if (readPoints.value == null) isDialogVisible = false

                    }

                    // Null means still loading, shown by the progress indicator.
                    if (readPoints.value != null) {

                        MessageBoxWithList(
                            message = stringResource(R.string.select_read_point_to_monitor),
                            listReadPoints = readPoints.value!!,
                            onItemSelected = {

                                scope.launch {
                                    AppPreferences.monitorReadPointId = it.first
                                    AppPreferences.monitorReadPointName = it.second
                                    selectedItemState.value = it
                                    isDialogVisible = false
                                    // The selection is saved and the dialog closed before the
                                    // network call. The && skips the request entirely when
                                    // deviceIP is null.
                                    registeredOnServer = deviceIP != null && getRegisterMonitor(it.first, deviceIP)
                                }

                            },
                            onDismiss = {
                                isDialogVisible = false
                            })
                    } else {
                        CircularProgressIndicator()
                    }
                }

            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the fragment's lifecycleScope, not the view's. It registers the stored read
        // point only when both it and deviceIP are already known.
        lifecycleScope.launch {

            connectionInProgress = true

            val readPointId = AppPreferences.monitorReadPointId
            if (readPointId != null && deviceIP != null) {
                // deviceIP is a delegated property, so the null check above cannot smart-cast it,
                // hence the !!.
                registeredOnServer = getRegisterMonitor(readPointId, deviceIP = deviceIP!!)
            }

            connectionInProgress = false

        }

        val navController = findNavController()

        // The back-stack entry is checked, so removal runs only when navigation lands on
        // fragmentActionsMenu.
        destinationListener = NavController.OnDestinationChangedListener { controller, _, _ ->
            // Unregister the monitor when returning to the actions menu
            val currentEntry = controller.currentBackStackEntry
            if (currentEntry?.destination?.id == R.id.fragmentActionsMenu) {
                onBackNavigation()
            }
        }

        navController.addOnDestinationChangedListener(destinationListener)

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment is still attached here, so findNavController can still reach the controller
        // the listener was added to.
        val navController = findNavController()
        navController.removeOnDestinationChangedListener(destinationListener)

    }

    private fun onBackNavigation() {
        lifecycleScope.launch {

            // NonCancellable lets the removal request finish even if lifecycleScope is cancelled
            // while the fragment is being destroyed. A null stored id or deviceIP is passed on as
            // it is.
            withContext(NonCancellable) {
                val readPointId = AppPreferences.monitorReadPointId

                getRegisterMonitor(readPointId, deviceIP, isRemove = true)
            }

        }
    }


    /**
     * Fetches the read-point list only when the availability check returns a body of exactly
     * "true"; any other body or a null response yields null without an alert.
     */
    private suspend fun getReadPoints(): List<ReadPoint>? {
        try {
            val api = TrackISApi(requireActivity())

            val repository = TrackISRepository(api)

            val checkServiceAvailabilityResponse = repository.checkServiceAvailability()

            when {
                checkServiceAvailabilityResponse?.string() == "true" -> {

                    return repository.getReadPoints()
                }

                else -> {
                    return null
                }

            }

        } catch (e: CancellationException) {
            // Rethrown so that a cancelled LaunchedEffect, for example when the dialog closes
            // mid-fetch, shows no error alert.
            throw e
        } catch (e: Exception) {

            // requireActivity throws if the fragment is detached; getRegisterMonitor uses activity
            // instead.
            val alert: AlertDialog? = CommonFunctions.getAlertWithMessage(
                this.getString(
                    R.string.host_resolve_message
                ), e.message, R.drawable.ic_warning_white_48dp, requireActivity(), null
            )

            alert?.show()

            return null

        }

    }
    /**
     * Returns true only when the availability body is "true" and the register call returns
     * non-null; it returns false on unavailability or any non-cancellation exception. isRemove =
     * true asks for removal instead of registration.
     */
    private suspend fun getRegisterMonitor(odeloReadPointId: Int?, deviceIP: String?, isRemove: Boolean = false): Boolean {
        try {


            val api = TrackISApi(requireActivity())

            val repository = TrackISRepository(api)

            val checkServiceAvailabilityResponse = repository.checkServiceAvailability()

            when {
                checkServiceAvailabilityResponse?.string() == "true" -> {

                    val deviceIpAddress = if (CommonFunctions.isEmulator()) { "127.0.0.1" } else { deviceIP }

                    val registerMonitorResponse = repository.getRegisterOdeloMonitor(odeloReadPointId, deviceIpAddress, isRemove)

                    // Success means any non-null response; its content is not inspected.
                    return registerMonitorResponse != null
                }

                else -> {
                    return false
                }

            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

            // The unregister on leaving can fail after the fragment is detached; then no alert.
            val host = activity ?: return false
            val alert: AlertDialog? = CommonFunctions.getAlertWithMessage(
                host.getString(
                    R.string.host_resolve_message
                ), e.message, R.drawable.ic_warning_white_48dp, host, null
            )

            alert?.show()

            return false

        }

    }

}
