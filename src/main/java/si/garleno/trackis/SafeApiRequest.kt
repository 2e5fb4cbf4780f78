/*
 * Runs a suspend Retrofit call and returns the response body, which may be null, on success or on
 * the custom failure status. Any other status throws ApiException carrying the numeric code as
 * text.
 */
package si.garleno.trackis

import retrofit2.Response
import si.garleno.trackis.barcode.IFC

abstract class SafeApiRequest {

    suspend fun <T: Any> apiRequest(call: suspend () -> Response<T>): T? {
        val response = call.invoke()
        if(response.isSuccessful){
            return response.body()
        } else {
            when(response.code()) {
                IFC.HTTPResponseCodes.CustomFailure -> {
                    return response.body()
                }
                else -> {
                    throw ApiException(response.code().toString())
                }
            }
        }
    }
}
