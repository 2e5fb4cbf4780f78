/*
 * Runs a two-field screen: a workplace bin barcode is checked against the server, then a roof
 * identifier is typed or scanned and submitted as a press-output record. Keyboard Next/Done
 * actions and hardware scans from scanListener both lead into setWorkplace and submitToDatabase.
 * Accepting a workplace starts a 10-second countdown that clears the form unless a submit stops it
 * first. Card colours show state: success when accepted, warning when rejected or empty,
 * background when cleared. The submitActive flag stops overlapping submit coroutines from sending
 * the same pair twice.
 */
package si.garleno.trackis

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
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
import si.garleno.trackis.databinding.FragmentPressOutputBinding
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi

class TPVPressOutputFragment : Fragment() {
    private var _binding: FragmentPressOutputBinding? = null
    /**
     * Non-null view of _binding; it is valid only between onCreateView and onDestroyView and
     * throws outside that window, which matters for timer and coroutine callbacks.
     */
    internal val binding get() = _binding!!

    /**
     * These stay 0 until the end of onCreateView resolves them, so the listeners set up earlier
     * only read them once they fire later.
     */
    var backgroundColor: Int = 0
    var warningColor: Int = 0
    var successColor: Int = 0

    /**
     * Set while a submit is in flight; the second of two overlapping submitToDatabase calls
     * returns without doing anything.
     */
    var submitActive: Boolean = false

    lateinit var notificationManager: NotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPressOutputBinding.inflate(inflater, container, false)
        // Reset for each new view, because a submit cancelled with the old view rethrows before
        // clearing the flag.
        submitActive = false

        notificationManager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        binding.gridPressOutput.requestFocus()

