package com.lordarix.app

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.lordarix.app.data.models.User
import com.lordarix.app.data.repository.SessionRepository
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.standin.StandInServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Base of the tests: one stand-in API server for the test run, which the app reaches through the
 * "lordarix.base_url" setting, and helpers that let the paused main looper run until the screen
 * shows what a test waits for.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    @After
    fun resetState() {
        FirebaseApp.clearInstancesForTest()
        server.reset()
    }

    /** Stores the seeded account as the app does after a log-in. */
    protected fun logInSeededUser() {
        SessionRepository.getInstance().setUserData(User("demo", DEMO_API_KEY, "demo@mail.example"))
    }

    /** Starts the main screen with the seeded user and opens one of its drawer items there. */
    protected fun openFromDrawer(item: Int): MainActivity = startFromDrawer(item).get()

    /** openFromDrawer that hands back the activity's controller, for a test that recreates it. */
    protected fun startFromDrawer(item: Int): ActivityController<MainActivity> {
        logInSeededUser()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
        return controller
    }

    /** The message of the MaterialDialog on screen, "" when none shows. */
    protected fun dialogMessage(): String = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text?.toString() ?: ""

    /** Taps OK on the MaterialDialog on screen. */
    protected fun closeDialog() =
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    /** The laid-out rows of the RecyclerView [list] inside this view. */
    protected fun View.rows(list: Int): List<View> =
        findViewById<RecyclerView>(list)!!.let { rv -> List(rv.childCount) { rv.getChildAt(it) } }

    /** Searches the searchable list dialog on screen for [text], so that its row is laid out, and taps that row. */
    protected fun pickInListDialog(text: String) {
        var row: View? = null
        settle("'$text' listed") {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            dialog?.findViewById<EditText>(R.id.searchBox)?.takeIf { it.text.toString() != text }?.setText(text)
            row = dialog?.rows(R.id.list)?.firstOrNull { (it as TextView).text == text }
            row != null
        }
        row!!.performClick()
    }

    /** Runs the main looper until [condition] holds; network work runs on other threads meanwhile. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) {
            looper.idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out waiting for: $what")
    }

    /** waitUntil that also moves the looper clock on, so layout passes, tab scrolls and polling run. */
    protected fun settle(what: String, condition: () -> Boolean) = waitUntil(what) { advance(50); condition() }

    /** Moves the main looper's clock on, running what the app posted for that time. */
    protected fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    companion object {
        const val DEMO_API_KEY = "demo-0f3a9c2e7b5d4a18"
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) {
                server = StandInServer.start()
                System.setProperty("lordarix.base_url", server.baseUrl())
            }
        }
    }
}
