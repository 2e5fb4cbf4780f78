/*
 * Pairs a work-place barcode with an RFID tag and posts the pair to the server. The barcode comes
 * from typing or from the BarcodeScanFlow listener, which is registered in onStart and cleared in
 * onStop. The RFID reader connects when the rfid field gains focus and disconnects when it loses
 * it. Holding the trigger runs an inventory in which handleTagdata keeps the strongest tag, and
 * releasing it writes that tag into the field and submits. submitToDatabase validates the fields,
 * calls the repository and plays a success or fail animation; the submitActive flag keeps the
 * activity's button and the trigger release from submitting at the same time.
 */
package si.garleno.trackis

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zebra.rfid.api3.TagData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import si.garleno.trackis.barcode.BarcodeScanFlow
import si.garleno.trackis.barcode.BarcodeScanInterface
import si.garleno.trackis.databinding.FragmentScanPairBinding
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.rfid.RFIDHandler
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi
import si.garleno.trackis.data.models.WorkOrderPairingRequest

class ScanPairFragment : Fragment(), RFIDHandler.ResponseHandlerInterface {

    private var _binding: FragmentScanPairBinding? = null
    private lateinit var rfidHandler: RFIDHandler

    private var inventoryActive = false
    lateinit var notificationManager: NotificationManager

    /**
     * True while a submit is running; it is set before the coroutine launches and cleared at the
     * end of submitToDatabase, so a second tap or trigger release in between is ignored.
     */
    var submitActive = false
    /**
     * Tag ID of the strongest read in the current trigger press, or empty when none;
     * handleTriggerPress submits only when it is non-empty.
     */
    private var currentBestTag = ""
    /**
     * Running strongest peak RSSI across all tag batches since the last reset; a tag must be
     * strictly above it to win, so reads at -100 or lower are never chosen.
     */
    var bestRSSI: Short = -100
    var bestIndex = -1


    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws on the
     * null backing field.
     */
    private val binding: FragmentScanPairBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is created once per fragment instance but only connected later, when the
        // rfid field gains focus.
        rfidHandler = RFIDHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScanPairBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Reset because the view can be recreated while the fragment instance and its fields
        // survive.
        submitActive = false

        //Setup notifications
        notificationManager =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager




