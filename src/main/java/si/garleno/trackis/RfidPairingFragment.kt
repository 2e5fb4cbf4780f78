/*
 * Pairs a process label with an RFID tag from a handheld reader and sends the pair to the server.
 * The label is typed or scanned, and a scan moves focus to the tag field. That focus connects the
 * reader through rfidHandler, and losing it disconnects the reader. While the trigger is held,
 * handleTagdata keeps the strongest tag; on release handleTriggerPress writes it into the tag
 * field and runs submitToDatabase. The submit either pairs the two values, offers an update for
 * code BLX_3, or, with only a tag, shows its current pairing, while submitActive blocks
 * overlapping submits.
 */
package si.garleno.trackis

import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.zebra.rfid.api3.TagData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import si.garleno.trackis.barcode.BarcodeScanFlow
import si.garleno.trackis.barcode.BarcodeScanInterface
import si.garleno.trackis.data.models.RfidPairingRequest
import si.garleno.trackis.databinding.FragmentRfidPairingBinding
import si.garleno.trackis.enumerators.EnumMessageBoxButtons
import si.garleno.trackis.interfaces.AlertDialogMessageInterface
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.rfid.RFIDHandler
import si.garleno.trackis.supportclasses.CommonFunctions.Companion.getAlertWithMessage
import si.garleno.trackis.supportclasses.CommonFunctions.Companion.getMessageForCode
import si.garleno.trackis.web.TrackISApi

/**
 * Receives reader events through RFIDHandler.ResponseHandlerInterface; rfidHandler is built once
 * in onCreate, so it outlives view recreation, while the binding does not.
 */
