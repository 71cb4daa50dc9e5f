/*
 * Builds and shows an AlertDialog holding a title, a search box and a list of SearchAbleListItem
 * rows backed by SearchAdapter. Each show call inflates a fresh layout, creates a new adapter and
 * loads the full searchListItems into it. Every text change then refilters that list. A selection
 * is reported through the constructor's callback, which receives this dialog so it can call
 * dismiss itself.
 */
package com.lordarix.app.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.R

class SearchableListDialog(
    private var windowContext: Context,
    var searchListItems: List<SearchAbleListItem>,
    private var dialogTitle: String,
    private var shouldHideSearchBar: Boolean = false,
    private var searchItemListener: ((SearchableListDialog, Int, item: String) -> Unit)?,
) {

    /**
     * Set only inside show, so calling dismiss before the first show throws an uninitialized
     * property error.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var adapter: SearchAdapter
    private lateinit var recyclerView: RecyclerView

    /**
     * Window animation style applied in show; 0 keeps the default animations, and it must be set
     * before show to take effect.
     */
    var style = 0

    fun show() {
        val builder = AlertDialog.Builder(windowContext)
        val inflater = LayoutInflater.from(windowContext)
        val view = inflater.inflate(R.layout.search_dialog_layout, null)
        val spinerTitle: TextView = view.findViewById(R.id.spinerTitle)
        spinerTitle.text = dialogTitle
        recyclerView = view.findViewById(R.id.list)

        val layoutManager = LinearLayoutManager(windowContext)
        recyclerView.layoutManager = layoutManager

        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, layoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)

        val edittext = view.findViewById<EditText>(R.id.searchBox)

        adapter = SearchAdapter(this, searchItemListener)
        adapter.submitList(searchListItems)

        recyclerView.adapter = adapter

        builder.setView(view)
        alertDialog = builder.create()
        alertDialog.window?.attributes?.windowAnimations = style
        alertDialog.setCancelable(true)
        // Hiding the bar only hides it; the text listener is still attached.
        edittext.visibility = if (shouldHideSearchBar) View.GONE else View.VISIBLE
        edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = edittext.text.toString()
                // A blank query, such as three spaces, restores the full list.
                if (text.isBlank()) {
                    adapter.submitList(searchListItems)
                } else {
                    // Case-insensitive substring match over the full list, titles included: the
                    // query "AB" keeps "tab" but drops a title that lacks those letters.
                    val newList = searchListItems.filter {
                        it.text.contains(
                            text, ignoreCase = true
                        )
                    }
                    adapter.submitList(newList)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        alertDialog.show()
    }

    fun dismiss() {
        alertDialog.dismiss()
    }
}
