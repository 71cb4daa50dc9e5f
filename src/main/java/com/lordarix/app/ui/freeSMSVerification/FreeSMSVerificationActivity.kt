/*
 * Lets the user pick a country, then shows a phone number and the text messages it received, all
 * read from FreeSMSVerificationViewModel. onCreate inflates the layout, starts fetchFreeCountries,
 * then wires listeners and observers, so LiveData from the view model drives each screen update.
 * Picking a country calls selectCountry, and each onDataUpdate emission redraws the number,
 * messages and refresh count from the view model's current state.
 */
package com.lordarix.app.ui.freeSMSVerification

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.lordarix.app.baseClasses.BaseActivity
import com.lordarix.app.databinding.ActivityFreeSmsVerificationBinding
import com.lordarix.app.extensions.copyToClipboard

class FreeSMSVerificationActivity : BaseActivity() {

    lateinit var binding: ActivityFreeSmsVerificationBinding
    internal val viewModel: FreeSMSVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFreeSmsVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.fetchFreeCountries()

        setListeners()
        setObservers()

        binding.tvMessages.movementMethod = ScrollingMovementMethod()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvCountry.setOnClickListener {
            MaterialDialog(this).apply {
                // Blank names are dropped, and the picked item's text is passed on, so
                // selectCountry receives a country name rather than an index.
                listItems(items = viewModel.listCountries().map { it.name }.filter { it.isNotBlank() }) { _, _, s ->
                    viewModel.selectCountry(s.toString())
                }
            }.show()
        }

        binding.btnCopyNumber.setOnClickListener {
            // With no number available, an empty string is copied.
            val phonenumber = viewModel.phoneNumber()?.phonenumber ?: ""
            copyToClipboard(
                label = "TextRelay Phone Number",
                copyText = phonenumber
            )
        }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(this) {
            binding.progressBar.isVisible = it
        }

        viewModel.selectedCountry.observe(this) {
            binding.tvCountry.text = it?.name ?: ""
        }

        // The emitted value is ignored; every field is reread from the view model.
        viewModel.onDataUpdate.observe(this) {
            binding.tvPhoneNumber.text = viewModel.phoneNumber()?.phonenumber ?: ""
            // Messages are separated by a blank line; an empty list leaves the view empty.
            binding.tvMessages.text = viewModel.listFreeSMS().map {
                "Text received at ${it.localeDateTimeString}: ${it.text}"
            }.joinToString("\n\n")
            binding.tvRefresh.text = "Refreshes: ${viewModel.refreshCount}"
        }
    }
}
