/*
 * Three card states, each with a fixed integer id, 0 to 2.
 */
package si.garleno.trackis.ui.component

enum class CardState(val id: Int) {
    OK(0),
    Warning(1),
    Failure(2)
}
