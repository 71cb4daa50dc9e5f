/*
 * Robolectric tests of the dashboard, order history and referral screens, each reached through the
 * base class's openFromDrawer and kept in the shared activity field. Views are read by id on that
 * activity. List contents come from rows, which binds every adapter position into a fresh holder,
 * so rows that are off screen are read too. History is also checked across recreate by counting
 * LiveData updates on the HistoryViewModel that the recreated activity shares.
 */
package com.lordarix.app

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lordarix.app.ui.activities.MainActivity
import com.lordarix.app.ui.history.HistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DashboardHistoryReferralsTest : StandInTest() {

    /**
     * Reassigned by each test and after recreate, so the helpers below always look up views on the
     * current activity.
     */
    private lateinit var activity: MainActivity

    private fun open(item: Int) {
        activity = openFromDrawer(item)
    }

    /**
     * Nullable because a screen may not have inflated the view yet, and polled conditions rely on
     * getting null instead of an exception.
     */
    private fun <T : android.view.View> view(id: Int): T? = activity.findViewById(id)

    private fun text(id: Int) = view<TextView>(id)?.text?.toString()

    /** The texts of view [id] in every row of the list, each row bound by the list's own adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: Int, id: Int): List<String> {
        // A missing list or adapter yields an empty list, so conditions such as a size check just
        // stay false while loading.
        val rv = view<RecyclerView>(list) ?: return emptyList()
        val adapter = rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        // Layout is bypassed. Each position gets its own holder created with its view type, so
        // rows of different types bind correctly and unattached rows still count. mapNotNull drops
        // rows whose layout has no view [id].
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(id)?.text?.toString()
        }
    }

    private fun search(query: String) = view<EditText>(R.id.search_input_text)!!.setText(query)


    @Test
    fun dashboardShowsAccountStatsAndNews() {
        open(R.id.nav_home)
        // Waits for both the two news rows and the balance text, so the asserts below never read a
        // half-filled screen.
        waitUntil("stats and news") { rows(R.id.rv_dashboard, R.id.tv_title).size == 2 && text(R.id.tv_balance) != null }

        assertEquals("$25.00", text(R.id.tv_balance))
        assertEquals("$50.00", text(R.id.tv_deposited))
        assertEquals("2", text(R.id.tv_verifications))
        assertEquals(listOf("Germany is back", "Rentals per service"), rows(R.id.rv_dashboard, R.id.tv_title))
        // trim drops surrounding whitespace, so only the description's words are compared.
        assertEquals("German numbers for Discord are back in stock.", rows(R.id.rv_dashboard, R.id.tv_description)[0].trim())
    }

    @Test
    fun historyListsPastOrdersNewestFirstAndSearchNarrowsThem() {
        // Keeps the controller so this test can recreate the activity later.
        val controller = startFromDrawer(R.id.nav_history)
        activity = controller.get()
        val numbers = { rows(R.id.rv_history, R.id.tv_number) }
        val all = listOf("+12015550100 (US)", "+12125550111 (US)", "+447700900456 (GB)", "+4915112345678 (DE)")
        waitUntil("history listed") { numbers() == all }

        // Queries are matched against the number, the service and the status. For example, "4477"
        // hits only the GB number, "Completed" keeps the first and third orders, and the empty
        // query restores all four.
        mapOf(
            "4477" to listOf(all[2]),
            "telegram" to listOf(all[1]),
            "Completed" to listOf(all[0], all[2]),
            "" to all
        ).forEach { (query, expected) ->
            search(query)
            waitUntil("history searched for '$query'") { numbers() == expected }
        }

        search("4477")
        waitUntil("history searched") { numbers() == listOf(all[2]) }
        var updates = 0
        // LiveData delivers its current value on observe, which makes the first update. The count
        // reaches 2 only after one more posting following recreate. That works because the view
        // model store survives recreation.
        ViewModelProvider(activity)[HistoryViewModel::class.java].historyList.observeForever { updates++ }
        activity = controller.recreate().get()
        waitUntil("history fetched again") { updates == 2 }
        // The "4477" search must survive recreation and be applied again to the refetched list.
        assertEquals(listOf(all[2]), numbers())
    }

    @Test
    fun referralsShowTotalsWithdrawAndChangeCode() {
        open(R.id.nav_referrals)
        waitUntil("referral info") { text(R.id.tv_promo_code) == "DEMO25" }
        assertEquals("1", text(R.id.tv_registered_today))
        assertEquals("3", text(R.id.tv_total_registered))
        assertEquals("$4.20", text(R.id.tv_total_earning))
        assertEquals("$3.10", text(R.id.tv_pending_balance))

        view<TextView>(R.id.btn_withdraw)!!.performClick()
        // Withdrawing moves the whole pending $3.10 into the balance, after which pending reads
        // $0.00.
        waitUntil("withdrawn") { dialogMessage() == "$3.10 has been added to your balance" }
        waitUntil("pending balance emptied") { text(R.id.tv_pending_balance) == "$0.00" }
        view<TextView>(R.id.btn_withdraw)!!.performClick()
        // A second withdraw with nothing pending is refused by a toast instead of a dialog.
        waitUntil("nothing left refused") { ShadowToast.getTextOfLatestToast() == "You have no referral earnings to withdraw" }

        val newCode = view<EditText>(R.id.et_new_code)!!
        newCode.setText("   ")
        view<TextView>(R.id.btn_change_code)!!.performClick()
        // A blank code is refused at once, with no waiting, so this check runs before any request
        // is made.
        assertEquals("Please enter a valid Code", ShadowToast.getTextOfLatestToast())

        newCode.setText("NEWCODE7")
        view<TextView>(R.id.btn_change_code)!!.performClick()
        waitUntil("new code shown") { text(R.id.tv_promo_code) == "NEWCODE7" }
        assertEquals("Your referral code is now NEWCODE7", dialogMessage())
        // After a successful change, the input field is cleared.
        assertEquals("", newCode.text.toString())
    }

    @Test
    fun registeredUsersAreListedAndSearchable() {
        open(R.id.nav_referrals)
        waitUntil("referral info") { text(R.id.tv_total_registered) == "3" }
        // Page 1 of the pager holds the registered users list.
        view<ViewPager2>(R.id.pager)!!.currentItem = 1
        waitUntil("users listed") { rows(R.id.rv_users, R.id.tv_user_name) == listOf("alice", "bob", "carol") }

        search("BO")
        // "BO" matching "bob" shows that the user search ignores case.
        waitUntil("users searched") { rows(R.id.rv_users, R.id.tv_user_name) == listOf("bob") }
        // The earnings column follows the filtered rows, so it has a single entry.
        assertEquals(listOf("$2.50"), rows(R.id.rv_users, R.id.tv_earning))
        search("")
        waitUntil("search cleared") { rows(R.id.rv_users, R.id.tv_user_name).size == 3 }
    }
}
