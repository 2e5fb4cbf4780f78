/*
 * Robolectric tests of login. Each test launches the app against its own server, enters a PIN
 * through AppHost.login, and checks the destination, the alert text, the menu and Session. The PIN
 * selects the server's answer: 1234 gives a full menu, 9999 a wrong PIN, and 2222 a worker with no
 * menu items.
 */
package si.garleno.trackis

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import si.garleno.trackis.AppHost.alertTexts
import si.garleno.trackis.AppHost.alertText
import si.garleno.trackis.AppHost.hold
import si.garleno.trackis.AppHost.launch
import si.garleno.trackis.AppHost.login
import si.garleno.trackis.AppHost.nav
import si.garleno.trackis.AppHost.release
import si.garleno.trackis.AppHost.waitUntil
import si.garleno.trackis.preferences.Session

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = AppHost.server()

    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    @Test
    fun loginShowsTheWorkersMenuAndKeepsTheMobileSettings() {
        val activity = launch(server.url())
        login(activity, "1234")
        assertEquals(R.id.fragmentActionsMenu, activity.nav.currentDestination?.id)
        val menu = activity.findViewById<RecyclerView>(R.id.fragment_menu_rv_menu)
        waitUntil { menu.childCount > 0 }
        // Worker 1234 gets nine menu entries, and six mobile settings are kept in Session.
        assertEquals(9, menu.adapter!!.itemCount)
        assertEquals(6, Session.mobileSettings!!.size)
    }

    @Test
    fun wrongPinShowsItsAlert() {
        val activity = launch(server.url())
        login(activity, "9999")
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.wrong_pin_message), alertText())
        // A wrong PIN also clears the PIN field.
        assertEquals("", activity.findViewById<EditText>(R.id.content_login_et_pin).text.toString())
    }

    @Test
    fun workerWithoutMenuItemsShowsItsAlert() {
        val activity = launch(server.url())
        login(activity, "2222")
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.no_menu_items_for_user), alertText())
    }

    @Test
    fun leavingWhileTheLoginWaitsShowsNothingLater() {
        val activity = launch(server.url())
        activity.findViewById<EditText>(R.id.content_login_et_pin).setText("1234")
        // The availability check is held, so the login is still waiting when the test moves to
        // settings.
        server.hold("CheckServiceAvailability")
        activity.findViewById<TextView>(R.id.content_login_btn_confirm).performClick()
        waitUntil { true }
        activity.nav.navigate(R.id.settingsFragment)
        // The held answers are released only after leaving. navigation_error must not appear, so a
        // login answered late never tries to navigate.
        repeat(8) { server.release() }
        // A cancelled call may show the interceptor's alert, but the login goes no further.
        assertFalse(alertTexts().contains(activity.getString(R.string.navigation_error)))
    }

    @Test
    fun unreachableServerShowsTheReason() {
        val url = server.url()
        server.stop()
        val activity = launch(url)
        login(activity, "1234")
        assertEquals(R.id.loginFragment, activity.nav.currentDestination?.id)
        // The alert text is passed as the assertion message, so a mismatch shows what the alert
        // actually said.
        assertTrue(alertText(), alertText().contains("Failed to connect"))
    }
}
