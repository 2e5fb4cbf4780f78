package si.garleno.trackis.data.models

import com.google.gson.annotations.SerializedName

/**
 * SingleTagList is a var and can be replaced after construction. Items cannot be reassigned.
 */
data class OdeloGateHUCheckResult(
    @SerializedName("Items") val items: List<OdeloGateHUCheck>,
    @SerializedName("SingleTagList") var singleTagList: List<String>
)
