/*
 * Drives the checkout screen from basket to placed order, one test per way of paying: cash on
 * delivery, UPI, wallet, card, and wallet with card, plus refused input and the slot and address
 * lists. Each test reaches CheckoutActivity through toCheckout, which logs in through start unless
 * told the user already is, and puts one Whey Protein pack in the basket. Razorpay payments go
 * through payThroughRazorpay, which only catches and closes Razorpay's screen; the test then calls
 * onPaymentSuccess or onPaymentError itself. Each test that places an order ends in placed, which
 * expects exactly one order on the server and returns it for the test's own field checks.
 */
package com.ev.standoutfit.jobs

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.AddAddressActivity
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.activity.MyWalletActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.razorpay.PaymentData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/** Job B.16: check out the basket and place an order, one test per payment mode. */
class CheckoutTest : AppTest() {
    /**
     * Wait limit passed to every wait in this class, three times the 30 s that start's doc gives
     * for AppTest.
     */
    private val LONG = 90_000L

    /**
     * Pickup with cash on delivery: the expired coupon is refused, then FLAT50 takes 50 off the
     * usual 1363.95, giving 1313.95; the order must carry coupon id 1, the notes and the product
     * photo as non_image.
     */
    @Test
    fun pickupPaidCashOnDeliveryWithCouponNotesAndPhoto() {
        val c = toCheckout()
        tapText("Pick up at the store")
        c.binding.coupon.setText("OLD20")
        tap(c.binding.imgCoupon)
        see("This coupon has expired")
        c.binding.coupon.setText("FLAT50")
        tap(c.binding.imgCoupon)
        see("Coupon applied")
        // The upload card opens the picture dialog that pickPicture answers with a gallery file.
        tap(c.binding.cardUploadproduct)
        pickPicture(c)
        assertTrue(c.binding.relativeImg1.isShown)
        c.binding.deliverynotes.setText("Please pack the list items too")
        // The first confirm leads to the page showing Place Order; the second, once a mode is
        // chosen, submits the order.
        tap(c.binding.linearConfirm)
        see("Place Order")
        tapText("Cash on Delivery")
        tap(c.binding.linearConfirm)
        // In these tests order type 2 is cash on delivery and delivery type 1 is pickup.
        val order = placed(c, type = "2", delivery = "1", total = "1313.95")
        assertEquals("1", order.get("coupon_id").asString)
        assertEquals("Please pack the list items too", order.get("description").asString)
        assertTrue(order.has("non_image"))
        // Track Order leaves the result page for the dashboard, whose orders view must show the
        // same 1313.95.
        tapText("Track Order")
        waitFor("the orders page", LONG) { screen is DashBoardActivity }
        see("Amount : ₹1313.95")
    }

    /**
     * Home delivery paid by UPI: an address is added for the pincode just checked, a date and slot
     * are picked, and a camera shot is attached as proof, sent as file; order type 1, delivery
     * type 2.
     */
    @Test
    fun homeDeliveryPaidByUpiWithScreenshot() {
        val c = toCheckout()
        tapText("Home delivery")
        tap(c.binding.linearConfirm)
        c.binding.edtPincode.setText("600040")
        see("Delivery to 600040")
        tapText("+ Add new address")
        waitFor("the address form", LONG) { screen is AddAddressActivity }
        val a = screen as AddAddressActivity
        a.binding.edtAddressname.setText("Home")
        a.binding.edtAddressfull.setText("5 Third Street, Anna Nagar")
        a.binding.edtAddresslandmark.setText("Near the park")
        a.binding.edtPinAdd.setText("600040")
        tap(a.binding.add)
        // Saving the address must bring back the very same checkout instance, so c and its binding
        // stay valid.
        waitFor("the checkout", LONG) { screen === c }
        see("5 Third Street, Anna Nagar")
        // A date two days ahead in the picker, then its first time slot.
        tap(c.binding.linearDeliverydate)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the date change finish so the slot list for the new day is in place before its
        // first row is read.
        host.runUntilIdle()
        val slot = c.binding.recyclerTime.getChildAt(0)
        // The slot's label is kept to compare with delivery_slot, since it depends on the server's
        // slots and is not fixed in this test.
        val slotText = (find(slot) { it is TextView } as TextView).text.toString()
        tap(slot)
        tap(c.binding.linearConfirm)
        see("Place Order")
        tapText("UPI")
        tapText("Attach payment screenshot")
        // With camera = true the result carries no data, so the app must read the picture from the
        // file it named in SharedHelper's imageUploadPath.
        pickPicture(c, camera = true)
        assertTrue(c.binding.relativeImg2.isShown)
        tap(c.binding.linearConfirm)
        // The total is 1363.95, the same as pickup, so home delivery to 600040 adds nothing here.
        val order = placed(c, type = "1", delivery = "2", total = "1363.95")
        assertEquals("600040", order.get("pincode").asString)
        assertEquals("5 Third Street, Anna Nagar", order.get("address").asString)
        // Compared with what the screen shows rather than a fixed string, so the check holds for
        // whatever date format the app uses.
        assertEquals(c.binding.ddate.text.toString(), order.get("delivery_date").asString)
        assertEquals(slotText, order.get("delivery_slot").asString)
        assertTrue(order.has("file"))
        tapText("Shop More")
        waitFor("the dashboard", LONG) { screen is DashBoardActivity }
    }

