/*
 * Shows a grid of failed SAP booking requests from the last few hours, fetched from the TrackIS
 * service, and opens a details dialog when an item is clicked. The adapter is built once in
 * onCreate, while the binding, recycler and swipe-to-refresh are set up for each new view in
 * onCreateView, which starts a load right away. loadData checks that the service is available on
 * the IO dispatcher, then fetches the failures and hands them to the adapter, switching the
 * progress bar, swipe spinner and empty text as it goes. The binding exists only between
 * onCreateView and onDestroyView, so every helper that touches it must run in that window.
 */
package si.garleno.trackis.ui.failures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import si.garleno.trackis.R
import si.garleno.trackis.databinding.FragmentTpvPressSapBookingFailuresBinding
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.supportclasses.CommonFunctions
import si.garleno.trackis.web.TrackISApi

class TPVPressSAPBookingFailuresFragment : Fragment() {

    private var _binding: FragmentTpvPressSapBookingFailuresBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it is only usable while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: SapBookingFailuresAdapter
    private var backgroundColor: Int = 0

    // Default: last 8 hours
    private val hoursBackDefault = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than per view, so the same adapter and click handler are
        // reused when the view is recreated.
        adapter = SapBookingFailuresAdapter { item ->
            // Show the item's details in a dialog
            val msg = buildString {
                append("ID: ${item.id}\n")
                append("Roof: ${item.roof}\n")
                append("Process: ${item.process} / ${item.sub_process}\n")
                append("To: ${item.microlocationTo} | From: ${item.microlocationFrom}\n")
                append("Ident: ${item.ident} | WC: ${item.workcenter}\n")
                append("ProcessType: ${item.processType} | HUM: ${item.humnumberin}\n")
                append("Amount: ${item.amount}\n")
                append("Inserted: ${item.insertDateTime}\n")
                append("Retries: ${item.retryCount} | LastRetry: ${item.lastRetryDateTime}\n")
                append("Error: ${item.lastErrorMessage}\n")
            }
            // Because of the safe call, no dialog appears if the helper returns null.
            CommonFunctions.getAlertWithMessage(
                getString(R.string.details),
                msg,
                R.drawable.ic_info_outline_white_48dp,
                requireActivity(),
                null
            )?.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTpvPressSapBookingFailuresBinding.inflate(inflater, container, false)

        // Floating background color from the theme
        backgroundColor = MaterialColors.getColor(
            requireContext(),
            com.google.android.material.R.attr.colorBackgroundFloating,
            -1
        )

        setupRecycler()
        setupSwipeToRefresh()

        // Setting the spinner before loadData makes setLoading(true) hide the centred progress
        // bar, so only one indicator shows on the first load.
        binding.swipeRefresh.isRefreshing = true
        loadData(hoursBackDefault)

        return binding.root
    }

    private fun setupRecycler() {
        // The column count comes from an integer resource, so it can vary per screen
        // configuration.
        val spanCount = resources.getInteger(R.integer.grid_span_sap_failures)
        val glm = GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
        binding.recyclerFailures.layoutManager = glm
        binding.recyclerFailures.adapter = adapter
        binding.recyclerFailures.setHasFixedSize(true)
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            loadData(hoursBackDefault)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The bar shows only for loads the swipe gesture did not start: on pull-to-refresh,
        // isRefreshing is already true, so the bar stays GONE.
        binding.progress.visibility = if (isLoading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
        // Ending a load clears the spinner whichever way the load began.
        if (!isLoading) binding.swipeRefresh.isRefreshing = false
    }

    private fun showEmpty(show: Boolean) {
        binding.textEmpty.visibility = if (show) View.VISIBLE else View.GONE
        // The empty text and the list are never visible together.
        binding.recyclerFailures.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showError(message: String?) {
        CommonFunctions.getAlertWithMessage(
            getString(R.string.server_error_occured),
            message ?: "",
            R.drawable.ic_warning_white_48dp,
            requireActivity(),
            null
        )?.show()
    }

    private fun loadData(hoursBack: Int) {
        // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
        // Failures are reported by invokeOnCompletion below, so the handler only keeps them from
        // crashing the app.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            setLoading(true)
            val api = TrackISApi.invoke(requireActivity())
            val repo = TrackISRepository(api)

            val items = withContext(Dispatchers.IO) {
                // Any body other than exactly "true", including a null response, counts as
                // unavailable; items is then null, and the empty state shows without an error
                // dialog.
                val available = repo.checkServiceAvailability()?.string() == "true"
                if (!available) null else repo.getFailedSAPRequests(hoursBack)
            }

            setLoading(false)

            // An unavailable service and an empty result both show the empty state; submitting an
            // empty list clears rows left from an earlier load.
            if (items.isNullOrEmpty()) {
                showEmpty(true)
                adapter.submitList(emptyList())
            } else {
                showEmpty(false)
                adapter.submitList(items)
            }
        }.invokeOnCompletion { throwable ->
            // The job failed (a cancelled job has no view left): reset the UI and report the failure
            if (throwable != null && throwable !is CancellationException) {
                setLoading(false)
                showEmpty(true)
                showError(throwable.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop it holding on to
        // destroyed views.
        _binding = null
    }
}
