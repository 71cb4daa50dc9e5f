/*
 * Robolectric tests of the order screen: buying from a pool, quick purchase, cancel and archive,
 * area codes, preorders and partial failure, checked against the base class's server.
 * OrderFragment hosts child pages tagged f0, f1 and f2, which tab reads as the order form, the
 * pending SMS orders and the pending preorders. open waits for the first page and the loaded
 * country list. select picks a country and service, waits for the stock total and expands the pool
 * list. Most checks go through settle and re-read the views on each try.
 */
package com.lordarix.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lordarix.app.data.repository.OrderSMSRepository
import com.lordarix.app.ui.order.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

class OrderTest : StandInTest() {

    /**
     * Set as a side effect inside open's settle condition, so it refers to the fragment found once
     * the screen is ready.
     */
    private lateinit var order: OrderFragment

    private fun open() {
        val activity = openFromDrawer(R.id.nav_order)
        settle("order screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as? OrderFragment)
                ?.also { order = it }?.childFragmentManager?.findFragmentByTag("f0")?.view != null &&
                OrderSMSRepository.getInstance().allCountries.isNotEmpty()
        }
    }

    /**
     * Throws if that page does not exist yet, so callers first wait until it is shown.
     */
    private fun tab(i: Int): View = order.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
    /**
     * Flattens a view tree depth first, parent before children, so every TextView in a dialog can
     * be read.
     */
    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Opens the field's chooser on the order page and picks [name] through the base class's
     * list-dialog helper.
     */
    private fun pick(field: Int, name: String) {
        tab(0).click(field)
        pickInListDialog(name)
    }

    /**
     * [stocks] is the total stock text expected for the pair and [pools] the number of pool rows.
     * The pool list is expanded by its arrow only when hidden, so a list that is already open is
     * left alone.
     */
    private fun select(country: String, service: String, stocks: String, pools: Int) {
        pick(R.id.tv_country, country)
        // The service is chosen only after the progress bar is gone, because services load after a
        // country is picked.
        settle("services loaded") { order.requireView().findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        pick(R.id.tv_service, service)
        settle("pools priced") { tab(0).text(R.id.tv_stocks) == stocks }
        if (tab(0).findViewById<View>(R.id.rv_pools).visibility != View.VISIBLE) tab(0).click(R.id.iv_advance_down)
        settle("pool rows") { tab(0).rows(R.id.rv_pools).size == pools }
    }

    private fun selectUsWhatsApp() = select("United States", "WhatsApp", "65", 3)

    private fun pool(name: String) = tab(0).rows(R.id.rv_pools).first { it.text(R.id.tv_pool) == name }

    /**
     * drop(1) skips the list's first row, which is not an order. The archive button is clicked on
     * that row in quickPurchaseCancelAndArchive.
     */
    private fun smsRows() = tab(1).rows(R.id.rv_pending_sms).drop(1)

    @Test
    fun buyFromPoolThenSmsArrives() {
        open()
        selectUsWhatsApp()
        // The order form shows $0.35 for the pair, while pool Alpha's own row shows $0.50.
        assertEquals("$0.35", tab(0).text(R.id.tv_price))
        val alpha = pool("Alpha")
        assertEquals("$0.50", alpha.text(R.id.tv_price))
        assertEquals("25", alpha.text(R.id.tv_stocks))

        alpha.click(R.id.btn_purchase)
        settle("success dialog") { dialogMessage().contains("Your number for WhatsApp from pool Alpha is ready") }
        closeDialog()
        settle("pending order") { smsRows().size == 1 && tab(1).isShown }
        val row = smsRows()[0]
        assertTrue(row.text(R.id.tv_status).startsWith("Awaiting SMS("))

        // The number cell reads like "+1… (US)", and the part before " (" is the bare number
        // passed to the server.
        val number = row.text(R.id.tv_number).substringBefore(" (")
        // deliverSms reports success as a Boolean, and the test requires it.
        assertTrue(server.deliverSms(number, "Your WhatsApp code is 550731"))
        settle("code shown") { smsRows().firstOrNull()?.text(R.id.tv_code) == "550731" }
        assertEquals("Completed", smsRows()[0].text(R.id.tv_status))
        smsRows()[0].click(R.id.btn_resend)
        // Resend turns a completed order back to awaiting SMS.
        settle("resent") { smsRows().firstOrNull()?.text(R.id.tv_status)?.startsWith("Awaiting SMS(") == true }
    }

    @Test
    fun quickPurchaseCancelAndArchive() {
        open()
        tab(0).click(R.id.btn_quick_purchase)
        // Quick purchase without a country and service is refused with a toast.
        settle("toast") { ShadowToast.getTextOfLatestToast() == "You need to select a country and service before completing an order!" }

        selectUsWhatsApp()
        tab(0).click(R.id.btn_quick_purchase)
        // With US WhatsApp selected, quick purchase buys from pool Alpha.
        settle("success dialog") { dialogMessage().contains("from pool Alpha is ready") }
        closeDialog()
        settle("pending order") { smsRows().size == 1 && tab(1).isShown }
        smsRows()[0].click(R.id.btn_delete)
        settle("cancelled") { smsRows().firstOrNull()?.text(R.id.tv_status) == "Cancelled" }
        // The archive button sits on the list's first row, the one smsRows drops.
        tab(1).rows(R.id.rv_pending_sms)[0].click(R.id.btn_archive_orders)
        settle("archived") { dialogMessage().contains("Archived 1 order(s).") && smsRows().isEmpty() }

        // The locale is changed and then restored in finally, so later tests keep the default even
        // if the assert fails.
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            repeat(2) { tab(0).click(R.id.btn_increase_maximum_price) }
            // Two clicks give "0.02" with a dot even under the German locale, whose usual decimal
            // separator is a comma, so this price display must not follow the locale.
            assertEquals("0.02", tab(0).text(R.id.tv_maximum_price))
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * Goes back to the order form page, since a purchase leaves the pending page showing.
     */
    private fun showOrderTab() =
        order.requireView().findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(0)) }

