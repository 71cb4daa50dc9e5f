/*
 * Lets the user change the e-mail or the password through a SettingViewModel scoped to this
 * fragment. The 2FA button only shows a dialog. Button clicks read the fields at that moment and
 * hand them to the view model. Loader, error and success values flow back to the progress bar,
 * toasts and dialogs.
 */
package com.lordarix.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentSettingsBinding
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.updateProgress
import com.lordarix.app.lifecycle.EventObserver

/**
 * Account settings: change the e-mail or the password. 2FA is changed on the website only.
 */
class SettingsFragment : BaseFragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Fragment scope: each SettingsFragment the drawer creates gets a new view model.
     */
    private val viewModel: SettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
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
        binding.btnModifyEmail.setOnClickListener {
            // Argument order is current password, then new e-mail. Empty fields are passed on
            // unchanged.
            viewModel.modifyEmail(
                binding.etYourPassword.text.toString(),
                binding.etEmail.text.toString()
            )
        }
        binding.btnModifyPassword.setOnClickListener {
            val password = binding.etPassword.text.toString()
            // The new password is sent only when it was typed the same way twice.
            if (password != binding.etRepeatPassword.text.toString()) {
                showMessageToast("Please enter same password")
                return@setOnClickListener
            }
            viewModel.modifyPassword(binding.etCurrentPassword.text.toString(), password)
        }
        // Makes no call to the view model.
        binding.btnUpdate2Fa.setOnClickListener {
            context?.showMessageDialog(getString(R.string.you_can_only_update_2_fa_setting_on_website))
        }
    }

    private fun setObservers() {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.progressBar.updateProgress(it)
        }
        // Both messages go through EventObserver, so recreating the view does not show an old
        // message again.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showMessageToast(it)
        })
        viewModel.successMessage.observe(viewLifecycleOwner, EventObserver {
            context?.showMessageDialog(it)
        })
    }
}
