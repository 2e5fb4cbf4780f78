package si.garleno.trackis

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun loginScreenShowsVersionAndServerAddress() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("TrackIS.prefs", Context.MODE_PRIVATE).edit()
            .putString("URL_SERVER", "http://127.0.0.1:18090/").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("v3.2", activity.findViewById<TextView>(R.id.content_login_tv_app_version).text.toString())
        assertEquals("http://127.0.0.1:18090/",
            activity.findViewById<TextView>(R.id.content_login_tv_connection).text.toString())
    }
}
