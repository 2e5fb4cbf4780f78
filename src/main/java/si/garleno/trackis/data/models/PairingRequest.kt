/*
 * Holds an RFID, workplace and quantity as strings; only workplace can be reassigned.
 */
package si.garleno.trackis.data.models

data class PairingRequest (
    val rfid: String,
    var workplace: String,
    val quantity: String
)
