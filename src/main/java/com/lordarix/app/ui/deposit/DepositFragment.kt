/*
 * Shows a deposit screen whose single button opens WebActivity on a fixed deposit URL, passed
 * under the WebActivity.WEB_URL extra. The view binding is created in onCreateView and cleared in
 * onDestroyView, so binding works only between those two calls.
 */
package com.lordarix.app.ui.deposit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentDepositBinding
import com.lordarix.app.ui.activities.WebActivity

class DepositFragment : BaseFragment() {
    private var _binding: FragmentDepositBinding? = null
    /**
     * Force-unwraps _binding, so reading it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOpenWebsite.setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).apply {
                putExtra(WebActivity.WEB_URL, "https://www.textrelay.example/balance/deposit")
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }
}
