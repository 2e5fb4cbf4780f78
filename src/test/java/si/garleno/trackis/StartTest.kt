/*
 * Launches MainActivity through AppHost with a server address and checks that the login screen
 * shows the version text and exactly that address; AppHost.finish runs after each test.
 */
package si.garleno.trackis

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = AppHost.finish()

    @Test
    fun loginScreenShowsVersionAndServerAddress() {
        val activity = AppHost.launch("http://127.0.0.1:18090/")
        assertEquals("v3.2", activity.findViewById<TextView>(R.id.content_login_tv_app_version).text.toString())
        assertEquals("http://127.0.0.1:18090/",
            activity.findViewById<TextView>(R.id.content_login_tv_connection).text.toString())
    }
}
