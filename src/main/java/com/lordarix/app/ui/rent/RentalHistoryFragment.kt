/*
 * Shows the rental-history tab. It observes historyRentalOrder on the RentViewModel, which is
 * scoped to the host activity, and passes each list to RentalOrderItemAdapter while toggling an
 * empty-state label. A manage tap on a row opens ManageRentalActivity with that row's rental id,
 * code and number. When that screen returns, both active and history rentals are fetched again.
 */
package com.lordarix.app.ui.rent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.data.models.RentalOrder
import com.lordarix.app.databinding.FragmentRentalHistoryBinding
import com.lordarix.app.ui.rent.manageRental.ManageRentalActivity
import com.lordarix.app.utils.Constants

class RentalHistoryFragment : BaseFragment(),
    RentalOrderItemAdapter.RentalOrderItemClickListener {

    private var _binding: FragmentRentalHistoryBinding? = null
    /**
     * Non-null view of _binding; only valid between onCreateView and onDestroyView, and it throws
     * if read outside that window.
     */
    private val binding get() = _binding!!

    private val viewModel: RentViewModel by activityViewModels()

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached in
     * onViewCreated.
     */
    private val rentalOrderItemAdapter by lazy { RentalOrderItemAdapter(this) }

    // Reload rentals after returning from the manage screen
    private val activityCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        viewModel.fetchActiveRental()
        // The result code is ignored, so backing out of the manage screen also triggers both
        // refetches.
        viewModel.fetchHistoryRental()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRentalHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before binding is
        // cleared.
        setObservers()
        binding.rvOrders.adapter = rentalOrderItemAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree while the fragment itself may stay alive, for example in the pager.
        _binding = null
    }

    private fun setObservers() {
        viewModel.historyRentalOrder.observe(viewLifecycleOwner) {
            // Null or empty shows the no-item label and hides the list rows.
            binding.tvNoItem.visibility = if (!it.isNullOrEmpty()) View.GONE else View.VISIBLE
            rentalOrderItemAdapter.submitList(it)
        }
    }

    override fun onClickManageItem(item: RentalOrder) {
        // Rows without a rental id open nothing.
        if (item.rental.isEmpty()) return
        val intent = Intent(activity, ManageRentalActivity::class.java).apply {
            putExtra(Constants.RENTAL, item.rental)
            putExtra(Constants.RENTAL_CODE, item.rental_code)
            putExtra(Constants.PHONE_NUMBER, item.phonenumber)
        }
        // Launching through the registered launcher is what makes the callback above run on
        // return.
        activityCallback.launch(intent)
    }
}
