package com.ev.standoutfit.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.LoginActivity
import com.ev.standoutfit.databinding.FragmentQuickOrderBinding
import com.ev.standoutfit.fragment.QuickOrderFragment
import com.ev.standoutfit.session.SharedHelper
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs B.12-15: add to cart and pack sizes, enquiry, the basket, quick order. */
class CartTest : AppTest() {
    @Test
    fun guestAddsChangesPackAndRemovesFromProductCard() {
        openShop()
        tapText("Nutrition")
        waitForRow("Whey Protein")
        tap(inRow("Whey Protein", R.id.add))
        waitFor("Whey in the basket") { badge() == 1 && shown("Whey Protein", R.id.qty_pm) == "1" }
        tap(inRow("Whey Protein", R.id.plus))
        waitFor("two Whey") { shown("Whey Protein", R.id.qty_pm) == "2" }
        // Lines are "pack id x count": two of pack 701.
        assertEquals(listOf("701x2"), cartLines())

        // The pack label opens the pack sizes; 1 kg shows its own price and add button.
        tap(inRow("Whey Protein", R.id.qty))
        // The pack label is looked for inside the pack-size dialog only.
        tapText("1 kg", ShadowDialog.getLatestDialog().window!!.decorView)
        waitFor("the 1 kg pack") { shown("Whey Protein", R.id.qty) == "1 kg" }
        assertEquals("₹2299.00", shown("Whey Protein", R.id.price1))
        tap(inRow("Whey Protein", R.id.add))
        waitFor("two lines") { badge() == 2 }
        // The 1 kg pack is its own line, 702, beside the 500 g one.
        assertEquals(listOf("701x2", "702x1"), cartLines())

        // Minus at 1 takes the line out of the basket.
        tap(inRow("Whey Protein", R.id.minus))
        waitFor("the 1 kg line gone") { badge() == 1 && inRow("Whey Protein", R.id.add).isShown }
        assertEquals(listOf("701x2"), cartLines())
    }

    @Test
    fun loggedInChangesCountsOnProductPageAndInBasket() {
        openShop()
        login()
        bothWheyPacksFromItsPage()
        assertEquals(listOf("701x1", "702x1"), cartLines())

        tapText("Basket")
        waitForRow("Pureform - Whey Protein")
        // The basket row shows "count X unit price".
        assertEquals("1X ₹2299.00", shown("(1 kg)", R.id.details2))
        tap(inRow("(1 kg)", R.id.plus))
        waitFor("two of 1 kg") { shown("(1 kg)", R.id.qty) == "2" }
        assertEquals("2X ₹2299.00", shown("(1 kg)", R.id.details2))
        // The next change is built from the basket the app reloads after this one.
        waitFor("the basket reloaded") { SharedHelper(screen).cartList.any { it.quantity_id == 702 && "${it.quantity}" == "2" } }
        // Minus at 1 takes the 500 g line out.
        tap(inRow("(500 g)", R.id.minus))
        waitFor("the 500 g line gone") { badge() == 1 && row("(500 g)") == null }
        assertEquals(listOf("702x2"), cartLines())
    }

