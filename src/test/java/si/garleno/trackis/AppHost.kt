package si.garleno.trackis

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import si.garleno.trackis.stub.StubTrackISServer

/** Test host: the stub server, the app started from MainActivity, and waiting for its answers. */
object AppHost {

    /** Points the server address setting at the URL and starts MainActivity. */
    fun launch(serverUrl: String): MainActivity {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("TrackIS.prefs", Context.MODE_PRIVATE).edit()
            .putString("URL_SERVER", serverUrl).putString("LANGUAGE", "English").commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until the condition holds; the app's calls answer on other threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(10)
        }
    }

    val MainActivity.nav: NavController
        get() = findNavController(R.id.nav_host_fragment_content_main_activity)

    /** Logs in with the PIN and waits until the screen leaves login or an alert shows. */
    fun login(activity: MainActivity, pin: String) {
        activity.findViewById<EditText>(R.id.content_login_et_pin).setText(pin)
        activity.findViewById<TextView>(R.id.content_login_btn_confirm).performClick()
        waitUntil { activity.nav.currentDestination?.id != R.id.loginFragment || alert() != null }
    }

    /** The app's alert that is showing (alert_message_only), or null. */
    fun alert(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(R.id.alert_message_only_tv_message) != null
    }

    fun alertText(): String = alert()!!.findViewById<TextView>(R.id.alert_message_only_tv_message).text.toString()

    fun alertDetail(): String = alert()!!.findViewById<TextView>(R.id.alert_message_only_tv_detail).text.toString()

    fun server(): StubTrackISServer = StubTrackISServer.start(0)
}
