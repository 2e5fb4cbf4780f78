/*
 * Gives callers a suspend-function facade over the TrackISApi web service. Every method forwards
 * its arguments unchanged and in the same order to one TrackISApi call, wraps that call in
 * apiRequest inherited from SafeApiRequest, and returns apiRequest's result typed as nullable. The
 * only shared state is the injected api reference. No method depends on another having run first,
 * so calls may be made in any order.
 */
package si.garleno.trackis.repositoty

import java.util.ArrayList

import okhttp3.ResponseBody

import si.garleno.trackis.SafeApiRequest
import si.garleno.trackis.customers.specifics.epcscandemo.RfidItem
import si.garleno.trackis.data.models.GeneralMessageResponse
import si.garleno.trackis.data.models.GetMenuRequest
import si.garleno.trackis.data.models.GetMenuResponse
import si.garleno.trackis.data.models.GetMobileSettingsResponse
import si.garleno.trackis.data.models.GetWorkPlaceSettingsResponse
import si.garleno.trackis.data.models.ReadPoint
import si.garleno.trackis.data.models.RfidHistoryResponse
import si.garleno.trackis.data.models.RfidPairingRequest
import si.garleno.trackis.data.models.SapBookingRequest
import si.garleno.trackis.data.models.StoreWebQueryRequest
import si.garleno.trackis.data.models.WorkOrderPairingRequest
import si.garleno.trackis.data.models.WorkOrderPairingResponse
import si.garleno.trackis.web.TrackISApi

/**
 * Holds the one TrackISApi supplied by the constructor; since every method goes through it,
 * passing a different TrackISApi implementation redirects all calls.
 */
class TrackISRepository(
    private val api: TrackISApi
) : SafeApiRequest() {

    /**
     * Suspends until apiRequest finishes, so it must be called from a coroutine or another suspend
     * function; the same holds for every method here.
     */
    suspend fun getPairedValue(rfid: String): String? {
        return apiRequest { api.getPairedValue(rfid) }
    }

    suspend fun checkServiceAvailability(): ResponseBody? {
        return apiRequest { api.checkServiceAvailability() }
    }

    suspend fun validatePin(pin: String): Int? {
        return apiRequest { api.validatePin(pin) }
    }

    suspend fun sendWorkOrderData(pairData: WorkOrderPairingRequest): WorkOrderPairingResponse? {
        return apiRequest { api.sendWorkOrderData(pairData) }
    }

    suspend fun sendRfidPairingData(pairData: RfidPairingRequest): GeneralMessageResponse? {
        return apiRequest { api.sendRfidPairingData(pairData) }
    }
    suspend fun updateRfidPairingData(pairData: RfidPairingRequest): GeneralMessageResponse? {
        return apiRequest { api.updateRfidPairingData(pairData) }
    }

    suspend fun getUserMenu(getMenuRequest: GetMenuRequest): GetMenuResponse? {
        return apiRequest { api.getUserMenu(getMenuRequest) }
    }

    /**
     * Page and page size are passed through without range checks, so zero or negative values reach
     * the api as given.
     */
    suspend fun loadDataPage(page: Int, numberOfRecords: Int): RfidHistoryResponse? {
        return apiRequest { api.loadDataPage(page, numberOfRecords) }
    }

    /**
     * Returns java.util.ArrayList rather than List to match the declared result of the api call;
     * the underscore parameter name is what callers must use as a named argument.
     */
    suspend fun getMobileSettings(mobile_setting_id: Int): ArrayList<GetMobileSettingsResponse>? {
        return apiRequest { api.getMobileSettings(mobile_setting_id) }
    }

    /**
     * Routes to the api's barcode lookup, while the next method sends its barcode to a different
     * api call, so pick the method by the kind of barcode held.
     */
    suspend fun getWorkPlaceSettings(barcode: String): ArrayList<GetWorkPlaceSettingsResponse>? {
        return apiRequest { api.getWorkPlaceSettingsForBarcode(barcode) }
    }

    suspend fun getWorkPlaceSettingsForBin(binBarcode: String): ArrayList<GetWorkPlaceSettingsResponse>? {
        return apiRequest { api.getWorkPlaceSettingsForBinBarcode(binBarcode) }
    }

    suspend fun sendWebQuery(webQuery: StoreWebQueryRequest): Boolean? {
        return apiRequest { api.sendWebQuery(webQuery) }
    }

    suspend fun getReadPoints() : List<ReadPoint>? {
        return apiRequest { api.getReadPoints() }
    }

    /**
     * readPointId and ip may be null and are forwarded as null; the repository name and the api
     * method name differ in word order.
     */
    suspend fun getRegisterOdeloMonitor(readPointId: Int?, ip: String?, removeRegistration: Boolean): ResponseBody? {
        return apiRequest { api.getOdeloRegisterMonitor(readPointId, ip, removeRegistration) }
    }

    /**
     * Sends the whole list in one call, so an empty list still makes a request.
     */
    suspend fun getPairedValuesForRfidTags(rfidList: List<String>): List<RfidItem>? {
        return apiRequest { api.getPairedValuesForRfidTags(rfidList) }
    }

    suspend fun pressOutputRoofIdentification(binBarcode: String, roof: String): String? {
        return apiRequest { api.sendOutputRoofIdentification(binBarcode, roof) }
    }

    suspend fun pressInput(workPlaceBarcode: String, binNumber: Int, externalRoof: String): String? {
        return apiRequest { api.pressInput(workPlaceBarcode, binNumber, externalRoof) }
    }

    suspend fun pressStackerOnInputActivate(workPlaceBarcode: String, binNumber: Int, workcenter: String): String? {
        return apiRequest { api.pressStackerOnInputActivate(workPlaceBarcode, binNumber, workcenter) }
    }

    suspend fun pressStackerOnInputDeactivate(workPlaceBarcode: String, binNumber: Int, workcenter: String): String? {
        return apiRequest { api.pressStackerOnInputDeactivate(workPlaceBarcode, binNumber, workcenter) }
    }

    /**
     * Callers that omit hoursBack get 8: getFailedSAPRequests() sends 8, while
     * getFailedSAPRequests(24) sends 24.
     */
    suspend fun getFailedSAPRequests(hoursBack: Int = 8): List<SapBookingRequest>? {
        return apiRequest { api.getFailedSAPRequests(hoursBack) }
    }

    suspend fun processWashInputBrezina(workPlaceBarcode: String, roof: String): String? {
        return apiRequest { api.washInputBrezina(workPlaceBarcode, roof) }
    }
    /**
     * Takes the same two arguments as the input method above but calls washOutputBrezina.
     */
    suspend fun processWashOutputBrezina(workPlaceBarcode: String, roof: String): String? {
        return apiRequest { api.washOutputBrezina(workPlaceBarcode, roof) }
    }


    /*
    * File download methods
    * */

    // Get APK list
    suspend fun getAPKFileList(): List<String>? {
        return apiRequest { api.getApkFileList() }
    }

    // Download specific APK file
    suspend fun getFileByName(filename: String): ResponseBody? {
        // Returns the raw OkHttp ResponseBody instead of a parsed model, so the caller reads the
        // bytes itself and, per OkHttp rules, must close the body when done.
        return apiRequest { api.downloadApk(filename) }
    }
}
