/*
 * Shows a paged list of RFID history records. onCreateView inflates the binding, builds the view
 * model through an API, repository and factory chain, attaches a paging adapter with header and
 * footer load-state rows, and then starts feeding paged data into that adapter. The view model and
 * adapter must both exist before collection starts. The binding is held only between onCreateView
 * and onDestroyView.
 */
package si.garleno.trackis

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import si.garleno.trackis.adapters.RFIDHistoryAdapter
import si.garleno.trackis.databinding.FragmentOrderListBinding
import si.garleno.trackis.repositoty.TrackISRepository
import si.garleno.trackis.web.RfidHistoryDataSourceFactory
import si.garleno.trackis.web.RfidHistoryLoadStateAdapter
import si.garleno.trackis.web.RfidHistoryViewModel
import si.garleno.trackis.web.TrackISApi

class OrderListFragment : Fragment() {

    private var _binding: FragmentOrderListBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var rfidToDataViewModel: RfidHistoryViewModel
    internal lateinit var rfidToDataAdapter: RFIDHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentOrderListBinding.inflate(inflater, container, false)

        // Must run before setupView, which reads this lateinit view model and would throw if it
        // were unset.
        setupViewModel()

        // Must also run before setupView, because collection calls submitData on this adapter.
        setupList()

        setupView()

        binding.recyclerview.layoutManager = LinearLayoutManager(context)

        // Hides the soft keyboard for whichever view in the activity currently has focus; if no
        // view has focus, nothing is done.
        val view = requireActivity().getCurrentFocus()
        view?.let { v ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }

        return binding.root
    }

    private fun setupViewModel() {
        val api = TrackISApi(requireActivity())
        val repo = TrackISRepository(api)
        val factory = RfidHistoryDataSourceFactory(repo)
        // Scoped to this fragment, so the same instance is returned across configuration changes;
        // the factory is used only when the instance is first created.
        rfidToDataViewModel =
            ViewModelProvider(this, factory)[RfidHistoryViewModel::class.java]
    }

    private fun setupList() {
        rfidToDataAdapter = RFIDHistoryAdapter()
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            // The header and footer rows show the load state of earlier and later pages, and both
            // retry buttons re-run a failed load on the same adapter.
            adapter = rfidToDataAdapter.withLoadStateHeaderAndFooter(
                header = RfidHistoryLoadStateAdapter { rfidToDataAdapter.retry() },
                footer = RfidHistoryLoadStateAdapter { rfidToDataAdapter.retry() }
            )
            setHasFixedSize(true)
        }
    }


    private fun setupView() {
        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed,
        // and collectLatest drops an in-progress submit when new paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            rfidToDataViewModel.rfidToDataItems.collectLatest {
                rfidToDataAdapter.submitData(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
