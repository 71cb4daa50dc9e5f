/*
 * Supplies the two pages of the manage-rental pager: position 0 creates the incoming-SMS page and
 * any other position creates the options page. getTitle maps the same positions to string resource
 * ids for the tab labels, so the order of tabNamesArray must match createFragment.
 */
package com.lordarix.app.ui.rent.manageRental

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lordarix.app.R

class ManageRentalViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val tabNamesArray : Array<Int> = arrayOf(
        R.string.incoming_sms,
        R.string.options
    )

    companion object {
        private const val NUM_TABS = 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->  IncomingSMSFragment()
            else -> OptionFragment()
        }
    }

    fun getTitle(position: Int): Int {
        return tabNamesArray[position]
    }

    override fun getItemCount(): Int {
        return NUM_TABS
    }
}
