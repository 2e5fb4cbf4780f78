/*
 * Holds one RFID history record, where -1 and null defaults mark unset fields.
 */
package si.garleno.trackis.data.models

data class RfidHistory(
    val id: Int = -1,
    val tag_id: String? = null,
    val json_data: String? = null,
    val status: Int = -1,
    val product_code: String? = null,
    val work_order: String? = null
)
