/*
 * Pairs an RFID value with a tag label; the label can be reassigned after construction.
 */
package si.garleno.trackis.data.models

data class RfidPairingRequest(
    val rfid: String,
    var tagLabel: String
)
