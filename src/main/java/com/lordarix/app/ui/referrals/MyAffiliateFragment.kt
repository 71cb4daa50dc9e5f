/*
 * Shows the user's referral code and pending balance, and lets them withdraw the referral reward
 * or change the code. The ReferralsViewModel is scoped to the activity, so this screen shows the
 * referral data that ReferralsFragment loads and does not fetch it again. Button clicks call into
 * the view model, and results come back through the LiveData observed in setObservers. When an
 * action completes, a dialog shows its message, and closing it navigates to the active rental if
 * this fragment sits inside a RentFragment.
 */
package com.lordarix.app.ui.referrals

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentMyAffiliatesBinding
import com.lordarix.app.extensions.showMessageDialog
import com.lordarix.app.extensions.toggleVisibility
import com.lordarix.app.lifecycle.EventObserver
import com.lordarix.app.ui.rent.RentFragment

class MyAffiliateFragment : BaseFragment() {

    private var _binding: FragmentMyAffiliatesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ReferralsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAffiliatesBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setObservers()
        // Without this movement method, links inside the info text would show but could not be
        // tapped.
        binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun setListeners() {

        binding.ivConfigDown.setOnClickListener { binding.layoutConfigure.toggleVisibility() }

        binding.btnWithdraw.setOnClickListener {
            viewModel.withdrawReferralReward()
        }

        binding.btnChangeCode.setOnClickListener {
            val newCode = binding.etNewCode.text.toString()

            // isBlank rejects whitespace-only input too, so "  " shows the toast and no request is
            // sent.
            if (newCode.isBlank()) {
                showMessageToast("Please enter a valid Code")
                return@setOnClickListener
            }

            viewModel.changeReferralCode(newCode)
            // The field is cleared as soon as the request is sent, whatever the outcome turns out
            // to be.
            binding.etNewCode.setText("")
        }

    }

    private fun setObservers() {
        viewModel.onActionCompleted.observe(viewLifecycleOwner, EventObserver { message ->
            context?.showMessageDialog(message) {
                (parentFragment as? RentFragment)?.navigateToActiveRental()
            }
        })
        viewModel.referralsInfo.observe(viewLifecycleOwner) {
            binding.tvPromoCode.text = it.code
            // The balance is shown as it arrives, only prefixed with "$", with no number
            // formatting.
            binding.tvPendingBalance.text = "$" + it.balance
        }
    }

}
