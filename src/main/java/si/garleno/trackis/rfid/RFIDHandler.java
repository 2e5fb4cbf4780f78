package si.garleno.trackis.rfid;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.TagData;

import java.util.List;

import si.garleno.trackis.R;
import si.garleno.trackis.preferences.AppPreferences;

/**
 * Connects the first available RFID reader and passes its trigger presses and tag reads to the
 * screen's handler.
 */
public class RFIDHandler implements RfidEventsListener {

    /** What a screen gets from the reader. */
    public interface ResponseHandlerInterface {
        void handleTagdata(TagData[] tagData);

        void handleTriggerPress(boolean pressed);
    }

    private static final String TAG = "RFIDHandler";
    private static final int DEFAULT_POWER = 100;

    private RFIDReader reader;
    private ResponseHandlerInterface handler;

    /** Connects the first available reader (if none is connected yet) and listens for it. */
    public synchronized void onCreate(Activity activity, ResponseHandlerInterface handler) {
        this.handler = handler;
        if (reader != null && reader.isConnected()) {
            return;
        }
        List<RFIDReader> available = new Readers(activity).getAvailableRFIDReaderList();
        if (available.isEmpty()) {
            Log.w(TAG, "No RFID reader available");
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.connect_rfid_error_message,
                    Toast.LENGTH_SHORT).show());
            return;
        }
        reader = available.get(0);
        reader.connect();
        reader.addEventsListener(this);
        SetReaderSettings();
    }

    public synchronized void setHandler(ResponseHandlerInterface handler) {
        this.handler = handler;
    }

    /** Antenna power from the settings (AppPreferences.rfidPower). */
    public synchronized void SetReaderSettings() {
        if (reader != null && reader.isConnected()) {
            Integer power = AppPreferences.INSTANCE.getRfidPower();
            reader.setAntennaPower(power != null ? power : DEFAULT_POWER);
        }
    }

    public synchronized void performInventory() {
        if (reader != null && reader.isConnected()) {
            reader.performInventory();
        }
    }

    public synchronized void stopInventory() {
        if (reader != null) {
            reader.stopInventory();
        }
    }

    public synchronized void disconnect() {
        if (reader != null) {
            reader.removeEventsListener(this);
            reader.disconnect();
            reader = null;
        }
    }

    public synchronized void onDestroy() {
        disconnect();
        handler = null;
    }

    @Override
    public void eventReadNotify(TagData[] tags) {
        ResponseHandlerInterface current = handler;
        if (current != null && tags != null && tags.length > 0) {
            current.handleTagdata(tags);
        }
    }

    @Override
    public void eventTriggerNotify(boolean pressed) {
        ResponseHandlerInterface current = handler;
        if (current != null) {
            current.handleTriggerPress(pressed);
        }
    }
}
