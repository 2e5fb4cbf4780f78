/*
 * Renders a fixed list of menu items as data-bound rows and reports taps back by adapter position,
 * so the caller maps that position to the list it passed in.
 */
package si.garleno.trackis.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import si.garleno.trackis.R
import si.garleno.trackis.data.models.GetMenuResponse
import si.garleno.trackis.databinding.ActionsMenuBinding
import si.garleno.trackis.supportclasses.setSafeOnClickListener

class ActionsMenuAdapter(
    private val context: Context,
    private val actionsMenuList: List<GetMenuResponse.MenuItem>,
    private val itemClickListener: OnActionMenuItemClickListener
) : RecyclerView.Adapter<ActionsMenuAdapter.ViewHolder>() {

    interface OnActionMenuItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(private val binding: ActionsMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigning the item and flushing the binding at once makes the row show the new item
         * before it is drawn, rather than on a later frame.
         */
        fun bind(actionsMenu: GetMenuResponse.MenuItem) {
            binding.actionsMenu = actionsMenu
            binding.executePendingBindings()
        }

        /**
         * The click handler is set once when the holder is created, not on each bind, and reads
         * the position at tap time so a recycled holder reports its current row.
         */
        init {
            binding.menuOptionButton.setSafeOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the holder is detached or its item was removed before the tap
                // was handled; such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ActionsMenuBinding>(
            inflater,
            R.layout.actions_menu,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(actionsMenuList[position])
    }

    override fun getItemCount(): Int = actionsMenuList.size
}