    /**
     * Wallet alone: 2000 is credited through the wallet screen, and since 2000 covers 1363.95 the
     * checkbox comes ticked and the whole total is taken from the wallet as order type 4.
     */
    @Test
    fun pickupPaidWhollyFromWallet() {
        start()
        // Credit comes the way the wallet screen gets it: the amount, Razorpay, then add_credit.
        tapText("Profile")
        see("Wallet")
        tapText("Wallet")
        waitFor("the wallet", LONG) { screen is MyWalletActivity }
        val w = screen as MyWalletActivity
        host.runUntilIdle()
        w.binding.amount.setText("2000")
        tap(w.binding.add)
        payThroughRazorpay(w)
        // Hands the wallet screen Razorpay's success result, as the SDK would once its closed
        // checkout returns.
        w.onPaymentSuccess("pay_wallet_1", PaymentData())
        see("2000.00")
        w.onBackPressed()
        waitFor("the dashboard", LONG) { screen is DashBoardActivity }
        tapText("Store")
        // loggedIn = true skips start, which would launch the app and log in again on top of this
        // session.
        val c = toCheckout(loggedIn = true)
        tapText("Pick up at the store")
        tap(c.binding.linearConfirm)
        see("2000.00")
        assertTrue(c.binding.walletCheckbox.isChecked)
        tap(c.binding.linearConfirm)
        val order = placed(c, type = "4", delivery = "1", total = "1363.95")
        assertEquals("1363.95", order.get("wallet_amount").asString)
    }

    /**
     * Card: nothing is ordered while Razorpay is open; only onPaymentSuccess submits the order,
     * and its payment id must reach the server as payment_id.
     */
    @Test
    fun pickupPaidByCardThroughRazorpay() {
        val c = toCheckout()
        tapText("Pick up at the store")
        tap(c.binding.linearConfirm)
        tapText("Card")
        tap(c.binding.linearConfirm)
        payThroughRazorpay(c)
        assertEquals(0, server.orders().size())
        c.onPaymentSuccess("pay_card_1", PaymentData())
        val order = placed(c, type = "3", delivery = "1", total = "1363.95")
        assertEquals("pay_card_1", order.get("payment_id").asString)
    }

    /**
     * Worked numbers: 1363.95 − 1000 = 363.95, asked of Razorpay as 36395 paise; after unticking
     * the wallet the card is asked for all 1363.95, or 136395 paise. No success callback is ever
     * given, so no order exists.
     */
    @Test
    fun cardPaysWhatAPartialWalletLeavesAndTheWholeTotalOnceTheWalletIsUnticked() {
        credit("1000.00")
        val c = toCheckout()
        tapText("Pick up at the store")
        tap(c.binding.linearConfirm)
        assertTrue(c.binding.walletCheckbox.isChecked)
        tapText("Card")
        tap(c.binding.linearConfirm)
        // The card takes what the wallet's 1000 leaves of 1363.95; the user then cancels it.
        assertEquals(36395, amount(payThroughRazorpay(c)))
        // Code 0 with no data is how the test reports the cancel; the screen is then used again
        // for a second try.
        c.onPaymentError(0, "cancelled", null)
        tap(c.binding.walletCheckbox)
        tap(c.binding.linearConfirm)
        assertEquals(136395, amount(payThroughRazorpay(c)))
        assertEquals(0, server.orders().size())
    }

