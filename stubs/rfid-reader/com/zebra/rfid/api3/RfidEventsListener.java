/*
 * Stand-in for the Zebra RFID reader SDK (a device no registry serves): only the members that
 * si.garleno.trackis.rfid.RFIDHandler and the fragments call. Not the vendor's code.
 */
package com.zebra.rfid.api3;

/** What a connected reader reports: tag reads during an inventory, and its trigger. */
public interface RfidEventsListener {
    void eventReadNotify(TagData[] tags);

    void eventTriggerNotify(boolean pressed);
}
