/*
 * Wraps every OkHttp request to set a JSON Accept header and to drive a progress overlay on the
 * given activity. intercept calls onStart before proceeding, then onFinish on a successful
 * response or onFailure on an error status or a thrown exception. When an exception is thrown, it
 * returns a synthetic response instead of rethrowing. The overlay views are built once in init and
 * placed over the activity's content. The callbacks change them only through posts to the main
 * looper, and only while the activity is neither destroyed nor finishing.
 */
package si.garleno.trackis.interceptor

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

import si.garleno.trackis.R
import si.garleno.trackis.barcode.IFC
import si.garleno.trackis.interfaces.InterceptorEventsInterface
import si.garleno.trackis.supportclasses.CommonFunctions

class ApiInterceptor(activityOfInterceptor: Activity) : Interceptor,
    InterceptorEventsInterface {

    private val mActivity: Activity = activityOfInterceptor
    private lateinit var progressBar: ProgressBar
    /**
     * Set in intercept and read by the cancel button, so the button acts on the most recently
     * intercepted call.
     */
    private var currentCall: Call? = null
    private lateinit var overlayView: FrameLayout
    /**
     * Replaced on each onStart and holds the pending runnable that reveals the overlay. onFinish
     * and onFailure remove that runnable so the overlay does not appear after a quick response.
     */
    private var delayedOverlayHandler: Handler? = null
    private var overlayRunnable: Runnable? = null

    init {
        progressBar = ProgressBar(
            activityOfInterceptor,
            null,
            android.R.attr.progressBarStyleLarge
        )
        // Full-screen layer that starts hidden and consumes every touch, so the activity beneath
        // cannot be used while it is shown.
        overlayView = FrameLayout(activityOfInterceptor).apply {
            setBackgroundColor(0x88000000.toInt()) // prosojno črno
            visibility = View.GONE
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            setOnTouchListener { _, _ -> true }
        }

        val linearLayout = LinearLayout(activityOfInterceptor).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        progressBar.apply {
            layoutParams = LinearLayout.LayoutParams(120, 120)
        }

        linearLayout.addView(progressBar)

        // Cancels the current call and hides the overlay at once. In OkHttp a cancelled call fails
        // with an IOException, which intercept routes to onFailure.
        val cancelButton = Button(activityOfInterceptor).apply {
            text = context.getString(R.string.cancel_request)
            setOnClickListener {
                currentCall?.cancel()
                overlayView.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }

        val buttonParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 40
        }

        linearLayout.addView(cancelButton, buttonParams)
        overlayView.addView(linearLayout)

        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // addContentView places the overlay after the existing content, so it draws on top of it.
        activityOfInterceptor.addContentView(overlayView, containerParams)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs first so the spinner is scheduled before chain.proceed blocks this thread.
        onStart()
        currentCall = chain.call()
        val originalRequest = chain.request()

        try {
            // Keeps the original method and body and only sets Accept to application/json.
            val newRequest = originalRequest.newBuilder()
                .header("Accept", "application/json")
                .method(originalRequest.method, originalRequest.body)
                .build()

            val response = chain.proceed(newRequest)
            if (response.isSuccessful) {
                onFinish(true)
            } else {
                // peekBody copies the body without consuming it, so the caller can still read the
                // returned response. For example, status 404 with body X gives the message "404
                // X".
                onFailure(
                    response.code,
                    "${response.code} ${response.peekBody(Long.MAX_VALUE).string()}",
                    chain.request().url.toString()
                )
            }
            return response
        } catch (ex: Exception) {
            onFailure(IFC.HTTPResponseCodes.CustomFailure, ex.message, originalRequest.url.toString())
            ex.printStackTrace()

            // The timeout, unknown-host and connection-shutdown exceptions are IOException
            // subclasses. They must be matched before the IOException branch, or they would get
            // its generic message.
            val errMsg = when (ex) {
                is SocketTimeoutException -> "Timeout - Please check your internet connection"
                is UnknownHostException -> "Unable to make a connection. Please check your internet"
                is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                is IOException -> "Server is unreachable, please try again later."
                is IllegalStateException -> ex.message.toString()
                else -> ex.message.toString()
            }

            CommonFunctions.crashlyticsLog(ex, "$errMsg (URL: ${originalRequest.url})")

            // Callers receive a failed response instead of an exception: its code is CustomFailure
            // and its message is errMsg.
            return Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(IFC.HTTPResponseCodes.CustomFailure)
                .message(errMsg)
                .body(ResponseBody.create(null, "{$ex}"))
                .build()
        }
    }

    override fun onStart() {
        // Posted to the main looper because intercept runs on the thread executing the call, and
        // views must be changed on the main thread.
        Handler(Looper.getMainLooper()).post {
            if (mActivity.isDestroyed) return@post
            if (!mActivity.isFinishing) {
                try {
					progressBar.visibility = View.VISIBLE

					// Drops any overlay reveal still pending from an earlier request before
					// scheduling a new one.
					delayedOverlayHandler?.removeCallbacksAndMessages(null)
					delayedOverlayHandler = Handler(Looper.getMainLooper())
					overlayRunnable = Runnable {
						overlayView.visibility = View.VISIBLE
					}
					// The spinner appears immediately, but the touch-blocking overlay appears only
					// after 1000 ms, so short requests never block the screen.
					delayedOverlayHandler?.postDelayed(overlayRunnable!!, 1000) // 1 sekunda zamika
				} catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Shows a toast with the reconnecting message, with the retry count inserted through
     * String.format.
     */
    override fun onPing(retry: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
			val string = mActivity.getString(R.string.webservice_reconnecting_toast_message)
			val template = String.format(string, retry)
			Toast.makeText(mActivity, template, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides both views and cancels the delayed reveal, so a pending overlay does not appear after
     * the request ends.
     */
    override fun onFinish(isErrorHandled: Boolean) {
        Handler(Looper.getMainLooper()).post {
            if (mActivity.isDestroyed) return@post
            if (!mActivity.isFinishing) {
                try {
					progressBar.visibility = View.GONE
					overlayView.visibility = View.GONE
					delayedOverlayHandler?.removeCallbacks(overlayRunnable!!)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Clears the progress UI the same way as onFinish, then picks the dialog by status code.
     */
    override fun onFailure(statusCode: Int, errorMessage: String?, ApiEndPoint: String) {
        Handler(Looper.getMainLooper()).post {
            if (mActivity.isDestroyed) return@post
            if (!mActivity.isFinishing) {
                try {
					progressBar.visibility = View.GONE
					overlayView.visibility = View.GONE
					delayedOverlayHandler?.removeCallbacks(overlayRunnable!!)

					// For status 500, intercept built the message as the code, a space and the
					// body. Removing the "500" prefix leaves the space and the body, so body X
					// gives " X" for the business-logic dialog.
					if (statusCode == 500 && errorMessage != null) {
                        CommonFunctions.requestShowBusinessLogicException(
                            mActivity,
                            errorMessage.removePrefix(statusCode.toString()),
                            "",
                            null,
                            null
                        )
                    } else {
						// Other codes are mapped through getMessageForCode and shown in an alert
						// titled with the endpoint URL. show is skipped when no alert is returned.
						val msg = CommonFunctions.getMessageForCode(errorMessage, mActivity)

						val mb = CommonFunctions.getAlertWithMessage(
                            msg,
                            "WMS API: $ApiEndPoint",
                            R.drawable.ic_warning_white_48dp,
                            mActivity,
                            null)
						mb?.show()
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
