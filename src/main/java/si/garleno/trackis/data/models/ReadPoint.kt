package si.garleno.trackis.data.models

data class ReadPoint(
    val item1: Int,
    val item2: String
)
