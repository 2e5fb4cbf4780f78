/*
 * Robolectric tests of two flows: the EPC scan demo screen, driven by simulated reader triggers,
 * and the APK download activity, driven against the test server. The EPC tests open the screen and
 * wait for the reader to connect. They toggle toolbar options through menu, then check the shared
 * displayedItems list, AppPreferences.checkTagsOnline and the menu item's checked state. The
 * update tests launch the app with the server URL and build ApkDownloadActivity directly. They
 * then pick a file from its dialog and check the started intent or the failure text.
 */
package si.garleno.trackis

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import si.garleno.trackis.AppHost.alert
import si.garleno.trackis.AppHost.clickComposeText
import si.garleno.trackis.AppHost.composeTexts
import si.garleno.trackis.AppHost.hold
import si.garleno.trackis.AppHost.launch
import si.garleno.trackis.AppHost.release
import si.garleno.trackis.AppHost.waitUntil
import si.garleno.trackis.customers.specifics.epcscandemo.displayedItems
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.ui.component.ApkDownloadActivity

@RunWith(RobolectricTestRunner::class)
class EpcAndUpdateTest {
    private val server = AppHost.server()
    private val reader = Devices.reader()

    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    private fun openEpcScan(): MainActivity {
        val activity = AppHost.openScreen(server.url(), R.id.action_fragmentActionsMenu_to_EpcScanDemoFragment)
        waitUntil { reader.isConnected }
        return activity
    }

    private fun menu(activity: MainActivity, item: Int) {
        // Fires the toolbar action by id as if the user chose it, then passes through waitUntil
        // before the caller asserts.
        activity.binding.mainToolbar.menu.performIdentifierAction(item, 0)
        waitUntil { true }
    }

    @Test
    fun readTagsAreListedOnceAndNamedWhenCheckedOnline() {
        val activity = openEpcScan()
        // The first trigger reads two tags, and the second repeats E404 with a different signal
        // value. The list still holds each EPC once, in first-seen order.
        Devices.triggerRead(reader, "E2000017221101441890ABCD" to -50, "E404" to -60)
        Devices.triggerRead(reader, "E404" to -40)
        assertEquals(listOf("E2000017221101441890ABCD", "E404"), displayedItems.map { it.epc })
        menu(activity, R.id.online_check_pairing_checkable_item)
        assertEquals(true, AppPreferences.checkTagsOnline)
        // Once the online check is on, the known tag must show its label LBL-100, and the total
        // must count the 2 distinct tags.
        waitUntil { composeTexts(activity.window.decorView).contains("LBL-100") }
        assertTrue(composeTexts(activity.window.decorView).contains(activity.getString(R.string.total_items, 2)))
    }

    @Test
    fun onlyPairedDropsUnknownTags() {
        val activity = openEpcScan()
        menu(activity, R.id.online_check_pairing_checkable_item)
        menu(activity, R.id.show_only_paired_checkable_item)
        Devices.triggerRead(reader, "E2000017221101441890ABCD" to -50, "E404" to -60)
        // With both options on, the test waits until only the known tag remains; the unknown E404
        // is never kept.
        waitUntil { displayedItems.map { it.epc } == listOf("E2000017221101441890ABCD") }
        menu(activity, R.id.clear_results)
        assertTrue(displayedItems.isEmpty())
    }

    @Test
    fun unreachableServerTurnsCheckOnlineOff() {
        val activity = openEpcScan()
        menu(activity, R.id.online_check_pairing_checkable_item)
        // Stopping the server after the option is on makes the next tag's lookup unreachable. That
        // must clear the preference, uncheck the item and show an alert.
        server.stop()
        Devices.triggerRead(reader, "E404" to -60)
        waitUntil { AppPreferences.checkTagsOnline == false && alert() != null }
        assertFalse(activity.binding.mainToolbar.menu.findItem(R.id.online_check_pairing_checkable_item).isChecked)
    }

    @Test
    fun pausingWhileALookupWaitsKeepsCheckingOnline() {
        val activity = openEpcScan()
        menu(activity, R.id.online_check_pairing_checkable_item)
        // The lookup is held at the server. The looper is advanced a second and the thread sleeps,
        // so the request is pending when the app goes to the background. After release the option
        // must still be on, so a pause during a lookup does not count as an unreachable server.
        server.hold("RFIDPairing/GetPairedValuesForRfidTags")
        Devices.triggerRead(reader, "E404" to -60)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(300)
        waitUntil { true }
        AppHost.backgroundAndReturn()
        server.release()
        assertEquals(true, AppPreferences.checkTagsOnline)
        assertTrue(activity.binding.mainToolbar.menu.findItem(R.id.online_check_pairing_checkable_item).isChecked)
    }

    private fun openUpdate(): ApkDownloadActivity {
        // launch is called first with the server URL, and the download activity is then built and
        // set up on its own.
        launch(server.url())
        val controller = Robolectric.buildActivity(ApkDownloadActivity::class.java).setup()
        return controller.get()
    }

    private fun pickApk() {
        // Reads the latest dialog on each call, since the dialog may not exist yet when pickApk
        // starts.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
        waitUntil { dialog()?.let { composeTexts(it).contains("trackis-3.3.apk") } == true }
        // Selects the file row, then confirms with OK.
        clickComposeText(dialog()!!, "trackis-3.3.apk")
        clickComposeText(dialog()!!, "OK")
    }

    @Test
    fun pickedApkIsDownloadedAndHandedToTheInstaller() {
        val activity = openUpdate()
        pickApk()
        var intent: Intent? = null
        waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The installer gets a content URI from the app's provider under apk/, not a file path.
        assertEquals("content://si.garleno.trackis.provider/apk/trackis-3.3.apk", intent!!.data.toString())
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The file saved in filesDir must have the same text as the stub file the server serves.
        assertEquals(File("stubs/trackis-server/apk/trackis-3.3.apk").readText(), File(app.filesDir, "trackis-3.3.apk").readText())
    }

    @Test
    fun failedDownloadShowsItsMessage() {
        // Set before opening, so the download call for the picked file answers 404.
        server.failingCalls["DownloadAPK/GetFileByName"] = 404
        val activity = openUpdate()
        pickApk()
        waitUntil { composeTexts(activity.window.decorView).contains(activity.getString(R.string.file_download_failed)) }
    }
}
