/*
 * Hosts a tabbed pager for managing one rental and drives the view model that its fragments share.
 * Three intent extras give the rental, its code and the phone number. The code and phone are
 * copied into the view model, and the info, status and message fetches start before the observers
 * are attached. Arriving rental info triggers a pricing fetch. A completed refund returns
 * RESULT_OK to the caller and closes the screen. Errors show as toasts or dialogs.
 */
package com.lordarix.app.ui.rent.manageRental

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.lordarix.app.baseClasses.BaseActivity
import com.lordarix.app.databinding.ActivityManageRentalBinding
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.lifecycle.EventObserver
import com.lordarix.app.utils.Constants

class ManageRentalActivity : BaseActivity() {

    lateinit var binding: ActivityManageRentalBinding

    private val viewModel: ManageRentalViewModel by viewModels()
    var rental: String = ""
    var rentalCode: String = ""
    var phoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageRentalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        setObservers()
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun setViews() {
        val rentalViewPagerAdapter = ManageRentalViewPagerAdapter(supportFragmentManager, this.lifecycle)
        binding.apply {
            pager.adapter = rentalViewPagerAdapter
            // Each tab's title is a string resource id that the pager adapter looks up by
            // position.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = getString(rentalViewPagerAdapter.getTitle(position))
            }.attach()
        }
        // All three extras must be present as strings; a missing one turns into a failed cast and
        // throws here.
        rental = intent.extras?.get(Constants.RENTAL) as String
        rentalCode = intent.extras?.get(Constants.RENTAL_CODE) as String
        phoneNumber = intent.extras?.get(Constants.PHONE_NUMBER) as String
        viewModel.apply {
            // Set on the shared view model so the fragments read the same code and phone that this
            // activity received.
            this.rentalCode = this@ManageRentalActivity.rentalCode
            this.phoneNumber = this@ManageRentalActivity.phoneNumber
            fetchRentalInfo(rentalCode)
            fetchRentalStatus(rentalCode)
            fetchRentalMessages(rentalCode)
        }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(this) { binding.progressBar.updateProgress(it) }
        viewModel.errorMessage.observe(this, EventObserver { showMessageToast(it) })
        // Every rentalInfo emission starts a new pricing fetch; the second argument is 1 when the
        // info has a service, otherwise 0.
        viewModel.rentalInfo.observe(this) { viewModel.fetchExtendRentalPricing(rental, if (it.service != null) 1 else 0) }
        // The dialog callback sets RESULT_OK before finish so the caller knows a refund happened.
        viewModel.onRefundCompleted.observe(this, EventObserver { showMessageDialog(it) { setResult(Activity.RESULT_OK).also { finish() } } })
        // Extension success only shows a dialog and keeps the screen open.
        viewModel.onExtendCompleted.observe(this, EventObserver { showMessageDialog(it) {} })
        viewModel.onActionError.observe(this, EventObserver { showMessageDialog(it) })
    }

}
