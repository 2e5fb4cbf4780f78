/*
 * Stand-in for the Zebra RFID reader SDK (a device no registry serves): only the members that
 * si.garleno.trackis.rfid.RFIDHandler and the fragments call. Not the vendor's code.
 */
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The readers paired with this handheld. A test or a run attaches one with {@link #attach}; with
 * none attached the list is empty, as on a handheld without a reader.
 */
public class Readers {
    private static final List<RFIDReader> ATTACHED = new ArrayList<>();

    public Readers(Context context) {
    }

    public static synchronized void attach(RFIDReader reader) {
        ATTACHED.add(reader);
    }

    public static synchronized void detachAll() {
        ATTACHED.clear();
    }

    public synchronized List<RFIDReader> getAvailableRFIDReaderList() {
        synchronized (Readers.class) {
            return new ArrayList<>(ATTACHED);
        }
    }
}
