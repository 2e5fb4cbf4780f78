/*
 * Links an RFID to a workplace and a quantity, with the quantity given as text.
 */
package si.garleno.trackis.data.models

data class WorkOrderPairingRequest(
    val rfid: String,
    var workplace: String,
    val quantity: String
)
