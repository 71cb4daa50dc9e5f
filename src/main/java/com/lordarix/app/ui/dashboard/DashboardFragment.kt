/*
 * Shows the dashboard screen by inflating its view binding, asking the activity-scoped view model
 * to load user stats and news, and feeding both into one RecyclerView adapter. Observers tied to
 * the view lifecycle toggle the progress bar, set the adapter's header stats and replace its news
 * list. The binding exists only between onCreateView and onDestroyView, and the binding getter
 * throws outside that window.
 */
package com.lordarix.app.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lordarix.app.databinding.FragmentDashboardBinding

class DashboardFragment : Fragment() {

    /**
     * Nullable backing field, cleared in onDestroyView so the fragment keeps no reference to a
     * destroyed view.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same view model and its loaded data outlive this fragment's
     * view.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()

    /**
     * Created lazily once per fragment instance and reused if the view is recreated.
     */
    private val dashboardAdapter by lazy { DashboardItemAdapter() }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fetches run in the view model's scope, so they keep going even if this view is
        // destroyed first.
        viewModel.fetchUserStats()
        viewModel.fetchNews()
        setObservers()
        binding.rvDashboard.adapter = dashboardAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setObservers() {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.userStats.observe(viewLifecycleOwner) {
            dashboardAdapter.userStats = it
            // The header row may be new, so the row count changes too.
            dashboardAdapter.notifyDataSetChanged()
        }

        viewModel.newsList.observe(viewLifecycleOwner) {
            dashboardAdapter.submitList(it)
        }
    }
}
