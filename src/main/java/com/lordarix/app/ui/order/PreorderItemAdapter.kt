/*
 * Lists preorders in a RecyclerView, one row per PreOrder showing its country, service, pool,
 * cost, highest offer, date and status. submitList replaces the list and redraws all of it.
 * updateItem refreshes only the row whose stored order equals the one passed in. Each row's delete
 * button hands its PreOrder to the optional PreorderItemClickListener.
 */
package com.lordarix.app.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.R
import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.data.repository.OrderSMSRepository
import com.lordarix.app.databinding.ItemPreorderBinding
import com.lordarix.app.extensions.getCompatColor
import com.lordarix.app.extensions.getLocaleDateString
import com.lordarix.app.extensions.setColorFilter
import java.util.Locale

class PreorderItemAdapter(private val listener: PreorderItemClickListener? = null): RecyclerView.Adapter<PreorderItemAdapter.PreorderItemViewHolder>() {

    private val pendingSMS = arrayListOf<PreOrder>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreorderItemViewHolder {
        val binding = ItemPreorderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreorderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreorderItemViewHolder, position: Int) {
        // Out-of-range positions are skipped rather than throwing.
        val item = pendingSMS.getOrNull(position) ?: return
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int {
        return pendingSMS.size
    }

    fun submitList(newList: List<PreOrder>) {
        this.pendingSMS.clear()
        this.pendingSMS.addAll(newList)
        notifyDataSetChanged()
    }

    fun updateItem(smsOrder: PreOrder) {
        // The position comes from indexOf, so it depends on PreOrder equality. The Unit payload
        // marks a partial change, but because only the two-argument onBindViewHolder is
        // overridden, the row still runs the full bind.
        notifyItemChanged(pendingSMS.indexOf(smsOrder), Unit)
    }

    class PreorderItemViewHolder(private val binding: ItemPreorderBinding):
        RecyclerView.ViewHolder(binding.root) {
            fun bind(item: PreOrder, listener: PreorderItemClickListener?) {

                // The country code is turned into a display name through the shared repository
                // instance.
                binding.tvCountry.text = OrderSMSRepository.getInstance().getCountryName(item.country)
                binding.tvService.text = item.service_name
                binding.tvPool.text = item.pool_name
                binding.tvCost.text = item.cost
                binding.tvHighestOffer.text = item.highest_offer
                binding.tvDate.text = item.timeStampDate?.getLocaleDateString()
                // Status and time left form one label, so a status of pending with 2h left reads
                // "Pending (2h)".
                binding.tvStatus.text = item.status.capitalize(Locale.ENGLISH) + " (${item.time_left})"
                // Only the exact status completed gets the success color; every other status is
                // tinted with the info color.
                binding.tvStatus.background.setColorFilter(
                    itemView.context.getCompatColor(
                    if(item.status == "completed") R.color.background_success else R.color.background_info)
                )
                binding.btnDelete.setOnClickListener {
                    // With no listener set, the tap does nothing.
                    listener?.onClickDeleteItem(item)
                }
        }
    }

    interface PreorderItemClickListener {
        fun onClickDeleteItem(item: PreOrder)
    }
}
