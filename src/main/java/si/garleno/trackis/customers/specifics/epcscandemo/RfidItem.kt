/*
 * Holds one scanned EPC tag with its product name and online-check flag.
 */
package si.garleno.trackis.customers.specifics.epcscandemo

data class RfidItem(
    val epc: String,
    val productName: String,
    val checkedOnline: Boolean = false
)
