package si.garleno.trackis.data.models

/**
 * State defaults to -1 and TimeStamp to empty when they are not supplied. internalSingleTagList
 * can be reassigned, including to null.
 */
data class OdeloGateHUCheck(
    val HU: String,
    val Items: List<OdeloGateHUCheckItem>,
    val State: Int = -1,
    val TimeStamp: String = "",
    var internalSingleTagList: List<String>? = listOf()
)
