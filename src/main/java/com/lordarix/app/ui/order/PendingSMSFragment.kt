/*
 * Lists the pending SMS orders from the activity-scoped OrderViewModel and sends the adapter's
 * archive-all, delete and resend clicks back to it. Each pendingSMS emission is copied and
 * prefixed with an empty SMSOrder before submitList, so real orders start at adapter position 1. A
 * refreshPending emission pushes the current "pending" and "resend" orders into the adapter
 * through updateItem. The binding exists only between onCreateView and onDestroyView.
 */
package com.lordarix.app.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.data.models.SMSOrder
import com.lordarix.app.databinding.FragmentPendingSmsBinding

class PendingSMSFragment : BaseFragment(), PendingOrderItemAdapter.SMSOrderItemClickListener {

    private var _binding: FragmentPendingSmsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: OrderViewModel by activityViewModels()
    private val pendingSMSAdapter by lazy { PendingOrderItemAdapter(true, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        binding.rvPendingSms.adapter = pendingSMSAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun setObservers() {
        viewModel.pendingSMS.observe(viewLifecycleOwner) {
            // Copies the list so the inserted row never changes the list held by the LiveData. A
            // null emission stays null, so null is submitted and no empty row is added.
            val myList = it?.toMutableList()
            // Empty order at position 0 for the adapter's leading row
            myList?.add(0, SMSOrder())
            pendingSMSAdapter.submitList(myList)
        }
        viewModel.refreshPending.observe(viewLifecycleOwner) {
            // Skips the refresh while the list is dragging or settling. The skipped emission is
            // not replayed, so rows catch up on the next refreshPending emission.
            if (binding.rvPendingSms.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return@observe
            }
            // Reads the latest pendingSMS value and ignores the refreshPending payload. Orders
            // with any other status are not updated here.
            viewModel.pendingSMS.value?.forEach {
                if (it.status == "pending" || it.status == "resend")
                    pendingSMSAdapter.updateItem(it)
            }
        }
    }

    override fun onClickArchiveAll() {
        viewModel.archiveOrders()
    }

    override fun onClickDeleteItem(item: SMSOrder) {
        viewModel.cancelOrder(item.order_code)
    }

    override fun onClickResendItem(item: SMSOrder) {
        viewModel.resendOrder(item.order_code)
    }

}
