/*
 * Pairs a menu entry's id and name with an integer type.
 */
package si.garleno.trackis.data.models

data class ActionsMenu(val id: Int, val name: String, val type: Int)
