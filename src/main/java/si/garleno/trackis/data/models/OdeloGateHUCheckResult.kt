package si.garleno.trackis.data.models

import com.google.gson.annotations.SerializedName

/**
 * singleTagList is a var and can be replaced after construction. items cannot be reassigned.
 */
data class OdeloGateHUCheckResult(
    @SerializedName("Items") val items: List<OdeloGateHUCheck>,
    @SerializedName("SingleTagList") var singleTagList: List<String>
)
