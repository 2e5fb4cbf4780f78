package si.garleno.trackis;

/**
 * What the Android build generates for a debug build of the app.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "si.garleno.trackis";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "3.2";
}