    @Test
    fun enquiryForEnquiryOnlyProductAsGuestAndLoggedIn() {
        openShop()
        openTraining()
        assertEquals("Enquiry", shown("Cross Training Shoes", R.id.add))
        tap(inRow("Cross Training Shoes", R.id.add))
        // A guest gives name, e-mail and mobile with the enquiry.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.withoutlogin).visibility)
        enquire("Size 9 please?", "Asha", "asha@example.com", "9000011111")
        waitFor("the reply") { snack() == "Your enquiry has been sent; the store will contact you soon" }
        // Fields in the order name, mobile, email, description, customer_id; a guest's enquiry
        // carries customer_id 0.
        assertEquals("Asha 9000011111 asha@example.com Size 9 please? 0", enquiries().last())

        login()
        openTraining()
        tap(inRow("Cross Training Shoes", R.id.text))
        waitForRow("1 pair")
        tap(inRow("1 pair", R.id.add))
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.withoutlogin).visibility)
        enquire("Do you have size 10?")
        waitFor("the reply") { snack() == "Your enquiry has been sent; the store will contact you soon" }
        assertEquals("Test Customer 9876543210 test@example.com Do you have size 10? 1", enquiries().last())
        // Both enquiries are stored: the guest one and this one.
        assertEquals(2, enquiries().size)
    }

    @Test
    fun basketGroupsTotalsDeletesAndChecksOut() {
        openShop()
        tapText("Nutrition")
        addFromCard("Whey Protein", 1)
        addFromCard("Oats Energy Mix", 2)
        tapText("Store")
        tapText("Accessories")
        addFromCard("Gym Towel", 3)
        tapText("Basket")
        waitForRow("Pureform - Whey Protein")
        // Lines come grouped by category, each group with its count; totals open from the bottom.
        val texts = host.texts(top())
        // Groups come in their own order, Accessories before Nutrition, each followed by its item
        // count.
        assertEquals(listOf("3 Items", "Accessories", "1 Item"), texts.subList(1, 4))
        assertEquals(listOf("Nutrition", "2 Items"), texts.subList(texts.indexOf("Nutrition"), texts.indexOf("Nutrition") + 2))
        tap(top().findViewById(R.id.bottom))
        // GST is 5% of the subtotal: 1897.00 × 0.05 = 94.85, and 1897.00 + 94.85 = 1991.85.
        for (t in listOf("Subtotal (3 Items)", "₹1897.00", "GST (5%)", "₹94.85", "You saved : ₹250.00", "₹1991.85"))
            assertTrue("$t in ${host.texts(top())}", host.texts(top()).contains(t))

        // A guest checking out is sent to log in; the guest basket moves to the account.
        tap(top().findViewById(R.id.checkout))
        waitFor("the login screen") { screen is LoginActivity }
        (screen as LoginActivity).binding.mobile.setText("9876543210")
        (screen as LoginActivity).binding.password.setText("secret123")
        tap((screen as LoginActivity).binding.login)
        waitFor("the basket after login") { screen is DashBoardActivity && row("Pureform - Whey Protein") != null }
        // Still one cart after login: the guest basket moved to the account.
        assertEquals(1, server.table("carts").size())
        assertEquals(1, server.table("carts")[0].asJsonObject["customer_id"].asInt)
        tap(top().findViewById(R.id.checkout))
        waitFor("the checkout") { screen is CheckoutActivity }
        screen.finish()
        waitFor("the basket again") { screen is DashBoardActivity }

        tap(inRow("Pureform - Whey Protein", R.id.delete))
        waitFor("Whey deleted") { badge() == 2 && row("Pureform - Whey Protein") == null }
        assertEquals(listOf("1001x1", "1201x1"), cartLines())
        swipeLeftAndTapDelete(row("Fitline - Gym Towel")!!)
        waitFor("the towel deleted") { badge() == 1 && row("Fitline - Gym Towel") == null }
        assertEquals(listOf("1201x1"), cartLines())
        // Below the minimum order the notice shows and checkout stays shut.
        waitForText("Your basket is 366.45. Add 133.5")
        tap(top().findViewById(R.id.checkout))
        // Checkout is refused and the user stays on the dashboard.
        waitFor("the refusal") { snack() == "Minimum Order Value Required" }
        assertTrue(screen is DashBoardActivity)

        tap(top().findViewById(R.id.more))
        tapText("Empty basket")
        waitForText("Your basket is empty")
        assertEquals(0, badge())
        // Emptying the basket also empties the server's stored lines.
        assertEquals(listOf<String>(), cartLines())
    }

    @Test
    fun quickOrderAddsAPackAndProceeds() {
        val form = openQuickOrder()
        pick(form.spinnerProduct, "Whey Protein")
        pick(form.spinnerQty, "1 kg")
        form.qty.setText("2")
        // One slice lets the total follow the new quantity.
        host.step()
        assertEquals("₹5398.0", form.total.text.toString())
        tap(form.add)
        waitFor("the line in the list") { row("Pureform - Whey Protein") != null }
        assertEquals("2", shown("Pureform - Whey Protein", R.id.qty))
        assertEquals(listOf("702x2"), cartLines())
        assertEquals(1, badge())
        tap(form.proceed)
        waitFor("the checkout") { screen is CheckoutActivity }
    }

    /** A refill landing before the next frame makes the platform report a pick with no selected view. */
    @Test
    fun quickOrderPickWithNoSelectedViewStillChoosesThePack() {
        val form = openQuickOrder()
        fun pickWithNoView(spinner: Spinner, label: String) {
            val index = positionOf(spinner, label)
            // The view argument is null, as the platform reports it when a refill lands before the
            // next frame.
            spinner.onItemSelectedListener!!.onItemSelected(spinner, null, index, index.toLong())
            host.runUntilIdle()
        }
        pickWithNoView(form.spinnerProduct, "Whey Protein")
        pickWithNoView(form.spinnerQty, "1 kg")
        form.qty.setText("2")
        host.step()
        assertEquals("₹5398.0", form.total.text.toString())
    }

    /** Exactly the stock left, or exactly the shop's maximum (10), may be ordered at once. */
    @Test
    fun quickOrderTakesTheWholeStockOrTheMaximum() {
        val form = openQuickOrder()
        pick(form.spinnerProduct, "Road Runner Shoes")
        pick(form.spinnerQty, "1 pair")
        // All 5 left in stock at once: accepted.
        form.qty.setText("5")
        tap(form.add)
        waitFor("all 5 in the list") { row("Road Runner Shoes") != null }
        host.runUntilIdle()
        pick(form.spinnerProduct, "Whey Protein")
        pick(form.spinnerQty, "500 g")
        // The shop's maximum of 10 at once: accepted.
        form.qty.setText("10")
        tap(form.add)
        waitFor("10 in the list") { row("Whey Protein") != null }
        assertEquals(listOf("401x5", "701x10"), cartLines())
    }

    /** The harmless mistake: one more than the stock holds is refused with the shop's message. */
    @Test
    fun moreThanTheStockIsRefused() {
        openShop()
        tapText("Shoes")
        waitForRow("Road Runner Shoes")
        tap(inRow("Road Runner Shoes", R.id.add))
        // Waits for each count before the next tap, so every plus builds on the updated count: 1,
        // 2, 3, 4 become 2, 3, 4, 5.
        for (n in 2..5) {
            waitFor("${n - 1} in the basket") { shown("Road Runner Shoes", R.id.qty_pm) == "${n - 1}" }
            tap(inRow("Road Runner Shoes", R.id.plus))
        }
        waitFor("all 5 in the basket") { shown("Road Runner Shoes", R.id.qty_pm) == "5" }
        // A sixth is one more than the stock holds.
        tap(inRow("Road Runner Shoes", R.id.plus))
        waitFor("the refusal") { snack() == "Out of stock" }
        assertEquals("5", shown("Road Runner Shoes", R.id.qty_pm))
        assertEquals(listOf("401x5"), cartLines())
    }

    /** A pack taken out on the product page offers Add again on its card. */
    @Test
    fun packTakenOutOnProductPageShowsAddOnItsCard() {
        openShop()
        bothWheyPacksFromItsPage()
        tap(inRow("500 g", R.id.minus))
        waitFor("500 g out") { badge() == 1 && shown("500 g", R.id.qty) == "0" }
        screen.onBackPressed()
        waitFor("the list") { row("1 kg") == null && row("Whey Protein") != null }
        host.runUntilIdle()
        assertTrue(host.texts(top()).toString(), inRow("Whey Protein", R.id.add).isShown)
        assertEquals(listOf("702x1"), cartLines())
    }

    /** With stock left unchecked, plus stops at the shop's most of an item: on the product card, the product page and in the basket. */
    @Test
    fun plusStopsAtTheShopsMostOfAnItem() {
        // Changed before the shop opens, so the app reads a maximum of 2 with stock unchecked.
        server.settings().getAsJsonObject("profile").apply { addProperty("stock_option", 0); addProperty("max_quantity", 2) }
        fun refused(name: String) {
            tap(inRow(name, R.id.plus))
            waitFor("the refusal") { snack() == "Sorry, you cannot add more quantity" }
            // Waits for the snackbar to go, so the next refusal is a new snackbar and not this one
            // still showing.
            waitFor("the snackbar gone") { snack() == null }
        }
        openShop()
        tapText("Nutrition")
        addFromCard("Whey Protein", 1)
        tap(inRow("Whey Protein", R.id.plus))
        waitFor("two Whey") { shown("Whey Protein", R.id.qty_pm) == "2" }
        refused("Whey Protein")
        tap(inRow("Whey Protein", R.id.text))
        waitFor("two on the product page") { row("500 g") != null && shown("500 g", R.id.qty) == "2" }
        refused("500 g")
        tapText("Basket")
        waitForRow("Pureform - Whey Protein")
        refused("Pureform - Whey Protein")
        assertEquals(listOf("701x2"), cartLines())
    }

    // ---- helpers ----

    /** The product's pack ids and counts in the basket the server stored ("701x2"). */
    private fun cartLines(): List<String> = server.table("carts").flatMap { cart ->
        (cart as JsonObject).getAsJsonArray("lines").map { val l = it.asJsonObject; "${l["quantity_id"].asInt}x${l["quantity"].asInt}" }
    }.sorted()

    /** The number on the basket badge (0 when hidden). */
    private fun badge(): Int {
        val badge = (screen as DashBoardActivity).binding.bottomNavigationMain1.getBadge(R.id.basket)
        // A hidden badge counts as 0, even if it still holds a number.
        return if (badge != null && badge.isVisible) badge.number else 0
    }

    /** Opens Whey Protein's page from Nutrition and puts one of each pack in the basket there. */
    private fun bothWheyPacksFromItsPage() {
        tapText("Nutrition")
        waitForRow("Whey Protein")
        tap(inRow("Whey Protein", R.id.text))
        // The product page lists both pack sizes with their own steppers.
        waitForRow("1 kg")
        tap(inRow("1 kg", R.id.plus))
        waitFor("1 kg in the basket") { badge() == 1 && shown("1 kg", R.id.qty) == "1" }
        tap(inRow("500 g", R.id.plus))
        waitFor("500 g in the basket") { badge() == 2 && shown("500 g", R.id.qty) == "1" }
    }

    private fun waitForRow(name: String) = waitFor("a row \"$name\"") { row(name) != null }

    /** The list row showing [name]; a row the list is animating away doesn't count. */
    private fun row(name: String): View? {
        fun rowOf(view: View): View? {
            var v: View? = view
            // Climbs to the view directly inside the RecyclerView: the row itself.
            while (v != null && v.parent !is RecyclerView) v = v.parent as? View
            val manager = (v?.parent as? RecyclerView)?.layoutManager ?: return null
            // The layout manager's children leave out rows the list is animating away, so such a
            // row gives null.
            return v.takeIf { (0 until manager.childCount).any { manager.getChildAt(it) === v } }
        }
        // endsWith, so "Whey Protein" also finds "Pureform - Whey Protein"; the first match wins.
        val text = find(top()) { it is TextView && it.text.toString().endsWith(name) && rowOf(it) != null }
        return text?.let { rowOf(it) }
    }

    /** The view [id] in the list row that shows [name]. */
    private fun inRow(name: String, id: Int): View {
        val view = row(name)
        assertTrue("no row \"$name\" in ${host.texts(top())}", view != null)
        return view!!.findViewById(id)
    }

    /** The screen on top of the dashboard's fragment stack. */
    private fun top(): View = screen.findViewById<ViewGroup>(R.id.container).let { it.getChildAt(it.childCount - 1) ?: it }

    private fun shown(name: String, id: Int) = (inRow(name, id) as TextView).text.toString()

    private fun openTraining() {
        tapText("Shoes")
        waitForRow("Road Runner Shoes")
        tapText("Training")
        waitForRow("Cross Training Shoes")
    }

    /** Fills the open enquiry dialog and sends it. */
    private fun enquire(text: String, vararg guest: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.desc).setText(text)
        // zip stops at the shorter list, so with no guest values no contact field is filled.
        listOf(R.id.name, R.id.email, R.id.mobile).zip(guest).forEach { (id, value) -> dialog.findViewById<EditText>(id).setText(value) }
        tap(dialog.findViewById(R.id.ok))
    }

    private fun enquiries(): List<String> = server.table("enquiries").map {
        val e = it.asJsonObject
        listOf("name", "mobile", "email", "description", "customer_id").joinToString(" ") { k -> e[k].asString }
    }

    /** Adds one of the first pack of [name] from its card; [lines] is how many lines the basket then has. */
    private fun addFromCard(name: String, lines: Int) {
        waitForRow(name)
        tap(inRow(name, R.id.add))
        waitFor("$name in the basket") { badge() == lines }
    }

    /**
     * null unless the dashboard is on top with the quick-order fragment last.
     */
    private fun quickOrder() = (screen as? DashBoardActivity)?.supportFragmentManager?.fragments?.lastOrNull() as? QuickOrderFragment

    /** Logs in and opens More, Quick Order; returns its form once the products have come. */
    private fun openQuickOrder(): FragmentQuickOrderBinding {
        openShop()
        login()
        tapText("More")
        tapText("Quick Order")
        // The form is usable only once its products have arrived.
        waitFor("the quick order form") { quickOrder()?.products?.isNotEmpty() == true }
        host.runUntilIdle()
        return quickOrder()!!.binding!!
    }

    /** Picks [label] in a spinner, as its search dialog does. */
    private fun pick(spinner: Spinner, label: String) {
        val index = positionOf(spinner, label)
        // No animation; the listener fires on a later pass, hence the wait and the extra step.
        spinner.setSelection(index, false)
        // A timeout here is not an error; the step after still runs.
        host.runUntil { spinner.selectedItemPosition == index }
        host.step()
    }

    /**
     * Matches adapter items by equality with the label; a missing label throws.
     */
    private fun positionOf(spinner: Spinner, label: String) = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == label }

    /** The text of the snackbar on screen, if one shows. */
    private fun snack(): String? =
        (find(screen.window.decorView) { it is TextView && it.parent is SnackbarContentLayout } as TextView?)?.text?.toString()

    /** Swipes [row] to the left as a finger does, then taps the Delete button uncovered behind it. */
    private fun swipeLeftAndTapDelete(row: View) {
        val list = row.parent as RecyclerView
        // Every touch is at the row's vertical middle.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(start, start + at, action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, list.width * 0.9f, 0)
        // From 90% of the width to 10% in eight moves 20 ms apart; on a 720 px list that is 648 px
        // down to 72 px.
        for (i in 1..8) touch(MotionEvent.ACTION_MOVE, list.width * (0.9f - i * 0.1f), i * 20L)
        touch(MotionEvent.ACTION_UP, list.width * 0.1f, 180)
        // 20 slices, one second of app time, let the swipe settle.
        repeat(20) { host.step() }
        // The buttons behind a row take their place when the list is drawn.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        val tapAt = SystemClock.uptimeMillis()
        // 20 px from the right edge, where the swipe uncovered the Delete button.
        val down = MotionEvent.obtain(tapAt, tapAt, MotionEvent.ACTION_DOWN, list.width - 20f, y, 0)
        val up = MotionEvent.obtain(tapAt, tapAt + 50, MotionEvent.ACTION_UP, list.width - 20f, y, 0)
        list.dispatchTouchEvent(down)
        list.dispatchTouchEvent(up)
        host.step()
    }

}
