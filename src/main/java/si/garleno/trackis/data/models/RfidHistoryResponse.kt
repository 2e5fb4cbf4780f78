package si.garleno.trackis.data.models

/**
 * items holds one page only; totalItems spans all pages and can exceed items.size.
 */
data class RfidHistoryResponse(
    val items: List<RfidHistory>, // The list of RFID history items
    val totalPages: Int, // Total pages for pagination
    val totalItems: Int  // Total number of items
)
