/*
 * Shows a Compose screen listing RFID tag EPCs as they are read, and once a second tries to fill
 * in their product names from an online lookup. Tag reads arrive through handleTagdata and are
 * added to displayedItems. A main-dispatcher coroutine, started in onResume and cancelled in
 * onPause, runs getUncheckedEpcs, then getRfidNames, then updateCheckedOnline. All list access in
 * these three steps is guarded by displayedItemsLock. Two checkable menu items store the
 * online-check and show-only-paired preferences, and show-only-paired can only be changed while
 * online checking is on.
 */
package si.garleno.trackis.customers.specifics.epcscandemo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zebra.rfid.api3.TagData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import si.garleno.trackis.R
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.rfid.RFIDHandler
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class EPCScanDemoFragment : Fragment(), RFIDHandler.ResponseHandlerInterface {
    /**
     * Set on each resume and cancelled on pause; nothing else stops the loop, because its scope is
     * not tied to the fragment lifecycle.
     */
    private var taskJob: Job? = null
    /**
     * Assigned in onCreateMenu. getRfidNames also writes to this item, so it relies on the menu
     * having been created first.
     */
    private lateinit var onlineCheckMenuItem: MenuItem
    private lateinit var showOnlyPairedMenuItem: MenuItem
    val lockObject = Object()
    /**
     * Serialises access to displayedItems between the tag callback and the polling loop.
     */
    private val displayedItemsLock = ReentrantLock()
    private lateinit var rfidHandler: RFIDHandler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = (requireActivity() as MenuHost).run {
        rfidHandler = RFIDHandler()
        // The provider is bound to the view lifecycle at RESUMED, so the menu is only present
        // while the fragment is resumed.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.epc_scan_demo_menu, menu)
                onlineCheckMenuItem =
                    menu.findItem(R.id.online_check_pairing_checkable_item)
                showOnlyPairedMenuItem =
                    menu.findItem(R.id.show_only_paired_checkable_item)
                // A null preference counts as off.
                onlineCheckMenuItem.isChecked = AppPreferences.checkTagsOnline ?: false
                showOnlyPairedMenuItem.isChecked =
                    AppPreferences.EPCScanDemoShowOnlyPaired ?: false
                showOnlyPairedMenuItem.isEnabled = onlineCheckMenuItem.isChecked
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.online_check_pairing_checkable_item -> {
                    menuItem.isChecked = !menuItem.isChecked
                    AppPreferences.checkTagsOnline = menuItem.isChecked
                    // Turning online checking off also clears show-only-paired, in both the menu
                    // and the preferences, so no filter stays active without lookups.
                    if (!menuItem.isChecked) {
                        showOnlyPairedMenuItem.isChecked = false
                        AppPreferences.EPCScanDemoShowOnlyPaired = false
                    }
                    showOnlyPairedMenuItem.isEnabled = menuItem.isChecked
                    true
                }

                R.id.show_only_paired_checkable_item -> {
                    // Taps on the disabled item are consumed but change nothing.
                    if (menuItem.isEnabled) {
                        menuItem.isChecked = !menuItem.isChecked
                        AppPreferences.EPCScanDemoShowOnlyPaired = menuItem.isChecked
                    }
                    true
                }

                R.id.clear_results -> {
                    displayedItems.clear()
                    true
                }

                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        ComposeView(requireContext()).apply {
            setContent { ScanRfidScreen() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment as the response handler, so tag and trigger callbacks arrive
        // here.
        activity?.let { rfidHandler.onCreate(it, this) }
        startTaskScheduler()
    }

    override fun onPause() {
        super.onPause()
        stopTaskScheduler()
        rfidHandler.disconnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        rfidHandler.onDestroy()
        displayedItems.clear()
    }

    // Runs the periodic task once per second until the job is cancelled.
    private fun startTaskScheduler() {
        // Each pass runs the task before waiting 1000 ms, so the first check happens immediately
        // on resume.
        taskJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                performPeriodicTask()
                delay(1000L)
            }
        }
    }

    private fun stopTaskScheduler() {
        taskJob?.cancel()
    }

    private suspend fun performPeriodicTask() {
        // Works on a copied EPC list, so the network call runs without holding the lock.
        val uncheckedEpcs = getUncheckedEpcs(displayedItems)
        if (uncheckedEpcs.isEmpty()) return
        val rfidNames =
            if (AppPreferences.checkTagsOnline == true) {
                getRfidNames(uncheckedEpcs)
            } else {
                null
            }
        // The result is null when online checking is off, the service is unavailable, or the
        // lookup failed.
        if (!rfidNames.isNullOrEmpty()) {
            updateCheckedOnline(displayedItems, rfidNames)
        }
    }

    /**
     * Returns the EPCs of items not yet checked online, as a new list built under the lock.
     */
    fun getUncheckedEpcs(rfidItems: List<RfidItem>): List<String> = displayedItemsLock.withLock {
        rfidItems.filter { !it.checkedOnline }.map { it.epc }
    }

    /**
     * Example: the list holds A and B, and the lookup returns only A with a null name. A becomes
     * productName "" and checkedOnline true, and B is unchanged. If show-only-paired is on, both
     * are then removed, because each has an empty name.
     */
    fun updateCheckedOnline(displayedItems: MutableList<RfidItem>, rfidNames: List<RfidItem>) {
        displayedItemsLock.withLock {
            displayedItems.forEach { item ->
                rfidNames.firstOrNull { it.epc == item.epc }?.let { matchingRfid ->
                    val updatedItem =
                        item.copy(productName = matchingRfid.productName ?: "", checkedOnline = true)
                    // indexOf finds the first item equal to the current one, and the replacement
                    // is written in place.
                    val index = displayedItems.indexOf(item)
                    if (index != -1) {
                        displayedItems[index] = updatedItem
                    }
                }
            }
            if (AppPreferences.EPCScanDemoShowOnlyPaired == true) {
                displayedItems.removeAll { it.productName.isEmpty() }
            }
        }
    }

    /**
     * Adds only EPCs not already listed, which also drops repeats within one batch. A null array
     * adds nothing, and each new item starts with an empty name.
     */
    override fun handleTagdata(tagData: Array<out TagData>?) {
        displayedItemsLock.withLock {
            tagData?.forEach { tag ->
                if (displayedItems.none { it.epc == tag.tagID })
                    displayedItems.add(
                        RfidItem(
                            tag.tagID,
                            ""
                        )
                    )
            }
        }
    }

    override fun handleTriggerPress(pressed: Boolean) {
        if (pressed) {
            // Reader settings are reapplied on every trigger press, before inventory starts.
            rfidHandler.SetReaderSettings()
            rfidHandler.performInventory()
        } else {
            rfidHandler.stopInventory()
        }
    }

    /**
     * Returns paired items only when the availability check answers with a body of "true". A null
     * response turns online checking off, while any other body returns null and leaves it on.
     */
    private suspend fun getRfidNames(rfidList: List<String>): List<RfidItem>? {
        return try {
            val trackisApi = TrackISApi(requireActivity())
            val trackisRepo = TrackISRepository(trackisApi)
            val response = trackisRepo.checkServiceAvailability()
            if (response == null) {
                AppPreferences.checkTagsOnline = false
                onlineCheckMenuItem.isChecked = false
                return null
            } else {
                if (response.string() == "true") {
                    trackisRepo.getPairedValuesForRfidTags(rfidList)
                } else {
                    null
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the loop in onPause ends the coroutine instead of
            // raising an alert.
            throw e
        } catch (e: Exception) {
            // Any other failure shows a warning, and the following lines switch online checking
            // off.
            CommonFunctions.getAlertWithMessage(
                getString(R.string.host_resolve_message),
                e.message,
                R.drawable.ic_warning_white_48dp,
                requireActivity(),
                null
            )?.show()
            AppPreferences.checkTagsOnline = false
            onlineCheckMenuItem.isChecked = false
            null
        }
    }
}
