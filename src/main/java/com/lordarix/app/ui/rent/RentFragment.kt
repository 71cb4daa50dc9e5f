/*
 * Hosts the rental tabs in a ViewPager2 linked to a TabLayout. It also shows the shared loader and
 * error toasts from RentViewModel. The tab mediator triggers the fetch for each list as tabs are
 * configured, and navigateToActiveRental lets callers jump to the active tab and refresh it.
 */
package com.lordarix.app.ui.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentRentBinding
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.lifecycle.EventObserver

class RentFragment : BaseFragment() {

    private var _binding: FragmentRentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: RentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRentBinding.inflate(inflater, container, false)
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
        // childFragmentManager and this fragment's lifecycle make the page fragments owned by this
        // fragment rather than by the activity.
        val pagerAdapter = RentalViewPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapter
        // The mediator runs this block for each tab while configuring tabs, not on selection, so
        // these fetches run during setup.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(pagerAdapter.getTitle(position))

            when (position) {
                // Nothing is fetched for the first tab.
                0 -> {
                }

                1 -> {
                    viewModel.fetchActiveRental()
                }

                2 -> {
                    viewModel.fetchHistoryRental()
                }
            }
        }.attach()
    }

    private fun setObservers() {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.progressBar.updateProgress(it)
        }
        // Error messages arrive wrapped for EventObserver and are shown as a toast.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showMessageToast(it)
        })
    }

    /**
     * This must run while the view exists, because binding throws after onDestroyView.
     */
    fun navigateToActiveRental() {
        // getTabAt returns null if the tab layout has fewer than two tabs.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        viewModel.fetchActiveRental()
    }
}
