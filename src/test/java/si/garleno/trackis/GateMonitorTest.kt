package si.garleno.trackis

import android.Manifest
import android.app.Application
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import si.garleno.trackis.AppHost.alert
import si.garleno.trackis.AppHost.alertTexts
import si.garleno.trackis.AppHost.answerAfterLeaving
import si.garleno.trackis.AppHost.clickComposeText
import si.garleno.trackis.AppHost.composeTexts
import si.garleno.trackis.AppHost.hold
import si.garleno.trackis.AppHost.nav
import si.garleno.trackis.AppHost.waitUntil
import si.garleno.trackis.preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class GateMonitorTest {
    private val server = AppHost.server()

    @Before
    fun device() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val info = ShadowWifiInfo.newInstance()
        // This address is what the read point test later expects to find in server.monitors.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    private fun open(action: Int) = AppHost.openScreen(server.url(), action)

    /** What the gate does: posts to the handheld's embedded server. */
    private fun post(path: String, json: String): Int {
        val connection = URL("http://127.0.0.1:8080$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Reading responseCode sends the request and returns the HTTP status. A refused connection
        // throws ConnectException instead.
        return connection.responseCode
    }

    private fun postWhenListening(path: String, json: String): Int {
        var code = 0
        // The screen's server may not be listening yet. A ConnectException is mapped to 0 and the
        // post is retried until some status comes back, while any other exception still fails the
        // test.
        waitUntil { code = try { post(path, json) } catch (e: ConnectException) { 0 }; code != 0 }
        return code
    }

    private fun texts(activity: MainActivity) = composeTexts(activity.window.decorView)

    @Test
    fun postedResultsShowAsCardsWithTheirCounts() {
        val activity = open(R.id.action_fragmentActionsMenu_to_composeHostFragment)
        // One HU with three items, two of them read, must show as the card HU-1 with the count
        // 2/3.
        assertEquals(200, postWhenListening("/", """{"Items":[{"HU":"HU-1","State":1,"Items":[
            {"Name":"A","isRead":true},{"Name":"B","isRead":true},{"Name":"C","isRead":false}]}],"SingleTagList":[]}"""))
        waitUntil { texts(activity).contains("HU-1") }
        assertTrue(texts(activity).contains("2/3"))
    }

    @Test
    fun tagsWithoutHuShowAsTheirOwnEntryAndClearEmptiesTheList() {
        val activity = open(R.id.action_fragmentActionsMenu_to_composeHostFragment)
        // Tags with no HU go into an entry labelled items_without_hu, whose count is 0/0.
        postWhenListening("/", """{"Items":[],"SingleTagList":["T1","T2"]}""")
        waitUntil { texts(activity).contains(activity.getString(R.string.items_without_hu)) }
        assertTrue(texts(activity).contains("0/0"))
        // Posting an empty body to /clear must answer 200 and empty the list.
        assertEquals(200, post("/clear", ""))
        waitUntil { texts(activity).contains(activity.getString(R.string.no_items_to_display_message)) }
    }

    @Test
    fun pickedReadPointRegistersTheMonitorUntilLeaving() {
        val activity = open(R.id.action_fragmentActionsMenu_to_composeHostFragment)
        shadowOf(activity).clickMenuItem(R.id.select_read_point_menu)
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
        waitUntil { dialog()?.let { composeTexts(it).contains("Gate 2") } == true }
        clickComposeText(dialog()!!, "Gate 2")
        clickComposeText(dialog()!!, "OK")
        // The monitor registers under read point id 2 with the address set in device. Popping back
        // must unregister it, leaving monitors empty.
        waitUntil { server.monitors[2] == "127.0.0.1" }
        waitUntil { texts(activity).contains(activity.getString(R.string.selected_read_point, "Gate 2", 2)) }
        activity.nav.popBackStack()
        waitUntil { server.monitors.isEmpty() }
    }

    @Test
    fun failedReadPointFetchClosesTheDialogAndTheMenuFetchesAgain() {
        val activity = open(R.id.action_fragmentActionsMenu_to_composeHostFragment)
        // The read point fetch fails with 500. After the alert is dismissed and the failures are
        // cleared, a second menu click must fetch again and list Gate 2.
        server.failingCalls["GetReadPoints"] = 500
        shadowOf(activity).clickMenuItem(R.id.select_read_point_menu)
        waitUntil { alert() != null }
        alert()!!.dismiss()
        server.failingCalls.clear()
        shadowOf(activity).clickMenuItem(R.id.select_read_point_menu)
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeTexts(it).contains("Gate 2") } == true }
    }

    @Test
    fun leavingWhileTheMonitorCallsWaitShowsAndCrashesNothing() {
        val activity = open(R.id.action_fragmentActionsMenu_to_composeHostFragment)
        // The read point fetch is held and answered only after leaving, and host_resolve_message
        // must not appear for that late answer.
        server.hold("GetReadPoints")
        shadowOf(activity).clickMenuItem(R.id.select_read_point_menu)
        waitUntil { true }
        server.answerAfterLeaving(activity)
        assertFalse(alertTexts().contains(activity.getString(R.string.host_resolve_message)))

        activity.nav.navigate(R.id.action_fragmentActionsMenu_to_composeHostFragment)
        waitUntil { true }
        // Read point 2 is stored before the held, failing registration. The late 500 is answered
        // after leaving, and the test passes if that throws nothing.
        AppPreferences.monitorReadPointId = 2
        server.failingCalls["OdeloGate/RegisterMonitor"] = 500
        server.hold("OdeloGate/RegisterMonitor")
        server.answerAfterLeaving(activity)
    }

    @Test
    fun diagnosticsServerAnswersWhileTheScreenIsOpen() {
        val activity = open(R.id.action_fragmentActionsMenu_to_remoteEngineDiagnostics)
        assertEquals(200, postWhenListening("/", """{"Items":[],"SingleTagList":["T1"]}"""))
        activity.nav.popBackStack()
        waitUntil { true }
        // Once the diagnostics screen is left, the port must refuse connections, so the server
        // only answers while the screen is open.
        assertTrue(runCatching { post("/", "{}") }.exceptionOrNull() is ConnectException)
    }
}
