/*
 * Groups an HU number, its rfidCountFound and countInHU values, last update and state.
 */
package si.garleno.trackis.data.models

data class OdeloHUData(
    val numberOfHU: String,
    val rfidCountFound: Int,
    val countInHU: Int,
    val lastUpdate: String,
    val state: Int
)
