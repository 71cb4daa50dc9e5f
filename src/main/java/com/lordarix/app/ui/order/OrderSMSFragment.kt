/*
 * Lets the user configure and place SMS orders through an OrderViewModel shared with the hosting
 * activity. Click listeners read the input fields and push choices or orders into the view model.
 * Observers write the view model's LiveData back into the views and show result dialogs that
 * navigate through the parent OrderFragment. Pool rows report purchases and preorders back through
 * the ItemClickListener callbacks. Listeners and observers are attached in onViewCreated and only
 * work while the binding exists.
 */
package com.lordarix.app.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.data.enums.PricingOption
import com.lordarix.app.data.models.Pool
import com.lordarix.app.databinding.FragmentOrderSmsBinding
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.showMessageDialogWithActions
import com.lordarix.app.extensions.toggleVisibility
import com.lordarix.app.lifecycle.EventObserver
import com.lordarix.app.ui.widgets.SearchAbleListItem
import com.lordarix.app.ui.widgets.SearchableListDialog

class OrderSMSFragment : BaseFragment(), PoolItemAdapter.ItemClickListener {

    private var _binding: FragmentOrderSmsBinding? = null
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * selections.
     */
    internal val viewModel: OrderViewModel by activityViewModels()

    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run only
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Built on first access and kept for the fragment's lifetime, so a recreated view reattaches
     * the same adapter.
     */
    private val poolItemAdapter by lazy { PoolItemAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPools.adapter = poolItemAdapter
        setListeners()
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

    private fun setListeners() {
        binding.ivConfigDown.setOnClickListener {
            binding.layoutConfigOrder.toggleVisibility()
        }

        binding.ivAdvanceDown.setOnClickListener {
            binding.tvAdvanceInfo.toggleVisibility()
            // Copies the info text's new visibility, so the pool list shows and hides together
            // with it.
            binding.rvPools.visibility = binding.tvAdvanceInfo.visibility
        }

        binding.tvCountry.setOnClickListener {
            val countries = viewModel.listCountries().map {
                it.region
            }.distinct()
            val itemList = arrayListOf<SearchAbleListItem>()
            // Each region is a header followed by its countries
            countries.forEach { reg ->
                itemList.add(SearchAbleListItem(reg, true))
                // The full country list is scanned once per region, so within each header
                // countries keep their listCountries order.
                viewModel.listCountries().forEach {
                    if (it.region == reg)
                        itemList.add(SearchAbleListItem(it.name))
                }
            }
            SearchableListDialog(
                windowContext = requireActivity(),
                searchListItems = itemList,
                dialogTitle = getString(R.string.country),
                searchItemListener = { dialog, position, name ->
                    viewModel.selectCountry(name)
                    dialog.dismiss()
                }
            ).show()
        }

        binding.tvService.setOnClickListener {
            // A null selected country also fails this check, because the safe call yields null.
            if (viewModel.selectedCountry.value?.ID.isNullOrEmpty())
                return@setOnClickListener showMessageToast("You need to select a country before selecting a service!")

            if (viewModel.selectedCountryServices.isEmpty())
                return@setOnClickListener showMessageToast("No service available for this country!")

            SearchableListDialog(
                windowContext = requireActivity(),
                searchListItems = viewModel.selectedCountryServices.map {
                    SearchAbleListItem(it.name)
                } as ArrayList<SearchAbleListItem>,
                dialogTitle = getString(R.string.service),
                searchItemListener = { dialog, position, name ->
                    viewModel.selectService(name)
                    dialog.dismiss()
                }
            ).show()
        }

        binding.btnQuickPurchase.setOnClickListener {
            // A blank or non-numeric quantity falls back to 1, while an unparsable maximum price
            // is passed on as null.
            viewModel.orderSMS(
                quantity = binding.tvQuantity.text.toString().toIntOrNull() ?: 1,
                maxPrice = binding.tvMaximumPrice.text.toString().toDoubleOrNull()
            )
        }

        binding.btnDecreaseQuantity.setOnClickListener {
            val quantity = binding.tvQuantity.text.toString().toIntOrNull() ?: 1

            // The quantity never drops below 1. For example, "1" becomes 0 and is clamped back to
            // 1, and non-numeric text ends up as 1 too.
            binding.tvQuantity.setText(
                (quantity - 1).coerceAtLeast(1).toString()
            )
        }

        binding.btnIncreaseQuantity.setOnClickListener {
            val quantity = binding.tvQuantity.text.toString().toIntOrNull() ?: 1

            // The quantity is capped at 10. For example, "10" becomes 11, which is clamped to 10.
            binding.tvQuantity.setText(
                (quantity + 1).coerceAtMost(10).toString()
            )
        }

        binding.tvPricingOption.setOnClickListener {
            MaterialDialog(requireActivity()).listItems(
                items = PricingOption.values().map { it.text },
                selection = { dialog, index, text ->
                    viewModel.selectPricingOption(text.toString())
                }
            ).show()
        }

        binding.btnDecreaseMaximumPrice.setOnClickListener {
            val maximumPrice = binding.tvMaximumPrice.text.toString().toDoubleOrNull() ?: 0.00

            // Steps down by 0.01 with a floor of 0.00. For example, 0.005 minus 0.01 is negative,
            // so 0.00 is shown.
            binding.tvMaximumPrice.setText(formatPrice((maximumPrice - 0.01).coerceAtLeast(0.00)))
        }

        binding.btnIncreaseMaximumPrice.setOnClickListener {
            val maximumPrice = binding.tvMaximumPrice.text.toString().toDoubleOrNull() ?: 0.00

            // Steps up by 0.01 with a ceiling of 5.00. For example, 4.995 becomes 5.005 and is
            // clamped to 5.00.
            binding.tvMaximumPrice.setText(formatPrice((maximumPrice + 0.01).coerceAtMost(5.00)))
        }

        binding.tvMaximumPrice.setOnEditorActionListener { textView, actionId, keyEvent ->

            if (actionId == EditorInfo.IME_ACTION_DONE)
                // Only the upper cap is applied on Done. Non-numeric text is left untouched, and
                // no lower bound is enforced here.
                binding
                    .tvMaximumPrice
                    .text
                    .toString()
                    .toDoubleOrNull()
                    ?.let {
                        binding.tvMaximumPrice.setText(formatPrice(it.coerceAtMost(5.00)))
                    }

            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    private fun setObservers() {
        viewModel.selectedCountry.observe(viewLifecycleOwner) {
            binding.tvCountry.setText(it.name)
        }

        viewModel.selectedService.observe(viewLifecycleOwner) {
            binding.tvService.setText(it.name)
        }

        viewModel.pricingOption.observe(viewLifecycleOwner) {
            binding.tvPricingOption.setText(it.text)
        }

        // An empty list seeds the fold with a default Pool, whose priceString is then shown. The
        // strict comparison keeps the earlier pool on ties. For example, prices 2, 1, 1 pick the
        // second pool.
        viewModel.poolList.observe(viewLifecycleOwner) {
            // Show the cheapest pool's price
            binding.tvPrice.setText(
                "$" + it.fold(it.getOrNull(0) ?: Pool()) { cheapest, pool ->
                    if (pool.price < cheapest.price) pool else cheapest
                }.priceString
            )
            // Shows the stock summed across every pool in the list.
            binding.tvStocks.setText(
                it.map(Pool::stocks).sum().toString()
            )
            poolItemAdapter.submitList(it)
        }

        // The message combines the currently selected service name with the emitted value's name.
        // If the parent is not an OrderFragment, the click does nothing.
        viewModel.onOrderCompleted.observe(viewLifecycleOwner, EventObserver {
            context?.showMessageDialog(
                message = getString(
                    R.string.sms_order_success_message,
                    viewModel.selectedService.value?.name,
                    it.name
                ),
                clickListener = {
                    (parentFragment as? OrderFragment)?.navigateToPendingOrders()
                }
            )
        })

        // Preorder confirmations lead to the pending preorders screen rather than pending orders.
        viewModel.onPreOrderCompleted.observe(viewLifecycleOwner, EventObserver {
            context?.showMessageDialog(
                message = it,
                clickListener = {
                    (parentFragment as? OrderFragment)?.navigateToPendingPreorders()
                }
            )
        })

        // Null values are skipped. Only the pair's first element is shown, and both buttons call
        // clearFailure.
        viewModel.onFailedOrder.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            context?.showMessageDialogWithActions(
                message = it.first,
                positiveClickListener = {
                    viewModel.clearFailure()
                },
                negativeClickListener = {
                    viewModel.clearFailure()
                }
            )
        }

        // Unlike onPreOrderCompleted, this message navigates to pending orders.
        viewModel.preorderSuccessOnBackend.observe(viewLifecycleOwner, EventObserver {
            context?.showMessageDialog(
                message = it,
                clickListener = {
                    (parentFragment as? OrderFragment)?.navigateToPendingOrders()
                }
            )
        })
    }

    /**
     * Row purchases pass the row's own pool and area code, whereas the quick purchase button
     * passes neither.
     */
    override fun onClickPurchase(item: Pool, quantity: Int, areaCode: String?, maxPrice: Double) {
        viewModel.orderSMS(quantity, item, areaCode, maxPrice)
    }

    override fun onClickPreorder(item: Pool, quantity: Int, areaCode: String?, maxPrice: Double) {
        // Forwards the row's values unchanged to preOrderSMS.
        viewModel.preOrderSMS(quantity, item, areaCode, maxPrice)
    }
}
