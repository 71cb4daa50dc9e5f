/*
 * Shows a tab layout over a three-page pager, and all three pages share one OrderViewModel scoped
 * to the activity. The view model's loader, touch-block, error and success values drive the
 * progress bar, the activity's touch handling, toasts and dialogs. Setting up the tabs is also
 * what starts the two pending fetches.
 */
package com.lordarix.app.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentOrderBinding
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.extensions.updateScreenTouchAbility
import com.lordarix.app.lifecycle.EventObserver

/**
 * Hosts the Order SMS, Pending SMS and Pending preorders tabs, which share one OrderViewModel.
 */
class OrderFragment : BaseFragment() {

    private var _binding: FragmentOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * Activity scope keeps this view model and its data alive when the drawer replaces this
     * fragment.
     */
    private val viewModel: OrderViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setObservers()
        // Called after the observers are registered, so its loader and error updates reach the
        // screen.
        viewModel.fetchAllCountriesIfRequired()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setViews() {
        val pagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(pagerAdapter.getTitle(position))

            // The callback runs for each tab whenever the mediator builds the tabs, not on
            // selection. Positions 1 and 2 therefore fetch at attach time whichever tab is
            // showing.
            when (position) {
                1 -> viewModel.fetchPendingSMSOrders()
                2 -> viewModel.fetchPendingPreorders()
            }
        }.attach()
    }

    private fun setObservers() {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.progressBar.updateProgress(it)
        }
        viewModel.disableTouch.observe(viewLifecycleOwner) {
            activity?.updateScreenTouchAbility(it)
        }
        // Errors are consumed once through EventObserver. successMessage is observed plainly, so a
        // new view gets its latest value again.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showMessageToast(it)
        })
        viewModel.successMessage.observe(viewLifecycleOwner) {
            context?.showMessageDialog(it)
        }
    }

    /**
     * Index 1 is the Pending SMS tab in the pager's order; the view must exist, or binding throws.
     */
    fun navigateToPendingOrders() {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
    }

    fun navigateToPendingPreorders() {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2))
    }
}
