/*
 * Shows SearchAbleListItem rows in a RecyclerView for SearchableListDialog. The dialog feeds rows
 * through submitList, which replaces the whole backing list. Each bound holder pads titles evenly
 * and indents entries. A click on an entry passes the owning dialog, the row's position and its
 * text to the optional callback.
 */
package com.lordarix.app.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.R
import com.lordarix.app.databinding.ItemsSearchDialogBinding
import com.lordarix.app.extensions.getDimen

class SearchAdapter(
    private val searchableDialog: SearchableListDialog,
    private val onSearchItemSelected: ((SearchableListDialog, Int, String) -> Unit)?,
) :
    RecyclerView.Adapter<SearchAdapter.SearchAdapterViewHolder>() {
    /**
     * Backing copy of the rows currently shown; only submitList changes it.
     */
    private val list: ArrayList<SearchAbleListItem> = ArrayList()

    class SearchAdapterViewHolder(
        private val binding: ItemsSearchDialogBinding,
        private val searchableDialog: SearchableListDialog,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            searchListItem: SearchAbleListItem,
            onSearchItemSelected: ((SearchableListDialog, Int, String) -> Unit)?,
            position: Int,
        ) {
            // Titles get the same padding on all sides, while entries take a separate start
            // padding so they sit indented under titles.
            val spacing = binding.text1.getDimen(R.dimen.searchable_item_padding)
            binding.text1.text = searchListItem.text
            if (searchListItem.isTitle) {
                binding.text1.setPaddingRelative(spacing, spacing, spacing, spacing)
            } else {
                binding.text1.setPaddingRelative(
                    binding.text1.getDimen(R.dimen.searchable_item_start_padding),
                    spacing,
                    spacing,
                    spacing
                )
            }
            // Title rows are not selectable
            binding.text1.setOnClickListener {
                if (!searchListItem.isTitle) {
                    // The position is the row's index in the list shown when it was bound, so
                    // after filtering it points into the filtered list, not the dialog's full
                    // list.
                    onSearchItemSelected?.invoke(
                        searchableDialog, position, searchListItem.text
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemsSearchDialogBinding.inflate(layoutInflater, parent, false)

        return SearchAdapterViewHolder(
            binding,
            searchableDialog
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchAdapterViewHolder, position: Int) {
        val searchListItem = list[position]
        holder.bind(searchListItem, onSearchItemSelected, position)
    }

    fun submitList(newList: List<SearchAbleListItem>) {
        list.clear()
        list.addAll(newList)
        // The whole list is replaced, so every row is rebound without diffing.
        notifyDataSetChanged()
    }

}
