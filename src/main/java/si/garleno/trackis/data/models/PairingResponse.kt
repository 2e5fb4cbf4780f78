/*
 * Holds a work order code and result message, both null until assigned.
 */
package si.garleno.trackis.data.models

class PairingResponse {
    var WorkOrderCode: String? = null
    var ResultMessage: String? = null
}