    /**
     * 1340 of credit falls short of 1363.95 but covers 1313.95 after FLAT50's 50 off, so the
     * wallet pays everything and the order is type 4 with no card.
     */
    @Test
    fun walletPaysAloneOnceACouponBringsTheTotalWithinIt() {
        credit("1340.00")
        val c = toCheckout()
        tapText("Pick up at the store")
        c.binding.coupon.setText("FLAT50")
        tap(c.binding.imgCoupon)
        see("Coupon applied")
        tap(c.binding.linearConfirm)
        assertTrue(c.binding.walletCheckbox.isChecked)
        tap(c.binding.linearConfirm)
        val order = placed(c, type = "4", delivery = "1", total = "1313.95")
        assertEquals("1313.95", order.get("wallet_amount").asString)
    }

    @Test
    fun couponDroppedByTheDeliveryPincodeIsNotSentWithTheOrder() {
        // Saves an address for 600040 straight into the server's locations table, so the checkout
        // lists it without the address form.
        server.table("locations").add(JsonObject().apply {
            addProperty("id", 1); addProperty("customer_id", 1); addProperty("location_name", "Home")
            addProperty("address", "5 Third Street, Anna Nagar"); addProperty("land_mark", "Near the park")
            addProperty("pincode", "600040"); addProperty("location_lat", "0.0"); addProperty("location_long", "0.0")
        })
        val c = toCheckout()
        tapText("Pick up at the store")
        c.binding.coupon.setText("FLAT50")
        tap(c.binding.imgCoupon)
        see("Coupon applied")
        // The coupon was applied under pickup; moving to home delivery with pincode 600040 takes
        // it off, so the total goes from 1313.95 back to 1363.95 and coupon_id is sent empty.
        tapText("Home delivery")
        tap(c.binding.linearConfirm)
        c.binding.edtPincode.setText("600040")
        see("5 Third Street, Anna Nagar")
        tap(c.binding.linearConfirm)
        see("₹1363.95")
        tapText("Cash on Delivery")
        tap(c.binding.linearConfirm)
        val order = placed(c, type = "2", delivery = "2", total = "1363.95")
        assertEquals("", order.get("coupon_id").asString)
    }

    /**
     * 600042 is refused with a hint, and 600101 from the available-pincodes list is accepted; then
     * pickup confirmed twice with no mode chosen is refused and the server holds no order.
     */
    @Test
    fun unservedPincodeAndNoPaymentModeAreRefused() {
        val c = toCheckout()
        tapText("Home delivery")
        tap(c.binding.linearConfirm)
        c.binding.edtPincode.setText("600042")
        see("We do not deliver to 600042 yet. Check available pincodes")
        tap(c.binding.availablepincode)
        tapText("600101")
        see("Delivery to 600101")
        c.onBackPressed()
        tapText("Pick up at the store")
        tap(c.binding.linearConfirm)
        see("Place Order")
        tap(c.binding.linearConfirm)
        see("Please choose a payment mode")
        assertEquals(0, server.orders().size())
    }

