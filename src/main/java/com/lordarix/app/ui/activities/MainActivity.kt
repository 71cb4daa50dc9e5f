/*
 * Sends the user to the login screen and finishes when no session is logged in. Otherwise it sets
 * up the toolbar, the drawer toggle and the navigation listener. Each drawer item replaces the
 * single content container with a newly built fragment and copies the item's title into the
 * toolbar. Logout clears the session and then leaves the same way a missing session does. On first
 * creation the home item is selected in code so the dashboard appears. After recreation the
 * fragment manager restores whatever fragment was shown.
 */
package com.lordarix.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseActivity
import com.lordarix.app.data.repository.SessionRepository
import com.lordarix.app.extensions.clearActivityStack
import com.lordarix.app.ui.authorization.LoginActivity
import com.lordarix.app.ui.dashboard.DashboardFragment
import com.lordarix.app.ui.deposit.DepositFragment
import com.lordarix.app.ui.history.HistoryFragment
import com.lordarix.app.ui.order.OrderFragment
import com.lordarix.app.ui.referrals.ReferralsFragment
import com.lordarix.app.ui.rent.RentFragment
import com.lordarix.app.ui.reward.RewardFragment
import com.lordarix.app.ui.settings.SettingsFragment
import com.lordarix.app.ui.support.SupportFragment

/**
 * The launcher. With a stored user it shows the drawer and the dashboard; without one it opens
 * the login screen instead.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set only on the logged-in path of onCreate. onBackPressed and onNavigationItemSelected
     * assume onCreate got past the login check.
     */
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before setContentView, so no layout is inflated for a screen that closes at
        // once. The return skips all drawer set-up.
        if (!SessionRepository.getInstance().isUserLoggedIn) {
            openLogin()
            return
        }
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.title_activity_main, R.string.title_activity_main
        )
        drawerLayout.addDrawerListener(toggle)
        // Brings the hamburger icon in line with the drawer's current open or closed state.
        toggle.syncState()

        val navView = findViewById<NavigationView>(R.id.nav_view)
        navView.setNavigationItemSelectedListener(this)
        // Runs only on first creation. After a rotation the restored fragment would otherwise be
        // replaced by a fresh dashboard.
        if (savedInstanceState == null) {
            navView.setCheckedItem(R.id.nav_home)
            // Calls the listener directly, because setCheckedItem only marks the item and does not
            // dispatch a selection.
            onNavigationItemSelected(navView.menu.findItem(R.id.nav_home))
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any id not listed, nav_home included, falls through to the dashboard.
        val fragment: Fragment = when (item.itemId) {
            R.id.nav_order -> OrderFragment()
            R.id.nav_rent -> RentFragment()
            R.id.nav_history -> HistoryFragment()
            R.id.nav_deposit -> DepositFragment()
            R.id.nav_reward -> RewardFragment()
            R.id.nav_referrals -> ReferralsFragment()
            R.id.nav_settings -> SettingsFragment()
            R.id.nav_support -> SupportFragment()
            // Returns before the transaction, so neither the content nor the title changes;
            // openLogin then finishes this activity.
            R.id.nav_logout -> {
                SessionRepository.getInstance().logout()
                openLogin()
                return true
            }
            else -> DashboardFragment()
        }
        // The transaction is not added to the back stack, so back never returns to the previous
        // drawer screen. commit is applied asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_content_main, fragment)
            .commit()
        supportActionBar?.title = item.title
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the drawer is open, back only closes it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.clearActivityStack()
        startActivity(intent)
        finish()
    }
}
