/*
 * Two row kinds for one list: a wrapped check item, or a plain string tag.
 */
package si.garleno.trackis.ui.component

import si.garleno.trackis.data.models.OdeloGateHUCheckItem

sealed class ListItem {
    data class Item(val data: OdeloGateHUCheckItem) : ListItem()
    data class InternalTag(val tag: String) : ListItem()
}
