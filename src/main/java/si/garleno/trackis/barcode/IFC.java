/*
 * Holds shared values: timeouts in milliseconds (20 * 1000 = 20 s to connect, 50 s to read or
 * write), an extra key, a custom status code and one mutable static flag.
 */
package si.garleno.trackis.barcode;

public final class IFC {

    public static boolean scanDispatchHookEnabled = true;

    public static final int CONNECTION_TIMEOUT = 20 * 1000;
    public static final int READ_TIMEOUT = 50 * 1000;
    public static final int WRITE_TIMEOUT = 50 * 1000;

    public final class ExtraKeys {
        public final static String CRASHED = "CRASHED";
    }

    public static class HTTPResponseCodes {
        public static final int CustomFailure = 999;
    }
}
