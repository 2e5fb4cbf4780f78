/*
 * Runs a press-input screen where the user picks an action from a spinner, fills workplace, bin,
 * roof and workcenter fields (mostly by barcode scan) and sends the action to the server. The
 * spinner sets currentAction, and applyActionState decides which fields are enabled for it. A scan
 * of the workplace field triggers a server lookup that fills bin and workcenter.
 * validateAndExecute checks the enabled fields, calls the matching repository method and plays a
 * success or fail animation. The success animation's listener resets the form. The binding, cached
 * colours, currentAction and submitActive are shared by all of these.
 */
package si.garleno.trackis

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import si.garleno.trackis.barcode.BarcodeScanFlow
import si.garleno.trackis.barcode.BarcodeScanInterface
import si.garleno.trackis.data.models.GetWorkPlaceSettingsResponse
import si.garleno.trackis.databinding.FragmentPressInputBinding
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi

class TPVPressInputFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. The binding getter throws outside that
     * window, which is why scan and click work is launched in viewLifecycleOwner's scope, whose
     * coroutines are cancelled when the view is destroyed.
     */
    private var _binding: FragmentPressInputBinding? = null
    private val binding get() = _binding!!

    /**
     * Written only by the spinner listener. Null means no valid selection, and validateAndExecute
     * then shows a prompt instead of submitting.
     */
    private var currentAction: Action? = null
    private var notificationManager: NotificationManager? = null
    /**
     * These colours are resolved once per view in onCreateView and stay 0 until then, so field
     * tinting must not run before that point.
     */
    private var backgroundColor: Int = 0
    private var warningColor: Int = 0
    private var successColor: Int = 0
    private var disabledBackgroundColor: Int = 0
    /**
     * Re-entry guard for validateAndExecute, because every button tap launches a separate
     * coroutine. It must be reset on every exit path, or further taps are silently ignored.
     */
    private var submitActive: Boolean = false

    private enum class Action {
        CHECK,
        ACTIVATE,
        DEACTIVATE
    }
    /**
     * Each scan is handed to a coroutine because barcodeScannerFired suspends on a network lookup.
     */
    private val scanListener = BarcodeScanInterface { contents ->
        viewLifecycleOwner.lifecycleScope.launch {
            barcodeScannerFired(contents)
        }
    }


    /* ---------- lifecycle ---------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press handled in onViewCreated via viewLifecycleOwner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPressInputBinding.inflate(inflater, container, false)
        // A recreated view starts with submit allowed, even if the old view's submit never
        // finished.
        submitActive = false

        // Cache system services and colors
        notificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        backgroundColor = MaterialColors.getColor(
            requireContext(), com.google.android.material.R.attr.colorBackgroundFloating, Color.WHITE
        )
        warningColor = ContextCompat.getColor(requireContext(), R.color.default_light_orange)
        successColor = ContextCompat.getColor(requireContext(), R.color.default_light_green)
        disabledBackgroundColor = ContextCompat.getColor(requireContext(), R.color.default_whitish)

        // Initial UI state: nothing enabled until action chosen
        setInputsEnabled(false, false, false, false)

        // Spinner setup
        setupSpinner()

        // Submit button
        setupExecuteButton()

        // Hook success animation listener: when done, reset fields
        binding.animationSuccess.addAnimatorUpdateListener { animation ->
            val progress = (animation.animatedValue as Float * 100).toInt()
            // animatedValue runs from 0 to 1, so for example 0.95 gives 95 and ends the success
            // phase just before the animation's end.
            if (progress >= 95) {
                // hide success view, animate grid back, and return to initial state
                setAnimation(binding.gridPressOutput, R.anim.in_from_left)
                binding.animationSuccess.pauseAnimation()
                binding.animationSuccess.visibility = View.GONE
                // resetUI clears the texts, and applyActionState then reapplies enablement, tints
                // and focus for the action that is still selected, so the next entry can start
                // immediately.
                resetUI()
                applyActionState() // recompute enable states & focus after reset
            }
        }
	
        binding.animationFail.addAnimatorUpdateListener { animation ->
            val progress = (animation.animatedValue as Float * 100).toInt()
            // The fail animation only hides itself; the field contents stay so the user can
            // correct them.
            if (progress >= 95) {
                binding.animationFail.pauseAnimation()
                binding.animationFail.visibility = View.GONE
            }
        }
        
        // Spinner positions follow the order of R.array.pallet_actions, and the listener maps
        // positions 0, 1 and 2 to CHECK, ACTIVATE and DEACTIVATE, so that array's order must
        // match.
        val adapter = ArrayAdapter.createFromResource(
            binding.root.context,
            R.array.pallet_actions,
            R.layout.spinner_item // collapsed item layout
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item) // dropdown item layout
        binding.spinnerAction.adapter = adapter
        return binding.root
    }

    /**
     * Setup the dropdown and listen for selection changes.
     */
    private fun setupSpinner() {
        // Select the first action without animation
        binding.spinnerAction.setSelection(0, false)

        binding.spinnerAction.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Clears the previous action's entries before the new action's enable state is
                // applied.
                resetUI()
                // Any position beyond 2 yields null, which disables all fields.
                currentAction = when (position) {
                    0 -> Action.CHECK
                    1 -> Action.ACTIVATE
                    2 -> Action.DEACTIVATE
                    else -> null
                }
                applyActionState()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                currentAction = null
                setInputsEnabled(false, false, false, false)
            }
        }
    }

    /**
     * Enable/disable inputs according to the role of the current action.
     */
    private fun applyActionState() {
        // start from a fresh highlight state
        clearCardHighlights()

        when (currentAction) {
            null -> {
                // Nothing selected – all disabled
                setInputsEnabled(workplace = false, bin = false, roof = false, workcenter = false)
            }

            Action.CHECK -> {
                // Enable Workplace + Roof; disable the rest
                setInputsEnabled(workplace = true, bin = false, roof = true, workcenter = false)
                binding.inputWorkplaceBarcode.requestFocus()
            }
			
            Action.ACTIVATE, Action.DEACTIVATE -> {
                // Enable Workplace only
                setInputsEnabled(workplace = true, bin = false, roof = false, workcenter = false)
                binding.inputWorkplaceBarcode.requestFocus()
            }
        }
        // Hide the soft keyboard
        hideKeyboard(binding.gridPressOutput)
    }

    /**
     * Enable or disable each input field and tint its card.
     */
    private fun setInputsEnabled(workplace: Boolean, bin: Boolean, roof: Boolean, workcenter: Boolean) {
        setFieldState(binding.inputWorkplaceBarcode, binding.cardWorkplaceBarcode, workplace)
        setFieldState(binding.inputBinNumber,        binding.cardBinNumber,        bin)
        setFieldState(binding.inputRoofNumber,       binding.cardRoofNumber,       roof)
        setFieldState(binding.inputWorkcenter,       binding.cardWorkcenter,       workcenter)

        // Keep roof hint behavior
        binding.inputRoofNumber.hint =
            if (roof) getString(R.string.hint_roof_number) else ""
    }

    /**
     * Set enabled state, clear contents if disabled and tint the surrounding card.
     */
    private fun setFieldState(editText: EditText, card: CardView, enabled: Boolean) {
        editText.isEnabled = enabled
        // Disabling wipes text, error, focus and soft keyboard, so values typed for one action
        // never carry into another.
        if (!enabled) {
            editText.text?.clear()
            editText.error = null
            if (editText.hasFocus()) editText.clearFocus()
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        card.setCardBackgroundColor(if (enabled) backgroundColor else disabledBackgroundColor)
    }

    /* ---------- submit ---------- */

    private fun setupExecuteButton() {
        binding.buttonExecute.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { validateAndExecute() }
        }
    }

    /**
     * Pick the next enabled & empty field to focus. If all enabled fields have data, return null.
     */
    private fun nextRequiredEnabledField(): View? {
        // Workcenter is not a candidate. Because bin is never enabled by the calls shown, the
        // search in practice covers workplace and then roof.
        val candidates = listOf<Pair<EditText, CardView>>(
            binding.inputWorkplaceBarcode to binding.cardWorkplaceBarcode,
            binding.inputBinNumber        to binding.cardBinNumber,
            binding.inputRoofNumber       to binding.cardRoofNumber
        )
        // Returns the first enabled, blank field in list order, or null when every enabled field
        // has text.
        return candidates.firstOrNull { (edit, _) ->
            edit.isEnabled && edit.text.isNullOrBlank()
        }?.first
    }

    /**
     * Called when a barcode is scanned.
     * Fill the focused enabled field, or the next empty enabled field.
     */
    internal suspend fun barcodeScannerFired(contents: String) {
        // Prefer a focused enabled field; otherwise the next empty enabled field.
        val target = when {
            // A focused field wins over list order. A scan with roof focused goes to roof even
            // when workplace is still empty.
            binding.inputWorkplaceBarcode.isEnabled && binding.inputWorkplaceBarcode.isFocused -> binding.inputWorkplaceBarcode
            binding.inputRoofNumber.isEnabled && binding.inputRoofNumber.isFocused -> binding.inputRoofNumber
            else -> nextRequiredEnabledField()
        }

        // If the scan feeds the Workplace field
        if (target == binding.inputWorkplaceBarcode) {

			//Get list of all workplace settings for the scanned bin barcode
			val settingsList = this.getWorkPlaceSettingsForBinBarcode(contents) ?: emptyList()
			
            // Fill the workplace field (trim to 15 chars)
            binding.inputWorkplaceBarcode.setText(contents.take(15))

            // Collect ALL bins from all workplace settings and look for a matching `barcode`
			//    Search each result's workPlaceBins list
			val allBins = settingsList.flatMap { it.workPlaceBins ?: emptyList() }
            // The scanned text must equal a bin barcode exactly; the first match across all
            // settings entries, in list order, wins.
            val matchedBin = allBins.firstOrNull { it.barcode == contents }

            if (matchedBin != null) {
                // Bin exists → fill Bin Number and Workcenter from the raw list
                binding.inputBinNumber.setText(matchedBin.binNumber.toString())
                // Workcenter is taken from the settings entry that holds the matched bin.
                binding.inputWorkcenter.setText(settingsList.firstOrNull { it.workPlaceBins?.contains(matchedBin) == true }?.barcode ?: "")

                // Colour the field inputs green
                binding.cardWorkplaceBarcode.setCardBackgroundColor(successColor)
                binding.cardBinNumber.setCardBackgroundColor(successColor)
                binding.cardWorkcenter.setCardBackgroundColor(successColor)
				
				// Performs the field's Next editor action so focus moves on from the workplace
				// field after a successful match.
				binding.inputWorkplaceBarcode.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            } else {
				// No bin/workcenter found → clear bin & workcenter fields
				binding.inputBinNumber.setText("")
				binding.inputWorkcenter.setText("")

				// Colour the fields orange to signal the miss
				binding.cardWorkplaceBarcode.setCardBackgroundColor(warningColor)
				binding.cardBinNumber.setCardBackgroundColor(warningColor)
				binding.cardWorkcenter.setCardBackgroundColor(warningColor)
			}

        } else if (target == binding.inputRoofNumber) {
            // Roof text is only trimmed, not shortened like the workplace value.
            binding.inputRoofNumber.setText(contents.trim())
            binding.cardRoofNumber.setCardBackgroundColor(successColor)
        }

        // Hide the soft keyboard
        hideKeyboard(binding.gridPressOutput)
    }

    /**
     * Validates the enabled fields and sends the selected action to the server.
     */
    internal suspend fun validateAndExecute() {
        if (submitActive) return
        submitActive = true
        val action = currentAction
        if (action == null) {
            val alert = CommonFunctions.getAlertWithMessage(
                getString(R.string.warning),
                getString(R.string.prompt_select_action),
                R.drawable.ic_warning_white_48dp,
                requireActivity(),
                null
            )
            alert?.show()
            // Each early return must release the guard itself because it happens before the
            // try/finally.
            submitActive = false
            return
        }

        // Gather values (safe for disabled fields: they'll be empty)
        val workplace = binding.inputWorkplaceBarcode.text?.toString()?.trim().orEmpty()
        val bin       = binding.inputBinNumber.text?.toString()?.trim().orEmpty()
        val roof      = binding.inputRoofNumber.text?.toString()?.trim().orEmpty()
        val workcenter= binding.inputWorkcenter.text?.toString()?.trim().orEmpty()

		var hasError = false
        // A local function that updates hasError. Only the first failing field gets focus. For
        // example, with workplace filled but bin and roof blank, both cards turn orange and only
        // bin is focused.
        fun requireFilled(enabled: Boolean, value: String, card: CardView, focusView: View) {
            if (enabled && value.isBlank()) {
                card.setCardBackgroundColor(warningColor)
                // Anchor focus to the FIRST invalid visible field only
                if (!hasError) focusView.requestFocus()
                hasError = true
            } else if (enabled) {
                card.setCardBackgroundColor(backgroundColor)
            }
        }

        // Enforce required fields based on enabled status
        requireFilled(binding.inputWorkplaceBarcode.isEnabled, workplace, binding.cardWorkplaceBarcode, binding.inputWorkplaceBarcode)
        // Bin and workcenter are checked against the workplace field's enabled state because their
        // own inputs stay disabled. With any action selected, both must therefore have been filled
        // by a matching scan.
        requireFilled(binding.inputWorkplaceBarcode.isEnabled,       bin,       binding.cardBinNumber,        binding.inputBinNumber)
        requireFilled(binding.inputWorkplaceBarcode.isEnabled, workcenter,       binding.cardWorkcenter,       binding.inputWorkcenter)
        requireFilled(binding.inputRoofNumber.isEnabled,       roof,      binding.cardRoofNumber,       binding.inputRoofNumber)

        // Workplace barcode may not exceed 15 characters
        if (binding.inputWorkplaceBarcode.isEnabled && workplace.length > 15) {
            binding.cardWorkplaceBarcode.setCardBackgroundColor(warningColor)
            if (!hasError) binding.inputWorkplaceBarcode.requestFocus()
			hasError = true
        }

        // Bounds: bin in [0..5]
        if (binding.inputBinNumber.isEnabled) {
            if (!Regex("^[0-5]$").matches(bin)) { 
				binding.cardBinNumber.setCardBackgroundColor(warningColor)
				if (!hasError) binding.inputBinNumber.requestFocus()
				hasError = true
			}
        }
        
		// All failures are reported together with one fail animation, and nothing is sent.
		if(hasError) {
			binding.animationFail.visibility = View.VISIBLE
			binding.animationFail.playAnimation()
            submitActive = false
            return
        }

        try {
			// A new API and repository instance is built for each submit.
			val api = TrackISApi(requireActivity())
			val repository = TrackISRepository(api)
            // CHECK sends the roof number; ACTIVATE and DEACTIVATE send the workcenter instead.
            // The bin text is parsed with toInt, and text that is not a number throws into the
            // generic catch below, which plays the fail animation.
            val sendData = when (action) {
				Action.CHECK -> {
					repository.pressInput(binding.inputWorkplaceBarcode.text.toString(), binding.inputBinNumber.text.toString().toInt(), binding.inputRoofNumber.text.toString())
				}
				Action.ACTIVATE -> {
					repository.pressStackerOnInputActivate(binding.inputWorkplaceBarcode.text.toString(), binding.inputBinNumber.text.toString().toInt(), binding.inputWorkcenter.text.toString())
				}
				Action.DEACTIVATE -> {
					repository.pressStackerOnInputDeactivate(binding.inputWorkplaceBarcode.text.toString(), binding.inputBinNumber.text.toString().toInt(), binding.inputWorkcenter.text.toString())
				}
			}
			
			// A null or empty reply is handled as failure, and its alert text comes from
			// getMessageForCode.
			if (sendData.isNullOrEmpty()) {
				val alertMessage = CommonFunctions.getMessageForCode(sendData, requireContext())
                val alert =
                    CommonFunctions.getAlertWithMessage(
						alertMessage,
						"",
						R.drawable.ic_warning_white_48dp,
						requireActivity(),
						null
					)
                alert?.show()
				binding.animationFail.visibility = View.VISIBLE
				binding.animationFail.playAnimation()
            }
			else {
				// The grid slides out while the success animation plays. Its update listener
				// brings the grid back and resets the form.
				setAnimation(binding.gridPressOutput, R.anim.out_to_right)
				binding.animationSuccess.visibility = View.VISIBLE
				binding.animationSuccess.playAnimation()
			} 
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
			binding.animationFail.visibility = View.VISIBLE
			binding.animationFail.playAnimation()
        } finally {
            submitActive = false
        }
    }

    /* ---------- success / reset ---------- */

    private fun resetUI() {
        binding.inputWorkplaceBarcode.setText("")
		binding.inputBinNumber.setText("")
		binding.inputRoofNumber.setText("")
		binding.inputWorkcenter.setText("")
		
        // Right after clearing, this focuses the first enabled field, normally the workplace
        // field.
        nextRequiredEnabledField()?.requestFocus()
    }

    private fun clearCardHighlights() {
        // Resets every card to the normal background, including the orange and green tints from
        // scans or validation.
        binding.cardWorkplaceBarcode.setCardBackgroundColor(backgroundColor)
        binding.cardBinNumber.setCardBackgroundColor(backgroundColor)
        binding.cardWorkcenter.setCardBackgroundColor(backgroundColor)
        binding.cardRoofNumber.setCardBackgroundColor(backgroundColor)
    }

    private fun setAnimation(viewToAnimate: View, anim: Int) {
        // Loads the view animation resource and plays it on the given view, as used for sliding
        // the grid out and back in.
        val animation = AnimationUtils.loadAnimation(viewToAnimate.context, anim)
        viewToAnimate.startAnimation(animation)
    }

    private fun hideKeyboard(view: View) {
        // Hides the keyboard for the window of the given view.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press: show exit dialog, then pop
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val nav = findNavController()
                    // The current destination's label fills the placeholder in the exit title
                    // string.
                    val exitTitle = getString(R.string.exit_with_parameter)
                        .format(nav.currentDestination?.label)
                    showExitDialog(exitTitle) {
                        // onConfirm
                        findNavController().popBackStack() // exits the screen
                    }
                }
            }
        )
    }

    private fun showExitDialog(title: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(getString(R.string.are_you_sure_you_want_to_exit))
            .setPositiveButton(getString(R.string.exit)) { _, _ -> onConfirm() }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Register this screen as the barcode sink
        BarcodeScanFlow.setBarcodeListener(scanListener, requireActivity())
    }

    override fun onStop() {
        // Clear the barcode sink
        BarcodeScanFlow.clearBarcodeListener()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is destroyed.
        _binding = null
    }

	private suspend fun getWorkPlaceSettingsForBinBarcode(binBarcode: String): ArrayList<GetWorkPlaceSettingsResponse>? {
		return try {
			val api = TrackISApi(requireActivity())
			val trackISRepository = TrackISRepository(api)
			// The response body must read exactly "true". Any other reply returns null without an
			// alert.
			val availability = trackISRepository.checkServiceAvailability()?.string()
			if (availability != "true") return null
			trackISRepository.getWorkPlaceSettingsForBin(binBarcode)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			// A network or parsing error shows a host-resolution alert with the exception message
			// and returns null, so the scan is treated as a miss.
			val alert = CommonFunctions.getAlertWithMessage(
				getString(R.string.host_resolve_message),
				e.message,
				R.drawable.ic_warning_white_48dp,
				requireActivity(),
				null
			)
			alert?.show()
			null
		}
	}
}
