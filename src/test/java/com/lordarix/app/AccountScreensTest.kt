/*
 * Robolectric tests drive screens through the main drawer or the login screen. They check the
 * intents started, dialogs, toasts, the web view's loaded address, the clipboard and the main
 * looper's schedule. Helpers from the base class open screens, wait on conditions and move time
 * forward. Each test waits on a visible result rather than assuming the work finished at once.
 */
package com.lordarix.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.lordarix.app.data.repository.DataRepository
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.app.ui.activities.WebActivity
import com.lordarix.app.ui.authorization.LoginActivity
import com.lordarix.app.ui.freeSMSVerification.FreeSMSVerificationActivity
import com.lordarix.app.ui.settings.SettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class AccountScreensTest : StandInTest() {

    /**
     * Set by openScreen; the tests read the activities it started from it.
     */
    private lateinit var activity: MainActivity

    /** Opens a drawer screen of the main screen and returns its fragment. */
    private fun openScreen(item: Int): Fragment {
        activity = openFromDrawer(item)
        // A lambda, so each check re-queries the container and sees the fragment currently in it.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) }
        // MainActivity shows the dashboard first on a fresh start, so the wait lasts until the
        // requested fragment has replaced it and has a view.
        waitUntil("screen shown") { content()?.view != null && content()?.javaClass?.simpleName != "DashboardFragment" }
        return content()!!
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    @Test
    fun depositOpensTheDepositPage() {
        openScreen(R.id.nav_deposit).click(R.id.btn_open_website)

        // nextStartedActivity hands out started intents one by one in start order.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        val url = intent.getStringExtra("web_url")!!
        assertTrue(url, url.endsWith("/balance/deposit"))
        // Starts WebActivity with the same intent to prove the "web_url" extra is what its WebView
        // loads.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun rewardOpensTheOfferWallForTheUser() {
        val reward = openScreen(R.id.nav_reward)
        // The click waits until the user's stats are present.
        waitUntil("user stats loaded") { DataRepository.getInstance().userStats.value != null }

        reward.click(R.id.btn_show_ad_gate)

        // Only the most recent alert dialog is examined.
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(message, message.contains("1001"))
    }

    @Test
    fun settingsChangeEmailAndPassword() {
        val settings = openScreen(R.id.nav_settings)
        settings.type(R.id.et_email, "new@mail.example")
        settings.type(R.id.et_your_password, "demo1234")
        settings.click(R.id.btn_modify_email)
        waitUntil("e-mail changed") { ShadowDialog.getLatestDialog() != null }
        assertEquals("Your e-mail address has been changed to new@mail.example", dialogMessage())
        // Dismissed, so the next wait can require isShowing. getLatestDialog would otherwise still
        // return this first dialog.
        ShadowDialog.getLatestDialog().dismiss()

        settings.type(R.id.et_current_password, "demo1234")
        settings.type(R.id.et_password, "fresh5678")
        settings.type(R.id.et_repeat_password, "fresh5678")
        settings.click(R.id.btn_modify_password)
        waitUntil("password changed") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Your password has been changed", dialogMessage())
    }

    @Test
    fun settingsShowServerRefusalAndRefuseDifferingPasswordsBeforeAnyCall() {
        val settings = openScreen(R.id.nav_settings)
        settings.type(R.id.et_email, "new@mail.example")
        settings.type(R.id.et_your_password, "wrong-one")
        settings.click(R.id.btn_modify_email)
        waitUntil("refusal shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast())

        // Same owner and class as the fragment's viewModels(), so this returns the instance the
        // fragment uses.
        val viewModel = ViewModelProvider(settings)[SettingViewModel::class.java]
        val loaderStates = mutableListOf<Boolean>()
        // observeForever delivers the current value at once. listOf(false) means only the stored
        // false arrived, and no new request set the loader to true.
        viewModel.showLoader.observeForever { loaderStates += it }
        // Cleared, so the next toast read is the mismatch message.
        ShadowToast.reset()
        settings.type(R.id.et_current_password, "demo1234")
        settings.type(R.id.et_password, "first1234")
        settings.type(R.id.et_repeat_password, "second1234")
        settings.click(R.id.btn_modify_password)
        assertEquals("Please enter same password", ShadowToast.getTextOfLatestToast())
        // Gives any started call time to show up in the loader states.
        advance(1000)
        assertEquals("no call started", listOf(false), loaderStates)
        // No dialog has appeared anywhere in this test.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun supportOpensMailChooserAndLinks() {
        val support = openScreen(R.id.nav_support)

        support.click(R.id.btn_email)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)

        support.click(R.id.btn_discord)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        support.click(R.id.tv_telegram_info)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun freeNumberShowsItsTextsPolledAndCopiesTheNumber() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_free_verification).performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(FreeSMSVerificationActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(FreeSMSVerificationActivity::class.java, intent).setup()
        val free = controller.get()
        val text = { id: Int -> free.findViewById<TextView>(id).text.toString() }
        // The country row is not tapped until the countries have loaded.
        waitUntil("countries loaded") { free.viewModel.listCountries().isNotEmpty() }

        free.findViewById<View>(R.id.tv_country).performClick()
        waitUntil("country list shown") { ShadowDialog.getLatestDialog() != null }
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // RecyclerView creates holders only after layout, so the row at position 1 may not exist
        // yet.
        waitUntil("country rows laid out") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        waitUntil("number and texts shown") { text(R.id.tv_messages).contains("WhatsApp code 318-207") }
        assertEquals("United Kingdom", text(R.id.tv_country))
        assertEquals("447700900123", text(R.id.tv_phone_number))

        // deliverSms reports whether the text was accepted.
        assertTrue(server.deliverSms("447700900123", "Your login code is 909090"))
        // Moves time forward by one poll interval; the refresh count of 2 checks that exactly one
        // more poll ran.
        advance(FREE_POLL_MS)
        waitUntil("delivered text shown") { text(R.id.tv_messages).contains("Your login code is 909090") }
        assertEquals("Refreshes: 2", text(R.id.tv_refresh))

        // The copied number must match the number shown on screen.
        free.findViewById<View>(R.id.btn_copy_number).performClick()
        val clipboard = free.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("447700900123", clipboard.primaryClip!!.getItemAt(0).text.toString())

        controller.destroy()
        advance(2 * FREE_POLL_MS)
        // After destroy and two more intervals, Duration.ZERO means nothing is left scheduled on
        // the main looper.
        assertEquals("polling stopped", Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    private companion object {
        /**
         * The poll interval this test assumes when it advances time.
         */
        const val FREE_POLL_MS = 3000L
    }
}
