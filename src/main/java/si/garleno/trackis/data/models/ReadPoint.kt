/*
 * Pairs a read point's id and name, which Gson maps from item1 and item2.
 */
package si.garleno.trackis.data.models

import com.google.gson.annotations.SerializedName

data class ReadPoint(
    @SerializedName("item1") val id: Int,
    @SerializedName("item2") val name: String
)
