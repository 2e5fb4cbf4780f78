/*
 * Mutable result holder for a message and a work order code, both starting as null.
 */
package si.garleno.trackis.data.models

class WorkOrderPairingResponse {
    var resultMessage: String? = null
    var workOrderCode: String? = null
}
