/*
 * Callback through which a scanned barcode string is handed to whoever implements it.
 */
package si.garleno.trackis.barcode;

public interface BarcodeScanInterface {
    void onBarcodeScanned(String scannedBarcode);
}
