package si.garleno.trackis

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * TRACKIS Application class for Firebase Crashlytics
 */
class App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Initialize Firebase with a manual context
        FirebaseApp.initializeApp(this)
        // In debug mode, disable Crashlytics, else enable Crashlytics, and do clean up
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = !BuildConfig.DEBUG
        // Only release builds send stored reports and replace the default uncaught exception
        // handler. Debug builds keep the platform default handler.
        if (!BuildConfig.DEBUG) {
            // Send possible previous crash reports, and setup exception handler to send them
            FirebaseCrashlytics.getInstance().sendUnsentReports()
            Thread.setDefaultUncaughtExceptionHandler(AppCrashHandler(this))
        }
    }
}
