/*
 * Shows the pending preorders from the activity-scoped OrderViewModel in a RecyclerView and sends
 * user actions back to it. onViewCreated registers observers bound to the view lifecycle, then
 * attaches the lazily built adapter. Each full-list emission replaces the adapter contents, and
 * each refresh emission updates one item. The adapter's delete clicks and the archive button call
 * the view model's cancel methods.
 */
package com.lordarix.app.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.data.models.PreOrder
import com.lordarix.app.databinding.FragmentPendingPreorderBinding

class PendingPreorderFragment : BaseFragment(), PreorderItemAdapter.PreorderItemClickListener {
    private var _binding: FragmentPendingPreorderBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    private val viewModel: OrderViewModel by activityViewModels()
    private val pendingSMSAdapter by lazy { PreorderItemAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingPreorderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        binding.rvPendingPreorders.adapter = pendingSMSAdapter
        binding.btnArchiveOrders.setOnClickListener {
            viewModel.cancelAllPreorders()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, because the fragment itself can outlive its view.
        _binding = null
    }

    private fun setObservers() {
        viewModel.pendingPreorder.observe(viewLifecycleOwner) {
            pendingSMSAdapter.submitList(it)
        }
        viewModel.refreshPendingPreorder.observe(viewLifecycleOwner) {
            pendingSMSAdapter.updateItem(it)

        }
    }

    override fun onClickDeleteItem(item: PreOrder) {
        viewModel.cancelPreOrder(item.order_code)
    }

}
