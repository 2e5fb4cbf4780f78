/*
 * Lists the two input modes a device can use: RFID or barcode.
 */
package si.garleno.trackis.enumerators

enum class DeviceMode {
	RFID,
	BARCODE
}
