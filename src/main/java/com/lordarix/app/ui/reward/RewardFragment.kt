package com.lordarix.app.ui.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.data.repository.DataRepository
import com.lordarix.app.databinding.FragmentRewardBinding
import com.lordarix.offerwall.OfferWall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardFragment : BaseFragment() {

    private var _binding: FragmentRewardBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. onDestroyView clears _binding, so reading
     * this outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRewardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load user stats if not loaded
        if (DataRepository.getInstance().userStats.value?.userid == null) {
            binding.progressBar.visibility = View.VISIBLE
            // The fetch runs on the IO dispatcher. The spinner is hidden back on Main because
            // views may only be changed on the main thread; the view's scope cancels that step
            // once the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                DataRepository.getInstance().fetchUserStats()
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        binding.btnShowAdGate.setOnClickListener {
            showAdGate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held past the view's lifetime.
        _binding = null
    }

    private fun showAdGate() {
        DataRepository.getInstance().userStats.value?.userid?.let { OfferWall.show(requireContext(), it) }
    }
}
