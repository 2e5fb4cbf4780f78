/*
 * Shows paged RFID history records in a list: the paging adapter supplies items, the comparator
 * decides which rows are the same record and whether they changed, and each holder copies five
 * fields of a record into text views. getItem can return null for a row whose page is not loaded
 * yet, and such a row is left as it was.
 */
package si.garleno.trackis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import si.garleno.trackis.data.models.RfidHistory
import si.garleno.trackis.databinding.RvRfidHistoryItemBinding

class RFIDHistoryAdapter : PagingDataAdapter<RfidHistory,
        RFIDHistoryAdapter.RFIDHistoryViewHolder>(RfidHistoryComparator) {

    override fun onBindViewHolder(holder: RFIDHistoryViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Null means the item is a placeholder for unloaded data; binding is skipped, so a
        // recycled holder keeps the previous record's text until the item arrives.
        if (currentItem != null) {
            holder.bind(currentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RFIDHistoryViewHolder {
        val binding = RvRfidHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RFIDHistoryViewHolder(binding)
    }

    class RFIDHistoryViewHolder(private val binding: RvRfidHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(rfidHistoryResponse: RfidHistory) {
            binding.apply {
                // The id and status are turned into text with toString, while the other three
                // fields are assigned as they are.
                rvRfidHistoryItemId.text = rfidHistoryResponse.id.toString()
                rvRfidHistoryItemTagId.text = rfidHistoryResponse.tag_id
                rvRfidHistoryItemProductCode.text = rfidHistoryResponse.product_code
                rvRfidHistoryItemWorkOrder.text = rfidHistoryResponse.work_order
                rvRfidHistoryItemStatus.text = rfidHistoryResponse.status.toString()
            }
        }
    }

    object RfidHistoryComparator : DiffUtil.ItemCallback<RfidHistory>() {
        override fun areItemsTheSame(
            oldItem: RfidHistory,
            newItem: RfidHistory
        ): Boolean {
            // Identity is the id alone, so a record whose other fields change keeps its row and is
            // only rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RfidHistory,
            newItem: RfidHistory
        ): Boolean {
            // Uses RfidHistory's equals to decide whether a row with the same id must be rebound.
            return oldItem == newItem
        }
    }
}