    /** Slots scrolled away and back show their own times, the chosen one too; an empty slot shows none and takes no tap. */
    @Test
    fun timeSlotsKeepTheirTimesWhenScrolled() {
        // Every day's timing the server offers is replaced with these ten, the second of them
        // empty.
        val slots = listOf("07:00:00", "", "09:00:00", "10:00:00", "11:00:00", "12:00:00", "13:00:00", "14:00:00", "15:00:00", "16:00:00")
        server.timeSlots().forEach { day -> day.asJsonObject.add("timing", JsonArray().apply { slots.forEach { add(it) } }) }
        // Expected labels by adapter position: times become 12-hour with AM or PM, so 13:00:00
        // shows as 01:00 PM, and the empty entry shows an empty label.
        val shownTimes = listOf("07:00 AM", "", "09:00 AM", "10:00 AM", "11:00 AM", "12:00 PM", "01:00 PM", "02:00 PM", "03:00 PM", "04:00 PM")
        val c = toCheckout()
        tapText("Home delivery")
        tap(c.binding.linearConfirm)
        val list = c.binding.recyclerTime
        waitFor("the slots", LONG) { list.isShown && list.childCount > 0 }
        // Chooses the 07:00 slot first, so the check after scrolling covers the chosen row as
        // well.
        tap(list.getChildAt(0))
        // Scrolling 5000 px one way and back moves rows off screen and back, so they are bound
        // again from their adapter positions.
        list.scrollBy(5000, 0)
        host.runUntilIdle()
        list.scrollBy(-5000, 0)
        host.runUntilIdle()
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            assertEquals(shownTimes[list.getChildAdapterPosition(row)], (find(row) { it is TextView } as TextView).text.toString())
        }
        // Tapping the empty slot at position 1 must leave the choice as it was: 07:00 AM from the
        // first tap.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("07:00 AM", c.deliveryslot)
    }

    /** Two saved addresses show two cards tall; the one saved without a map position can be chosen, and the screen settles. */
    @Test
    fun savedAddressWithoutMapPositionIsChosen() {
        // The Office address has no location_lat or location_long at all; Home has both.
        server.table("locations").add(JsonParser.parseString("""{"id": 1, "customer_id": 1, "location_name": "Office",
            "address": "2 Main Road, Anna Nagar", "land_mark": "Near the bank", "pincode": "600040", "status": "1"}"""))
        server.table("locations").add(JsonParser.parseString("""{"id": 2, "customer_id": 1, "location_name": "Home",
            "address": "5 Third Street, Anna Nagar", "land_mark": "Near the park", "pincode": "600040",
            "location_lat": "13.0850", "location_long": "80.2101", "status": "1"}"""))
        val c = toCheckout()
        tapText("Home delivery")
        tap(c.binding.linearConfirm)
        c.binding.edtPincode.setText("600040")
        tapText("2 Main Road, Anna Nagar")
        waitForLayoutToSettle()
        val office = c.binding.recyclerAddress.getChildAt(1)
        assertTrue(office.findViewById<View>(R.id.selected).isShown)
        // With two saved addresses the refresh area must be exactly two card heights, for example
        // 2 × 300 px = 600 px.
        assertEquals(2 * office.findViewById<View>(R.id.card).height, c.binding.swiperefresh.height)
    }

    /**
     * openShop() and login() with longer waits: on the shared machine the first screens can take
     * longer than AppTest's 30 s.
     */
    private fun start() {
        // Tapping Anna Nagar leads to the dashboard; Nutrition showing is taken as its content
        // having loaded before login.
        host.launch()
        waitForText("Anna Nagar", LONG)
        tapText("Anna Nagar")
        waitFor("the dashboard", LONG) { screen is DashBoardActivity }
        waitForText("Nutrition", LONG)
        host.runUntilIdle()
        login()
    }

    /** Fills the basket with one Whey Protein (500 g) and opens the checkout from the basket. */
    private fun toCheckout(loggedIn: Boolean = false): CheckoutActivity {
        // With the default false this logs in first; callers already on the dashboard pass true.
        if (!loggedIn) start()
        waitForText("Nutrition", LONG)
        tapText("Nutrition")
        addToBasket("Whey Protein", LONG)
        tapText("Basket")
        waitForText("Checkout", LONG)
        tapText("Checkout")
        waitFor("the checkout", LONG) { screen is CheckoutActivity }
        // Lets the checkout's first loads finish before the caller reads its binding.
        host.runUntilIdle()
        return screen as CheckoutActivity
    }

    /**
     * Razorpay's own checkout screen opens over [from]; it can't reach its service here, so the
     * test closes it as it closes itself after a payment, and the result is then handed to the
     * activity's PaymentResultWithDataListener by the test's own call.
     */
    private fun payThroughRazorpay(from: Activity): Intent {
        // Kept outside the polled block so an intent found in one round survives later rounds,
        // since startedForResult consumes each entry it reads.
        var started: Intent? = null
        waitFor("Razorpay's checkout", LONG) {
            started = started ?: startedForResult(from) { it.component?.className == "com.razorpay.CheckoutActivity" }
            started != null
        }
        host.runUntilIdle()
        // Closes whatever opened over the payer, as Razorpay's checkout closes after a payment, so
        // the payer is on top again for the callback.
        if (screen !== from) screen.finish()
        waitFor("the screen that paid", LONG) { screen === from }
        // Returned so callers can read the amount the app asked Razorpay for.
        return started!!
    }

    /** The amount, in paise, that the app asked Razorpay to take. */
    private fun amount(razorpay: Intent) = JSONObject(razorpay.getStringExtra("OPTIONS")!!).getInt("amount")

    /** Gives the seeded user a wallet with [amount] of credit. */
    private fun credit(amount: String) = server.table("wallets").add(JsonObject().apply {
        // Customer 1 is the seeded user; avail_credit equals credit_amount with nothing used, so
        // the whole amount can be spent.
        addProperty("id", 1); addProperty("customer_id", 1); addProperty("shopper_id", 3530)
        addProperty("credit_amount", amount); addProperty("used_amount", "0.00"); addProperty("avail_credit", amount)
        addProperty("status", "1"); add("credit_audit", JsonArray())
    })

    /** Sees the result page and returns the order the server holds, checking its type, total and line. */
    private fun placed(c: CheckoutActivity, type: String, delivery: String, total: String): JsonObject {
        see("Your order number is")
        // Exactly one order, so a second submit of the same checkout fails here.
        assertEquals(1, server.orders().size())
        val order = server.orders()[0].asJsonObject
        see("Your order number is " + order.get("id").asString)
        assertEquals(type, order.get("order_type").asString)
        assertEquals(delivery, order.get("delivery_type").asString)
        assertEquals(total, order.get("grand_total").asString)
        val items = order.getAsJsonArray("items")
        assertEquals(1, items.size())
        // The one pack toCheckout adds, bought once.
        assertEquals(701, items[0].asJsonObject.get("quantity_id").asInt)
        assertEquals("1", items[0].asJsonObject.get("quantity").asString)
        // Robolectric's NotificationManager shadow records each notification posted, so the app's
        // thank-you notice can be checked here.
        val notes = shadowOf(c.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notes.any { it.extras.getString(Notification.EXTRA_TITLE) == "Thanks for your order" })
        return order
    }

    /**
     * Picks "Gallery" (or "Camera") in the picture dialog and answers the activity the app starts
     * for a result as that app would, with a small JPEG: the gallery hands back its file, the camera
     * writes to the file the app handed it.
     */
    private fun pickPicture(c: CheckoutActivity, camera: Boolean = false) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Row 0 of the dialog's list is Gallery and row 1 Camera; host.step lets the click start
        // the picker.
        dialog.listView.performItemClick(null, if (camera) 1 else 0, 0)
        host.step()
        // Looks for the picker intent of the chosen source; !! fails the test if none was started.
        val request = startedForResult(c) { it.action == (if (camera) MediaStore.ACTION_IMAGE_CAPTURE else Intent.ACTION_PICK) }!!
        // The camera writes where the app said, SharedHelper's imageUploadPath; the gallery's file
        // is any readable one, here in the cache.
        val file = if (camera) File(SharedHelper(c).imageUploadPath) else File(c.cacheDir, "picked.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK with the file's Uri for the gallery and with no data for the camera, as each
        // app returns.
        shadowOf(c).receiveResult(request, Activity.RESULT_OK, if (camera) null else Intent().setData(Uri.fromFile(file)))
        host.runUntilIdle()
    }

    /** The next activity started for a result that [match]es (the record is shared by all screens). */
    private fun startedForResult(from: Activity, match: (Intent) -> Boolean): Intent? {
        // Each intent that does not match is read and dropped, so a later search cannot find it;
        // null once the record is empty.
        while (true) {
            val next = shadowOf(from).nextStartedActivityForResult ?: return null
            if (match(next.intent)) return next.intent
        }
    }

    /**
     * Each expected text is waited for up to LONG.
     */
    private fun see(text: String) = waitForText(text, LONG)
}
