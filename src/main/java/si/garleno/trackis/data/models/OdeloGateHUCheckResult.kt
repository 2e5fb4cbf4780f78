package si.garleno.trackis.data.models

/**
 * SingleTagList is a var and can be replaced after construction. Items cannot be reassigned.
 */
data class OdeloGateHUCheckResult(
    val Items: List<OdeloGateHUCheck>,
    var SingleTagList: List<String>
)
