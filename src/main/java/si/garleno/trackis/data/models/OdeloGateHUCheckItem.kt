package si.garleno.trackis.data.models

data class OdeloGateHUCheckItem(
    val Name: String,
    val isRead: Boolean
)
