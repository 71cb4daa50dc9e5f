/*
 * Supplies the two pages of a ViewPager2 with their fragments and their tab title resources.
 */
package com.lordarix.app.ui.referrals

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lordarix.app.R

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        /**
         * Both getItemCount and tabNamesArray depend on this count.
         */
        private const val NUM_TABS = 2
    }

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    @StringRes
    private val tabNamesArray = arrayOf(R.string.my_affiliates, R.string.registered_user)

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only position 0 gives the affiliates page; every other position gives the
            // referred-users page.
            0 -> MyAffiliateFragment()
            else -> ReferredUserFragment()
        }
    }

    fun getTitle(position: Int): Int {
        // A position outside 0..1 throws an ArrayIndexOutOfBoundsException.
        return tabNamesArray[position]
    }
}
