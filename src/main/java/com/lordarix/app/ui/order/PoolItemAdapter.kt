/*
 * Shows one row per Pool in a RecyclerView. In each row the user picks an optional area code, a
 * quantity from 1 to 10 and a maximum bid, then asks to buy or preorder. submitList swaps in a new
 * list and redraws it. onBindViewHolder hands each row's Pool to PoolItemViewHolder.bind, which
 * resets the row's inputs and attaches fresh click handlers. The row's own views hold the chosen
 * values, and the purchase and preorder handlers read them back and pass them, with the Pool, to
 * ItemClickListener.
 */
package com.lordarix.app.ui.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.R
import com.lordarix.app.data.models.Pool
import com.lordarix.app.databinding.ItemPoolBinding
import com.lordarix.app.ui.widgets.SearchAbleListItem
import com.lordarix.app.ui.widgets.SearchableListDialog
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Two-decimal price text with US symbols, so it always reads back with toDoubleOrNull whatever the
 * device locale.
 */
internal fun formatPrice(value: Double): String = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(value)

/**
 * One listener is shared by every row and receives all purchase and preorder requests.
 */
class PoolItemAdapter(private val itemClickListener: ItemClickListener): RecyclerView.Adapter<PoolItemAdapter.PoolItemViewHolder>() {

    private val poolList = arrayListOf<Pool>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PoolItemViewHolder {
        val binding = ItemPoolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PoolItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PoolItemViewHolder, position: Int) {
        // A position past the end of the list leaves the holder unbound instead of throwing.
        val item = poolList.getOrNull(position) ?: return
        holder.bind(item, itemClickListener)
    }

    override fun getItemCount(): Int {
        return poolList.size
    }

    fun submitList(newList: List<Pool>) {
        this.poolList.clear()
        this.poolList.addAll(newList)
        // The whole list is replaced, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    class PoolItemViewHolder(val binding: ItemPoolBinding):
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Every handler is set again on each bind, replacing the previous ones, so a recycled
             * row's buttons act on the pool that row now shows.
             */
            @SuppressLint("SetTextI18n")
            fun bind(pool: Pool, itemClickListener: ItemClickListener) {
                binding.tvPool.text = pool.name
                binding.tvSuccessRate.text = "${pool.successRate}%"
                binding.tvPrice.text = "$" + pool.priceString
                binding.tvStocks.text = pool.stocks.toString()
                binding.tvTitleAreaCode.visibility = if(pool.areaCodes.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvAreaCode.visibility = if(pool.areaCodes.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A reused row keeps a pick only while it is one of this pool's area codes.
                if (pool.areaCodes?.contains(binding.tvAreaCode.text.toString()) != true) binding.tvAreaCode.text = "None"
                // Like the bid below, the quantity starts again on each bind, so a reused row doesn't carry another pool's.
                binding.tvQuantity.text = "1"
                // The bid starts one cent above the pool price, so a price of 1.20 shows 1.21.
                binding.tvBid.setText(formatPrice(pool.priceValue + 0.01))

                binding.tvAreaCode.setOnClickListener {
                    // Lists the pool's area codes with None first so a pick can be cleared; a pool
                    // with no area codes offers only None.
                    val listItems = pool.areaCodes?.map { SearchAbleListItem(it) }?.toMutableList() ?: mutableListOf()
                    listItems.add(0, SearchAbleListItem("None"))
                    SearchableListDialog(
                        windowContext = itemView.context,
                        searchListItems = listItems,
                        dialogTitle = itemView.context.getString(R.string.custom_areacode)
                    ) { dialog, _, item ->
                        binding.tvAreaCode.text = item
                        dialog.dismiss()
                    }.show()
                }

                // Logic for quantity
                binding.btnDecreaseQuantity.setOnClickListener {
                    // Unreadable text counts as 1. Stepping down from 1 gives 0, which is raised
                    // back to 1.
                    val quantity = (binding.tvQuantity.text.toString().toIntOrNull() ?: 1) - 1
                    binding.tvQuantity.text = quantity.coerceAtLeast(1).toString()
                }

                binding.btnIncreaseQuantity.setOnClickListener {
                    val quantity = (binding.tvQuantity.text.toString().toIntOrNull() ?: 1) + 1
                    // Capped at 10: stepping up from 10 gives 11, which is shown as 10.
                    binding.tvQuantity.text = quantity.coerceAtMost(10).toString()
                }

                // Bidding Logic
                binding.btnDecreaseBid.setOnClickListener {
                    // The floor is one cent over the pool price: with price 1.20 and bid 1.21, the
                    // step to 1.20 is raised back to 1.21. Unreadable text counts as 0.0 and so
                    // lands on the floor.
                    val bid = (binding.tvBid.text.toString().toDoubleOrNull() ?: 0.0) - 0.01
                    binding.tvBid.setText(formatPrice(bid.coerceAtLeast(pool.priceValue + 0.01)))
                }

                binding.btnIncreaseBid.setOnClickListener {
                    val bid = (binding.tvBid.text.toString().toDoubleOrNull() ?: 0.0) + 0.01
                    // The ceiling is 5.00, so 4.99 steps to 5.00 and stays there. Unreadable text
                    // counts as 0.0 and gives 0.01.
                    binding.tvBid.setText(formatPrice(bid.coerceAtMost(5.0)))
                }

                // On Done, a typed bid is rewritten to two decimals and capped at 5.00, while text
                // that doesn't parse is left as typed. Returning false leaves the event
                // unconsumed, so the default Done handling still runs.
                binding.tvBid.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Perform action on key press
                        binding.tvBid.text.toString().toDoubleOrNull()?.let {
                            binding.tvBid.setText(formatPrice(it.coerceAtMost(5.0)))
                        }
                    }
                    false
                }


                // Buy Logic
                binding.btnPurchase.setOnClickListener {
                    val quantity = binding.tvQuantity.text.toString().toIntOrNull() ?: 1
                    // The None placeholder is sent as a null area code.
                    val areaCode = if(binding.tvAreaCode.text == "None") null else binding.tvAreaCode.text.toString()
                    // If the bid text doesn't parse, the starting bid of price plus one cent is
                    // sent.
                    val maxPrice = binding.tvBid.text.toString().toDoubleOrNull() ?: (pool.priceValue + 0.01)
                    itemClickListener.onClickPurchase(pool, quantity, areaCode, maxPrice)
                }

                // Preorder Logic
                binding.btnPreorder.setOnClickListener {
                    // Reads the same three inputs with the same fallbacks as the purchase handler,
                    // but reports a preorder.
                    val quantity = binding.tvQuantity.text.toString().toIntOrNull() ?: 1
                    val areaCode = if(binding.tvAreaCode.text == "None") null else binding.tvAreaCode.text.toString()
                    val maxPrice = binding.tvBid.text.toString().toDoubleOrNull() ?: (pool.priceValue + 0.01)
                    itemClickListener.onClickPreorder(pool, quantity, areaCode, maxPrice)
                }
        }
    }

    // Both callbacks receive the row's Pool, the quantity, the area code or null, and the bid as
    // maxPrice.
    interface ItemClickListener {
        fun onClickPurchase(item: Pool, quantity: Int, areaCode: String?, maxPrice: Double)
        fun onClickPreorder(item: Pool, quantity: Int, areaCode: String?, maxPrice: Double)
    }
}
