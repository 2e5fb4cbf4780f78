/*
 * Runs a background service that listens for barcode scan broadcasts in several scanner intent
 * formats and passes each non-empty, trimmed result to one listener held in the companion.
 * setBarcodeListener stores that listener weakly and starts the service if it is not already
 * running; the receiver reads the listener on every scan, so replacing it takes effect without a
 * restart. After clearBarcodeListener, or once the listener is garbage-collected, scans are
 * dropped. The receiver is registered in onStartCommand and unregistered in onDestroy or
 * onTaskRemoved, with isReceiverRegistered recording which of those happened last.
 */
package si.garleno.trackis.barcode

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class BarcodeScanFlow : Service() {
    companion object {
        /**
         * Volatile makes a listener set on one thread visible to the receiver, which runs on the
         * main thread.
         */
        @Volatile
        private var listenerRef: WeakReference<BarcodeScanInterface>? = null

        /**
         * Null when no listener is set, after clearing, or once the listener has been
         * garbage-collected.
         */
        @JvmStatic
        val currentListener: BarcodeScanInterface?
            get() = listenerRef?.get()

        @JvmStatic
        fun setBarcodeListener(
            barcodeScanInterface: BarcodeScanInterface,
            activity: Activity
        ) {
            // Weak reference so the listener is not kept alive by the service
            listenerRef = WeakReference(barcodeScanInterface)

            // The service is started only when it is not already in the running list; otherwise
            // only the listener changes.
            if (!isBarcodeScanServiceRunning(activity)) {
                val svc = Intent(activity, BarcodeScanFlow::class.java)
                activity.startService(svc)
            }
            Log.d("BARCODEScanFlow", "BARCODE LISTENER SET (weak)")
        }

        /**
         * Clears the current barcode listener.
         */
        @JvmStatic
        fun clearBarcodeListener() {
            listenerRef?.clear()
            listenerRef = null
        }

        @JvmStatic
        fun isBarcodeScanServiceRunning(activity: Activity): Boolean {
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service, which is then matched by fully
            // qualified class name.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (BarcodeScanFlow::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Guards unregisterReceiver, which throws when the receiver is not registered.
     */
    private var isReceiverRegistered = false

    private val intentGarleno = "si.garleno.action.RECVR" // Garleno
    private val intentCiontek = "ACTION_BAR_SCAN" // CTK
    private val dataGeneral = "data"
    private val densoData = "com.densowave.bhtsdk.barcode.outputsettings.intent.extra.BARCODE_DATA"
    private val decoderData = "Decoder_Data"
    private val ciontekData = "EXTRA_SCAN_DATA"

    private val m3MobileData = "m3scannerdata"
    private val intentM3Mobile = "com.android.server.scannerservice.broadcast"
    private val intentSoftTriggerData = "com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA"
    private val intentPassToApp = "com.cipherlab.barcodebaseapi.PASS_DATA_2_APP"
    private val bcReaderData = "Decoder_Data"

    private val scanBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var scanData: String? = null

            // Broadcasts whose source extra is "scanner" are read from the data_string extra
            // whatever their action; all others are matched by action below.
            if (intent.getStringExtra("com.motorolasolutions.emdk.datawedge.source")
                    ?.equals("scanner", ignoreCase = true) == true
            ) {
                scanData = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.data_string")
            } else {
                when (intent.action) {
                    // This action may carry the code under three extras; they are tried in order
                    // and the first non-null one wins, and the array extra contributes only its
                    // first element.
                    intentGarleno -> {
                        scanData = intent.getStringExtra(dataGeneral)
                        if (scanData == null) {
                            scanData = intent.getStringExtra(decoderData)
                        }
                        if (scanData == null) {
                            val scannedDataArray = intent.getStringArrayExtra(densoData)
                            scanData = scannedDataArray?.firstOrNull()
                        }
                    }
                    intentM3Mobile -> scanData = intent.getStringExtra(m3MobileData)
                    intentCiontek -> scanData = intent.getStringExtra(ciontekData)
                    // Both actions carry the code in the same extra.
                    intentSoftTriggerData, intentPassToApp -> {
                        scanData = intent.getStringExtra(bcReaderData)
                    }
                }
            }

            // A null or empty result, including an action with no branch here, is dropped, as is
            // any scan while IFC.scanDispatchHookEnabled is false.
            if (!scanData.isNullOrEmpty() && IFC.scanDispatchHookEnabled) {
                val listener = currentListener // Get from WeakReference
                listener?.onBarcodeScanned(scanData.trim())
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val intentFilter = IntentFilter().apply {
            addAction(intentGarleno)
            addAction(intentCiontek)
            addAction(intentM3Mobile)
            addAction(intentSoftTriggerData)
            addAction(intentPassToApp)
        }

        // Registration failures are logged instead of crashing the service
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 a receiver registered at runtime must declare whether it is
                // exported; exported lets scanner broadcasts from other apps arrive.
                registerReceiver(scanBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                // ContextCompat accepts the same flag on older releases.
                ContextCompat.registerReceiver(
                    this,
                    scanBroadcastReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
            // Set only after registration succeeds, so a failed registration is never later
            // unregistered.
            isReceiverRegistered = true
        } catch (e: Exception) {
            Log.e("BarcodeScanFlow", "Receiver registration failed: ${e.message}", e)
        }

        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with a null intent and registers the receiver anew.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while unregistering or removing the foreground state is swallowed so that
        // destruction completes.
        try {
            if (isReceiverRegistered) {
                unregisterReceiver(scanBroadcastReceiver)
                isReceiverRegistered = false
            }
            stopForeground(STOP_FOREGROUND_REMOVE)
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Runs when the app's task is removed from recents; the flag is reset so onDestroy does
        // not unregister a second time.
        if (isReceiverRegistered) {
            unregisterReceiver(scanBroadcastReceiver)
            isReceiverRegistered = false
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Stopped with its receiver, so the next setBarcodeListener starts it again.
        stopSelf()
    }

    /**
     * Not bindable; clients use only the companion functions.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
