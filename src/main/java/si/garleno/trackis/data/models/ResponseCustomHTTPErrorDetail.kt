/*
 * Holds an error code and detail string, both of which can be replaced after construction.
 */
package si.garleno.trackis.data.models

class ResponseCustomHTTPErrorDetail(eCode: String, eDetail: String) {
    var eCode: String = eCode
    var eDetail: String = eDetail
}
