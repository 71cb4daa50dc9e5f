/*
 * Shows a rental's messages in a list, drawing data from a view model shared with the host
 * activity. The view binding exists only between onCreateView and onDestroyView. Observers are
 * attached before the adapter gets the rental code and phone number. Message updates replace the
 * adapter's whole list, while status updates redraw only the first row.
 */
package com.lordarix.app.ui.rent.manageRental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentIncomingSmsBinding

class IncomingSMSFragment : BaseFragment() {

    private var _binding: FragmentIncomingSmsBinding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the rental code, phone number and LiveData set up by the activity
     * are visible here.
     */
    private val viewModel: ManageRentalViewModel by activityViewModels()
    private val manageRentalAdapter by lazy { ManageRentalItemAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIncomingSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setViews() {
        binding.rvManageRental.adapter = manageRentalAdapter
        manageRentalAdapter.apply {
            // Read once when the view is built, so later changes to these view model fields do not
            // reach the adapter.
            rentalCode = viewModel.rentalCode
            phoneNumber = viewModel.phoneNumber
            notifyDataSetChanged()
        }
    }

    private fun setObservers() {
        // toList hands the adapter a new list object on each emission rather than the view model's
        // own list.
        viewModel.rentalMessages.observe(viewLifecycleOwner) { manageRentalAdapter.submitList(it.toList()) }
        viewModel.rentalStatus.observe(viewLifecycleOwner) {
            manageRentalAdapter.apply {
                rentalStatus = it
                // Only position 0 is redrawn, and the non-null payload marks it as a partial
                // update.
                notifyItemChanged(0, Unit)
            }
        }
    }

}
