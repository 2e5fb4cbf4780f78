/*
 * Robolectric tests of two pairing screens. Scan-pair links a workplace barcode and a tag to a
 * work order and lists the links in a paged order list. RFID pairing ties a typed label to a
 * triggered tag. Input comes from Devices scans, triggered reads or typed fields. Results are
 * checked on the test server through rfidLinks and labelOf, and on alerts and views. The failure
 * tests use failingCalls and hold to make calls fail or wait, and answerAfterLeaving to answer
 * them once the screen is gone.
 */
package si.garleno.trackis

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import si.garleno.trackis.AppHost.alert
import si.garleno.trackis.AppHost.alertText
import si.garleno.trackis.AppHost.answerAfterLeaving
import si.garleno.trackis.AppHost.hold
import si.garleno.trackis.AppHost.nav
import si.garleno.trackis.AppHost.waitUntil

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val server = AppHost.server()
    private val reader = Devices.reader()

    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    private fun open(action: Int) = AppHost.openScreen(server.url(), action)

    /**
     * Collects the text of every TextView under a view, depth first, so the rows of a RecyclerView
     * can be searched without knowing their layout; EditText and Button count too, being
     * TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun scannedWorkplaceAndTriggeredTagPairAndShowInPairedPallets() {
        val activity = open(R.id.action_fragmentActionsMenu_to_scanPairFragment)
        Devices.scan("WP01")
        // On this screen a scan fills the workplace field and leaves the reader connected for the
        // tag read.
        assertEquals("WP01", activity.findViewById<EditText>(R.id.work_place_barcode).text.toString())
        assertTrue(reader.isConnected)
        Devices.triggerRead(reader, "E1" to -60, "E2" to -40, "E3" to -70)
        waitUntil { server.rfidLinks().isNotEmpty() }
        // Of three tags read in one trigger, E2 at -40 has the strongest signal and is the one
        // linked; E1 at -60 and E3 at -70 are not.
        assertEquals("E2", server.rfidLinks()[0].get("tag_id").asString)
        // WO-1001 is the work order the server links for workplace WP01.
        assertEquals("WO-1001", server.rfidLinks()[0].get("work_order").asString)

        shadowOf(activity).clickMenuItem(R.id.orderListFragment)
        waitUntil { activity.nav.currentDestination?.id == R.id.orderListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { texts(list).contains("E2") }
        assertTrue(texts(list).contains("WO-1001"))
    }

    @Test
    fun emptyFieldsAreMarkedAndNothingIsSent() {
        val activity = open(R.id.action_fragmentActionsMenu_to_scanPairFragment)
        activity.binding.submitPairButton.performClick()
        waitUntil { true }
        val red = ContextCompat.getColor(activity, R.color.light_red)
        // Both empty fields turn light_red, and no link reaches the server.
        assertEquals(red, activity.findViewById<CardView>(R.id.card_view_barcode).cardBackgroundColor.defaultColor)
        assertEquals(red, activity.findViewById<CardView>(R.id.card_view_rfid).cardBackgroundColor.defaultColor)
        assertTrue(server.rfidLinks().isEmpty())
    }

    @Test
    fun unknownWorkplaceShowsTheServersMessage() {
        val activity = open(R.id.action_fragmentActionsMenu_to_scanPairFragment)
        activity.findViewById<EditText>(R.id.work_place_barcode).setText("NOPE")
        activity.findViewById<EditText>(R.id.rfid).setText("E9")
        activity.binding.submitPairButton.performClick()
        waitUntil { alert() != null }
        assertEquals(activity.getString(R.string.host_post_message), alertText())
        // The alert shows the generic host_post_message, and the server's own text appears as its
        // detail.
        assertEquals("Unknown workplace NOPE", AppHost.alertDetail())
    }

    /** Tag E5 and workplace WP01 typed in and submitted with the screen's button. */
    private fun submitPairing(activity: MainActivity) {
        activity.findViewById<EditText>(R.id.work_place_barcode).setText("WP01")
        activity.findViewById<EditText>(R.id.rfid).setText("E5")
        activity.binding.submitPairButton.performClick()
    }

    @Test
    fun failingHistoryPageShowsRetry() {
        val activity = open(R.id.action_fragmentActionsMenu_to_scanPairFragment)
        // The key names the first page of 20 records, so the list's first load fails with 404.
        server.failingCalls["KolektorJUB/GetRFIDLinkData?page=1&numberOfRecords=20"] = 404
        submitPairing(activity)
        waitUntil { server.rfidLinks().isNotEmpty() }
        activity.nav.navigate(ScanPairFragmentDirections.actionScanPairFragmentToOrderListFragment())
        waitUntil { activity.findViewById<View>(R.id.button_retry)?.visibility == View.VISIBLE }
        val footer = activity.findViewById<View>(R.id.button_retry).parent as View
        // While the retry button is visible, the footer's progress bar must not be.
        assertNotEquals(View.VISIBLE, footer.findViewById<View>(R.id.progressbar).visibility)
        server.failingCalls.clear()
        activity.findViewById<View>(R.id.button_retry).performClick()
        // Once the failures are cleared, retry must load the page and hide the button.
        waitUntil { activity.findViewById<View>(R.id.button_retry)?.visibility != View.VISIBLE }
    }

    @Test
    fun leavingWhileThePairingWaitsCrashesNothing() {
        val activity = open(R.id.action_fragmentActionsMenu_to_scanPairFragment)
        server.hold("KolektorJUB/PairRfidWithWorkOrder")
        submitPairing(activity)
        waitUntil { true }
        // The held pairing is answered after the screen is gone, and the test passes if that
        // throws nothing.
        server.answerAfterLeaving(activity)
    }

    @Test
    fun failedPairingRequestsShowTheFailure() {
        val activity = open(R.id.action_fragmentActionsMenu_to_scanPairFragment)
        server.failingCalls["KolektorJUB/PairRfidWithWorkOrder"] = 500
        submitPairing(activity)
        waitUntil { activity.findViewById<View>(R.id.fragment_scan_pair_fail_animation).visibility == View.VISIBLE }
        // After the 500 shows the fail animation, open dialogs are dismissed so they don't carry
        // into the second half.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        activity.nav.popBackStack()
        // Second half: back to the menu, then into RFID pairing for the update path.
        activity.nav.navigate(R.id.action_fragmentActionsMenu_to_RFIDPairingFragment)
        waitUntil { true }
        activity.findViewById<EditText>(R.id.rfid_tag_label).setText("LBL-300")
        activity.findViewById<EditText>(R.id.rfid).requestFocus()
        Devices.triggerRead(reader, "E2000017221101441890ABCD" to -50)
        waitUntil { alert() != null }
        // The tag already has a label, so the screen asks first. The update call is made to fail
        // only once the question is shown, so the yes answer meets the 500.
        server.failingCalls["RFIDPairing/UpdateRfidPairing"] = 500
        alert()!!.findViewById<View>(R.id.alert_message_btn_positive).performClick()
        waitUntil { activity.findViewById<View>(R.id.fragment_rfid_pairing_fail_animation).visibility == View.VISIBLE }
    }

    @Test
    fun labelAndTriggeredTagPair() {
        val activity = open(R.id.action_fragmentActionsMenu_to_RFIDPairingFragment)
        activity.findViewById<EditText>(R.id.rfid_tag_label).setText("LBL-200")
        // The rfid field is focused before each triggered read on this screen.
        activity.findViewById<EditText>(R.id.rfid).requestFocus()
        Devices.triggerRead(reader, "E7" to -50)
        waitUntil { server.labelOf("E7") != null }
        // E7 has no label on the server, so it is paired with LBL-200 without any question.
        assertEquals("LBL-200", server.labelOf("E7"))
    }

    @Test
    fun alreadyPairedTagIsPairedAgainAfterYes() {
        val activity = open(R.id.action_fragmentActionsMenu_to_RFIDPairingFragment)
        activity.findViewById<EditText>(R.id.rfid_tag_label).setText("LBL-300")
        activity.findViewById<EditText>(R.id.rfid).requestFocus()
        Devices.triggerRead(reader, "E2000017221101441890ABCD" to -50)
        waitUntil { alert() != null }
        // BLX_3 names the label the tag already has, LBL-100, and yes replaces it with LBL-300.
        assertEquals(activity.getString(R.string.BLX_3, "LBL-100"), alertText())
        alert()!!.findViewById<View>(R.id.alert_message_btn_positive).performClick()
        waitUntil { server.labelOf("E2000017221101441890ABCD") == "LBL-300" }
    }

    @Test
    fun tagAloneShowsItsPairedLabelOrItsCode() {
        val activity = open(R.id.action_fragmentActionsMenu_to_RFIDPairingFragment)
        activity.findViewById<EditText>(R.id.rfid).requestFocus()
        Devices.triggerRead(reader, "E2000017221101441890ABCD" to -50)
        waitUntil { alert() != null }
        // With no label typed, a known tag shows its code and label. After that alert is closed,
        // the unknown E404 shows BLX_2.
        assertEquals(activity.getString(R.string.rfid_paired_message, "E2000017221101441890ABCD", "LBL-100"), alertText())
        alert()!!.findViewById<View>(R.id.alert_message_btn_positive).performClick()
        Devices.triggerRead(reader, "E404" to -50)
        waitUntil { alert() != null }
        assertEquals(activity.getString(R.string.BLX_2), alertText())
    }
}
