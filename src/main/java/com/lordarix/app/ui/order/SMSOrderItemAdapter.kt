/*
 * Shows SMS orders in a RecyclerView: the ListAdapter takes submitted lists of SMSOrder, diffs
 * them with smsOrderItemDiffCallback, creates a holder per row and binds each order's number,
 * message, service, date, code and status. The isPendingOrders flag is fixed at construction and
 * is passed to every holder, where it decides whether the delete and resend buttons can appear.
 * Delete and resend taps go to the optional listener, while copy taps write the phone number or
 * code to the clipboard directly.
 */
package com.lordarix.app.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.R
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.databinding.ItemSmsOrderBinding
import com.lordarix.app.extensions.copyToClipboard
import com.lordarix.app.extensions.getCompatColor
import com.lordarix.app.extensions.getLocaleDateString
import com.lordarix.app.extensions.setColorFilter
import java.util.Locale
import kotlin.text.capitalize

class SMSOrderItemAdapter(
    private val isPendingOrders: Boolean = false,
    private val listener: SMSOrderItemClickListener? = null
) : ListAdapter<SMSOrder, SMSOrderItemAdapter.PendingSMSItemViewHolder>(smsOrderItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingSMSItemViewHolder {
        // The row is inflated with attachToParent false because RecyclerView attaches holder views
        // itself.
        val binding = ItemSmsOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PendingSMSItemViewHolder(binding, isPendingOrders)
    }

    override fun onBindViewHolder(holder: PendingSMSItemViewHolder, position: Int) {
        val item = getItem(position)
        // Binding is skipped when the entry is null.
        item?.let {
            holder.bind(it, listener, isPendingOrders)
        }
    }

    class PendingSMSItemViewHolder(
        private val binding: ItemSmsOrderBinding,
        isPendingOrders: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Delete visibility depends only on the adapter-wide flag, so it is set once when the
            // holder is built instead of on every bind.
            binding.btnDelete.visibility = if (isPendingOrders) View.VISIBLE else View.GONE
        }

        fun bind(
            item: SMSOrder,
            listener: SMSOrderItemClickListener?,
            isPendingOrders: Boolean
        ) {
            // For example, phonenumber "15551234567" and short_name "us" display as "+15551234567
            // (us)".
            binding.tvNumber.text = "+${item.phonenumber} (${item.short_name})"

            binding.tvSms.text = item.full_code

            binding.tvService.text = item.service

            // With no timestamp date the safe call yields null, which clears the field.
            binding.tvDate.text = item.timeStampDate?.getLocaleDateString()

            // Resend is only offered for completed orders in the pending list
            binding.btnResend.visibility = if (isPendingOrders && item.status == "completed") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Pending and resend orders hide the code behind a progress spinner and show the
            // remaining time, such as "Awaiting SMS(120)" for a remainingTime of 120.
            if (item.status == "pending") {
                binding.tvCode.visibility = View.GONE
                binding.progressBarCode.visibility = View.VISIBLE

                binding.tvStatus.text = "Awaiting SMS(${item.remainingTime})"
            } else if (item.status == "resend") {
                binding.tvCode.visibility = View.GONE
                binding.progressBarCode.visibility = View.VISIBLE

                binding.tvStatus.text =
                    "Awaiting SMS(${item.remainingTime})"
            } else {
                // Every other status shows the code view, with "Expired" replacing the code for
                // refunded orders.
                binding.tvCode.visibility = View.VISIBLE
                binding.progressBarCode.visibility = View.GONE

                if (item.status == "refunded") {
                    binding.tvCode.text = "Expired"
                } else {
                    binding.tvCode.text = item.code
                }

                // The first letter is upper-cased with English rules, so "completed" shows as
                // "Completed".
                binding.tvStatus.text =
                    item.status.capitalize(Locale.ENGLISH)
            }

            // Completed, pending and resend get a green status background, and any other status,
            // such as refunded, gets brown.
            binding.tvStatus.background.setColorFilter(
                itemView.context.getCompatColor(
                    when (item.status) {
                        "completed", "pending", "resend" -> {
                            R.color.background_green
                        }
                        else -> {
                            R.color.background_brown
                        }
                    }
                )
            )

            // Listeners are reassigned on each bind so that a recycled holder acts on the order it
            // currently shows, and taps do nothing when no listener was given.
            binding.btnDelete.setOnClickListener {
                listener?.onClickDeleteItem(item)
            }

            binding.btnResend.setOnClickListener {
                listener?.onClickResendItem(item)
            }

            binding.btnCopyNumber.setOnClickListener {
                itemView.context.copyToClipboard(
                    "LordaRix Phone Number",
                    item.phonenumber
                )
            }

            binding.btnCopyCode.setOnClickListener {
                itemView.context.copyToClipboard(
                    "LordaRix Code",
                    item.code
                )
            }
        }
    }

    interface SMSOrderItemClickListener {
        fun onClickDeleteItem(item: SMSOrder)
        fun onClickResendItem(item: SMSOrder)
    }
}

/**
 * Matching order_code marks two entries as the same row, and DiffUtil skips rebinding only when
 * code, status, number, expiry, message, service, short name and timestamp also match.
 */
val smsOrderItemDiffCallback: DiffUtil.ItemCallback<SMSOrder> = object : DiffUtil.ItemCallback<SMSOrder>() {
    override fun areItemsTheSame(
        oldItem: SMSOrder,
        newItem: SMSOrder
    ): Boolean {
        return oldItem.order_code == newItem.order_code
    }

    override fun areContentsTheSame(
        oldItem: SMSOrder,
        newItem: SMSOrder
    ): Boolean {
        return oldItem.order_code == newItem.order_code &&
                oldItem.code == newItem.code &&
                oldItem.status == newItem.status &&
                oldItem.phonenumber == newItem.phonenumber &&
                oldItem.expiry == newItem.expiry &&
                oldItem.full_code == newItem.full_code &&
                oldItem.service == newItem.service &&
                oldItem.short_name == newItem.short_name &&
                oldItem.timestamp == newItem.timestamp
    }
}
