/*
 * Supplies the three rent tabs to a ViewPager2: position 0 is the rent form, 1 is active rentals
 * and 2 is history. getTitle returns each tab's label resource in the same order.
 */
package com.lordarix.app.ui.rent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lordarix.app.R

class RentalViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val tabNamesArray = arrayOf(
        R.string.rent_phone_number,
        R.string.active_rentals,
        R.string.rental_history
    )

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any position other than 0 or 1 yields the history tab.
            0 -> RentPhoneNumberFragment()
            1 -> ActiveRentalFragment()
            else -> RentalHistoryFragment()
        }
    }

    /**
     * Throws for positions outside 0..2, unlike createFragment.
     */
    fun getTitle(position: Int): Int = tabNamesArray[position]

    override fun getItemCount(): Int = NUM_TABS

    companion object {
        /**
         * Must match the size of tabNamesArray and the branches in createFragment.
         */
        private const val NUM_TABS = 3
    }
}
