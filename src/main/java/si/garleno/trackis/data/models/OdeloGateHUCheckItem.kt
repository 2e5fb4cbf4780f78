/*
 * Holds one named item of an HU check, with its checked flag read by Gson from the JSON field
 * isRead.
 */
package si.garleno.trackis.data.models

import com.google.gson.annotations.SerializedName

data class OdeloGateHUCheckItem(
    val Name: String,
    @SerializedName("isRead") val checked: Boolean
)
