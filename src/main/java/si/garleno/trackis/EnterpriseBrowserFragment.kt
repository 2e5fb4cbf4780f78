/*
 * Hosts a WebView whose start page, zoom and HTTPS handling come from the session's mobile
 * settings, and types scanned values into the page's focused input. Barcode scans arrive through
 * BarcodeScanFlow while the fragment is started. RFID reads arrive through RFIDHandler callbacks:
 * handleTagdata keeps the strongest tag, and handleTriggerPress, on trigger release, can translate
 * it through the repository, plays an accept or deny sound and types it into the page. Injected
 * page scripts call the object registered as "Android", which is given a listener that switches
 * between barcode and RFID mode. switchReaderMode connects or disconnects the reader on a
 * background thread while touches are blocked; onPause disconnects it and onResume reconnects it.
 */
package si.garleno.trackis

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zebra.rfid.api3.TagData

import java.util.concurrent.Callable
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import si.garleno.trackis.barcode.BarcodeScanFlow
import si.garleno.trackis.barcode.BarcodeScanInterface
import si.garleno.trackis.data.models.StoreWebQueryRequest
import si.garleno.trackis.databinding.FragmentEnterpriseBrowserBinding
import si.garleno.trackis.enumerators.DeviceMode
import si.garleno.trackis.interfaces.ScanModeChangeListener
import si.garleno.trackis.interfaces.WebAppInterface
import si.garleno.trackis.preferences.Session
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.rfid.RFIDHandler
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi

/**
 * Implements RFIDHandler.ResponseHandlerInterface so the handler can deliver tag batches and
 * trigger events once onStart registers this fragment with setHandler.
 */
class EnterpriseBrowserFragment : Fragment(), RFIDHandler.ResponseHandlerInterface {

    /**
     * Set in onCreateView and nulled in onDestroyView; binding's !! throws if read outside that
     * window.
     */
    private var _binding: FragmentEnterpriseBrowserBinding? = null
    private val binding get() = _binding!!
    private lateinit var myWebView: WebView
    /**
     * True while a trigger-release submission coroutine runs, so a second release cannot start
     * another submission for the same tag.
     */
    private var submitActive: Boolean = false
    private var inventoryActive = false
    /**
     * Strongest peak RSSI seen since the last submission; it starts at -100, so any tag read above
     * -100 can win, and it is reset only after a trigger-release submission.
     */
    private var bestRSSI: Short = -100
    /**
     * Index into the current batch only; handleTagdata resets it to -1 for every batch.
     */
    private var bestIndex = -1
    /**
     * Empty means no tag to submit; a release with an empty tag submits nothing.
     */
    private var currentBestTag = ""
    private var storeWebQuerys = false

    /**
     * Cleared by the tick player's seek-complete listener; handleTagdata starts the tick only
     * while this is false.
     */
    var tickPlaying = false
    /**
     * Read by switchReaderMode to decide whether to connect or disconnect the reader; changed by
     * the mode button and by the page's focus listener.
     */
    var currentMode: DeviceMode = DeviceMode.BARCODE
    /**
     * Sound ids stay -1 until onCreate loads them into soundPool.
     */
    var soundIdAccept = -1
    var soundIdDeny = -1
    var soundIdTick = -1
    var switchModeButton : Button? = null

    lateinit var mediaPlayerTick: MediaPlayer
    var soundPool: SoundPool? = null
    private lateinit var rfidHandler: RFIDHandler

