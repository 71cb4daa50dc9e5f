/*
 * Shows the referred-users list with a search box and shares the activity-scoped
 * ReferralsViewModel. Each text change is trimmed and sent to the view model. Its debounced
 * results are observed and handed to the list adapter. A clear button empties the field, which in
 * turn sends an empty query.
 */
package com.lordarix.app.ui.referrals

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentRegisteredUsersBinding
import com.lordarix.app.extensions.hideKeyboard

class ReferredUserFragment : BaseFragment() {

    private var _binding: FragmentRegisteredUsersBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Accessing it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the search state and loaded data are shared with other fragments
     * that obtain it the same way.
     */
    private val viewModel: ReferralsViewModel by activityViewModels()

    private val referredUsersAdapter: ReferredUserItemAdapter by lazy {
        ReferredUserItemAdapter()
    }

    private val searchQueryTextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads and trims the whole field rather than using s, so "  ab " and "ab" send the
            // same query.
            val query = binding.searchInputText.text.toString().trim()
            binding.clearSearchTextButton.isVisible = query.isNotEmpty()
            viewModel.submitQuery(query)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRegisteredUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews()
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setViews() {
        with(binding) {
            rvUsers.adapter = referredUsersAdapter
            searchInputText.addTextChangedListener(searchQueryTextWatcher)
            clearSearchTextButton.setOnClickListener {
                // Emptying the text fires onTextChanged, which hides this button and submits an
                // empty query.
                binding.searchInputText.setText("")
                it.hideKeyboard()
            }
        }
    }

    private fun setObservers() {
        viewModel.referredUsers.observe(viewLifecycleOwner) {
            referredUsersAdapter.submitList(it)
        }
    }
}
