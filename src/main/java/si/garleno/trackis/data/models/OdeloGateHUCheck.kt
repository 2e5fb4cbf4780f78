package si.garleno.trackis.data.models

import com.google.gson.annotations.SerializedName

/**
 * messageCode (State) defaults to -1 and orderDate (TimeStamp) to empty when they are not supplied.
 * singleTagList can be reassigned, including to null.
 */
data class OdeloGateHUCheck(
    @SerializedName("HU") val orderNumber: String,
    @SerializedName("Items") val items: List<OdeloGateHUCheckItem>,
    @SerializedName("State") val messageCode: Int = -1,
    @SerializedName("TimeStamp") val orderDate: String = "",
    var singleTagList: List<String>? = listOf()
)
