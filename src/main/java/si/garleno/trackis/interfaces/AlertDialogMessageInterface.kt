/*
 * Declares one callback that hands a scan code string to its implementer.
 */
package si.garleno.trackis.interfaces

interface AlertDialogMessageInterface {
    fun onAlertDialogMessageClick(scanCode: String)
}
