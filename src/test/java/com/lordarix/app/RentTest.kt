/*
 * Robolectric tests of number rentals: choosing offers on the rent screen, the active and history
 * lists, and the manage screen with messages, refund, extension and auto-extend. Several tests
 * create a rental through RentalRepository with runBlocking, then open ManageRentalActivity with
 * the extras the active list passes on. page finds a child fragment of the rent screen by type so
 * polled conditions can read its views. The last test checks secToTime for each of its ranges.
 */
package com.lordarix.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lordarix.app.data.network.OrderRentalResponse
import com.lordarix.app.data.repository.RentalRepository
import com.lordarix.app.extensions.secToTime
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.app.ui.rent.ActiveRentalFragment
import com.lordarix.app.ui.rent.RentViewModel
import com.lordarix.app.ui.rent.RentalHistoryFragment
import com.lordarix.app.ui.rent.manageRental.ManageRentalActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class RentTest : StandInTest() {

    private fun openRent(): MainActivity {
        val a = openFromDrawer(R.id.nav_rent)
        // Returns only once the rental type field exists, because the rent page appears after
        // drawer navigation.
        waitUntil("rent screen") { a.findViewById<View>(R.id.tv_rental_type) != null }
        return a
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /**
     * Null-safe, so polled conditions see null rather than a crash while a view is missing.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.tab(i: Int) = findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(i)!!.select()



    /**
     * Looks through the rent host's child fragments and returns null until a fragment of type F
     * exists with a view.
     */
    private inline fun <reified F : Fragment> MainActivity.page(): View? = supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments.firstOrNull { it is F }?.view

    /**
     * Logs in the seeded user, then blocks on orderRental. The !! fails right here if the response
     * carries no data.
     */
    private fun rentByApp(): OrderRentalResponse =
        logInSeededUser().let { runBlocking { RentalRepository.getInstance().orderRental("1", "7", null) }.data!! }

    /** Opens the manage screen with the extras the active list's Manage button hands on. */
    private fun manage(r: OrderRentalResponse) = Robolectric.buildActivity(ManageRentalActivity::class.java,
        Intent().putExtra("rental", "1").putExtra("rental_code", r.rental_code).putExtra("phone_number", r.phonenumber)).setup()

    /** Scrolls the incoming SMS list to its last row: does it show [sms]? */
    private fun Activity.shows(sms: String) = findViewById<RecyclerView>(R.id.rv_manage_rental)!!
        .let { it.scrollToPosition(it.adapter!!.itemCount - 1); text(R.id.tv_message) == sms }

    @Test
    fun rentNumberThenActiveTabListsIt() {
        val a = openRent()
        val vm = ViewModelProvider(a)[RentViewModel::class.java]
        a.click(R.id.tv_rental_type); pickInListDialog("Extendable")
        // Extendable offers load after the type is picked, so the loader must finish before a
        // country is chosen.
        waitUntil("extendable offers") { vm.showLoader.value == false }
        a.click(R.id.tv_country); pickInListDialog("United States (per service)")
        waitUntil("services") { vm.servicesList.isNotEmpty() }
        a.click(R.id.tv_service); pickInListDialog("Telegram")
        a.click(R.id.tv_duration); pickInListDialog("7 Days")
        // The US Telegram offer for seven days shows 12 in stock and costs $3.00.
        waitUntil("stock") { a.text(R.id.tv_stocks) == "12" }
        assertEquals("$3.00", a.text(R.id.tv_price))

        a.click(R.id.btn_rent)
        waitUntil("rent dialog") { dialogMessage().startsWith("You rented +") }
        // The dialog reads "You rented +<digits> …", and the digits between "+" and the next space
        // are the number.
        val number = dialogMessage().substringAfter("+").substringBefore(" ")
        closeDialog()
        // The active tab must list the new rental with that same number.
        settle("active tab lists it") { a.page<ActiveRentalFragment>()?.rows(R.id.rv_orders)?.any { it.text(R.id.tv_number) == "+$number" } == true }
    }

    @Test
    fun soldOutRentalIsRefused() {
        val a = openRent()
        a.click(R.id.tv_rental_type); pickInListDialog("One-time")
        waitUntil("one-time offers") { ViewModelProvider(a)[RentViewModel::class.java].rentalList.any { it.name == "Germany" } }
        a.click(R.id.tv_country); pickInListDialog("Germany")
        a.click(R.id.tv_duration); pickInListDialog("1 Days")
        waitUntil("stock") { a.text(R.id.tv_stocks) == "0" }
        // With zero stock, renting is still attempted and ends in a failure dialog.
        a.click(R.id.btn_rent)
        waitUntil("failure dialog") { dialogMessage() == "No numbers are available for this rental right now" }
    }

    @Test
    fun activeListOpensManageAndRefundMovesItToHistory() {
        val rented = rentByApp()
        val a = openRent()
        a.tab(1)
        var row: View? = null
        // row is captured inside the condition, so after settle it holds the first active row.
        settle("active row") { row = a.page<ActiveRentalFragment>()?.rows(R.id.rv_orders)?.firstOrNull(); row != null }
        row!!.findViewById<View>(R.id.btn_manage).performClick()
        // Reuses the intent the Manage button built, so its extras are checked from end to end.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(rented.rental_code, intent.getStringExtra("rental_code"))

        val m = Robolectric.buildActivity(ManageRentalActivity::class.java, intent).setup().get()
        m.tab(1)
        settle("options") { m.findViewById<View>(R.id.btn_refund) != null }
        m.click(R.id.btn_refund)
        waitUntil("refund dialog") { dialogMessage().startsWith("Your rental has been refunded") }
        closeDialog()
        waitUntil("manage screen closed") { m.isFinishing }
        // Refunding must finish the manage screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(m).resultCode)
        // The result is handed back to the rent screen by hand, and the assertions below expect
        // its lists to reload from it.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null)

        settle("active list emptied") { a.page<ActiveRentalFragment>()!!.findViewById<View>(R.id.tv_no_item).visibility == View.VISIBLE }
        a.tab(2)
        settle("history lists it") { a.page<RentalHistoryFragment>()?.rows(R.id.rv_orders)?.any { it.text(R.id.tv_state) == "Refunded" } == true }
    }

    @Test
    fun manageRentalShowsStatusMessagesAndExtends() {
        val rented = rentByApp()
        val controller = manage(rented)
        val m = controller.get()
        // A fresh seven-day rental, less the seconds already passed, reads "6d 23:mm:ss", which is
        // secToTime's day form.
        settle("status") { m.text(R.id.tv_expire_in).orEmpty().matches(Regex("6d 23:\\d\\d:\\d\\d")) }
        assertEquals("Active", m.text(R.id.tv_status))
        server.deliverSms(rented.phonenumber, "Your code is 4321")
        // Waits until the delivered text shows on the screen, with no other trigger from the test.
        settle("message polled") { m.shows("Your code is 4321") }

        m.tab(1)
        settle("options") { m.findViewById<View>(R.id.tv_duration) != null }
        m.click(R.id.tv_duration); pickInListDialog("7 Days")
        // A seven-day extension is priced at $6.00.
        assertEquals("$6.00", m.text(R.id.tv_price))
        m.click(R.id.btn_extend_phonenumber)
        waitUntil("extend dialog") { dialogMessage().startsWith("Your rental has been extended by 7 days") }
        closeDialog()
        m.tab(0)
        // After the extension, the remaining time moves from 6d to 13d.
        settle("expiry moved") { m.text(R.id.tv_expire_in).orEmpty().startsWith("13d ") }

        m.tab(1)
        settle("options again") { m.findViewById<View>(R.id.btn_auto_extend) != null }
        // The button text switches between the enable and disable strings to show the current
        // auto-extend state.
        assertEquals(m.getString(R.string.enable_auto_extend_for_rental), m.text(R.id.btn_auto_extend))
        m.click(R.id.btn_auto_extend)
        settle("auto-extend on") { m.text(R.id.btn_auto_extend) == m.getString(R.string.disable_auto_extend_for_rental) }

        controller.destroy()
        advance(5000)
        // After destroy and 5000 ms of advanced time, nothing may stay scheduled on the main
        // looper, so polling must end with the activity.
        assertEquals("polling stopped", Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun endedRentalShowsExpiredOnAndItsMessages() {
        val rented = rentByApp()
        server.deliverSms(rented.phonenumber, "Your code is 1111")
        // Refunded before the screen opens, so the manage screen loads a rental that has already
        // ended.
        runBlocking { RentalRepository.getInstance().refundRental(rented.rental_code!!) }
        val m = manage(rented).get()
        settle("message shown") { m.shows("Your code is 1111") }
        assertEquals("Inactive", m.text(R.id.tv_status))
        assertEquals(m.getString(R.string.expired_on), m.text(R.id.tv_expire_in_title))
        // An ended rental shows Inactive and the expired-on title, but it still lists its message,
        // so the no-data view stays hidden.
        assertEquals(View.GONE, m.findViewById<View>(R.id.tv_no_data)!!.visibility)
    }

    @Test
    fun secToTimeShowsEachRange() {
        // Under an hour, only minutes and seconds show, as in 3599 → 59:59. Hours appear from
        // 3600, and 86399 → 23:59:59. A day or more adds "Nd ", so 7·86400 + 3723 (that is, 1 h 2
        // m 3 s) → 7d 01:02:03.
        assertEquals("59:59", 3599L.secToTime())
        assertEquals("01:00:00", 3600L.secToTime())
        assertEquals("23:59:59", 86399L.secToTime())
        assertEquals("7d 01:02:03", (7 * 86400L + 3723).secToTime())
    }
}
