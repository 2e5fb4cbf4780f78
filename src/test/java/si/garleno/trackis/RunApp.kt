package si.garleno.trackis

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import si.garleno.trackis.AppHost.launch
import si.garleno.trackis.AppHost.login
import si.garleno.trackis.AppHost.waitUntil

/**
 * The README's start command: the stub TrackIS server on 127.0.0.1, the app's server address
 * setting pointed at it, MainActivity started under Robolectric (its host here), and what the
 * screen shows printed; with -Dpin=... it logs in and prints the next screen too.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        val server = AppHost.server()
        try {
            val activity = launch(server.url())
            println("TrackIS stub server at ${server.url()}")
            printScreen(activity)
            System.getProperty("pin")?.let { pin ->
                login(activity, pin)
                waitUntil { true }
                printScreen(activity)
            }
        } finally {
            server.stop()
        }
    }

    private fun printScreen(activity: MainActivity) {
        println("--- ${activity.supportActionBar?.title} ---")
        texts(activity.window.decorView).forEach { println(it) }
        AppHost.alert()?.let { println("[alert] ${AppHost.alertText()}") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?.let { if (view.isClickable) "[$it]" else it })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