class RfidPairingFragment : Fragment(),
    RFIDHandler.ResponseHandlerInterface {

    //region Variables
    private lateinit var rfidHandler: RFIDHandler

    private var _binding: FragmentRfidPairingBinding? = null

    /**
     * True from trigger press until trigger release.
     */
    private var inventoryActive: Boolean = false
    /**
     * Set just before the submit coroutine is launched and cleared at the end of submitToDatabase,
     * so a second trigger release during a running submit starts nothing.
     */
    var submitActive: Boolean = false

    /**
     * ID of the strongest tag seen since the last submit; empty means a trigger release has
     * nothing to submit.
     */
    private var currentBestTag = ""
    lateinit var notificationManager: NotificationManager
    /**
     * A tag must read strictly above this value to become the best one. It starts at -100 and goes
     * back to -100 only after a submit, so across batches of one pull only a stronger read
     * replaces the kept tag.
     */
    var bestRSSI: Short = -100
    /**
     * Index of the strongest entry in the latest batch, or -1 when no entry of that batch beat
     * bestRSSI.
     */
    var bestIndex: Int = -1

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    //endregion

    //region Life cycle events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only constructed here; the reader is connected later, when the tag field gains focus.
        rfidHandler = RFIDHandler()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentRfidPairingBinding.inflate(inflater, container, false)
        // Cleared on every new view so a flag left over from an earlier view cannot block submits.
        submitActive = false

        notificationManager =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Focus starts on the label field, so the label is entered before the tag is read.
        binding.rfidTagLabel.requestFocus()

        binding.rfidTagLabel.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm!!.showSoftInput(binding.rfidTagLabel, InputMethodManager.SHOW_IMPLICIT)
                }
            }

        binding.rfid.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // TYPE_NULL keeps the soft keyboard away, since this field is filled from
                    // the reader. The reader is connected only while this field has focus and
                    // disconnected when focus leaves it.
                    binding.rfid.inputType = InputType.TYPE_NULL
                    // Connects only while the fragment has an activity; passing this fragment as
                    // the handler routes trigger and tag events to handleTriggerPress and
                    // handleTagdata.
                    activity?.let {
                        rfidHandler.onCreate(
                            it,
                            this
                        )
                    }
                } else {
                    // Any focus loss disconnects, including the one caused by resetUI moving focus
                    // back to the label field.
                    rfidHandler.disconnect()
                }
            }

        // The animated value is read as a fraction of progress; 0.957 gives intVal 95 and ends the
        // sequence. The form grid then slides back in, the animation is paused and hidden, and
        // resetUI clears the form.
        binding.fragmentRfidPairingSuccessAnimation.addAnimatorUpdateListener { animation ->
            val progress = animation.animatedValue as Float

            val intVal = (progress * 100).toInt()
            if (intVal >= 95) {
                setAnimation(binding.fragmentRfidPairingGridLayout, R.anim.in_from_left)
                binding.fragmentRfidPairingSuccessAnimation.pauseAnimation()
                binding.fragmentRfidPairingSuccessAnimation.visibility = View.GONE

                resetUI()
            }
        }
        // The fail animation only hides itself; the entered values stay so they can be corrected
        // and resubmitted.
        binding.fragmentRfidPairingFailAnimation.addAnimatorUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val intVal = (progress * 100).toInt()
            if (intVal >= 95) {
                binding.fragmentRfidPairingFailAnimation.pauseAnimation()
                binding.fragmentRfidPairingFailAnimation.visibility = View.GONE
            }
        }

        return binding.root
    }

    /**
     * Loads a view animation resource and starts it on the given view; used to slide the form grid
     * out and back in.
     */
    internal fun setAnimation(viewToAnimate: View, anim: Int) {
        val animation = AnimationUtils.loadAnimation(
            viewToAnimate.context,
            anim
        )
        viewToAnimate.startAnimation(animation)
    }

    /**
     * Clears both fields, turns both cards white and refocuses the label field, which also
     * disconnects the reader through the tag field's focus listener.
     */
    internal fun resetUI() {
        binding.rfid.setText("")
        Log.e("CLEAR2", "CLEAR2")
        binding.rfidTagLabel.setText("")

        binding.cardViewRfidLabel.setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.cardViewRfid.setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.rfidTagLabel.requestFocus()
    }

    private fun hideKeyboard(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private suspend fun submitToDatabase() {
        // All whitespace is stripped from the label, so "AB 12\n" becomes "AB12"; the tag is used
        // as read.
        val process = binding.rfidTagLabel.text.toString().replace(Regex("\\s+"), "")
        val tag = binding.rfid.text.toString()

        // Each card is recoloured on every submit: light red if its field is empty, white
        // otherwise, so earlier marks are cleared.
        binding.cardViewRfidLabel.setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                if (process.isEmpty()) R.color.light_red else R.color.white
            )
        )

        binding.cardViewRfid.setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                if (tag.isEmpty()) R.color.light_red else R.color.white
            )
        )

        // Both values present sends a pairing; only a tag present looks up its pairing; otherwise
        // only the card colours change.
        if (process.isNotEmpty() && tag.isNotEmpty()) {
            val api = TrackISApi(requireActivity())
            val trackISRepository =
                TrackISRepository(api)

            try {
                val sendData = trackISRepository.sendRfidPairingData(
                    RfidPairingRequest(
                        tag,
                        process
                    )
                )

                // An empty resultMessage counts as success; a null response or null message does
                // not equal the empty string and falls to the branches below.
                if (sendData?.resultMessage.contentEquals("", ignoreCase = true)) {
                    val gridLayout = binding.fragmentRfidPairingGridLayout
                    setAnimation(gridLayout, R.anim.out_to_right)
                    binding.fragmentRfidPairingSuccessAnimation.visibility = View.VISIBLE
                    binding.fragmentRfidPairingSuccessAnimation.playAnimation()
                } else
                    if (sendData != null && sendData.resultMessage == "BLX_3") {
                        // The localized message for the code is used as a format string and filled
                        // with resultMessageDetails.
                        val title = String.format(
                            getMessageForCode(
                                sendData.resultMessage,
                                requireContext()
                            ).toString(), sendData.resultMessageDetails
                        )
                        val diag = getAlertWithMessage(
                            title,
                            "",
                            R.drawable.ic_warning_white_48dp,
                            requireActivity(),
                            object :
                                AlertDialogMessageInterface {
                                override fun onAlertDialogMessageClick(scanCode: String) {
                                    // Runs in the view's lifecycle scope, so leaving the view
                                    // cancels the update.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        val updateData = try {
                                            trackISRepository.updateRfidPairingData(
                                                RfidPairingRequest(
                                                    tag,
                                                    process
                                                )
                                            )
                                        } catch (e: CancellationException) {
                                            // Rethrown so cancellation ends the coroutine instead
                                            // of being treated as a failed update.
                                            throw e
                                        } catch (e: Exception) {
                                            Log.e("err", e.message.toString())
                                            // Any other error becomes a null result, which leads
                                            // to the failure dialog below.
                                            null
                                        }
                                        // The form is cleared before the outcome is shown; on
                                        // success the animation listener clears it once more when
                                        // the animation ends.
                                        resetUI()
                                        if (updateData?.resultMessage.contentEquals(
                                                "",
                                                ignoreCase = true
                                            )
                                        ) {
                                            val gridLayout = binding.fragmentRfidPairingGridLayout
                                            setAnimation(gridLayout, R.anim.out_to_right)
                                            binding.fragmentRfidPairingSuccessAnimation.visibility =
                                                View.VISIBLE
                                            binding.fragmentRfidPairingSuccessAnimation.playAnimation()

                                        } else {
                                            val title = getMessageForCode(
                                                updateData?.resultMessage,
                                                requireContext()
                                            )
                                            val diag = getAlertWithMessage(
                                                title,
                                                updateData?.resultMessageDetails,
                                                R.drawable.ic_warning_white_48dp,
                                                requireActivity(),
                                                null
                                            )
                                            diag?.show()
                                            binding.fragmentRfidPairingFailAnimation.visibility =
                                                View.VISIBLE
                                            binding.fragmentRfidPairingFailAnimation.playAnimation()
                                        }
                                    }
                                }

                            },
                            object :
                                AlertDialogMessageInterface {
                                override fun onAlertDialogMessageClick(scanCode: String) {
                                    // The other dialog button only clears the form, on the main
                                    // thread.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        resetUI()
                                    }
                                }
                            },
                            0,
                            EnumMessageBoxButtons.MessageBoxButtons.CancelYes
                        )
                        diag?.show()
                    } else {
                        // Any other code or a null response shows the code's message with its
                        // details and plays the fail animation, leaving the form filled.
                        val title = getMessageForCode(
                            sendData?.resultMessage,
                            requireContext()
                        )
                        val diag = getAlertWithMessage(
                            title,
                            sendData?.resultMessageDetails,
                            R.drawable.ic_warning_white_48dp,
                            requireActivity(),
                            null
                        )
                        diag?.show()
                        binding.fragmentRfidPairingFailAnimation.visibility = View.VISIBLE
                        binding.fragmentRfidPairingFailAnimation.playAnimation()
                    }

            } catch (e: Exception) {
                // A failed send is only logged: no dialog, no animation, and the form keeps its
                // values.
                Log.e("err", e.message.toString())
            }
        } else {
            // With no label, the tag alone is used to ask the server what it is already paired
            // with.
            if (tag.isNotEmpty()) {
                val api = TrackISApi(requireActivity())
                val repository = TrackISRepository(api)
                try {
                    val result = repository.getPairedValue(tag)
                    // A result starting with BLX_ is treated as an error code and shown as a
                    // warning.
                    if (result?.startsWith( "BLX_") == true) {
                        val title = getMessageForCode(
                            result,
                            requireContext()
                        ).toString()
                        val diag = getAlertWithMessage(
                            title, "", R.drawable.ic_warning_white_48dp,
                            requireActivity(),
                            null
                        )
                        diag?.show()

                    } else {
                        // Otherwise the result is shown as the tag's paired value, formatted
                        // together with the tag.
                        val title = String.format(
                            getString(
                                R.string.rfid_paired_message
                            ), tag, result
                        )
                        val diag = getAlertWithMessage(
                            title,
                            "",
                            R.drawable.ic_info_outline_white_48dp,
                            requireActivity(),
                            null
                        )
                        diag?.show()
                    }
                } catch (e: Exception) {
                    Log.e("err", e.message.toString())
                }
            }
        }

        // Reached after every handled outcome, including logged exceptions, so the next trigger
        // release can submit again.
        submitActive = false
    }

    /**
     * Plays the accept or deny sound and shows the message in a snackbar allowing up to five
     * lines; each MediaPlayer is released when it finishes playing.
     */
    private fun notification(positive: Boolean, message: String) {
        if (positive) {
            val mp =
                MediaPlayer.create(requireContext(), R.raw.accept)
            mp.start()
            mp.setOnCompletionListener { it.release() }
        } else {
            val mp =
                MediaPlayer.create(requireContext(), R.raw.deny)
            mp.start()
            mp.setOnCompletionListener { it.release() }
        }
        val snackbar = Snackbar.make(binding.cardViewRfid, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val snackTextView =
            snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        snackTextView.maxLines = 5
        snackbar.show()
    }

    /**
     * Writes the scanned label, moves focus to the tag field, which connects the reader, and hides
     * the keyboard opened for the label.
     */
    internal fun barcodeScannerFired(contents: String) {
        binding.rfidTagLabel.setText(contents)

        binding.rfid.requestFocus()
        hideKeyboard(binding.rfidTagLabel)
    }

    //endregion

    //region Rfid events
    override fun handleTagdata(tagData: Array<out TagData>?) {

        // Only the index is reset per batch; bestRSSI carries over, so a batch at -60 followed by
        // one at -70 keeps the first tag and leaves bestIndex at -1.
        bestIndex = -1
        for (i in tagData!!.indices) {
            if (tagData[i].peakRSSI > bestRSSI) {
                bestRSSI = tagData[i].peakRSSI
                bestIndex = i
            }
        }

        if (bestIndex != -1) {
            // trimIndent strips common leading indentation and blank first and last lines from the
            // ID.
            currentBestTag = tagData[bestIndex].tagID.trimIndent()
        }
    }

    override fun handleTriggerPress(pressed: Boolean) {
        if (pressed) {
            inventoryActive = true


            // The field is cleared through runOnUiThread, so the view is changed on the main
            // thread whichever thread delivers the trigger event.
            requireActivity().runOnUiThread {
                binding.rfid.setText("")
                Log.e("CLEAR1", "CLEAR1")
            }

            // Reader settings are applied again before every inventory start.
            rfidHandler.SetReaderSettings()
            rfidHandler.performInventory()
        } else {
            rfidHandler.stopInventory()
            inventoryActive = false

            // Submits only when no submit is running and at least one tag was kept during this
            // pull.
            if (!submitActive && currentBestTag.isNotEmpty()) {
                submitActive = true

                // Runs on the main thread of the view's lifecycle scope; the submit is awaited
                // before the best-tag state is reset.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.rfid.setText(currentBestTag)

                    rfidHandler.stopInventory()

                    hideKeyboard(binding.fragmentRfidPairingGridLayout)
                    submitToDatabase()

                    // Cleared only after the submit returns, so the next pull starts again from
                    // -100.
                    currentBestTag = ""
                    bestRSSI = -100
                    bestIndex = -1
                }
            }
        }
    }

    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any access through binding after this throws.
        _binding = null
    }

    /**
     * The barcode listener is registered in onStart and cleared in onStop, so scans reach this
     * fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()

        // Activate barcode scanner
        BarcodeScanFlow.setBarcodeListener(scanListener, requireActivity())
    }

    override fun onStop() {

        // Clear barcode scanner
        BarcodeScanFlow.clearBarcodeListener()

        super.onStop()
    }

    /**
     * Each scan is handed to barcodeScannerFired in a coroutine of the view's lifecycle scope, on
     * the main thread.
     */
    private val scanListener : BarcodeScanInterface =
        BarcodeScanInterface {
                scanCode ->
            run {
                viewLifecycleOwner.lifecycleScope.launch {
                    barcodeScannerFired(scanCode!!)
                }
            }
        }

}//end class
