package si.garleno.trackis.supportclasses

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import si.garleno.trackis.R
import si.garleno.trackis.databinding.AlertMessageOnlyBinding
import si.garleno.trackis.enumerators.EnumMessageBoxButtons
import si.garleno.trackis.interfaces.AlertDialogMessageInterface

class CommonFunctions {

    companion object {

        /**
         * Builds the app's alert on the alert_message_only layout. OK shows the positive button;
         * CancelYes shows cancel (negative) and yes (positive); Cancel only cancel; None no
         * button. A pressed button closes the alert and calls its listener with the code.
         */
        fun getAlertWithMessage(
            message: String?,
            detail: String? = null,
            resIcon: Int,
            activity: Activity,
            positiveListener: AlertDialogMessageInterface? = null,
            negativeListener: AlertDialogMessageInterface? = null,
            code: Int = 0,
            buttons: EnumMessageBoxButtons.MessageBoxButtons = EnumMessageBoxButtons.MessageBoxButtons.OK
        ): AlertDialog? {
            if (activity.isFinishing || activity.isDestroyed) return null
            val binding = AlertMessageOnlyBinding.inflate(activity.layoutInflater)
            binding.alertMessageOnlyIbMessage.setImageResource(resIcon)
            binding.alertMessageOnlyTvMessage.text = message
            binding.alertMessageOnlyTvDetail.text = detail
            binding.alertMessageOnlyTvDetail.visible(!detail.isNullOrEmpty())
            val dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).create()

            val positive = binding.alertMessageBtnPositive
            val negative = binding.alertMessageBtnNegative
            positive.visible(buttons == EnumMessageBoxButtons.MessageBoxButtons.OK
                    || buttons == EnumMessageBoxButtons.MessageBoxButtons.CancelYes)
            negative.visible(buttons == EnumMessageBoxButtons.MessageBoxButtons.Cancel
                    || buttons == EnumMessageBoxButtons.MessageBoxButtons.CancelYes)
            if (buttons == EnumMessageBoxButtons.MessageBoxButtons.CancelYes) {
                positive.setText(R.string.yes)
            }
            positive.setOnClickListener {
                dialog.dismiss()
                positiveListener?.onAlertDialogMessageClick(code.toString())
            }
            negative.setOnClickListener {
                dialog.dismiss()
                negativeListener?.onAlertDialogMessageClick(code.toString())
            }
            return dialog
        }

        /**
         * The text of a server message code ("BLX_3") from its string resource; a code with no
         * resource gives missing_translation.
         */
        fun getMessageForCode(code: String?, context: Context): String? {
            if (code == null) return null
            val id = context.resources.getIdentifier(code.trim(), "string", context.packageName)
            return if (id != 0) context.getString(id) else context.getString(R.string.missing_translation, code)
        }

        /**
         * The server's business message (HTTP 500) in an alert.
         */
        fun requestShowBusinessLogicException(
            activity: Activity,
            message: String,
            detail: String?,
            positiveListener: AlertDialogMessageInterface?,
            negativeListener: AlertDialogMessageInterface?
        ) {
            getAlertWithMessage(message.trim(), detail, R.drawable.ic_warning_white_48dp, activity,
                positiveListener, negativeListener)?.show()
        }

        /**
         * The Wi-Fi IPv4 address as dotted text, or null without a connection.
         */
        @Suppress("DEPRECATION")
        fun getWifiInfo(context: Context): String? {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ip = wifi.connectionInfo?.ipAddress ?: 0
            if (ip == 0) return null
            return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        }

        fun isEmulator(): Boolean {
            return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                    || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                    || Build.PRODUCT.startsWith("sdk")
        }

        fun crashlyticsLog(exception: Exception, message: String) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message)
            crashlytics.recordException(exception)
        }
    }
}
