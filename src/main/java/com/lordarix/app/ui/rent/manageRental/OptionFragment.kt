/*
 * Options tab for one rental, where the user can refund it, extend it by a chosen number of days,
 * or toggle auto-extend. Each action goes to the activity-scoped ManageRentalViewModel together
 * with its rentalCode, so this tab shares code, status and pricing with the other pages of the
 * same activity. The binding lives from onCreateView to onDestroyView, and listeners and observers
 * are attached in onViewCreated once it exists. The duration text holds the current choice:
 * selectExtendPrice writes "N Days", and the extend button strips that back to N.
 */
package com.lordarix.app.ui.rent.manageRental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentOptionsBinding
import com.lordarix.app.extensions.getCompatColor
import com.lordarix.app.ui.widgets.SearchAbleListItem
import com.lordarix.app.ui.widgets.SearchableListDialog

class OptionFragment : BaseFragment() {
    private var _binding: FragmentOptionsBinding? = null
    /**
     * Throws if used outside the view's lifetime, because onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    internal val viewModel: ManageRentalViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setObservers()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun setListeners() {
        binding.btnRefund.setOnClickListener { onClickRefund() }
        binding.btnExtendPhonenumber.setOnClickListener {
            // For example, "30 Days" becomes "30". If no duration was ever selected, an empty
            // string is passed on.
            onClickExtend(binding.tvDuration.text.removeSuffix(" Days").toString())
        }
        binding.btnAutoExtend.setOnClickListener { onClickAutoExtend() }
    }


    private fun setObservers() {
        // Read once rather than observed, so the view shows whatever code the view model holds
        // when the view is created.
        binding.tvRentalCode.text = viewModel.rentalCode

        // An auto_extend of "1" means the feature is on, so the button offers to disable it in
        // red. Any other value, or a null status, offers to enable it in green. The observer is
        // tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.rentalStatus.observe(viewLifecycleOwner) { status ->
            if (status?.auto_extend == "1") {
                binding.btnAutoExtend.text = getString(R.string.disable_auto_extend_for_rental)
                binding.btnAutoExtend.setBackgroundColor(requireContext().getCompatColor(R.color.background_dark_red))
            } else {
                binding.btnAutoExtend.text = getString(R.string.enable_auto_extend_for_rental)
                binding.btnAutoExtend.setBackgroundColor(requireContext().getCompatColor(R.color.background_green))
            }
        }

        // Preselects the first pricing entry only when no duration is shown yet. If pricing is not
        // loaded or has no entries, nothing is selected.
        if (binding.tvDuration.text.isNullOrEmpty()) {
            // Pricing is read once from its current value rather than observed, so if it loads
            // later the duration stays empty until the user picks one from the dialog.
            val extendPrice = viewModel.extendRentalPricing.value?.extend?.entries?.firstOrNull()
            selectExtendPrice(extendPrice)
        }

        binding.tvDuration.setOnClickListener {
            // The dialog lists each pricing key with " Days" added. If pricing has not loaded, the
            // list is empty.
            val durations = viewModel.extendRentalPricing.value?.extend?.keys?.map {
                SearchAbleListItem("$it Days")
            } ?: emptyList()
            SearchableListDialog(
                requireContext(),
                durations,
                getString(R.string.duration),
                true,
                { dialog, _, value ->
                    val extendPrice = viewModel.extendRentalPricing.value?.extend?.entries?.first { it.key == value.removeSuffix(" Days") }
                    // The picked label has " Days" removed and is matched back to its pricing
                    // entry before that entry is shown.
                    selectExtendPrice(extendPrice)
                    dialog.dismiss()
                }
            ).show()
        }
    }

    /**
     * A null entry leaves both fields unchanged. For example, ("7", 4.5f) shows "7 Days" and
     * "$4.50".
     */
    fun selectExtendPrice(extendPrice : Map.Entry<String, Float>?) {
        extendPrice?.let { price ->
            binding.tvDuration.text = "${price.key} Days"
            binding.tvPrice.text = "$" + String.format("%.2f", price.value)
        }
    }

    /**
     * Each action reads rentalCode from the view model at click time.
     */
    fun onClickRefund() { viewModel.refundRental(viewModel.rentalCode) }
    fun onClickExtend(days : String) {
        viewModel.extendRental(viewModel.rentalCode, days)
    }
    fun onClickAutoExtend() { viewModel.enableAutoExtend(viewModel.rentalCode) }
}
