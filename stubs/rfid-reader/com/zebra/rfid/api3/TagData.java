/*
 * Stand-in for the Zebra RFID reader SDK (a device no registry serves): only the members that
 * si.garleno.trackis.rfid.RFIDHandler and the fragments call. Not the vendor's code.
 */
package com.zebra.rfid.api3;

/** One tag read: the tag's EPC and the strongest signal it was read with (dBm). */
public class TagData {
    private final String tagID;
    private final short peakRSSI;

    public TagData(String tagID, short peakRSSI) {
        this.tagID = tagID;
        this.peakRSSI = peakRSSI;
    }

    public String getTagID() {
        return tagID;
    }

    public short getPeakRSSI() {
        return peakRSSI;
    }
}
