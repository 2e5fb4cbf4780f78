/*
 * Declares callbacks for ping retries, start, finish, and failure with status and error details.
 */
package si.garleno.trackis.interfaces

interface InterceptorEventsInterface {
    fun onPing(retry: Int)

    fun onStart()

    fun onFinish(isErrorHandled: Boolean)

    fun onFailure(statusCode: Int, errorMessage: String?, errorDetail: String)
}
