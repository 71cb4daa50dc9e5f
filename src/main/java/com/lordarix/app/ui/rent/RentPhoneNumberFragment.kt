/*
 * Drives a phone-number rental form. Each field opens a SearchableListDialog built from the
 * activity-scoped RentViewModel's current lists, and the pick goes back through a viewModel fetch
 * or select call. The view model's LiveData values are written into the text fields by the
 * observers. The binding exists only between onCreateView and onDestroyView, so listeners and
 * observers are attached in onViewCreated after inflation. Order results come back as events:
 * success shows a dialog and then asks a parent RentFragment to navigate.
 */
package com.lordarix.app.ui.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentRentPhoneNumberBinding
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.toggleVisibility
import com.lordarix.app.lifecycle.EventObserver
import com.lordarix.app.ui.widgets.SearchAbleListItem
import com.lordarix.app.ui.widgets.SearchableListDialog

class RentPhoneNumberFragment : BaseFragment() {

    private var _binding: FragmentRentPhoneNumberBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its selections.
     */
    private val viewModel: RentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRentPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both need the inflated binding, so they cannot run before onCreateView has set it.
        setListeners()
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        _binding = null
    }

    private fun setListeners() {
        binding.ivConfigDown.setOnClickListener {
            binding.layoutConfigOrder.toggleVisibility()
        }

        binding.tvRentalType.setOnClickListener {
            // The picked index goes to fetchAllRentals: 0 for "One-time", 1 for "Extendable". The
            // item text becomes the field label.
            SearchableListDialog(
                windowContext = requireActivity(),
                searchListItems = listOf(
                    SearchAbleListItem("One-time"),
                    SearchAbleListItem("Extendable")
                ),
                dialogTitle = getString(R.string.rental_type),
                shouldHideSearchBar = true,
                searchItemListener = { dialog, index, item ->
                    viewModel.fetchAllRentals(index)
                    binding.tvRentalType.text = item
                    dialog.dismiss()
                }
            ).show()
        }

        binding.tvCountry.setOnClickListener {

            // Groups rentals by region in order of first appearance. Each region gets an item
            // built with true, followed by every rental of that region, labelled by its tag, or by
            // its name when the tag is empty. For example, rentals A(EU), B(US), C(EU) give [EU,
            // A, C, US, B].
            val countryList = viewModel.rentalList
                .map { it.region }
                .distinct()
                .flatMap { region ->
                    val list = mutableListOf<SearchAbleListItem>()

                    list.add(SearchAbleListItem(region, true))

                    viewModel.rentalList.forEach {
                        if (it.region == region) {
                            list.add(SearchAbleListItem(it.tag.ifEmpty { it.name }))
                        }
                    }
                    list
                }

            SearchableListDialog(
                windowContext = requireActivity(),
                searchListItems = countryList,
                dialogTitle = getString(R.string.country),
                searchItemListener = { dialog, _, item ->
                    viewModel.selectCountry(item)
                    dialog.dismiss()
                }
            ).show()
        }

        binding.tvDuration.setOnClickListener {
            // Durations come from the selected rental's pricing map, so nothing can be offered
            // until a country is picked.
            val selectedRental = viewModel.selectedRental.value

            if (selectedRental == null) {
                showMessageToast("You need to select a country before selecting duration!")
                return@setOnClickListener
            }

            // A null value is treated as false.
            val isAbleCountrySelected =
                viewModel.isServiceAbleCountrySelected.value ?: false

            // Without a selected service only the 30-day duration is offered
            val pricing = when {
                // Applies only when isServiceAbleCountrySelected is true and the selected service
                // has a null or empty ID.
                isAbleCountrySelected && viewModel.selectedService.value?.ID.isNullOrEmpty() ->
                    selectedRental.pricing.filter { it.key == "30" }

                else ->
                    selectedRental.pricing
            }

            SearchableListDialog(
                windowContext = requireActivity(),
                searchListItems = pricing.keys.map {
                    // Pricing keys are day counts as strings, so "30" is shown as "30 Days". The
                    // listener strips " Days" to get back "30", so the two formats must match.
                    SearchAbleListItem("$it Days")
                },
                dialogTitle = getString(R.string.duration),
                shouldHideSearchBar = true,
                searchItemListener = { dialog, _, item ->
                    viewModel.selectDuration(item.removeSuffix(" Days"))
                    dialog.dismiss()
                }
            ).show()
        }


        binding.tvService.setOnClickListener {
            SearchableListDialog(
                windowContext = requireActivity(),
                searchListItems = viewModel.servicesList.map {
                    // Items carry only the service name, which is what selectService receives.
                    SearchAbleListItem(it.name)
                },
                dialogTitle = getString(R.string.service),
                searchItemListener = { dialog, _, item ->
                    viewModel.selectService(item)
                    dialog.dismiss()
                }
            ).show()
        }

        binding.btnRent.setOnClickListener {
            // The outcome arrives through the onOrderCompleted or onFailedOrder observers below.
            viewModel.rentPhoneNumber()
        }
    }

    private fun setObservers() {
        viewModel.selectedRental.observe(viewLifecycleOwner) {
            // A null tag clears the field. An empty tag falls back to the rental's name.
            binding.tvCountry.text =
                if (it?.tag != null) (it.tag.ifEmpty { it.name }) else null
        }
        viewModel.selectedService.observe(viewLifecycleOwner) {
            binding.tvService.text = it?.name ?: ""

        }

        viewModel.selectedDuration.observe(viewLifecycleOwner) {
            // Drops the observer a previous pick added below, so only the current selection sets the fields.
            viewModel.selectedDurationService.removeObservers(viewLifecycleOwner)
            // With no service ID, the fields come straight from the duration entry. Its key is the
            // day count, and its value is the price formatted to two decimals, so 4.5 shows as
            // "$4.50".
            if (viewModel.selectedService.value?.ID.isNullOrEmpty()) {
                binding.tvDuration.text = it?.key ?: ""
                binding.tvPrice.text = it?.value?.let { value ->
                    "$" + String.format("%.2f", value)
                } ?: ""
            } else {
                // With a service selected, the fields follow selectedDurationService instead. This
                // observer is registered again each time selectedDuration changes.
                viewModel.selectedDurationService.observe(viewLifecycleOwner) { data ->
                    binding.tvDuration.text = data?.key ?: ""
                    binding.tvPrice.text = data?.value?.let { value ->
                        "$" + String.format("%.2f", value)
                    } ?: ""
                }
            }
        }

        viewModel.isServiceAbleCountrySelected.observe(viewLifecycleOwner) {
            // The title and the field are shown or hidden together.
            binding.tvTitleService.isVisible = it
            binding.tvService.isVisible = it
        }

        viewModel.availableStock.observe(viewLifecycleOwner) {
            // A null stock clears the text rather than showing a count.
            binding.tvStocks.text = it?.count?.toString() ?: ""
        }

        viewModel.onOrderCompleted.observe(viewLifecycleOwner, EventObserver { message ->
            context?.showMessageDialog(message) {
                // Navigation happens only when this fragment is hosted inside a RentFragment.
                // Otherwise the dialog just closes.
                when (parentFragment) {
                    is RentFragment ->
                        (parentFragment as RentFragment).navigateToActiveRental()
                }
            }
        })

        // Failures show the message with no follow-up action. If the fragment has no context,
        // nothing is shown.
        viewModel.onFailedOrder.observe(viewLifecycleOwner, EventObserver { message ->
            context?.showMessageDialog(message)
        })
    }
}
