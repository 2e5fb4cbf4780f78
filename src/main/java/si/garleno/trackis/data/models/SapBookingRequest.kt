/*
 * Carries one booking record together with its retry bookkeeping; every field except id,
 * insertDateTime, retryCount and success may be null.
 */
package si.garleno.trackis.data.models

import java.math.BigDecimal

/**
 * Amount uses BigDecimal so that quantities keep exact decimal values.
 */
data class SapBookingRequest(
    val id: Int,
    val roof: String?,
    val process: String?,
    val sub_process: String?,
    val microlocationTo: String?,
    val microlocationFrom: String?,
    val ident: String?,
    val workcenter: String?,
    val processType: String?,
    val humnumberin: String?,
    val amount: BigDecimal?,
    val insertDateTime: String, // Non-nullable String
    val retryCount: Int,
    val lastRetryDateTime: String?,
    val lastErrorMessage: String?,
    val success: Boolean
)
