/*
 * Exercises the app's support code directly under Robolectric rather than through MainActivity's
 * screens: message and alert helpers in CommonFunctions, an embedded Ktor server that feeds posted
 * gate results into OdeloHUViewModel, the barcode scan service, TLS certificate and host-name
 * checks, RFIDHandler against the reader classes in com.zebra.rfid.api3, and the crash handler.
 * The tests share only the application context. Tests that touch process-wide state set up that
 * state inside the test: the static reader list, the default uncaught-exception handler and a
 * fixed port.
 */
package si.garleno.trackis

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zebra.rfid.api3.RFIDReader
import com.zebra.rfid.api3.Readers
import com.zebra.rfid.api3.TagData
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.net.HttpURLConnection
import java.lang.reflect.Proxy
import java.net.URL
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import javax.net.ssl.SSLSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import si.garleno.trackis.AppHost.waitUntil
import si.garleno.trackis.barcode.BarcodeScanFlow
import si.garleno.trackis.enumerators.EnumMessageBoxButtons
import si.garleno.trackis.interfaces.AlertDialogMessageInterface
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.rfid.RFIDHandler
import si.garleno.trackis.server.module
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.supportclasses.TrustManager
import si.garleno.trackis.viewmodel.OdeloHUViewModel

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    /**
     * Application context that Robolectric builds for each test; it is used for string lookups and
     * is the context passed to AppPreferences and AppCrashHandler.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A code that has a string resource returns that text. An unknown code such as BLX_99 returns
     * missing_translation formatted with the code. A null code gives null, not an empty string.
     */
    @Test
    fun messageCodesShowTheirStringOrMissingTranslation() {
        assertEquals(app.getString(R.string.BLX_6), CommonFunctions.getMessageForCode("BLX_6", app))
        assertEquals(app.getString(R.string.missing_translation, "BLX_99"), CommonFunctions.getMessageForCode("BLX_99", app))
        assertNull(CommonFunctions.getMessageForCode(null, app))
    }

    @Test
    fun alertButtonsCallTheirListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pressed = mutableListOf<String>()
        fun listener(name: String) = object : AlertDialogMessageInterface {
            override fun onAlertDialogMessageClick(scanCode: String) { pressed += "$name $scanCode" }
        }
        // With CancelYes, the first listener belongs to the positive button and the second to the
        // negative. Each listener receives the scan code passed here, 7, as text, so the log
        // becomes "yes 7" then "cancel 7".
        val cancelYes = CommonFunctions.getAlertWithMessage("m", "d", R.drawable.ic_warning_white_48dp, activity,
            listener("yes"), listener("cancel"), 7, EnumMessageBoxButtons.MessageBoxButtons.CancelYes)!!
        cancelYes.show()
        // A button press also dismisses the dialog, as the next assertion shows, so the dialog has
        // to be shown again before the negative button can be pressed.
        cancelYes.findViewById<TextView>(R.id.alert_message_btn_positive)!!.performClick()
        assertFalse(cancelYes.isShowing)
        cancelYes.show()
        cancelYes.findViewById<View>(R.id.alert_message_btn_negative)!!.performClick()
        assertEquals(listOf("yes 7", "cancel 7"), pressed)

        // Called with only a message, an icon and the activity, the defaults hide both the
        // negative button and the detail line; both are GONE, so they take no space.
        val ok = CommonFunctions.getAlertWithMessage("m", resIcon = R.drawable.ic_warning_white_48dp, activity = activity)!!
        ok.show()
        assertEquals(View.GONE, ok.findViewById<View>(R.id.alert_message_btn_negative)!!.visibility)
        assertEquals(View.GONE, ok.findViewById<View>(R.id.alert_message_only_tv_detail)!!.visibility)
    }

    @Test
    fun gateResultsReachTheViewModelThroughTheServerModule() {
        val viewModel = OdeloHUViewModel()
        // Port 18081 is fixed. start(wait = false) returns at once so this thread can post. The
        // finally block stops the server with a zero grace period and zero timeout, so the port is
        // freed for the next run.
        val server = embeddedServer(Netty, port = 18081) { module(viewModel) }.start(wait = false)
        try {
            // Sends one POST with the body as UTF-8 bytes and returns only the HTTP status code;
            // reading responseCode is what makes the request go out.
            fun post(path: String, body: String) = (URL("http://127.0.0.1:18081$path").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write(body.toByteArray()) }
                responseCode
            }
            // A body that is not JSON is answered with 400.
            assertEquals(400, post("/", "not json"))
            // Both arrive before the first is delivered to the main thread, and both are kept.
            assertEquals(200, post("/", """{"Items":[],"SingleTagList":["T0"]}"""))
            assertEquals(200, post("/", """{"Items":[{"HU":"HU-9","Items":[{"Name":"A","isRead":true}]}],"SingleTagList":["T1"]}"""))
            waitUntil { viewModel.postData.value != null }
            val result = viewModel.postData.value!!
            // Two items are expected, in this order: the HU from the second post carrying T1, then
            // an item carrying the first post's T0. The later post's items therefore come first.
            assertEquals(listOf(listOf("T1"), listOf("T0")), result.items.map { it.singleTagList })
            // Tags that come with HUs are merged into each HU.
            assertTrue(result.singleTagList.isEmpty())
            // An empty POST to /clear resets postData to null, and the wait below sees the reset
            // arrive.
            assertEquals(200, post("/clear", ""))
            waitUntil { viewModel.postData.value == null }
        } finally {
            server.stop(0, 0)
        }
    }

    @Test
    fun scanServiceStopsWhenTheTaskIsRemovedSoTheNextScreenStartsItAgain() {
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, so the service
        // counts as started. onTaskRemoved(null) must then stop the service itself, which the
        // shadow records as isStoppedBySelf.
        val service = Robolectric.buildService(BarcodeScanFlow::class.java).create().startCommand(0, 1).get()
        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun certificatesAreCheckedAgainstThePlatformAndTheHostName() {
        // The certificate is parsed from Base64 DER text by the platform's X.509
        // CertificateFactory.
        val selfSigned = CertificateFactory.getInstance("X.509").generateCertificate(
            Base64.getDecoder().decode("MIIBizCCATGgAwIBAgIUWmBfdI3xoSqLyxmmLKW1EYkSu2YwCgYIKoZIzj0EAwIwGjEYMBYGA1UEAwwPdHJhY2tpcy5leGFtcGxlMCAXDTI2MTIxNjEyMTI1MVoYDzIxMjYxMTIyMTIxMjUxWjAaMRgwFgYDVQQDDA90cmFja2lzLmV4YW1wbGUwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASi+5nUTfbfIMnH/iULo4/UJoMeN6NheR1KvcyW7yVFvUXw2Bh69z9jtE+YuD1ZaXEoE84faZrHyasIl7Qygrzwo1MwUTAdBgNVHQ4EFgQUZQk1R2VOie7bq5ofi6GWWgHli1MwHwYDVR0jBBgwFoAUZQk1R2VOie7bq5ofi6GWWgHli1MwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiAsMIRzOk1oAzIt6KhLcRJwoQYfFbv2i6nT42AkPkxE+QIhAN5uRa/13uctXcRVBvufVElOs3mJyNbHfNEcKUd9vDaL").inputStream()) as X509Certificate
        // The first manager from TrustManager.getTrustManagers must reject this chain with a
        // CertificateException. The auth type passed is ECDHE_ECDSA.
        assertThrows(CertificateException::class.java) {
            TrustManager.getTrustManagers()[0].checkServerTrusted(arrayOf(selfSigned), "ECDHE_ECDSA")
        }
        // The certificate is for trackis.example; the connection went to other.example.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
            when (method.name) {
                "getPeerPrincipal" -> selfSigned.subjectX500Principal
                "getPeerCertificates" -> arrayOf(selfSigned)
                "getPeerHost" -> "other.example"
                else -> null
            }
        } as SSLSession
        // The session is a java.lang.reflect.Proxy that answers only getPeerPrincipal,
        // getPeerCertificates and getPeerHost, and returns null for every other method. verify
        // must accept the name the certificate was issued for and refuse any other host.
        assertTrue(TrustManager.wildcardHostnameVerifier().verify("trackis.example", session))
        assertFalse(TrustManager.wildcardHostnameVerifier().verify("other.example", session))
    }

    @Test
    fun rfidHandlerPassesTriggerAndReadsFromTheReader() {
        // AppPreferences needs setup before rfidPower can be written. The value 150 comes back
        // below as the antenna power the handler sets on the reader.
        AppPreferences.setup(app)
        AppPreferences.rfidPower = 150
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val handler = object : RFIDHandler.ResponseHandlerInterface {
            override fun handleTagdata(tagData: Array<TagData>) { events += tagData.joinToString { it.tagID } }
            override fun handleTriggerPress(pressed: Boolean) { events += "trigger $pressed" }
        }
        // The reader list in Readers is static and outlives a test, so it is emptied first. With
        // no reader attached, onCreate only shows connect_rfid_error_message as a toast.
        Readers.detachAll()
        RFIDHandler().onCreate(activity, handler)
        assertEquals(app.getString(R.string.connect_rfid_error_message), ShadowToast.getTextOfLatestToast())

        // A reader attached before onCreate is found and configured by the handler, so its
        // antennaPower changes from the initial -1 to 150.
        val reader = RFIDReader("r").also { Readers.attach(it) }
        val rfid = RFIDHandler()
        rfid.onCreate(activity, handler)
        assertEquals(150, reader.antennaPower)
        // Trace of the events. The press is reported as "trigger true". E1 is dropped because no
        // inventory is running yet. E2 arrives during performInventory. E3 is dropped after
        // stopInventory. After disconnect the reader has cleared its listeners, so the release is
        // never reported.
        reader.pressTrigger()
        reader.deliver(TagData("E1", -40))
        rfid.performInventory()
        reader.deliver(TagData("E2", -40))
        rfid.stopInventory()
        reader.deliver(TagData("E3", -40))
        rfid.disconnect()
        reader.releaseTrigger()
        assertEquals(listOf("trigger true", "E2"), events)
    }

    @Test
    fun crashReportingIsSetUpAtStartAndReleaseHandlerHandsOn() {
        // Firebase is already initialised when the test starts, and Crashlytics collection must be
        // off.
        assertFalse(FirebaseApp.getApps(app).isEmpty())
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        var handed: Throwable? = null
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is replaced by one that records what it receives. The check is
        // assertSame, so AppCrashHandler must pass on the very same Throwable, not a wrapped copy.
        // The finally block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed = e }
        try {
            val error = IllegalStateException("boom")
            AppCrashHandler(app).uncaughtException(Thread.currentThread(), error)
            assertSame(error, handed)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
