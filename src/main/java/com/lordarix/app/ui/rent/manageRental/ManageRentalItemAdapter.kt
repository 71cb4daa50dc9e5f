/*
 * Shows a rental's status header followed by its received messages in one list. Position 0 is
 * always the header, and positions 1 to n map to message n-1, so the item count is the message
 * count plus one. The header reads the mutable phoneNumber and rentalStatus properties only when
 * it is bound, so new values appear only after a rebind such as the one submitList triggers.
 */
package com.lordarix.app.ui.rent.manageRental

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lordarix.app.R
import com.lordarix.app.data.enums.ManageRentalType
import com.lordarix.app.data.models.RentalMessage
import com.lordarix.app.data.models.RentalStatus
import com.lordarix.app.databinding.ItemManageRentalHeaderBinding
import com.lordarix.app.databinding.ItemRentalMessageBinding
import com.lordarix.app.extensions.copyToClipboard

class ManageRentalItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Private and changed only through submitList, so the row count and the header's no-data flag
     * stay in step with the notifyDataSetChanged call there.
     */
    private val rentalMessageList = mutableListOf<RentalMessage>()
    /**
     * Fallback number for the header, used only when rentalStatus has no non-blank phone number of
     * its own.
     */
    var phoneNumber : String? = null
    var rentalStatus : RentalStatus? = null
    var rentalCode : String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are enum ordinals, and getItemViewType returns the header ordinal only for
        // position 0.
        return if (viewType == ManageRentalType.TYPE_MENAGE_RENTAL_HEADER.ordinal) {
            val binding = ItemManageRentalHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RentalStatusViewHolder(binding)
        } else {
            val binding = ItemRentalMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RentalMessageItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = (position - 1).coerceAtLeast(0) // skip the header row and avoid a negative index

        // For example, position 3 is a message row and binds rentalMessageList[2], while position
        // 0 binds the header and ignores index.
        when (getItemViewType(position)) {
            // The no-data label shows exactly when the message list is empty, for example after
            // submitList(emptyList()).
            ManageRentalType.TYPE_MENAGE_RENTAL_HEADER.ordinal -> {
                (holder as RentalStatusViewHolder).bind(phoneNumber, rentalStatus, rentalMessageList.size == 0)
            }
            ManageRentalType.TYPE_MESSAGE_ITEM.ordinal -> (holder as RentalMessageItemViewHolder).bind(rentalMessageList[index])
        }
    }

    /**
     * The extra row is the header, so an empty message list still produces one row.
     */
    override fun getItemCount(): Int = rentalMessageList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ManageRentalType.TYPE_MENAGE_RENTAL_HEADER.ordinal
        } else {
            ManageRentalType.TYPE_MESSAGE_ITEM.ordinal
        }
    }

    /**
     * Replaces the stored messages with newList rather than appending to them. Every row rebinds,
     * the header too, since its no-data label depends on the message count.
     */
    fun submitList(newList: List<RentalMessage>) {
        rentalMessageList.clear()
        rentalMessageList.addAll(newList)
        notifyDataSetChanged()
    }

    class RentalStatusViewHolder(private val binding: ItemManageRentalHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(phonenumber: String?, rentalStatus: RentalStatus?, showNoData: Boolean) {
            // Prefers the status's own number. For example, a blank status number with phonenumber
            // "15550001" shows "+15550001".
            if (rentalStatus?.phonenumber.isNullOrBlank()) {
                binding.tvPhone.text = "+$phonenumber"
            } else {
                binding.tvPhone.text = "+${rentalStatus?.phonenumber}"
            }
            binding.tvNoData.isVisible = showNoData
            binding.tvStatus.text = rentalStatus?.status
            // A null status, or a remaining time of zero or less, counts as expired, so the title
            // switches to the expired-on text and expiredOnDate is shown.
            if ((rentalStatus?.remainingTime ?: 0L) > 0L) {
                binding.tvExpireInTitle.text = itemView.context.getString(R.string.expires_in)
                binding.tvExpireIn.text = rentalStatus?.expireInString
            } else {
                binding.tvExpireInTitle.text = itemView.context.getString(R.string.expired_on)
                binding.tvExpireIn.text = rentalStatus?.expiredOnDate
            }

            // Copies only the status's number, not the fallback phonenumber passed in, so a click
            // does nothing when the status has no number.
            binding.btnCopyNumber.setOnClickListener {
                rentalStatus?.phonenumber?.let {
                    itemView.context.copyToClipboard(
                        "LordaRix Phone Number",
                        it
                    )
                }
            }
        }
    }

    // ViewHolder for message list item
    class RentalMessageItemViewHolder(private val binding: ItemRentalMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Values are assigned as given, and the timestamp is shown without any formatting.
         */
        fun bind(item: RentalMessage) {
            binding.tvSender.text = item.sender
            binding.tvMessage.text = item.message
            binding.tvDate.text = item.timestamp
        }
    }
}
