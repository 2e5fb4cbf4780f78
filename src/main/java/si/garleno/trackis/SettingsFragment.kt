/*
 * Shows a settings screen that loads the server address, RFID power and language from
 * AppPreferences into its views and writes each edit straight back. Text watchers save the fields
 * on every change. Choosing a different language switches the locale, restarts MainActivity and
 * recreates the current activity. The update button leads through a confirmation dialog and an
 * install-permission check to ApkDownloadActivity, with the permission result returning through a
 * launcher registered when the fragment is constructed. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package si.garleno.trackis

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import si.garleno.trackis.databinding.FragmentSettingsBinding
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.ui.component.ApkDownloadActivity

class SettingsFragment : Fragment() {


    private var _binding: FragmentSettingsBinding? = null

    /**
     * Non-null view of _binding; it throws if used before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a field initializer so registration happens before the fragment starts. The
     * callback ignores the returned result and checks canRequestPackageInstalls again, so the
     * outcome depends only on the permission state when the user comes back.
     */
    private val installPackagesPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (requireContext().packageManager.canRequestPackageInstalls()) {
                onInstallPermissionGranted()
            } else {
                showPermissionDeniedDialog()
            }
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // The fields are filled before the watchers are added further down, so this initial
        // setText does not write the same values back into preferences.
        binding.hostnameSetting.setText(AppPreferences.serverAddressUrl)
        binding.rfidPowerSetting.setText(AppPreferences.rfidPower.toString())

        val languageDropdown = binding.languageSelectDropdown
        val languages = arrayOf("English", "Slovenščina")
        val adapter = ArrayAdapter(this.requireContext(), android.R.layout.simple_spinner_dropdown_item, languages)

        languageDropdown.adapter = adapter

        // If the stored language matches neither entry, setSelection is not called and the spinner
        // stays on its first item.
        var languageSetting = 0
        if (AppPreferences.language == "English") {
            languageSetting = adapter.getPosition("English")
            languageDropdown.setSelection(languageSetting)
        } else if (AppPreferences.language == "Slovenščina") {
            languageSetting = adapter.getPosition("Slovenščina")
            languageDropdown.setSelection(languageSetting)
        }

        val IpAdressWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Saves the raw text on every keystroke without validation, so empty or partial
                // addresses are stored too.
                AppPreferences.serverAddressUrl = binding.hostnameSetting.text.toString()
            }
        }

        binding.hostnameSetting.addTextChangedListener(IpAdressWatcher)

        val RfidPowerWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {

                // An empty field, non-digit characters or a number outside Int range throws
                // NumberFormatException, so the last valid power stays stored. For example, typing
                // "30" then "30a" leaves 30 saved.
                try {
                    AppPreferences.rfidPower =
                        binding.rfidPowerSetting.text.toString().toInt()

                } catch (e: NumberFormatException) {
                    Log.d("SETTINGS - RfidPower", "Rfid power is a number, prohibited characters found")
                }

            }
        }

        binding.rfidPowerSetting.addTextChangedListener(RfidPowerWatcher)

        languageDropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The spinner also reports its initial selection. This comparison keeps that
                // report from restarting the app when the shown entry already matches the stored
                // language.
                if (parent?.getItemAtPosition(position) != AppPreferences.language) {

                    if (parent?.getItemAtPosition(position) == "English") {

                        AppPreferences.language = "English"

                        // Changing both the JVM default locale and the resources configuration
                        // makes resources resolve in the new language for the activity started
                        // below.
                        val locale = Locale("en")

                        Locale.setDefault(locale)
                        val config = context!!.resources.configuration
                        config.locale = locale
                        config.setLayoutDirection(locale)
                        context!!.resources.updateConfiguration(
                            config,
                            context!!.resources.displayMetrics
                        )


                        // CLEAR_TOP with NEW_TASK brings MainActivity to the top and clears
                        // activities above it. The recreate that follows rebuilds the current
                        // activity with the updated configuration.
                        val intent =  Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)


                        activity?.let { ActivityCompat.recreate(it) }


                    } else if (parent?.getItemAtPosition(position) == "Slovenščina") {
                        AppPreferences.language = "Slovenščina"

                        // Repeats the English branch's steps for the second language, using
                        // setLocale on the configuration.
                        val locale = Locale("si")

                        Locale.setDefault(locale)
                        val config = context!!.resources.configuration
                        config.setLocale(locale)
                        config.setLayoutDirection(locale)
                        context!!.resources.updateConfiguration(
                            config,
                            context!!.resources.displayMetrics
                        )


                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)

                        activity?.let { ActivityCompat.recreate(it) }

                    }

                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

                return

            }
        }


        binding.updateSoftware.setOnClickListener {
            updateSoftware()
        }


        return binding.root
    }

    /**
     * The progress bar is shown first. The confirmation dialog's positive button leads to the
     * permission check, and cancelling only dismisses the dialog.
     */
    private fun updateSoftware() {
        binding.progressbar.visibility = View.VISIBLE

        try {
            val progressDialog = AlertDialog.Builder(requireContext())
            progressDialog.setMessage(getString(R.string.software_update_alert_message_title))
            progressDialog.setPositiveButton(getString(R.string.yes)) { _, _ ->
                requestInstallPackagesPermission()
            }
            progressDialog.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            progressDialog.show()
        } catch (e: Exception) {
            // Reports a failure while building or showing the dialog. The exception message is
            // formatted into the error string, and a null message prints as "null".
            GlobalScope.launch(Dispatchers.Main) {
                e.printStackTrace()
                val errorDialog = AlertDialog.Builder(requireContext())
                errorDialog.setMessage(
                    String.format(
                        getString(R.string.software_update_alert_message_error_title),
                        e.message
                    )
                )
                errorDialog.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                val dialog = errorDialog.create()
                dialog.show()
            }
        } finally {
            // Hide the progress bar on the main thread once the dialog has been handled
            GlobalScope.launch(Dispatchers.Main) {
                binding.progressbar.visibility = View.GONE

            }

        }
    }

    /**
     * If installing from unknown sources is not allowed, this opens the system screen for this
     * package, addressed by a "package:" URI. The answer arrives in
     * installPackagesPermissionLauncher's callback; otherwise the flow continues at once.
     */
    private fun requestInstallPackagesPermission() {
        if (!requireContext().packageManager.canRequestPackageInstalls()) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(
                Uri.parse("package:${requireContext().packageName}")
            )
            installPackagesPermissionLauncher.launch(intent)
        } else {
            onInstallPermissionGranted()
        }
    }

    /**
     * Downloading and installing the update are left to ApkDownloadActivity.
     */
    private fun onInstallPermissionGranted() {
        val intent = Intent(requireContext(), ApkDownloadActivity::class.java)
        startActivity(intent)
    }

    /**
     * Reached only from the launcher callback, when the user returns from system settings without
     * granting the permission.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext()).setMessage(R.string.software_update_alert_message_permission_title)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the binding stops it from holding the
        // destroyed view hierarchy.
        _binding = null
    }

}
