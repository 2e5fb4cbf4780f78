/*
 * Shows the paging load state of the RFID history list: a progress bar while a page loads, and the
 * error text with a retry button when loading fails. The adapter inflates one binding per holder
 * and hands it the retry callback, which each bind attaches to the button.
 */
package si.garleno.trackis.web

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import si.garleno.trackis.databinding.RifdHistoryItemLoadingStateBinding
import si.garleno.trackis.supportclasses.visible

class RfidHistoryLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<RfidHistoryLoadStateAdapter.RfidToDataLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: RfidToDataLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RfidToDataLoadStateViewHolder {
        val binding =
            RifdHistoryItemLoadingStateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return RfidToDataLoadStateViewHolder(binding, retry)
    }


    inner class RfidToDataLoadStateViewHolder(
        private val binding: RifdHistoryItemLoadingStateBinding,
        private val retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            // Error text is only rewritten in the Error state; in other states it keeps the old
            // message, and its visibility is set from the same check below.
            if (loadState is LoadState.Error) {
                binding.textViewError.text = loadState.error.localizedMessage
            }
            binding.progressbar.visible(loadState is LoadState.Loading)
            binding.buttonRetry.visible(loadState is LoadState.Error)

            binding.textViewError.visible(loadState is LoadState.Error)
            // The listener is set again on every bind, so a reused holder calls the retry passed
            // to this adapter.
            binding.buttonRetry.setOnClickListener {
                retry.invoke()
            }

        }

    }

}
