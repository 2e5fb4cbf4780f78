package si.garleno.trackis

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.zebra.rfid.api3.RFIDReader
import com.zebra.rfid.api3.Readers
import com.zebra.rfid.api3.TagData
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import si.garleno.trackis.barcode.BarcodeScanFlow
import si.garleno.trackis.stub.StubTrackISServer

/** Test host: the stub server, the app started from MainActivity, and waiting for its answers. */
object AppHost {
    /** What reached the uncaught-exception handler, which on a device ends the app; finish() fails the test with it. */
    private val crashes = CopyOnWriteArrayList<Throwable>()

    init {
        // In place of Android's runtime handler: Crashlytics' own ends the JVM when it has none to hand on to.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught in $thread")
            e.printStackTrace()
            crashes += e
        }
    }

    /** Points the server address setting at the URL and starts MainActivity. */
    fun launch(serverUrl: String): MainActivity {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("TrackIS.prefs", Context.MODE_PRIVATE).edit()
            .putString("URL_SERVER", serverUrl).putString("LANGUAGE", "English").commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    private var controller: ActivityController<MainActivity>? = null

    /** Ends the activity started last, as leaving the app does (its screens stop their servers). */
    fun finish() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        // Nothing may stay queued: Compose's main dispatcher outlives the test and would wait for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val crash = crashes.firstOrNull()
        crashes.clear()
        if (crash != null) throw AssertionError("The app crashed", crash)
    }

    /** The app goes to the background and comes back, its screen kept. */
    fun backgroundAndReturn() {
        controller!!.pause().stop().restart().resume()
        waitUntil { true }
    }

    /** Runs the main looper until the condition holds; the app's calls answer on other threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // A frame's time passes, so that Compose and delayed work run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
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

    /** Logs in with the PIN of the worker who has every job and opens a screen of the actions menu. */
    fun openScreen(serverUrl: String, action: Int): MainActivity {
        val activity = launch(serverUrl)
        login(activity, "1234")
        activity.nav.navigate(action)
        waitUntil { true }
        return activity
    }

    /** The app's alert that is showing (alert_message_only), or null. */
    fun alert(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(R.id.alert_message_only_tv_message) != null
    }

    /** The texts of the app's alerts that are showing. */
    fun alertTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(R.id.alert_message_only_tv_message)?.text?.toString() }

    fun alertText(): String = alert()!!.findViewById<TextView>(R.id.alert_message_only_tv_message).text.toString()

    fun alertDetail(): String = alert()!!.findViewById<TextView>(R.id.alert_message_only_tv_detail).text.toString()

    fun server(): StubTrackISServer = StubTrackISServer.start(0)

    /** The server holds the call's answer until release(), so that a test can leave the screen meanwhile. */
    fun StubTrackISServer.hold(call: String) {
        heldCalls[call] = CountDownLatch(1)
    }

    /** Leaves the screen while its held calls wait, then lets them answer. */
    fun StubTrackISServer.answerAfterLeaving(activity: MainActivity) {
        activity.nav.popBackStack()
        waitUntil { true }
        release()
    }

    /** The held calls answer, and the app has time to take the answers. */
    fun StubTrackISServer.release() {
        heldCalls.values.forEach { it.countDown() }
        heldCalls.clear()
        Thread.sleep(300)
        waitUntil { true }
    }

    /** The Compose nodes shown in the view's window, Compose dialogs included. */
    fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            // As Compose's test rule does before it reads the tree.
            view.measureAndLayoutForTest()
            view.semanticsOwner.unmergedRootSemanticsNode.let { listOf(it) + descendants(it) }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { listOf(it) + descendants(it) }

    fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    fun composeTexts(view: View): List<String> = composeNodes(view).map { it.text() }.filter { it.isNotEmpty() }

    /** Clicks the innermost clickable Compose node that shows the text (itself or a child or grandchild). */
    fun clickComposeText(root: View, text: String) {
        composeNodes(root).last { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                (listOf(node) + node.children + node.children.flatMap { it.children }).any { it.text() == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { true }
    }
}

/** The handheld's devices: the barcode scanner's broadcasts and an attached RFID reader. */
object Devices {
    /** The application whose BarcodeScanFlow service runs (each test has its own application). */
    private var scanServiceOf: Context? = null

    /** A scan as the scanner broadcasts it; the app's BarcodeScanFlow service receives it. */
    fun scan(barcode: String) {
        val app = ApplicationProvider.getApplicationContext<Context>()
        if (scanServiceOf !== app) {
            Robolectric.buildService(BarcodeScanFlow::class.java).create().startCommand(0, 1)
            scanServiceOf = app
        }
        app.sendBroadcast(Intent("si.garleno.action.RECVR").putExtra("data", barcode))
        AppHost.waitUntil { true }
    }

    /** A reader attached to the handheld, and sounds that play under Robolectric. */
    fun reader(): RFIDReader {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        Readers.detachAll()
        return RFIDReader("reader").also { Readers.attach(it) }
    }

    /** Trigger pressed, the tags read with their RSSI, trigger released. */
    fun triggerRead(reader: RFIDReader, vararg tags: Pair<String, Int>) {
        reader.pressTrigger()
        reader.deliver(*tags.map { TagData(it.first, it.second.toShort()) }.toTypedArray())
        reader.releaseTrigger()
    }
}