        binding.workPlaceBarcode.requestFocus()
        //When enter is pressed in work place amount on palette focus moves to rfid field
        binding.workPlaceAmountOnPalette.setOnKeyListener { _, keyCode, keyEvent ->//handling keypress
            if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                (keyEvent.action == KeyEvent.ACTION_DOWN)
            ) {
                binding.rfid.requestFocus()
                true
            } else false
        }

        binding.workPlaceBarcode.setOnKeyListener { _, keyCode, event ->//handling keypress
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard(binding.workPlaceBarcode)//Hide the keyboard
                binding.rfid.requestFocus()
            }
            false
        }

        // Enter hides the keyboard and moves focus to rfid, which connects the reader; returning
        // false lets the key event continue to the view.
        binding.workPlaceAmountOnPalette.setOnKeyListener { _, keyCode, event ->//handling keypress
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard(binding.workPlaceAmountOnPalette)//Hide the keyboard
                binding.rfid.requestFocus()
            }
            false
        }

        //RFID focus connects the reader, losing focus disconnects it
        binding.rfid.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The field is filled by the reader, so a null input type keeps the soft keyboard
                // from appearing.
                binding.rfid.inputType = InputType.TYPE_NULL; // disable soft keyboard
                activity?.let {
                    // Passing this fragment as the response handler routes trigger and tag
                    // callbacks back to handleTriggerPress and handleTagdata.
                    rfidHandler.onCreate(it, this)
                }
            } else {
                rfidHandler.disconnect()
            }
        }
        // The button belongs to MainActivity's layout; the safe casts leave it without a listener
        // if another activity hosts the fragment.
        val submitPairBtn = (activity as? MainActivity)?.binding?.submitPairButton
        submitPairBtn?.setOnClickListener {
            // Guard against double taps and against a trigger-release submit that is still
            // running.
            if (submitActive) return@setOnClickListener
            submitActive = true
            viewLifecycleOwner.lifecycleScope.launch {
                hideKeyboard((binding.fragmentScanPairGridLayout))
                submitToDatabase()
            }
        }



        //Hide the keyboard on startup
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }


        binding.fragmentScanPairSuccessAnimation.addAnimatorUpdateListener { animation ->
            val progress = (animation.animatedValue as Float * 100).toInt()//vrned value is between 0 and 1, so we have to multiply it.
            // animatedValue runs from 0 to 1, so a value of 0.96 gives 96 and ends the success
            // sequence: the form slides back in, the animation is hidden and the fields are
            // cleared while the barcode is kept.
            if (progress >= 95) {
                setAnimation(binding.fragmentScanPairGridLayout, R.anim.in_from_left)
                // Pausing stops further update callbacks for this play.
                binding.fragmentScanPairSuccessAnimation.pauseAnimation()
                binding.fragmentScanPairSuccessAnimation.visibility = View.GONE
                resetUI(true)
            }
        }

        binding.fragmentScanPairFailAnimation.addAnimatorUpdateListener { animation ->
            val progress = (animation.animatedValue as Float * 100).toInt()//vrned value is between 0 and 1, so we have to multiply it.
            if (progress >= 95) {
                // your code to perform when animation is finished
                binding.fragmentScanPairFailAnimation.pauseAnimation()
                binding.fragmentScanPairFailAnimation.visibility = View.GONE
            }
        }




    return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.scan_pair_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The clearData menu item clears every field, including the barcode.
        return if (item.itemId == R.id.clearData) {
            resetUI(false)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        val submitPairBtn = (activity as? MainActivity)?.binding?.submitPairButton
        // The submit button lives in the activity, so it is shown only while this fragment is
        // resumed.
        submitPairBtn?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        val submitPairBtn = (activity as? MainActivity)?.binding?.submitPairButton
        submitPairBtn?.visibility = View.VISIBLE
    }

    private val scanListener = BarcodeScanInterface { barcode ->
        viewLifecycleOwner.lifecycleScope.launch { barcodeScannerFired(barcode!!) }
    }
    /**
     * Filling the barcode and moving focus to rfid also triggers the focus listener, which
     * connects the reader.
     */
    internal fun barcodeScannerFired(contents: String) {
        binding.workPlaceBarcode.setText(contents)
        binding.rfid.requestFocus()
        hideKeyboard(binding.workPlaceBarcode)//Hide the keyboard
    }

    override fun handleTriggerPress(pressed: Boolean) {
        // A press clears the previous tag, applies reader settings and starts reading; a release
        // stops reading and submits the strongest tag found.
        if (pressed) {
            inventoryActive = true
            binding.rfid.setText("")
            rfidHandler.SetReaderSettings()
            rfidHandler.performInventory()
        } else {
            rfidHandler.stopInventory()
            inventoryActive = false

            if (!submitActive) {
                if (currentBestTag.isNotEmpty()) {
                    submitActive = true
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.rfid.setText(currentBestTag)
                        // Runs before the submit so the reader is stopped when the request goes
                        // out.
                        rfidHandler.stopInventory()
                        hideKeyboard((binding.fragmentScanPairGridLayout))
                        submitToDatabase()
                        // The best-tag tracking is reset only after submitToDatabase returns, so
                        // the next press starts again from -100.
                        currentBestTag = ""
                        bestRSSI = -100
                        bestIndex = -1
                    }


                }

            }

        }
    }

    override fun handleTagdata(tagData: Array<TagData?>?) {
        var bestIndex = -1
        for(i in tagData!!.indices){
            // Example: with bestRSSI at -100, a batch with peaks -60 and -45 picks index 1 and
            // raises bestRSSI to -45; a later batch peaking at -50 leaves the chosen tag
            // unchanged.
            if(tagData[i]!!.peakRSSI>bestRSSI){
                bestIndex = i
                bestRSSI = tagData[i]!!.peakRSSI
            }
        }
        //Update the best RFID tag with new best RFID tag.
        if(bestIndex!=-1) {
            // trimIndent removes common leading indentation and blank first and last lines from
            // the tag ID.
            currentBestTag = tagData[bestIndex]!!.tagID.trimIndent()
        }
    }



    private fun notification(isSuccess : Boolean, snackbarText: String){

        //Handle sound (notification sound)
        if(isSuccess){
            val mp = MediaPlayer.create(requireContext(), R.raw.accept)
            mp.start()
            // Each player releases itself when the sound finishes, so no reference needs to be
            // kept.
            mp.setOnCompletionListener { it.release() }
        }else{
            val mp = MediaPlayer.create(requireContext(), R.raw.deny)
            mp.start()
            mp.setOnCompletionListener { it.release() }
        }
        val snackbar = Snackbar.make(binding.cardViewRfid, snackbarText,
            Snackbar.LENGTH_LONG
        )
        val snackbarView: View = snackbar.view
        val snackTextView: TextView =
            snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        // Messages contain line breaks and server error text, which the default snackbar line
        // limit would cut off.
        snackTextView.maxLines = 5 //Or as much as you need
        snackbar.show()
    }

    internal fun hideKeyboard(view: View) {
        // The keyboard is hidden for the window that holds the given view.
        val inputMethodManager = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Submit the work place barcode and RFID pairing to the server.
     */
    internal suspend fun submitToDatabase(){

        val whitespace = "\\s+".toRegex()
        // Example: " AB 12\n" becomes "AB12".
        val barcodeText =whitespace.replace(binding.workPlaceBarcode.text.toString(), "") //This will replace all space and new lines in the text that is inserted in workPlace field.
        val rfidInputText = binding.rfid.text.toString() //This will commit text insterted in rfid input
        val workPlaceAmountOnPaletteText = binding.workPlaceAmountOnPalette.text.toString() //This will commit text insterted in workplace amount on palette


        // Empty required fields are tinted light red; the amount field is not checked and may be
        // sent empty.
        binding.cardViewBarcode.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), if(barcodeText.isEmpty()) R.color.light_red else R.color.white))
        binding.cardViewRfid.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), if(rfidInputText.isEmpty()) R.color.light_red else R.color.white))

        if(barcodeText.isNotEmpty() && rfidInputText.isNotEmpty()){ //If work place text fields are not empty.
            val api = TrackISApi(requireActivity())
            val repository = TrackISRepository(api)
            val request = WorkOrderPairingRequest(rfidInputText, barcodeText, workPlaceAmountOnPaletteText)
            val sendData = try {
                repository.sendWorkOrderData(request)
            } catch (e: CancellationException) {
                // Rethrown so leaving the view lifecycle still cancels the coroutine instead of
                // being reported as a failed pairing.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes null, which fails the OK check below and shows the
                // error path with a null message.
                null
            }

            // Only a result message equal to OK, ignoring case, counts as success; a null response
            // never matches.
            if(sendData?.resultMessage.contentEquals("OK", ignoreCase = true)) { //Check if all is done correctly.
                // The form slides out while the success animation plays; its update listener then
                // slides the form back and resets the fields.
                setAnimation(binding.fragmentScanPairGridLayout, R.anim.out_to_right)
                binding.fragmentScanPairSuccessAnimation.visibility = View.VISIBLE
                binding.fragmentScanPairSuccessAnimation.playAnimation()
                val snackbarText = String.format("RFID %s knjižen na \r\n%s", rfidInputText, sendData?.workOrderCode)
                notification(true, snackbarText)

            }else{
                CommonFunctions.getAlertWithMessage(getString(R.string.host_post_message), sendData?.resultMessage, R.drawable.ic_warning_white_48dp, requireActivity(), null)?.show()
                binding.fragmentScanPairFailAnimation.visibility = View.VISIBLE
                binding.fragmentScanPairFailAnimation.playAnimation()
                val snackbarText = String.format("Neuspešno knjiženje RFID %s \r\n NAPAKA: %s", rfidInputText,  sendData?.resultMessage)
                notification(false, snackbarText)

            }
        }
        // Cleared even when validation fails, so the user can correct the fields and submit again.
        submitActive = false

    }



    private fun setAnimation(viewToAnimate: View, anim: Int) {
        val animation = AnimationUtils.loadAnimation(viewToAnimate.context, anim)
        viewToAnimate.startAnimation(animation)
    }

    private fun resetUI(leaveWorkplaceCode: Boolean){
        if(!leaveWorkplaceCode) binding.workPlaceBarcode.setText("")

        binding.rfid.setText("")
        binding.workPlaceAmountOnPalette.setText("")

        binding.cardViewBarcode.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.cardViewRfid.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))

        // After a successful pairing the barcode is kept, so focus goes to rfid and the reader
        // reconnects for the next tag.
        if(binding.workPlaceBarcode.text.isEmpty()) binding.workPlaceBarcode.requestFocus() else binding.rfid.requestFocus()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Scans reach this fragment only between onStart and onStop.
        BarcodeScanFlow.setBarcodeListener(scanListener, requireActivity())
    }

    override fun onStop() {
        BarcodeScanFlow.clearBarcodeListener()
        super.onStop()
    }

}
