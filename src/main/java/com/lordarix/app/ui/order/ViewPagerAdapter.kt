/*
 * Backs a three-page ViewPager2 of order screens: position 0 creates the SMS ordering fragment, 1
 * the pending SMS fragment, and any other position the pending preorders fragment. getTitle
 * returns the tab's string resource for the same position.
 */
package com.lordarix.app.ui.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lordarix.app.R

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    :FragmentStateAdapter(fragmentManager,lifecycle) {

    private val tabNamesArray: Array<Int> = arrayOf(
        R.string.order_sms,
        R.string.pending_sms,
        R.string.pending_preorders
    )

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return OrderSMSFragment()
            1 -> return PendingSMSFragment()
            else -> return PendingPreorderFragment()
        }
    }

    fun getTitle(position: Int): Int {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return tabNamesArray[position]
    }

    override fun getItemCount(): Int {
        return 3
    }

    companion object {
        private const val NUM_TABS = 3
    }
}
