/*
 * Shows a list of SMS orders in a RecyclerView, with position 0 rendered as a header holding an
 * archive-all button and every later position rendered as an order row. Lists arrive through
 * ListAdapter's diffing with smsOrderItemDiffCallback. getItemViewType picks the holder kind, and
 * onCreateViewHolder builds it. Row holders set their controls from each order's status and send
 * button taps to the optional listener. updateItem asks for one row to be rebound after an order
 * changes in place.
 */
package com.lordarix.app.ui.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.R
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.databinding.ItemPendingSmsHeaderBinding
import com.lordarix.app.databinding.ItemSmsOrderBinding
import com.lordarix.app.extensions.copyToClipboard
import com.lordarix.app.extensions.getCompatColor
import com.lordarix.app.extensions.getLocaleDateString
import com.lordarix.app.extensions.setColorFilter
import java.util.Locale

class PendingOrderItemAdapter(
    private val isPendingOrders: Boolean = false,
    private val listener: SMSOrderItemClickListener? = null
) : ListAdapter<SMSOrder, RecyclerView.ViewHolder>(smsOrderItemDiffCallback) {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder to choose the
     * holder.
     */
    val headerType: Int = 0
    val itemType: Int = 1

    /**
     * Callbacks for row and header buttons; because the listener is nullable, taps do nothing when
     * no listener is given.
     */
    interface SMSOrderItemClickListener {
        fun onClickDeleteItem(item: SMSOrder)
        fun onClickArchiveAll()
        fun onClickResendItem(item: SMSOrder)
    }

    /**
     * The header gets the listener once at creation because its button does not depend on any
     * order. Rows get isPendingOrders once so delete visibility is fixed for the holder's life.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            HeaderItemViewHolder(
                ItemPendingSmsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )
        } else {
            PendingSMSItemViewHolder(
                ItemSmsOrderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), isPendingOrders
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PendingSMSItemViewHolder) {
            // getOrNull returns null instead of throwing when position is outside currentList, and
            // the bind is then skipped.
            currentList.getOrNull(position)?.let {
                holder.bind(it, listener, isPendingOrders)
            }
        }
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Only the first position is a header, so a list of three orders gives view types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else itemType
    }

    fun updateItem(smsOrder: SMSOrder) {
        val index = currentList.indexOf(smsOrder)
        // The Unit payload marks a partial change, but only the two-argument onBindViewHolder is
        // overridden, so the row is fully rebound through bind.
        notifyItemChanged(index, Unit)
    }

    class HeaderItemViewHolder(
        binding: ItemPendingSmsHeaderBinding,
        listener: SMSOrderItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnArchiveOrders.setOnClickListener {
                listener?.onClickArchiveAll()
            }
        }
    }

    class PendingSMSItemViewHolder(
        private val binding: ItemSmsOrderBinding,
        isPendingOrders: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // the delete button is only shown for pending orders
            binding.btnDelete.isVisible = isPendingOrders
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: SMSOrder, listener: SMSOrderItemClickListener?, isPendingOrders: Boolean) {

            binding.tvNumber.text = "+${item.phonenumber} (${item.short_name})"
            binding.tvSms.text = item.full_code
            binding.tvService.text = item.service
            binding.tvDate.text = item.timeStampDate?.getLocaleDateString()
            // Resend appears only in a pending-orders adapter and only for completed orders.
            binding.btnResend.isVisible = isPendingOrders && item.status == "completed"

            if (item.status == "pending") {
                binding.tvCode.isVisible = false
                binding.progressBarCode.isVisible = true
                binding.tvStatus.text = "Awaiting SMS(${item.remainingTime})"
            } else if (item.status == "resend") {
                binding.tvCode.isVisible = false
                binding.progressBarCode.isVisible = true
                binding.tvStatus.text = "Awaiting SMS(${item.remainingTime})"
            } else {
                binding.tvCode.isVisible = true
                binding.progressBarCode.isVisible = false
                if (item.status == "refunded") {
                    binding.tvCode.text = "Expired"
                } else {
                    binding.tvCode.text = item.code
                }
                binding.tvStatus.text = item.status.capitalize(Locale.ENGLISH)
            }
            // Tints the status background green for completed, pending and resend, and brown for
            // any other status.
            binding.tvStatus.background.setColorFilter(
                binding.root.context.getCompatColor(
                    when (item.status) {
                        "completed", "pending", "resend" -> R.color.background_green
                        else -> R.color.background_brown
                    }
                )
            )

            // Click handlers are set again on every bind so that a recycled view acts on the order
            // it currently shows.
            binding.btnDelete.setOnClickListener {
                listener?.onClickDeleteItem(item)
            }

            binding.btnResend.setOnClickListener {
                listener?.onClickResendItem(item)
            }

            binding.btnCopyNumber.setOnClickListener {
                binding.root.context.copyToClipboard("Sample App Phone Number", item.phonenumber)
            }

            binding.btnCopyCode.setOnClickListener {
                binding.root.context.copyToClipboard("Sample App Code", item.code)
            }
        }
    }
}
