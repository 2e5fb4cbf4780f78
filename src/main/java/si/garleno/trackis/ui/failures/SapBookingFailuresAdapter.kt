/*
 * Shows failed SAP booking requests as RecyclerView rows. ListAdapter takes each list the caller
 * submits and uses Diff to work out which rows changed. onBindViewHolder then hands each request
 * to VH.bind, which fills the row's text fields, putting "-" in for missing values, and routes a
 * tap on the row to the onItemClick callback given by the caller.
 */
package si.garleno.trackis.ui.failures

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import si.garleno.trackis.data.models.SapBookingRequest
import si.garleno.trackis.databinding.ItemSapBookingFailureBinding
import si.garleno.trackis.supportclasses.CommonFunctions

class SapBookingFailuresAdapter(
    private val onItemClick: (SapBookingRequest) -> Unit
) : ListAdapter<SapBookingRequest, SapBookingFailuresAdapter.VH>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSapBookingFailureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class VH(val binding: ItemSapBookingFailureBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SapBookingRequest) {
            binding.textId.text = item.id.toString()
            binding.textRoof.text = item.roof ?: "-"
            // Null parts are dropped, so process "A" with a null sub_process shows just "A"; if
            // both are null the text is empty rather than "-".
            binding.textProcess.text = listOfNotNull(item.process, item.sub_process).joinToString(" / ")
            binding.textIdent.text = item.ident ?: "-"
            binding.textWorkcenter.text = item.workcenter ?: "-"
            binding.textRetryCount.text = item.retryCount.toString()
            // Uses the default locale's number format, so 1234.5 may show as 1,234.5 or 1.234,5.
            binding.textAmount.text = item.amount?.let { NumberFormat.getNumberInstance().format(it) } ?: "-"
            binding.textInserted.text = item.insertDateTime
            binding.textLastRetry.text = item.lastRetryDateTime ?: "-"

            val errMsg = item.lastErrorMessage
            // Messages with the BLX_ prefix are looked up as codes for a readable text; if the
            // lookup returns null, the raw message is shown.
            val displayMsg = when {
                errMsg == null -> "-"
                errMsg.startsWith("BLX_") ->
                    CommonFunctions.getMessageForCode(errMsg, binding.root.context) ?: errMsg
                else -> errMsg
            }
            binding.textError.text = displayMsg

            // The listener is set on every bind, so a recycled row reports the item now bound to
            // it.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    object Diff : DiffUtil.ItemCallback<SapBookingRequest>() {
        /**
         * Rows match by id; full data-class equality then decides whether a matched row must be
         * rebound.
         */
        override fun areItemsTheSame(oldItem: SapBookingRequest, newItem: SapBookingRequest): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SapBookingRequest, newItem: SapBookingRequest): Boolean = oldItem == newItem
    }
}