    /**
     * Scans are forwarded on the view's lifecycle scope, so a scan arriving after the view is
     * destroyed is not handled; a null scan content throws at the !!.
     */
    private val scanListener: BarcodeScanInterface = BarcodeScanInterface { barcodeContent ->
        viewLifecycleOwner.lifecycleScope.launch {
            barcodeScannerFired(barcodeContent!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rfidHandler = RFIDHandler()
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        // soundPool was built on the line above, so the !! only unwraps the id returned by load.
        soundIdAccept = soundPool?.load(requireContext(), R.raw.accept, 1)!!
        soundIdDeny = soundPool?.load(requireContext(), R.raw.deny, 1)!!
        soundIdTick = soundPool?.load(requireContext(), R.raw.tick, 1)!!

        // Separate from the pooled tick sound; handleTagdata plays this player for each tag batch.
        mediaPlayerTick = MediaPlayer.create(requireContext(), R.raw.tick)
        mediaPlayerTick.setOnSeekCompleteListener {
            tickPlaying = false
        }
        // Throws if the host is not an AppCompatActivity; the up arrow hidden here is shown again
        // in onPause.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

    }

    /**
     * Only called because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.enterprise_browser_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterpriseBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        WebView.setWebContentsDebuggingEnabled(true);
        myWebView = binding.webview
        myWebView.settings.javaScriptEnabled = true

        myWebView.settings.useWideViewPort = true
        myWebView.settings.loadWithOverviewMode = true

        myWebView.settings.builtInZoomControls = true
        myWebView.settings.displayZoomControls = false

        // Each setting is the first entry whose option id matches; a missing setting gives null,
        // and String?.toBoolean() returns true only for "true" in any case, so null turns storing
        // off.
        val storeWebQuerysSetting =
            Session.mobileSettings?.firstOrNull { it.mobile_setting_option_id == Session.MobileSettingsEnum.STORE_DEBUG_HTML.value }?.setting_value
        storeWebQuerys = storeWebQuerysSetting.toBoolean()
        // When the setting is absent, the WebView keeps its default text zoom.
        val textZoomSetting = Session.mobileSettings?.firstOrNull { it.mobile_setting_option_id == Session.MobileSettingsEnum.TEXT_ZOOM.value }?.setting_value
        textZoomSetting?.let {
            // A non-integer value falls back to 100, e.g. "120" gives 120 but "1,2" gives 100.
            val textZoom = toIntOrDefault(it)
            myWebView.settings.textZoom = textZoom
        }

        myWebView.settings.setSupportZoom(false)

        myWebView.webChromeClient = WebChromeClient()

            myWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Page callbacks can arrive after the fragment is detached; requireActivity
                    // and the binding would throw then.
                    if (isAdded && activity != null) {
                        injectMeta()
                        if (storeWebQuerys && activity != null) {
                            val api = TrackISApi.invoke(requireActivity())
                            val repository = TrackISRepository(api)
                            try {
                                // evaluateJavascript hands back the result JSON-encoded, so the
                                // HTML stored with the URL is a quoted, escaped string.
                                myWebView.evaluateJavascript(
                                    "document.documentElement.outerHTML"
                                ) { html ->
                                    GlobalScope.launch(Dispatchers.IO) {
                                        repository.sendWebQuery(
                                            StoreWebQueryRequest(
                                                url,
                                                html
                                            )
                                        )
                                    }
                                };
                            } catch (e: Exception ){
                                Log.e("err", e.message.toString())
                            }
                        }
                        super.onPageFinished(view, url)
                        // Focus listeners attach only to inputs present now, so they are
                        // re-injected on every finished load.
                        injectFocusEvent(view)
                        // After 200 ms the WebView takes focus and the first editable text field
                        // is selected, so the first scan replaces its contents.
                        val handler = Handler(Looper.getMainLooper())
                        val myTask: Runnable = Runnable {
                            myWebView.requestFocus()
                            selectAllTextInFirstInput()
                            // Clears only this handler's queue, which holds no other tasks.
                            handler.removeCallbacksAndMessages(null)
                        }

                        handler.postDelayed(myTask, 200);
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Proceeds past the certificate error only when ALLOW_INVALID_HTTPS is "true".
                    val allow =
                        Session.mobileSettings?.firstOrNull { it.mobile_setting_option_id == Session.MobileSettingsEnum.ALLOW_INVALID_HTTPS.value }?.setting_value
                    if (allow.toBoolean()) {
                        if (handler != null) {
                            handler.proceed()
                        }
                    }
                }
            }
            // Clears the cache, including disk files, so the start page is fetched fresh on each
            // view creation.
            myWebView.clearCache(true)
            val siteURL =
                Session.mobileSettings?.firstOrNull { it.mobile_setting_option_id == Session.MobileSettingsEnum.START_PAGE_URL.value }?.setting_value
            myWebView.loadUrl(siteURL.toString())




        // The cast is safe-cast, so a host other than MainActivity leaves the toolbar and mode
        // button untouched.
        val toolBar =  (activity as? MainActivity)?.binding?.mainToolbar
        toolBar?.title = ""
        switchModeButton = (activity as? MainActivity)?.binding?.switchReaderModeButton
        // Applies the initial mode to both the reader and the button label.
        switchReaderMode(switchModeButton)

        // Hops to Main and hides the keyboard on each event, but re-runs switchReaderMode only
        // when the mode really changes, so focusing fields of the same kind does not reconnect the
        // reader.
        val scanModeChangeListener = object : ScanModeChangeListener {
            override fun onModeChangeEvent(eventMode: DeviceMode) {
                GlobalScope.launch(Dispatchers.Main) {
                    hideKeyboard(binding.enterpriseBrowserParentContainer)
                    if(currentMode != eventMode) {
                        currentMode = eventMode
                        switchReaderMode(switchModeButton)
                    }

                }
            }
        }
        // "Android" is the name the injected focus and select scripts call.
        myWebView.addJavascriptInterface(WebAppInterface(requireContext(),scanModeChangeListener), "Android")
        // Tied to viewLifecycleOwner, so the callback is removed with the view; confirming the
        // dialog pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog(String.format(getString(R.string.exit_with_parameter), findNavController().currentDestination?.label) ) {
                        findNavController().popBackStack()
                    }
                }
            })
    }
    override fun onStart() {
        super.onStart()
        rfidHandler.setHandler(this@EnterpriseBrowserFragment)
        // Set on every start, since onStop clears it.
        switchModeButton?.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                // Switch the mode
                currentMode =
                    if (currentMode == DeviceMode.BARCODE) DeviceMode.RFID else DeviceMode.BARCODE

                switchReaderMode(switchModeButton)
        }}
        // Paired with clearBarcodeListener in onStop, so scans reach this page only while it is
        // started.
        BarcodeScanFlow.setBarcodeListener(scanListener, requireActivity())
    }

    override fun onStop() {
        // Stops tag and trigger callbacks from reaching the fragment while it is stopped.
        rfidHandler.setHandler(null)

        switchModeButton?.setOnClickListener(null)
        BarcodeScanFlow.clearBarcodeListener()
        super.onStop()
    }

    /**
     * Negative button only dismisses; onConfirm runs only on the positive button.
     */
    private fun showExitDialog(title: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(getString(R.string.are_you_sure_you_want_to_exit))
            .setPositiveButton(getString(R.string.exit)) { _, _ -> onConfirm() }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun injectFocusEvent(webView: WebView?) {
        val jsCode = """
        document.querySelectorAll('input').forEach(function(input) {
            input.addEventListener('focus', function() {
                var dataRfid = this.getAttribute('data-rfid');
                if (dataRfid === null || dataRfid === 'false') {
                    Android.onInputFocus('false');
                } else {
                    Android.onInputFocus(dataRfid);
                }
            });
        });
        """

        webView?.loadUrl("javascript:$jsCode")
    }
    /**
     * A new single-thread executor per call runs the connect or disconnect, and a coroutine on the
     * view scope blocks touches, waits for it on IO, shuts the executor down and relabels the
     * button; the finally block re-enables touches even if the wait is cancelled.
     */
    fun switchReaderMode(switchModeButton : Button?) {
        val executor = Executors.newSingleThreadExecutor()
        val RFIDInitialization = Callable {
            // Initialize or deinitialize the RFID reader
            if (currentMode == DeviceMode.RFID) {
                // With no attached activity nothing is connected, but the button is still
                // relabelled.
                activity?.let { rfidHandler.onCreate(it, this@EnterpriseBrowserFragment) }
            } else {
                // Disconnect errors are swallowed so switching to barcode mode still completes.
                try {
                    rfidHandler.disconnect()
                } catch (e: Exception) {
                }
            }
        }
        val future = executor.submit(RFIDInitialization)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Optionally, disable UI interactions here
                setUiInteraction(false)

                // Wait for the RFID initialization to complete in the background

                withContext(Dispatchers.IO) {
                    // Blocks an IO thread, not the main thread, until the connect or disconnect
                    // ends.
                    future.get() // Wait for task completion
                    executor.shutdown()
                }

                // Reads currentMode after the wait, so a mode change made meanwhile is what the
                // button shows.
                if (currentMode == DeviceMode.RFID) {
                    switchModeButton?.text = getString(R.string.rfid_mode)
                    switchModeButton?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.contactless_24px
                        ), null, null, null
                    )

                    switchModeButton?.setBackgroundResource(R.drawable.selector_background_colored_large_button_highlight);
                } else {

                    switchModeButton?.text = getString(R.string.barcode_mode)
                    switchModeButton?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.barcode_scanner_24px
                        ), null, null, null
                    )

                    switchModeButton?.setBackgroundResource(R.drawable.selector_background_colored_large_button);
                }
            }finally {
                setUiInteraction(true)
            }
        }
    }
    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until cleared, so every disable
     * must be followed by an enable.
     */
    fun setUiInteraction(enable: Boolean) {
        if (!enable) {

            _binding?.browserProgressbar?.visibility = View.VISIBLE

            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // The view may be gone when a cancelled mode switch ends; the window is freed anyway.
            _binding?.browserProgressbar?.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    /**
     * Sends one evaluateJavascript call per character; each deletes any selected text and then
     * appends the character to the end of the value, not at the cursor. E.g. a fully selected
     * "ABC" and a scan "12": first call clears it and adds "1", second adds "2", giving "12".
     */
    private fun sendTextToWebView(textToSend: String) {
        for (i in 0 until textToSend.length) {
            // Escape characters that would break the JS string literal
            val s = when (val c = textToSend[i]) {
                '\\', '\'' -> "\\$c"
                '\n' -> "\\n"
                '\r' -> "\\r"
                else -> c.toString()
            }
            // Only an element whose tag is INPUT receives text; a focused textarea or other
            // element gets nothing.
            val script = """
            var input = document.activeElement;
            if (input && input.tagName === 'INPUT') {
                var startPos = input.selectionStart;
                var endPos = input.selectionEnd;
                if (startPos !== endPos) {
                    var currentValue = input.value;
                    input.value = currentValue.substring(0, startPos) + currentValue.substring(endPos);
                    input.setSelectionRange(startPos, startPos);
                }
                input.value += '$s';
            }
        """
            myWebView.evaluateJavascript(script, null)
        }
    }
    /**
     * Focuses and selects the first enabled, writable text, email or password input and reports
     * its data-rfid; unlike the focus script, a missing attribute is passed as null.
     */
    fun selectAllTextInFirstInput() {
        val script = """
        var inputs = document.getElementsByTagName('input');
        for (var i = 0; i < inputs.length; i++) {
            if (!inputs[i].disabled && !inputs[i].readOnly && (inputs[i].type == 'text' || inputs[i].type == 'email' || inputs[i].type == 'password')) {
                inputs[i].focus();
                inputs[i].select();
                Android.onInputFocus(inputs[i].getAttribute('data-rfid'));
                break;
            }
        }
    """
        myWebView.evaluateJavascript(script, null)
    }
    /**
     * WEB_PAGE_SCALE is used for both initial and maximum scale with a comma turned into a dot,
     * e.g. "1,5" becomes 1.5; user scaling is turned off in the page.
     */
    fun injectMeta(){
        val zoom= Session.mobileSettings?.firstOrNull{ it.mobile_setting_option_id == Session.MobileSettingsEnum.WEB_PAGE_SCALE.value}?.setting_value?.replace(',', '.')
        val javascript = "javascript:document.head.innerHTML += '<meta name=\"viewport\" content=\"width=device-width, initial-scale=$zoom, maximum-scale=$zoom, user-scalable=no\" />'"
        myWebView.evaluateJavascript(javascript, null)
        // Gives inputs and textareas a medium font so page zoom does not make them unreadable.
        val js = "var style = document.createElement('style'); style.innerHTML = 'input, textarea { font-size: medium; }'; document.head.appendChild(style);"
        myWebView.evaluateJavascript(js, null)
    }

    fun barcodeScannerFired(contents: String) {
        sendTextToWebView(contents)
        // Hides the soft keyboard the focused input may have opened.
        hideKeyboard(binding.enterpriseBrowserParentContainer)
    }

    /**
     * Plays the tick per batch, then keeps the highest peak RSSI. E.g. peaks -55, -48, -60 with
     * bestRSSI -100 pick index 1 and set -48; a later batch peaking at -50 leaves bestIndex -1 and
     * the earlier tag stays. A null batch throws at the !!.
     */
    override fun handleTagdata(tagData: Array<out TagData>?) {
        bestIndex = -1
        if(!tickPlaying) {
            mediaPlayerTick.start()
        }

        for (index in tagData!!.indices) {
            if (tagData[index].peakRSSI > bestRSSI) {
                bestRSSI = tagData[index].peakRSSI
                bestIndex = index
            }
        }

        if (bestIndex != -1) {
            try {
                currentBestTag = tagData[bestIndex].tagID.trimIndent()
            }catch (e: Exception){

            }

        }
    }

    /**
     * Press applies reader settings and starts inventory; release stops it and, if no submission
     * is running and a tag was found, submits on the main thread.
     */
    override fun handleTriggerPress(pressed: Boolean) {
        if (pressed) {
            inventoryActive = true
            rfidHandler.SetReaderSettings()
            rfidHandler.performInventory()
        } else {
            rfidHandler.stopInventory()
            inventoryActive = false
            if(!submitActive && !currentBestTag.isEmpty()) {
                submitActive = true;
                rfidHandler.stopInventory();
                hideKeyboard(binding.enterpriseBrowserParentContainer)
                GlobalScope.launch(Dispatchers.Main) {
                    val translateTag =
                        Session.mobileSettings?.firstOrNull { it.mobile_setting_option_id == Session.MobileSettingsEnum.TRANSLATE_TAG.value }?.setting_value
                    // When TRANSLATE_TAG is "true", the raw tag is swapped for its paired value
                    // from the server.
                    if (translateTag.toBoolean()) {
                        val api = TrackISApi.invoke(requireActivity())
                        val repository = TrackISRepository(api)
                        try{
                            val result = repository.getPairedValue(currentBestTag)
                            // A result starting with "BLX_" is treated as a message code: its text
                            // is shown in an alert and the tag is dropped, so the deny sound
                            // plays; a null result keeps the raw tag.
                            if (result != null && result.startsWith("BLX_")) {
                                currentBestTag = ""
                                val msg = CommonFunctions.getMessageForCode(
                                    result,
                                    requireContext()
                                ).toString()
                                val alert = CommonFunctions.getAlertWithMessage(
                                    msg, "",
                                    R.drawable.ic_warning_white_48dp, requireActivity(), null
                                )

                                alert?.show()
                            } else if (result != null) {
                                //everything ok -- we have the value
                                currentBestTag = result
                            }
                        } catch (e: Exception){
                            Log.e("err", e.message.toString())
                            // A failed lookup drops the tag rather than sending the untranslated
                            // value.
                            currentBestTag = ""
                        }
                    }
                    if(!currentBestTag.isEmpty()){
                        soundPool?.play(soundIdAccept, 1F, 1F, 0, 0, 1F)
                        sendTextToWebView(currentBestTag)
                    }
                    else{
                        soundPool?.play(soundIdDeny, 1F, 1F, 0, 0, 1F)
                    }
                    // Resetting here lets the next trigger press start again from -100 with no
                    // tag.
                    currentBestTag = ""
                    bestRSSI = -100
                    bestIndex = -1
                    submitActive = false
                }
            }
        }
    }
    fun hideKeyboard(view: View) {
        try {
            // Any error while hiding the keyboard is ignored, and no context means nothing is
            // done.
            val imm = getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.getWindowToken(), 0)

        }catch (ignore: Exception){

        }

    }
    /**
     * Hides the shared mode button, releases the reader when in RFID mode and shows the up arrow
     * again for other screens.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.binding?.switchReaderModeButton?.visibility = View.GONE
        if(currentMode == DeviceMode.RFID) {
            rfidHandler.disconnect()
        }
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Shows the mode button and hides the up arrow again, undoing onPause.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.binding?.switchReaderModeButton?.visibility = View.VISIBLE
        // onPause disconnected the reader; RFID mode connects it again.
        if(currentMode == DeviceMode.RFID) {
            switchReaderMode(switchModeButton)
        }
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * String.toInt does not trim, so "90" gives 90 but " 90" or "abc" gives the default 100.
     */
    fun toIntOrDefault(str: String, default: Int = 100): Int {
        return try {
            str.toInt()
        } catch (e: NumberFormatException) {
            default
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not kept alive; later binding reads throw.
        _binding = null
        super.onDestroyView()
    }

    // The sounds are made in onCreate, so they are released with the fragment, not its view.
    override fun onDestroy() {
        // Nulling the pool makes the soundPool?.play calls do nothing afterwards.
        soundPool?.release()
        soundPool = null
        try {
            // Release errors are ignored so super.onDestroy still runs.
            mediaPlayerTick?.release()
        }catch (e: Exception){

        }
        super.onDestroy()
    }
}
