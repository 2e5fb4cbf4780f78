/*
 * Runs a screen that records a wash input or a wash output from two fields, a workplace barcode
 * and a roof number. The fields are filled by typing or by a hardware scanner. A spinner picks the
 * action, and each new selection clears the fields and enables them through applyActionState.
 * Scans arrive through scanListener only between onStart and onStop, and barcodeScannerFired puts
 * each one into the focused field or the first empty enabled field. The execute button runs
 * validateAndExecute, which is guarded by submitActive: it marks bad fields with the warning
 * color, calls TrackISRepository, then plays the success or fail animation. Near its end, the
 * success animation slides the form back in and resets it for the next entry.
 */
package si.garleno.trackis

import android.annotation.SuppressLint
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
import androidx.annotation.AnimRes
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
import si.garleno.trackis.databinding.FragmentBrezinaWashProcessBinding
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi

class TPVBrezinaWashProcessFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentBrezinaWashProcessBinding? = null
    private val binding get() = _binding!!

    private enum class Action { WASH_IN, WASH_OUT }
    /**
     * Null means no action is chosen, in which case validateAndExecute shows a warning instead of
     * submitting.
     */
    private var currentAction: Action? = null

    private var notificationManager: NotificationManager? = null

    private var backgroundColor: Int = 0
    private var warningColor: Int = 0
    private var successColor: Int = 0
    private var disabledBackgroundColor: Int = 0

    /**
     * Set while a submission runs so that repeated taps on the execute button are ignored;
     * validateAndExecute clears it in its finally block.
     */
    private var submitActive = false

    /**
     * Each scan runs in a coroutine of the view lifecycle scope, so pending work is cancelled when
     * the view is destroyed.
     */
    private val scanListener = BarcodeScanInterface { barcode ->
        viewLifecycleOwner.lifecycleScope.launch { barcodeScannerFired(barcode!!) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrezinaWashProcessBinding.inflate(inflater, container, false)
        submitActive = false

        notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Takes the theme's floating background color and falls back to white if the theme does
        // not define that attribute.
        backgroundColor = MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorBackgroundFloating, Color.WHITE)
        warningColor = ContextCompat.getColor(requireContext(), R.color.default_light_orange)
        successColor = ContextCompat.getColor(requireContext(), R.color.default_light_green)
        disabledBackgroundColor = ContextCompat.getColor(requireContext(), R.color.default_whitish)

        // Both inputs start disabled, and stay so until the spinner's selection listener sets an
        // action.
        setInputsEnabled(workplace = false, roof = false)
        setupSpinner()
        setupExecuteButton()

        // Near the end of an animation hide it; after success slide the form back in and reset it
        binding.animationSuccess.addAnimatorUpdateListener { va ->
            if ((va.animatedValue as Float * 100).toInt() >= 95) {
                // Undoes the out_to_right slide started on success, then clears the fields and
                // re-enables them for the next entry.
                setAnimation(binding.gridPressOutput, R.anim.in_from_left)
                binding.animationSuccess.pauseAnimation()
                binding.animationSuccess.visibility = View.GONE
                resetUI()
                applyActionState()
            }
        }
        binding.animationFail.addAnimatorUpdateListener { va ->
            if ((va.animatedValue as Float * 100).toInt() >= 95) {
                binding.animationFail.pauseAnimation()
                binding.animationFail.visibility = View.GONE
            }
        }

        // Positions 0 and 1 of this array are mapped to WASH_IN and WASH_OUT in setupSpinner, so
        // the array order must match that mapping.
        val spinnerAdapter = ArrayAdapter.createFromResource(binding.root.context,
            R.array.wash_actions, R.layout.spinner_item)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.spinnerAction.adapter = spinnerAdapter

        return binding.root
    }

    private fun setupSpinner() {
        // Drive fields from the selected Spinner value
        binding.spinnerAction.setSelection(0, /*animate*/ false)
        binding.spinnerAction.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The fields are cleared before currentAction changes, so values typed for one
                // action never carry over to the other.
                resetUI()                // clears EditTexts, refocuses
                // Any position above 1 gives null, which leaves both inputs disabled.
                currentAction = when (position) {
                    0 -> Action.WASH_IN
                    1 -> Action.WASH_OUT
                    else -> null
                }
                applyActionState()       // enables inputs + focuses roof field
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                currentAction = null
                setInputsEnabled(false, false)
            }
        }
    }

    /**
     * Both actions use the same two fields, so any non-null action enables both and focuses the
     * roof field; the soft keyboard is hidden afterwards even though a field now has focus.
     */
    private fun applyActionState() {
        clearCardHighlights()
        when (currentAction) {
            null -> {
                setInputsEnabled(workplace = false, roof = false)
            }
            Action.WASH_IN, Action.WASH_OUT -> {
                // Same fields for both: Workplace + Roof
                setInputsEnabled(workplace = true, roof = true)
                binding.inputRoofNumber.requestFocus()
            }
        }
        hideKeyboard(binding.gridPressOutput)
    }

    private fun setInputsEnabled(workplace: Boolean, roof: Boolean) {
        setFieldState(binding.inputWorkplaceBarcode, binding.cardWorkplaceBarcode, workplace)
        setFieldState(binding.inputRoofNumber, binding.cardRoofNumber, roof)
        // The roof hint appears only while the field is enabled.
        binding.inputRoofNumber.hint = if (roof) getString(R.string.hint_roof_number) else ""
    }

    /**
     * A disabled field loses its text, error, focus and keyboard, so it never holds a stale value;
     * the card color shows whether the field is enabled.
     */
    private fun setFieldState(editText: EditText, card: CardView, enabled: Boolean) {
        editText.isEnabled = enabled
        if (!enabled) {
            editText.text?.clear()
            editText.error = null
            if (editText.hasFocus()) editText.clearFocus()
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        card.setCardBackgroundColor(if (enabled) backgroundColor else disabledBackgroundColor)
    }

    private fun setupExecuteButton() {
        binding.buttonExecute.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { validateAndExecute() }
        }
    }

    /**
     * Returns the first enabled, blank field in the order workplace then roof, or null when every
     * enabled field has text.
     */
    private fun nextRequiredEnabledField(): View? {
        val fieldsInOrder = listOf(
            binding.inputWorkplaceBarcode to binding.cardWorkplaceBarcode,
            binding.inputRoofNumber to binding.cardRoofNumber
        )
        for ((edit, _) in fieldsInOrder) {
            if (edit.isEnabled && edit.text.isNullOrBlank()) return edit
        }
        return null
    }

    // ----- Barcode flow -----
    @SuppressLint("SetTextI18n")
    suspend fun barcodeScannerFired(contents: String) {
        // A focused, enabled field wins. For example, if roof is focused, a scan goes there even
        // while workplace is empty. With nothing focused and both fields filled, target is null
        // and the scan is dropped.
        val target = when {
            binding.inputWorkplaceBarcode.isEnabled && binding.inputWorkplaceBarcode.isFocused -> binding.inputWorkplaceBarcode
            binding.inputRoofNumber.isEnabled && binding.inputRoofNumber.isFocused -> binding.inputRoofNumber
            else -> nextRequiredEnabledField()
        }
        when (target) {
            binding.inputWorkplaceBarcode -> {
                // Truncation to 15 characters matches the length cap in validateAndExecute, so a
                // scanned workplace never trips that check; IME_ACTION_NEXT moves focus on to the
                // roof field.
                binding.inputWorkplaceBarcode.setText(contents.take(15))
                binding.cardWorkplaceBarcode.setCardBackgroundColor(successColor)
                binding.inputWorkplaceBarcode.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            }
            binding.inputRoofNumber -> {
                // Roof scans are trimmed but not shortened.
                binding.inputRoofNumber.setText(contents.trim())
                binding.cardRoofNumber.setCardBackgroundColor(successColor)
            }
        }
        hideKeyboard(binding.gridPressOutput)
    }

    // ----- Execute -----
    suspend fun validateAndExecute() {
        // lifecycleScope runs on the main thread, so this check and the set below cannot
        // interleave between two taps.
        if (submitActive) return
        submitActive = true
        try {
            // With no action chosen, the code warns and returns; the finally block still clears
            // submitActive.
            val action = currentAction ?: run {
                val alert = CommonFunctions.getAlertWithMessage(
                    getString(R.string.warning), getString(R.string.prompt_select_action),
                    R.drawable.ic_warning_white_48dp, requireActivity(), null)
                alert?.show()
                return
            }

            var workplace = binding.inputWorkplaceBarcode.text?.toString()?.trim().orEmpty()
            val roof = binding.inputRoofNumber.text?.toString()?.trim().orEmpty()
            // Because a blank workplace becomes the text "empty", requireFilled never flags that
            // field, and only the roof field can fail the blank check.
            if (workplace.isEmpty()) workplace = "empty"

            var hasError = false
            // Checks only enabled fields. Only the first failing field takes focus, and an enabled
            // field that passes gets its normal background back.
            fun requireFilled(enabled: Boolean, value: String, card: CardView, focusView: View) {
                if (enabled && value.isBlank()) {
                    card.setCardBackgroundColor(warningColor)
                    if (!hasError) focusView.requestFocus()
                    hasError = true
                } else if (enabled) {
                    card.setCardBackgroundColor(backgroundColor)
                }
            }

            requireFilled(binding.inputWorkplaceBarcode.isEnabled, workplace, binding.cardWorkplaceBarcode, binding.inputWorkplaceBarcode)
            requireFilled(binding.inputRoofNumber.isEnabled, roof, binding.cardRoofNumber, binding.inputRoofNumber)

            // Workplace length cap
            if (binding.inputWorkplaceBarcode.isEnabled && workplace.length > 15) {
                binding.cardWorkplaceBarcode.setCardBackgroundColor(warningColor)
                if (!hasError) binding.inputWorkplaceBarcode.requestFocus()
                hasError = true
            }

            // Any validation error plays the fail animation and returns before any network call.
            if (hasError) {
                binding.animationFail.visibility = View.VISIBLE
                binding.animationFail.playAnimation()
                return
            }

            try {
                val api = TrackISApi(requireActivity())
                val repo = TrackISRepository(api)
                // Both repository calls take the same workplace and roof arguments; only the
                // action decides which one runs.
                val response: String? = when (action) {
                    Action.WASH_IN  -> repo.processWashInputBrezina(workplace, roof)
                    Action.WASH_OUT -> repo.processWashOutputBrezina(workplace, roof)
                }
                // Any non-empty response counts as success. A null or empty response shows an
                // error alert with an empty message and plays the fail animation.
                if (!response.isNullOrEmpty()) {
                    setAnimation(binding.gridPressOutput, R.anim.out_to_right)
                    binding.animationSuccess.visibility = View.VISIBLE
                    binding.animationSuccess.playAnimation()
                } else {
                    val alert = CommonFunctions.getAlertWithMessage(
                        getString(R.string.error), "",
                        R.drawable.ic_warning_white_48dp, requireActivity(), null)
                    alert?.show()
                    binding.animationFail.visibility = View.VISIBLE
                    binding.animationFail.playAnimation()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                binding.animationFail.visibility = View.VISIBLE
                binding.animationFail.playAnimation()
            }
        } finally {
            // Runs on every exit, including the early returns, so the button never stays locked.
            submitActive = false
        }
    }

    /**
     * Both fields are cleared first, so focus goes to workplace if it is enabled, otherwise to
     * roof, otherwise nowhere.
     */
    private fun resetUI() {
        binding.inputWorkplaceBarcode.setText("")
        binding.inputRoofNumber.setText("")
        nextRequiredEnabledField()?.requestFocus()
    }

    /**
     * Removes the success and warning highlights left by scans and validation.
     */
    private fun clearCardHighlights() {
        binding.cardWorkplaceBarcode.setCardBackgroundColor(backgroundColor)
        binding.cardRoofNumber.setCardBackgroundColor(backgroundColor)
    }

    private fun setAnimation(viewToAnimate: View, @AnimRes anim: Int) {
        val animation = AnimationUtils.loadAnimation(viewToAnimate.context, anim)
        viewToAnimate.startAnimation(animation)
    }

    private fun hideKeyboard(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // --------- Handle back press ---------
    @SuppressLint("Reset")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed with the view; every back
        // press goes through the confirmation dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val navController = findNavController()
                    // The label of the current navigation destination is formatted into the exit
                    // title.
                    val title = getString(R.string.exit_with_parameter).format(navController.currentDestination?.label)
                    showExitDialog(title) { findNavController().popBackStack() }
                }
            }
        )
    }

    /**
     * The positive button runs onConfirm, and the negative button only closes the dialog.
     */
    private fun showExitDialog(title:String, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(getString(R.string.are_you_sure_you_want_to_exit))
            .setPositiveButton(getString(R.string.exit)) { _, _ -> onConfirm() }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // --------- Hardware scanner Helpers ----------
    override fun onStart() {
        super.onStart()
        // Registering here and clearing in onStop limits scans to the time the fragment is
        // started.
        BarcodeScanFlow.setBarcodeListener(scanListener, requireActivity())
    }

    override fun onStop() {
        BarcodeScanFlow.clearBarcodeListener()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding after the view is gone; binding must not be used after this.
        _binding = null
    }
}
