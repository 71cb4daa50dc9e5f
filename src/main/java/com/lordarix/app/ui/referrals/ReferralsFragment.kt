/*
 * Hosts the referrals screen: a tabbed pager of child pages above summary counters, with a loader
 * and error toasts. The view model is activity-scoped, so child pages such as MyAffiliateFragment
 * observe the same referralsInfo that this fragment requests. The fetch starts only after the
 * observers are registered.
 */
package com.lordarix.app.ui.referrals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentReferralsBinding
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.lifecycle.EventObserver

class ReferralsFragment  : BaseFragment() {

    private var _binding: FragmentReferralsBinding ? = null
    private val binding get() = _binding!!

    private val viewModel : ReferralsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferralsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setObservers()
        // Runs on every view creation, so coming back to this screen fetches the referrals again.
        viewModel.fetchReferrals()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

    private fun setViews() {

        // Uses childFragmentManager and this fragment's lifecycle, so the pages belong to this
        // fragment rather than to the activity.
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = adapter

        // Each tab's title is the string resource the adapter returns for that position.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(adapter.getTitle(position))
        }.attach()

    }

    private fun setObservers() {

        viewModel.showLoader.observe(viewLifecycleOwner) { binding.progressBar.updateProgress(it) }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { showMessageToast(it) })

        viewModel.referralsInfo.observe(viewLifecycleOwner) {

            // Missing values fall back to defaults: a null registered_today shows "0", and a null
            // total_earnings shows "$0.00".
            binding.tvRegisteredToday.text = it.registered_today?.total?:"0"
            binding.tvTotalEarning.text = "$" + (it.total_earnings?.total?:"0.00")
            // Counts the users list, so a list of 3 shows "3", and a null list shows "0".
            binding.tvTotalRegistered.text = it.users?.users?.size?.toString()?:"0"

        }

    }
}
