/*
 * Robolectric tests of the app's launcher entry: each builds MainActivity from the package's own
 * launch intent, so the manifest's launcher wiring is exercised. With no stored user, the activity
 * hands off to LoginActivity and finishes. After logInSeededUser it shows DashboardFragment, and
 * each drawer item swaps the main content fragment.
 */
package com.lordarix.app

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.app.ui.authorization.LoginActivity
import com.lordarix.app.ui.dashboard.DashboardFragment
import com.lordarix.app.ui.order.OrderFragment
import com.lordarix.app.ui.reward.RewardFragment
import com.lordarix.app.ui.settings.SettingsFragment
import com.lordarix.app.ui.support.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppStartTest : StandInTest() {

    private fun launch(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // getLaunchIntentForPackage returns null if no launcher activity is declared, and the !!
        // turns that into an immediate failure.
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() drives the activity through create, start and resume, so any redirect made
        // during start-up has already been recorded.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherOpensLoginWithoutStoredUser() {
        val activity = launch()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherShowsDrawerWhoseItemsOpenTheirScreens() {
        // Must run before launch, because MainActivity chooses between login and the drawer while
        // it starts.
        logInSeededUser()
        val activity = launch()
        // A lambda, not a value, so each check reads whichever fragment is current after
        // navigation.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) }
        assertTrue(content() is DashboardFragment)

        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        mapOf(
            R.id.nav_order to OrderFragment::class.java,
            R.id.nav_reward to RewardFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java,
            R.id.nav_support to SupportFragment::class.java
        ).forEach { (item, screen) ->
            activity.onNavigationItemSelected(menu.findItem(item))
            // Polled rather than asserted at once, so the check only needs the fragment to appear
            // eventually after selection.
            waitUntil("${screen.simpleName} shown") { screen.isInstance(content()) }
        }
    }
}
