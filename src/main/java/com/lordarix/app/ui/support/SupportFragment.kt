/*
 * Offers three contact routes. The e-mail button hands off to sendFeedback, and Discord and
 * Telegram open fixed links through openLink. All three handlers are set once the view exists and
 * only start other apps. The fragment keeps no state beyond its binding.
 */
package com.lordarix.app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordarix.app.baseClasses.BaseFragment
import com.lordarix.app.databinding.FragmentSupportBinding
import com.lordarix.app.extensions.openLink
import com.lordarix.app.extensions.sendFeedback

/**
 * Ways to reach support: e-mail, Discord and Telegram.
 */
class SupportFragment : BaseFragment() {

    private var _binding: FragmentSupportBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext is safe here only because clicks arrive while the view is attached.
        binding.btnEmail.setOnClickListener {
            requireContext().sendFeedback()
        }
        binding.btnDiscord.setOnClickListener {
            requireContext().openLink(DISCORD_URL)
        }
        // Telegram is reached by tapping its info text, not a button.
        binding.tvTelegramInfo.setOnClickListener {
            requireContext().openLink(TELEGRAM_URL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Both links are private to this fragment and used only by the click handlers above.
         */
        private const val DISCORD_URL = "https://discord.sample-sms.example/invite"
        private const val TELEGRAM_URL = "https://telegram.sample-sms.example/channel"
    }
}
