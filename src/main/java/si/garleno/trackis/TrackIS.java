/*
 * Application subclass whose onCreate only runs the platform's own startup.
 */
package si.garleno.trackis;

import android.app.Application;

public class TrackIS extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
