/*
 * Lists the user's active rental orders from the activity-scoped RentViewModel. It shows an
 * empty-state label when there are none. Tapping "manage" on an order opens ManageRentalActivity
 * with that order's identifiers. When that screen returns RESULT_OK, both the active and the
 * history lists are fetched again.
 */
package com.lordarix.app.ui.rent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.data.models.RentalOrder
import com.lordarix.app.databinding.FragmentActiveRentalsBinding
import com.lordarix.app.ui.rent.manageRental.ManageRentalActivity
import com.lordarix.app.utils.Constants

class ActiveRentalFragment : BaseFragment(), RentalOrderItemAdapter.RentalOrderItemClickListener {

    private var _binding: FragmentActiveRentalsBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView; any access outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so RentFragment and this page share the same LiveData and fetch
     * calls.
     */
    private val viewModel: RentViewModel by activityViewModels()

    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    private val rentalOrderItemAdapter: RentalOrderItemAdapter by lazy {
        RentalOrderItemAdapter(this)
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val activityCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK triggers a refresh; a cancelled manage screen leaves both lists as
            // they are.
            viewModel.fetchActiveRental()
            viewModel.fetchHistoryRental()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentActiveRentalsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        // LiveData delivers its latest value once the view lifecycle starts, so attaching the
        // adapter after observing still shows current data.
        binding.rvOrders.adapter = rentalOrderItemAdapter

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setObservers() {
        viewModel.activeRentalOrder.observe(viewLifecycleOwner) {
            // The "no items" label is visible when the list is null or empty and hidden otherwise.
            binding.tvNoItem.isGone = !it.isNullOrEmpty()
            rentalOrderItemAdapter.submitList(it)
        }
    }

    override fun onClickManageItem(item: RentalOrder) {
        // Orders with an empty rental value cannot be managed and are ignored.
        if (item.rental.isEmpty()) {
            return
        }

        val intent = Intent(activity, ManageRentalActivity::class.java)
        intent.putExtra(Constants.RENTAL, item.rental)
        intent.putExtra(Constants.RENTAL_CODE, item.rental_code)
        intent.putExtra(Constants.PHONE_NUMBER, item.phonenumber)
        activityCallback.launch(intent)
    }
}
