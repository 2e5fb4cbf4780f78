/*
 * Robolectric tests of the enterprise browser screen. Each test opens the screen through AppHost
 * against its own server and uses a reader from Devices.reader(). Scans and triggered tag reads
 * are fed in through Devices. The results are checked on the shadow WebView's last loaded URL and
 * last evaluated JavaScript. Mode switches are checked on the mode button's text and the reader's
 * connection. After each test, stop finishes the app host before stopping the server.
 */
package si.garleno.trackis

import android.content.DialogInterface
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import si.garleno.trackis.AppHost.alertText
import si.garleno.trackis.AppHost.nav
import si.garleno.trackis.AppHost.waitUntil
import si.garleno.trackis.interfaces.WebAppInterface

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own server and
     * reader.
     */
    private val server = AppHost.server()
    private val reader = Devices.reader()

    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    private fun openBrowser() = AppHost.openScreen(server.url(), R.id.action_fragmentActionsMenu_to_enterpriseBrowserFragment)

    /**
     * A new shadow is read on each call, so lastEvaluatedJavascript reflects whatever ran before
     * that call.
     */
    private fun webView(activity: MainActivity) = shadowOf(activity.findViewById<WebView>(R.id.webview))

    private fun rfidMode(activity: MainActivity) {
        val button = activity.findViewById<Button>(R.id.switchReaderModeButton)
        button.performClick()
        // The test waits for the label to read rfid_mode and the reader to be connected, so later
        // triggerRead calls land in RFID mode.
        waitUntil { button.text == activity.getString(R.string.rfid_mode) }
        assertTrue(reader.isConnected)
    }

    @Test
    fun loadsTheStartPageAndTypesScansIntoIt() {
        val activity = openBrowser()
        assertEquals(server.url() + "start.html", webView(activity).lastLoadedUrl)
        Devices.scan("WP01")
        // Only the appended '1' of the scan WP01 is checked, not the whole script.
        assertTrue(webView(activity).lastEvaluatedJavascript.contains("input.value += '1'"))
    }

    @Test
    fun triggeredTagIsTranslatedAndSentToThePage() {
        val activity = openBrowser()
        rfidMode(activity)
        Devices.triggerRead(reader, "E2000017221101441890ABCD" to -50)
        // The reader event arrives asynchronously, so the test waits for any evaluated script
        // before checking for the translated character.
        waitUntil { webView(activity).lastEvaluatedJavascript != null }
        assertTrue(webView(activity).lastEvaluatedJavascript.contains("input.value += '0'"))
    }

    @Test
    fun rfidModeAndTheModeButtonOutlastTheBackground() {
        val activity = openBrowser()
        rfidMode(activity)
        AppHost.backgroundAndReturn()
        // After returning from the background, the reader must connect again. A click must then
        // switch to barcode mode, which shows the button still knew it was in RFID mode.
        waitUntil { reader.isConnected }
        val button = activity.findViewById<Button>(R.id.switchReaderModeButton)
        button.performClick()
        waitUntil { button.text == activity.getString(R.string.barcode_mode) }
    }

    @Test
    fun pageInputSwitchesToRfidMode() {
        val activity = openBrowser()
        (webView(activity).getJavascriptInterface("Android") as WebAppInterface).onInputFocus("true")
        val button = activity.findViewById<Button>(R.id.switchReaderModeButton)
        waitUntil { button.text == activity.getString(R.string.rfid_mode) }
        assertTrue(reader.isConnected)
    }

    @Test
    fun unknownTagShowsItsMessageAndSendsNothing() {
        val activity = openBrowser()
        rfidMode(activity)
        Devices.triggerRead(reader, "E404" to -50)
        waitUntil { AppHost.alert() != null }
        assertEquals(activity.getString(R.string.BLX_2), alertText())
        // E404 has no translation, so an alert shows BLX_2 and no script is evaluated at all.
        assertNull(webView(activity).lastEvaluatedJavascript)
    }

    @Test
    fun backAsksAndCancelStays() {
        val activity = openBrowser()
        activity.onBackPressedDispatcher.onBackPressed()
        // This first dialog is kept so the final assertion can check it is no longer showing.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { true }
        assertEquals(R.id.enterpriseBrowserFragment, activity.nav.currentDestination?.id)
        // A second back press opens a new dialog, and its positive button leaves for the actions
        // menu.
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.fragmentActionsMenu }
        assertFalse(dialog.isShowing)
    }
}
