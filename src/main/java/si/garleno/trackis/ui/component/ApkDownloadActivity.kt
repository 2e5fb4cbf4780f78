/*
 * Hosts the Compose-based APK download screen; onCreate passes the activity itself to
 * ApkDownloadScreen as its content.
 */
package si.garleno.trackis.ui.component

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class ApkDownloadActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ApkDownloadScreen(this@ApkDownloadActivity)
        }
    }
}
