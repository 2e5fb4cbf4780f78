/*
 * Declares one callback that passes a DeviceMode to its implementer.
 */
package si.garleno.trackis.interfaces

import si.garleno.trackis.enumerators.DeviceMode

interface ScanModeChangeListener {
    fun onModeChangeEvent(eventMode: DeviceMode)
}
