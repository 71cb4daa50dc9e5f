/*
 * Shows a list of referred users in a RecyclerView, one row per user with name, earnings and
 * register date. The adapter keeps its own list, which submitList replaces as a whole, and each
 * ViewHolder fills its inflated row binding from one ReferredUser.
 */
package com.lordarix.app.ui.referrals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.data.models.ReferredUser
import com.lordarix.app.databinding.ItemReferralUserBinding

class ReferredUserItemAdapter :
    RecyclerView.Adapter<ReferredUserItemAdapter.ReferredUserItemViewHolder>() {

    /**
     * Backing data owned by the adapter; only submitList changes it.
     */
    private val referredUsers = mutableListOf<ReferredUser>()

    class ReferredUserItemViewHolder(private val binding: ItemReferralUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReferredUser) {
            binding.tvUserName.text = item.username
            // The earnings text is "$" followed by total, so a total of 12.5 shows as "$12.5".
            binding.tvEarning.text = "$" + item.total
            binding.tvDate.text = item.register_date
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferredUserItemViewHolder {
        val binding =
            ItemReferralUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferredUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReferredUserItemViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when position falls outside the
        // list.
        referredUsers.getOrNull(position)?.apply {
            holder.bind(this)
        }
    }

    override fun getItemCount(): Int {
        return referredUsers.size
    }

    fun submitList(newList: List<ReferredUser>) {
        // Clearing and then copying keeps references to the new elements, so later changes to the
        // caller's list do not alter this one.
        referredUsers.clear()
        referredUsers.addAll(newList)
        // There is no diffing, so every visible row is rebound after each submission.
        notifyDataSetChanged()
    }
}
