/*
 * Holds a result message and its details, both null until set.
 */
package si.garleno.trackis.data.models

class GeneralMessageResponse {
    var resultMessage: String? = null
    var resultMessageDetails: String? = null
}
