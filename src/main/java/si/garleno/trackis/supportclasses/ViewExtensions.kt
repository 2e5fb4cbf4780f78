package si.garleno.trackis.supportclasses

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops clicks coming within a second of the last one taken.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= 1000L) {
            lastClick = now
            onSafeClick(it)
        }
    }
}

fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
