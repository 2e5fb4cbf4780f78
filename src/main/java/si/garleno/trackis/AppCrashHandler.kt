package si.garleno.trackis

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Release builds' uncaught-exception handler: the exception goes to Crashlytics, then on to the
 * handler that was in place before.
 */
class AppCrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    private val platformHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        platformHandler?.uncaughtException(thread, throwable)
    }
}
