/*
 * Renders RentalOrder entries as rental cards in a RecyclerView. The adapter keeps its own list:
 * submitList replaces it wholesale and redraws every row. Each card shows the number, country,
 * state and expiry, can copy the number to the clipboard, and forwards manage taps to the optional
 * listener.
 */
package com.lordarix.app.ui.rent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.data.models.RentalOrder
import com.lordarix.app.databinding.ItemRentalOrderBinding
import com.lordarix.app.extensions.copyToClipboard

class RentalOrderItemAdapter(
    private val listener: RentalOrderItemClickListener? = null
) : RecyclerView.Adapter<RentalOrderItemAdapter.RentalOrderItemViewHolder>() {

    /**
     * Filled by addAll, so later changes to the caller's list do not reach the rows until the next
     * submitList.
     */
    private val rentalOrders = ArrayList<RentalOrder>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RentalOrderItemViewHolder {
        val binding = ItemRentalOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RentalOrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RentalOrderItemViewHolder, position: Int) {
        // An out-of-range position binds nothing, leaving the holder's previous contents.
        rentalOrders.getOrNull(position)?.let { holder.bind(it, listener) }
    }

    override fun getItemCount() = rentalOrders.size

    fun submitList(newList: List<RentalOrder>) {
        rentalOrders.clear()
        rentalOrders.addAll(newList)
        // Redraws all rows with no per-item diff or change animation.
        notifyDataSetChanged()
    }

    class RentalOrderItemViewHolder(private val binding: ItemRentalOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RentalOrder, listener: RentalOrderItemClickListener?) {
            // A blank number, whether empty or only spaces, shows a placeholder and hides the copy
            // button. A number such as "123" is shown as "+123".
            if (item.phonenumber.isBlank()) {
                binding.tvNumber.text = "Number not available"
                binding.btnCopyNumber.visibility = View.GONE
            } else {
                binding.tvNumber.text = "+${item.phonenumber}"
                binding.btnCopyNumber.visibility = View.VISIBLE
            }

            binding.tvCountry.text = item.country_name
            binding.tvState.text = item.state
            binding.tvExpiration.text = item.expirationDate

            // Listeners are reset on each bind so that recycled holders act on their current item.
            // The copy holds the raw number without "+".
            binding.btnCopyNumber.setOnClickListener {
                itemView.context.copyToClipboard(
                    "LordaRix Phone Number",
                    item.phonenumber
                )
            }

            // With no listener, manage taps do nothing.
            binding.btnManage.setOnClickListener { listener?.onClickManageItem(item) }
        }
    }

    interface RentalOrderItemClickListener {
        fun onClickManageItem(item: RentalOrder)
    }
}
