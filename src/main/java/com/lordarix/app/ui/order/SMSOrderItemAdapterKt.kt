@file:JvmName("SMSOrderItemAdapterKt")

package com.lordarix.app.ui.order

import androidx.recyclerview.widget.DiffUtil
import com.lordarix.app.data.models.SMSOrder

val smsOrderItemDiffCallback: DiffUtil.ItemCallback<SMSOrder> = object : DiffUtil.ItemCallback<SMSOrder>() {
    override fun areItemsTheSame(
        oldItem: SMSOrder,
        newItem: SMSOrder
    ): Boolean {
        // order_code is the identity, so an order whose fields change is treated as an update
        // rather than a removal and an insertion.
        return oldItem.order_code == newItem.order_code
    }

    override fun areContentsTheSame(
        oldItem: SMSOrder,
        newItem: SMSOrder
    ): Boolean {
        // A field missing from this list does not, by itself, cause a rebind when it changes.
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
