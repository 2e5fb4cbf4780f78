/*
 * Request body naming a worker, with worker_id set to -1 when omitted.
 */
package si.garleno.trackis.data.models

data class GetMenuRequest(val worker_id: Int = -1)
