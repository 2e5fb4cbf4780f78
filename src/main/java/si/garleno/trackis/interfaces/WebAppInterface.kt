/*
 * Exposes a method that WebView JavaScript can call to switch the listener between RFID and
 * barcode mode, based on a string flag.
 */
package si.garleno.trackis.interfaces

import android.content.Context
import android.webkit.JavascriptInterface

import si.garleno.trackis.enumerators.DeviceMode

class WebAppInterface(
    private val context: Context,
    private val scanModeChangeListener: ScanModeChangeListener
) {
    @JavascriptInterface
    fun onInputFocus(dataRfidValue: String?) {
        // A null value sends no event; "true" in any letter case picks RFID, and any other string,
        // including empty, picks BARCODE.
        dataRfidValue?.let {
            when (it.equals("true", ignoreCase = true)) {
                true -> scanModeChangeListener.onModeChangeEvent(DeviceMode.RFID)
                false -> scanModeChangeListener.onModeChangeEvent(DeviceMode.BARCODE)
            }
        }
    }
}
