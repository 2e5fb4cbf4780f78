/*
 * Robolectric tests of the actions menu and the settings screen. The menu tests log in with PINs
 * that give a full or a one-item menu, or navigate to the menu with an empty GetMenuResponse, and
 * then follow the navigation destination. The settings tests open the screen from the activity
 * menu. They then check AppPreferences after edits, the restart intent after a language change,
 * and the activity started after confirming a software update.
 */
package si.garleno.trackis

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import si.garleno.trackis.AppHost.alertText
import si.garleno.trackis.AppHost.launch
import si.garleno.trackis.AppHost.login
import si.garleno.trackis.AppHost.nav
import si.garleno.trackis.AppHost.waitUntil
import si.garleno.trackis.data.models.GetMenuResponse
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.ui.component.ApkDownloadActivity

@RunWith(RobolectricTestRunner::class)
class MenuAndSettingsTest {
    private val server = AppHost.server()

    @After
    fun stop() {
        AppHost.finish()
        server.stop()
    }

    @Test
    fun menuButtonOpensTheScreenOfItsActionType() {
        val activity = launch(server.url())
        login(activity, "1234")
        val menu = activity.findViewById<RecyclerView>(R.id.fragment_menu_rv_menu)
        // Items follow the worker's menu: the eighth is TPV_PRESS_SAP_ERRORS.
        menu.scrollToPosition(7)
        // Scrolling does not create the view holder at once, so the test waits for it before
        // clicking its button.
        waitUntil { menu.findViewHolderForAdapterPosition(7) != null }
        menu.findViewHolderForAdapterPosition(7)!!.itemView
            .findViewById<android.widget.Button>(R.id.menu_option_button).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.TPVPressSAPBookingFailuresFragment }
    }

    @Test
    fun oneItemMenuOpensItsScreenAfterLoginAndLeadsBackToLogin() {
        val activity = launch(server.url())
        // PIN 3333 has a single menu item, so login opens RFID pairing directly, and popping back
        // returns to login rather than to the menu.
        login(activity, "3333")
        waitUntil { activity.nav.currentDestination?.id == R.id.RFIDPairingFragment }
        activity.nav.popBackStack()
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
    }

    @Test
    fun emptyMenuGoesBackWithItsAlert() {
        val activity = launch(server.url())
        // An empty item list passed as the navigation argument must send the menu back to login
        // with menu_not_defined.
        activity.nav.navigate(LoginFragmentDirections.actionLoginFragmentToFragmentActionMenu(
            GetMenuResponse(listOf(), null, null)))
        waitUntil { activity.nav.currentDestination?.id == R.id.loginFragment }
        assertEquals(activity.getString(R.string.menu_not_defined), alertText())
    }

    @Test
    fun settingsStoreTheServerAddressAndANumericRfidPower() {
        val activity = launch(server.url())
        shadowOf(activity).clickMenuItem(R.id.settingsFragment)
        waitUntil { activity.nav.currentDestination?.id == R.id.settingsFragment }
        activity.findViewById<EditText>(R.id.hostnameSetting).setText("http://127.0.0.1:9/")
        activity.findViewById<EditText>(R.id.rfidPowerSetting).setText("150")
        // After 150 is typed and then abc, the stored power stays 150, so the non-numeric entry is
        // not written; the address is stored as typed.
        activity.findViewById<EditText>(R.id.rfidPowerSetting).setText("abc")
        assertEquals("http://127.0.0.1:9/", AppPreferences.serverAddressUrl)
        assertEquals(150, AppPreferences.rfidPower)
    }

    @Test
    fun languageSpinnerStoresTheLanguageAndRestartsInIt() {
        val activity = launch(server.url())
        shadowOf(activity).clickMenuItem(R.id.settingsFragment)
        waitUntil { activity.nav.currentDestination?.id == R.id.settingsFragment }
        // Index 1 must store Slovenščina and start MainActivity again. The test builds the
        // activity from that intent and expects the login button to read Prijava.
        activity.findViewById<Spinner>(R.id.languageSelectDropdown).setSelection(1)
        waitUntil { AppPreferences.language == "Slovenščina" }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        assertEquals("Prijava", restarted.get().findViewById<TextView>(R.id.content_login_btn_confirm).text.toString())
        // The restarted activity is built outside AppHost, so the test pauses, stops and destroys
        // it itself.
        restarted.pause().stop().destroy()
    }

    @Test
    fun updateSoftwareAsksThenOpensTheDownloadScreen() {
        val activity = launch(server.url())
        // With install permission granted, confirming the update dialog must start
        // ApkDownloadActivity.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
            .setCanRequestPackageInstalls(true)
        shadowOf(activity).clickMenuItem(R.id.settingsFragment)
        waitUntil { activity.nav.currentDestination?.id == R.id.settingsFragment }
        activity.findViewById<android.view.View>(R.id.updateSoftware).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        assertEquals(ApkDownloadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