        binding.gridPressOutput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // show soft keyboard for next action
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.gridPressOutput, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // Runs on every animation frame; once progress reaches 95% (for example 0.953 becomes 95),
        // it slides the form back in, stops and hides the animation, and clears the fields for the
        // next entry.
        binding.animationSuccess.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            if((progress*100).toInt() >= 95) {
                setAnimation(binding.gridPressOutput, R.anim.in_from_left)
                binding.animationSuccess.pauseAnimation()
                binding.animationSuccess.visibility = View.GONE
                resetUI()
            }
        }

        // A failure only hides its own animation and leaves both fields filled so the operator can
        // correct them.
        binding.animationFail.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            if((progress*100).toInt() >= 95) {
                binding.animationFail.pauseAnimation()
                binding.animationFail.visibility = View.GONE
            }
        }

        // Returning true consumes Next so the IME does not move focus on its own; other actions
        // return false and keep their default handling.
        binding.editPressOutputWorkplace.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val barcode = binding.editPressOutputWorkplace.text.toString()
                    val workPlaceSettings = getWorkPlaceSettingsForBinBarcode(barcode)
                    // Null means the service was unreachable or the lookup threw, and empty means
                    // the barcode is unknown; both mark the workplace card as a warning and keep
                    // focus off the roof field.
                    if (workPlaceSettings != null && workPlaceSettings.isNotEmpty()) {
                        setWorkplace(barcode, workPlaceSettings)
                        binding.editPressOutputRoof.requestFocus()
                    } else {
                        binding.cardPressOutputWorkplace.setCardBackgroundColor(warningColor)
                    }
                }
                true
            } else {
                false
            }
        }

        // Focus moving into the roof field re-checks the workplace text, so a workplace typed and
        // then tapped past without Next is still validated.
        binding.editPressOutputRoof.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val barcode = binding.editPressOutputWorkplace.text.toString()
                    if (barcode.length > 0) {
                        val workPlaceSettings = getWorkPlaceSettingsForBinBarcode(barcode)
                        if (workPlaceSettings != null && workPlaceSettings.isNotEmpty()) {
                            // Accepting the workplace again clears the roof field and restarts the
                            // countdown.
                            setWorkplace(barcode, workPlaceSettings)
                        } else {
                            binding.cardPressOutputWorkplace.setCardBackgroundColor(warningColor)
                            binding.cardPressOutputWorkplace.requestFocus()
                        }
                    } else {
                        // An empty workplace field only resets the card colour; submitToDatabase
                        // flags it later.
                        binding.cardPressOutputWorkplace.setCardBackgroundColor(backgroundColor)
                    }
                }
            }
        }

        // Done launches the submit; checks for empty fields happen inside submitToDatabase.
        binding.editPressOutputRoof.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewLifecycleOwner.lifecycleScope.launch {
                    submitToDatabase()
                }
                true
            } else {
                false
            }
        }

        // Falls back to -1 if the theme does not resolve the attribute.
        backgroundColor = MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorBackgroundFloating, -1)
        warningColor = ContextCompat.getColor(requireContext(), R.color.default_red)
        successColor = ContextCompat.getColor(requireContext(), R.color.default_green)

        // progress bar setup (100 → 0)
        binding.timeoutProgressBar.max = 100
        // The bar shows the share of the countdown still left, starting full.
        binding.timeoutProgressBar.progress = 100
        binding.timeoutProgressBar.visibility = View.GONE

        return binding.root
    }

    private fun setAnimation(viewToAnimate: View, anim: Int) {
        val animation = AnimationUtils.loadAnimation(viewToAnimate.context, anim)
        viewToAnimate.startAnimation(animation)
    }

    /**
     * Called after the success animation and when the countdown ends; "/" is the empty workplace
     * name, and focus returns to the workplace field so the next entry starts there.
     */
    private fun resetUI() {
        binding.editPressOutputRoof.setText("")
        binding.editPressOutputWorkplace.setText("")
        binding.textPressOutputWorkplaceName.setText("/")
        binding.cardPressOutputRoof.setCardBackgroundColor(backgroundColor)
        binding.cardPressOutputWorkplace.setCardBackgroundColor(backgroundColor)
        binding.editPressOutputWorkplace.requestFocus()
    }

    private fun hideKeyboard(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the callback is removed with the view; back navigation
        // pops the stack only after the dialog is confirmed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog(
                        String.format(getString(R.string.exit_with_parameter), findNavController().currentDestination?.label)
                    ) {
                        findNavController().popBackStack()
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

    /**
     * A scan is tried as a workplace first, and anything the lookup does not accept, including
     * results after a failed availability check, is treated as a roof id. After a workplace scan,
     * setWorkplace has emptied the roof field, so nothing is submitted. A roof scan with a
     * workplace already filled is submitted at once.
     */
    internal suspend fun barcodeScannerFired(contents: String) {
        val workPlaceSettings = getWorkPlaceSettingsForBinBarcode(contents)
        if (workPlaceSettings != null && workPlaceSettings.isNotEmpty()) {
            setWorkplace(contents, workPlaceSettings)
        } else {
            binding.editPressOutputRoof.setText(contents)
            binding.cardPressOutputRoof.setCardBackgroundColor(successColor)
            // no keyboard pop-up here
        }

        // don’t ask for keyboard when scanning roof barcode
        hideKeyboard(binding.editPressOutputRoof)

        if (binding.editPressOutputRoof.text.length > 0) submitToDatabase()
    }

    /**
     * Requires a non-empty list because element 0 gives the displayed name; every caller checks
     * isNotEmpty first.
     */
    internal fun setWorkplace(contents: String, workPlaceSettings: ArrayList<GetWorkPlaceSettingsResponse>) {
        // start timeout timer
        startTimeout()

        binding.editPressOutputWorkplace.setText(contents)
        binding.textPressOutputWorkplaceName.text = workPlaceSettings[0].description
        binding.editPressOutputRoof.setText("")
        binding.cardPressOutputWorkplace.setCardBackgroundColor(successColor)
        binding.cardPressOutputRoof.setCardBackgroundColor(backgroundColor)
    }

    /**
     * Whitespace is stripped from both values, so " A 12 " becomes "A12". Each empty field turns
     * its card to the warning colour, and focus goes to the first empty one. The server is called
     * only when both are filled. A null or empty reply means success. A non-empty reply is treated
     * as a code and turned into an alert text. Other exceptions only play the failure animation.
     */
    internal suspend fun submitToDatabase() {
        // stop timeout timer and reset progress
        stopAndHideTimeout()

        if (!submitActive) {
            submitActive = true;

            val workPlace = binding.editPressOutputWorkplace.text.toString().replace("\\s+".toRegex(), "")
            val roofId = binding.editPressOutputRoof.text.toString().replace("\\s+".toRegex(), "")

            val workPlaceEmpty = workPlace.isEmpty()
            val roofIdEmpty = roofId.isEmpty()

            binding.cardPressOutputWorkplace.setCardBackgroundColor(if (workPlaceEmpty) warningColor else backgroundColor)
            binding.cardPressOutputRoof.setCardBackgroundColor(if (roofIdEmpty) warningColor else backgroundColor)

            if (workPlaceEmpty) binding.cardPressOutputWorkplace.requestFocus()
            else if (roofIdEmpty) binding.cardPressOutputRoof.requestFocus()

            if (workPlace.isNotEmpty() && roofId.isNotEmpty()) {
                val context = requireActivity()
                val trackISRepository = TrackISRepository(TrackISApi(context))
                try {
                    val errorMessage = trackISRepository.pressOutputRoofIdentification(workPlace, roofId)
                    if (errorMessage.isNullOrEmpty()) {
                        setAnimation(binding.gridPressOutput, R.anim.out_to_right)
                        binding.animationSuccess.visibility = View.VISIBLE
                        binding.animationSuccess.playAnimation()
                    } else {
                        CommonFunctions.getAlertWithMessage(CommonFunctions.getMessageForCode(errorMessage, requireContext()), "", R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
                        binding.animationFail.visibility = View.VISIBLE
                        binding.animationFail.playAnimation()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation of the view's scope ends the coroutine instead of
                    // being shown as a failed submit.
                    throw e
                } catch (e: Exception) {
                    binding.animationFail.visibility = View.VISIBLE
                    binding.animationFail.playAnimation()
                }
            }
            // Reached after success, a server error, a caught exception or failed field checks,
            // though not after cancellation.
            submitActive = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown's callbacks use the view, so it ends with it.
        timeoutTimer?.cancel()
        _binding = null
    }

    /**
     * Coroutines run in the view's lifecycle scope, so a scan in progress is cancelled when the
     * view is destroyed; the !! makes a null scan result throw.
     */
    private val scanListener = BarcodeScanInterface { contents ->
        viewLifecycleOwner.lifecycleScope.launch { barcodeScannerFired(contents!!) }
    }

    override fun onStart() {
        super.onStart()
        // Scans reach this fragment only between onStart and onStop; the listener is cleared
        // before the superclass stop runs.
        BarcodeScanFlow.setBarcodeListener(scanListener, requireActivity())
    }

    override fun onStop() {
        BarcodeScanFlow.clearBarcodeListener()
        super.onStop()
    }

    // ---------- Timeout + progress ----------

    private var timeoutTimer: CountDownTimer? = null
    /**
     * 10,000 ms with a tick every 100 ms gives about 100 progress updates.
     */
    private val totalMs = 10_000L
    private val tickMs  = 100L

    private fun startTimeout() {
        timeoutTimer?.cancel()
        binding.timeoutProgressBar.visibility = View.VISIBLE
        binding.timeoutProgressBar.progress = 100

        timeoutTimer = object : CountDownTimer(totalMs, tickMs) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 7,450 ms left gives 0.745 × 100 = 74.5, which truncates to 74;
                // coerceIn keeps the value within the bar's 0–100 range.
                val pct = ((millisUntilFinished.toDouble() / totalMs) * 100).toInt()
                binding.timeoutProgressBar.progress = pct.coerceIn(0, 100)
            }
            // With no submit within the timeout, the entered workplace is dropped and the bar is
            // hidden.
            override fun onFinish() {
                resetUI()
                binding.timeoutProgressBar.progress = 0
                binding.timeoutProgressBar.visibility = View.GONE
            }
        }.start()
    }

    private fun stopAndHideTimeout() {
        timeoutTimer?.cancel()
        // Clearing the reference turns the cancel in onDestroyView and the next startTimeout into
        // no-ops.
        timeoutTimer = null
        binding.timeoutProgressBar.progress = 0
        binding.timeoutProgressBar.visibility = View.GONE
    }

    /**
     * First checks service availability, and looks up settings only when the reply body is exactly
     * "true"; any other reply returns null without an alert. An exception shows the host-resolve
     * alert with its message and also returns null, so callers treat an outage like an unknown
     * barcode.
     */
    internal suspend fun getWorkPlaceSettingsForBinBarcode(binBarcode: String): ArrayList<GetWorkPlaceSettingsResponse>? {
        var workPlaceSettings: ArrayList<GetWorkPlaceSettingsResponse>?

        try {
            val context = requireActivity()
            val trackISRepository = TrackISRepository(TrackISApi(context))

            val availabilityResponse = trackISRepository.checkServiceAvailability()
            if (availabilityResponse?.string() == "true") {
                workPlaceSettings = trackISRepository.getWorkPlaceSettingsForBin(binBarcode)
            } else {
                workPlaceSettings = null
            }
        } catch(e: CancellationException) {
            // Cancellation passes through untouched so the launching coroutine stops rather than
            // showing the network alert.
            throw e
        } catch(e: Exception) {
            CommonFunctions.getAlertWithMessage(
                getString(R.string.host_resolve_message), e.message, R.drawable.ic_warning_white_48dp, requireActivity(), null
            )?.show()
            workPlaceSettings = null
        }

        return workPlaceSettings
    }
}