    @Test
    fun areaCodePickedInOnePoolIsNotSentForAnother() {
        open()
        // Canada with WhatsApp has a single pool, Alpha, with 10 in stock.
        select("Canada", "WhatsApp", "10", 1)
        settle("area codes shown") { pool("Alpha").findViewById<View>(R.id.tv_area_code).isShown }
        pool("Alpha").click(R.id.tv_area_code)
        pickInListDialog("604")
        pool("Alpha").click(R.id.btn_purchase)
        settle("success dialog") { dialogMessage().contains("from pool Alpha is ready") }
        closeDialog()
        settle("pending order") { smsRows().size == 1 && tab(1).isShown }
        // The picked area code 604 must follow the country code +1 in the bought number.
        assertTrue(smsRows()[0].text(R.id.tv_number).startsWith("+1604"))

        showOrderTab()
        // The quantity is raised, then Germany and Discord are chosen. Alpha must reset to 1, and
        // the Discord purchase must still succeed with 604 picked earlier in the Canadian pool.
        pool("Alpha").click(R.id.btn_increase_quantity)
        select("Germany", "Discord", "20", 1)
        assertEquals("1", pool("Alpha").text(R.id.tv_quantity))
        pool("Alpha").click(R.id.btn_purchase)
        settle("success dialog") { dialogMessage().contains("Your number for Discord from pool Alpha is ready") }
    }

    /**
     * Quantity starts at 1, so quantity minus one clicks are made. Then the preorder is placed and
     * the test waits until the preorder page lists [quantity] rows.
     */
    private fun preorderCharlie(quantity: Int) {
        settle("order tab") { tab(0).isShown }
        repeat(quantity - 1) { pool("Charlie").click(R.id.btn_increase_quantity) }
        pool("Charlie").click(R.id.btn_preorder)
        settle("preorder dialog") { dialogMessage().contains("placed") }
        closeDialog()
        settle("preorders listed") { tab(2).isShown && tab(2).rows(R.id.rv_pending_preorders).size == quantity }
    }

    /**
     * Joins the texts of every dialog shown so far, not only the latest. The result is searched
     * and also serves as the assert's failure message.
     */
    private fun shownTexts() = ShadowDialog.getShownDialogs()
        .joinToString("|") { d -> d.window!!.decorView.all().filterIsInstance<TextView>().joinToString { it.text } }

    @Test
    fun preordersListedCancelledAndCancelledAll() {
        open()
        selectUsWhatsApp()
        preorderCharlie(1)
        val row = tab(2).rows(R.id.rv_pending_preorders)[0]
        assertEquals("United States", row.text(R.id.tv_country))
        assertEquals("Highest offer", row.text(R.id.tv_highest_offer_title))
        // The highest offer is shown as a bare number, with no dollar sign as pool prices have.
        assertEquals("0.81", row.text(R.id.tv_highest_offer))
        row.click(R.id.btn_delete)
        settle("cancelled") { dialogMessage().contains("Preorder cancelled") && tab(2).rows(R.id.rv_pending_preorders).isEmpty() }
        closeDialog()

        showOrderTab()
        preorderCharlie(2)
        // On the preorder page, the archive button cancels every preorder at once.
        tab(2).click(R.id.btn_archive_orders)
        settle("all cancelled") { dialogMessage().contains("Your preorders has been cancelled.") && tab(2).rows(R.id.rv_pending_preorders).isEmpty() }
        // None of the dialogs shown may report a completed preorder, so cancelling all must not
        // fill any of them.
        assertTrue(shownTexts(), !shownTexts().contains("completed successfully"))
    }

    @Test
    fun preorderFilledOnServerIsReported() {
        open()
        selectUsWhatsApp()
        preorderCharlie(1)
        // addStock returns the count added. Adding one item on the server fills the pending
        // preorder, and the app must report that without any further click.
        assertEquals(1, server.addStock("1", "1", "3", 1))
        settle("reported") { dialogMessage().contains("Preorder completed successfully") }
        closeDialog()
        settle("order pending") { tab(1).isShown && smsRows().firstOrNull()?.text(R.id.tv_status)?.startsWith("Awaiting SMS(") == true }
    }

    @Test
    fun partialFailureShowsUnableToCompleteAll() {
        open()
        select("United Kingdom", "Telegram", "8", 1)
        // Nine clicks bring Charlie to 10, above the 8 in stock, so only part of the order
        // succeeds. The dialog must give both the general message and the pool's own reason.
        repeat(9) { pool("Charlie").click(R.id.btn_increase_quantity) }
        pool("Charlie").click(R.id.btn_purchase)
        settle("failure dialog") { dialogMessage().contains("We were unable to complete all of your orders.") }
        assertTrue(dialogMessage().contains("No numbers are in stock for this pool right now"))
    }
}
