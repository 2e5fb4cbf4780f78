/*
 * Stand-in for the Zebra RFID reader SDK (a device no registry serves): only the members that
 * si.garleno.trackis.rfid.RFIDHandler and the fragments call. Not the vendor's code.
 */
package com.zebra.rfid.api3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A handheld reader. The app connects it, sets its antenna power and runs inventories; a test or a
 * run plays the device: pressTrigger / releaseTrigger, and deliver for the tags in the field, which
 * are reported only while an inventory runs.
 */
public class RFIDReader {
    private final String name;
    private final List<RfidEventsListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;
    private boolean inventoryRunning;
    private int antennaPower = -1;

    public RFIDReader(String name) {
        this.name = name;
    }

    public synchronized void connect() {
        connected = true;
    }

    public synchronized void disconnect() {
        connected = false;
        inventoryRunning = false;
        listeners.clear();
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public void addEventsListener(RfidEventsListener listener) {
        listeners.add(listener);
    }

    public void removeEventsListener(RfidEventsListener listener) {
        listeners.remove(listener);
    }

    public synchronized void setAntennaPower(int power) {
        requireConnected();
        antennaPower = power;
    }

    public synchronized int getAntennaPower() {
        return antennaPower;
    }

    public synchronized void performInventory() {
        requireConnected();
        inventoryRunning = true;
    }

    public synchronized void stopInventory() {
        inventoryRunning = false;
    }

    public synchronized boolean isInventoryRunning() {
        return inventoryRunning;
    }

    /** The device's trigger: reported to the listeners while connected. */
    public void pressTrigger() {
        trigger(true);
    }

    public void releaseTrigger() {
        trigger(false);
    }

    /** Tags in the reader's field; the listeners get them only while an inventory runs. */
    public void deliver(TagData... tags) {
        if (!isInventoryRunning()) {
            return;
        }
        for (RfidEventsListener listener : listeners) {
            listener.eventReadNotify(tags);
        }
    }

    private void trigger(boolean pressed) {
        if (!isConnected()) {
            return;
        }
        for (RfidEventsListener listener : listeners) {
            listener.eventTriggerNotify(pressed);
        }
    }

    private void requireConnected() {
        if (!connected) {
            throw new IllegalStateException("Reader " + name + " is not connected");
        }
    }
}
