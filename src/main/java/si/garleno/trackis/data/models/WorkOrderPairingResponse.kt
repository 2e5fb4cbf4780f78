package si.garleno.trackis.data.models

class WorkOrderPairingResponse {
    /**
     * Both stay null until assigned, so readers must handle a missing message or code.
     */
    var ResultMessage: String? = null
    var WorkOrderCode: String? = null
}
