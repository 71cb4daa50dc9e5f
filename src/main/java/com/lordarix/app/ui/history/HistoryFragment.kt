/*
 * Shows the order history in a list with a search box over it. Once the view is created, the
 * fragment asks the activity-scoped HistoryViewModel to fetch history, wires the list and the
 * search field, and then observes two LiveData values: the loader flag drives the progress bar and
 * the list goes to the adapter. Each text change sends the trimmed query to the view model, whose
 * search results come back through the same list observer. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lordarix.app.ui.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lordarix.app.databinding.FragmentHistoryBinding
import com.lordarix.app.extensions.hideKeyboard
import com.lordarix.app.ui.order.SMSOrderItemAdapter

class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the list and the typed query outlive a recreated view.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    private val historyAdapter: SMSOrderItemAdapter by lazy {
        SMSOrderItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchHistory()
        setViews()
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

    private fun setViews() {
        binding.rvHistory.adapter = historyAdapter
        binding.searchInputText.addTextChangedListener(searchQueryTextWatcher)
        binding.clearSearchTextButton.setOnClickListener {
            // Clearing the text fires the watcher, which hides this button and submits an empty
            // query.
            binding.searchInputText.setText("")
            it.hideKeyboard()
        }
    }

    private fun setObservers() {
        // Tied to the view lifecycle so that observers stop with the view and are not stacked on
        // recreation.
        viewModel.showLoader.observe(viewLifecycleOwner) { show ->
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.historyList.observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
        }
    }

    private val searchQueryTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Whitespace-only input counts as empty, so typing "  " keeps the clear button hidden.
            val searchQuery = binding.searchInputText.text.toString().trim()
            binding.clearSearchTextButton.visibility = if (searchQuery.isEmpty()) View.GONE else View.VISIBLE
            viewModel.submitQuery(searchQuery)
        }

        override fun afterTextChanged(s: Editable?) {}

    }
}
