/*
 * Drives the TPV press, wash and SAP-failure screens end to end. Each test opens one screen from
 * the actions menu against the server from AppHost.server(), then feeds barcodes through
 * Devices.scan or through fields and the execute button. Results are read from the views, from
 * alerts, and from server.bookings, which records each booking as one string: the operation name,
 * then the scanned codes, for example "PressInput BIN-0102 R-2". Server calls finish
 * asynchronously, so every check waits with waitUntil instead of asserting at once.
 */
package si.garleno.trackis

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import si.garleno.trackis.AppHost.alert
import si.garleno.trackis.AppHost.alertDetail
import si.garleno.trackis.AppHost.alertText
import si.garleno.trackis.AppHost.answerAfterLeaving
import si.garleno.trackis.AppHost.hold
import si.garleno.trackis.AppHost.nav
import si.garleno.trackis.AppHost.waitUntil

@RunWith(RobolectricTestRunner::class)
class TpvTest {
    /**
     * JUnit builds a new TpvTest for each test method, so each test gets a fresh server, and
     * changes to its data, bookings or failingCalls stay within that test.
     */
    private val server = AppHost.server()

    /**
     * Runs after each test, whether it passed or failed. The app is finished first and the server
     * stopped second.
     */
    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    /**
     * Hands this server's address and an action id from the actions menu to AppHost.openScreen,
     * and returns the MainActivity it gives.
     */
    private fun open(action: Int) = AppHost.openScreen(server.url(), action)

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden. Only the view's own flag
     * is read; its parents are not checked.
     */
    private fun visible(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun pressOutputFindsTheWorkplaceByBinThenBooksTheRoof() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVPressOutputFragment)
        Devices.scan("BIN-0101")
        // Scanning bin BIN-0101 makes the screen look up its workplace, which the server data
        // names Press 1. The countdown bar then shows while a roof scan is awaited.
        waitUntil { activity.findViewById<TextView>(R.id.text_press_output_workplace_name).text == "Press 1" }
        assertTrue(visible(activity, R.id.timeout_progress_bar))
        Devices.scan("R-1")
        waitUntil { server.bookings.isNotEmpty() }
        // Press output books on the roof scan itself, with no button press.
        assertEquals("PressOutputHandheld BIN-0101 R-1", server.bookings[0])
        waitUntil { visible(activity, R.id.animation_success) }
    }

    @Test
    fun pressInputCheckFillsBinAndWorkcenterFromTheBinAndBooks() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVPressInputFragment)
        Devices.scan("BIN-0102")
        // The bin barcode BIN-0102 fills in both the bin number, 2, and the workcenter, WP01, from
        // the bin lookup.
        waitUntil { activity.findViewById<EditText>(R.id.input_bin_number).text.toString() == "2" }
        assertEquals("WP01", activity.findViewById<EditText>(R.id.input_workcenter).text.toString())
        Devices.scan("R-2")
        // Unlike press output, press input books only when button_execute is clicked.
        activity.findViewById<View>(R.id.button_execute).performClick()
        waitUntil { server.bookings.isNotEmpty() }
        assertEquals("PressInput BIN-0102 R-2", server.bookings[0])
    }

    @Test
    fun pressInputWithoutRoofSendsNothingAndFails() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVPressInputFragment)
        Devices.scan("BIN-0101")
        waitUntil { activity.findViewById<EditText>(R.id.input_bin_number).text.toString() == "1" }
        // With no roof scanned, execute ends in the fail animation and no booking reaches the
        // server.
        activity.findViewById<View>(R.id.button_execute).performClick()
        waitUntil { visible(activity, R.id.animation_fail) }
        assertTrue(server.bookings.isEmpty())
    }

    @Test
    fun leavingWhileACallWaitsCrashesNothing() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVBrezinaWashFragment)
        activity.findViewById<EditText>(R.id.input_roof_number).setText("R-9")
        activity.findViewById<EditText>(R.id.input_workplace_barcode).setText("WASH01")
        // Each step follows the same pattern: hold the named endpoint, start the call, then
        // answerAfterLeaving. The test has no assertions and passes when nothing throws.
        server.hold("TPVPralnicaInPrese/ProcessWashIn")
        activity.findViewById<View>(R.id.button_execute).performClick()
        server.answerAfterLeaving(activity)

        activity.nav.navigate(R.id.action_fragmentActionsMenu_to_TPVPressInputFragment)
        Devices.scan("BIN-0102")
        waitUntil { activity.findViewById<EditText>(R.id.input_bin_number).text.toString() == "2" }
        Devices.scan("R-2")
        server.hold("TPVPralnicaInPrese/PressInput")
        activity.findViewById<View>(R.id.button_execute).performClick()
        server.answerAfterLeaving(activity)

        activity.nav.navigate(R.id.action_fragmentActionsMenu_to_TPVPressInputFragment)
        // Here the held call is the bin lookup, which the scan itself starts, so the hold has to
        // come before the scan.
        server.hold("WorkPlaceSettings/GetWorkPlaceSettingsForBinBarcode")
        Devices.scan("BIN-0102")
        server.answerAfterLeaving(activity)

        activity.nav.navigate(R.id.action_fragmentActionsMenu_to_TPVPressOutputFragment)
        Devices.scan("BIN-0101")
        waitUntil { activity.findViewById<TextView>(R.id.text_press_output_workplace_name).text == "Press 1" }
        server.hold("TPVPralnicaInPrese/PressOutputHandheld")
        Devices.scan("R-1")
        server.answerAfterLeaving(activity)

        // The SAP failures screen requests its list as it opens, so the hold has to come before
        // navigate.
        server.hold("TPVPralnicaInPrese/GetFailedSAPRequests")
        activity.nav.navigate(R.id.action_fragmentActionsMenu_to_TPVPressSAPBookingFailuresFragment)
        waitUntil { true }
        server.answerAfterLeaving(activity)
    }

    @Test
    fun workplaceCountdownEndsWithTheScreen() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVPressOutputFragment)
        Devices.scan("BIN-0101")
        waitUntil { visible(activity, R.id.timeout_progress_bar) }
        // The screen is left while the countdown is still running. Advancing the main looper 11
        // seconds then runs anything that was timed for it, and the test passes if nothing throws.
        activity.nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
    }

    @Test
    fun sapFailuresOfTheLastEightHoursWithDetails() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVPressSAPBookingFailuresFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_failures)
        // The list waits until it holds exactly one row, the single failure in the server data for
        // the requested window.
        waitUntil { list.childCount == 1 }
        assertEquals("R-501", list.getChildAt(0).findViewById<TextView>(R.id.text_roof).text.toString())
        // The row shows the error through its string resource, here BLX_18's text, not the raw
        // code.
        assertEquals(activity.getString(R.string.BLX_18), list.getChildAt(0).findViewById<TextView>(R.id.text_error).text.toString())
        // Clicking a row opens an alert titled with the details string, whose detail text includes
        // the roof.
        list.getChildAt(0).performClick()
        waitUntil { alert() != null }
        assertEquals(activity.getString(R.string.details), alertText())
        assertTrue(alertDetail().contains("Roof: R-501"))
    }

    @Test
    fun failingCallShowsItsCodeAndEndpoint() {
        // failingCalls maps an endpoint path to the HTTP status it answers with, here 404.
        server.failingCalls["TPVPralnicaInPrese/GetFailedSAPRequests"] = 404
        open(R.id.action_fragmentActionsMenu_to_TPVPressSAPBookingFailuresFragment)
        // The expected detail line is "WMS API: " followed by the server url, the TrackIS_Service
        // prefix, the endpoint path and hoursBack=8.
        val endpoint = "WMS API: ${server.url()}TrackIS_Service/TPVPralnicaInPrese/GetFailedSAPRequests?hoursBack=8"
        // Collects the detail text of every dialog shown so far. The endpoint and the code must
        // each appear as some dialog's detail, not necessarily the same dialog's.
        val shown = { ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(R.id.alert_message_only_tv_detail)?.text?.toString() } }
        waitUntil { shown().contains(endpoint) && shown().contains("404") }
    }

    @Test
    fun noSapFailuresShowsTheEmptyText() {
        // JsonObject.add replaces the failedBookings member with an empty array before the screen
        // opens, so the first load returns no rows.
        server.data.add("failedBookings", JsonArray())
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVPressSAPBookingFailuresFragment)
        waitUntil { visible(activity, R.id.text_empty) }
    }

    @Test
    fun washInBooksTheRoofAtTheWorkplace() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVBrezinaWashFragment)
        // The first scan goes to the focused roof field. Focus is then moved so that the second
        // scan lands in the workplace field. The booking lists the workplace before the roof.
        Devices.scan("R-9")
        activity.findViewById<EditText>(R.id.input_workplace_barcode).requestFocus()
        Devices.scan("WASH01")
        activity.findViewById<View>(R.id.button_execute).performClick()
        waitUntil { server.bookings.isNotEmpty() }
        assertEquals("ProcessWashIn WASH01 R-9", server.bookings[0])
    }

    @Test
    fun washBusinessErrorShowsTheServersMessage() {
        val activity = open(R.id.action_fragmentActionsMenu_to_TPVBrezinaWashFragment)
        // NOPE is not a known workplace. The server's business error text is shown as it is in the
        // alert, together with the fail animation, and nothing is booked.
        activity.findViewById<EditText>(R.id.input_roof_number).setText("R-9")
        activity.findViewById<EditText>(R.id.input_workplace_barcode).setText("NOPE")
        activity.findViewById<View>(R.id.button_execute).performClick()
        waitUntil { alert() != null && visible(activity, R.id.animation_fail) }
        assertEquals("Unknown workplace NOPE", alertText())
        assertTrue(server.bookings.isEmpty())
    }
}
