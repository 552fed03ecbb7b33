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
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.activity.AddAddressActivity
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.google.gson.JsonObject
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
    private val LONG = 90_000L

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
        tap(c.binding.cardUploadproduct)
        pickFromGallery(c)
        assertTrue(c.binding.relativeImg1.isShown)
        c.binding.deliverynotes.setText("Please pack the list items too")
        tap(c.binding.linearConfirm)
        see("Place Order")
        tapText("Cash on Delivery")
        tap(c.binding.linearConfirm)
        val order = placed(c, type = "2", delivery = "1", total = "1313.95")
        assertEquals("1", order.get("coupon_id").asString)
        assertEquals("Please pack the list items too", order.get("description").asString)
        assertTrue(order.has("non_image"))
        tapText("Track Order")
        waitFor("the orders page", LONG) { screen is DashBoardActivity }
        host.runUntilIdle()
        println("TRACK: " + host.texts(screen))
    }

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
        waitFor("the checkout", LONG) { screen === c }
        see("5 Third Street, Anna Nagar")
        // A date two days ahead in the picker, then its first time slot.
        tap(c.binding.linearDeliverydate)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.runUntilIdle()
        val slot = c.binding.recyclerTime.getChildAt(0)
        val slotText = (find(slot) { it is TextView } as TextView).text.toString()
        tap(slot)
        tap(c.binding.linearConfirm)
        see("Place Order")
        tapText("UPI")
        tapText("Attach payment screenshot")
        pickFromGallery(c)
        assertTrue(c.binding.relativeImg2.isShown)
        tap(c.binding.linearConfirm)
        val order = placed(c, type = "1", delivery = "2", total = "1363.95")
        assertEquals("600040", order.get("pincode").asString)
        assertEquals("5 Third Street, Anna Nagar", order.get("address").asString)
        assertEquals(c.binding.ddate.text.toString(), order.get("delivery_date").asString)
        assertEquals(slotText, order.get("delivery_slot").asString)
        assertTrue(order.has("file"))
        tapText("Shop More")
        waitFor("the dashboard", LONG) { screen is DashBoardActivity }
    }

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

    /**
     * openShop() and login() with longer waits: on the shared machine the first screens can take
     * longer than AppTest's 15 s.
     */
    private fun start() {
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
        if (!loggedIn) start()
        waitForText("Nutrition", LONG)
        tapText("Nutrition")
        addToBasket("Whey Protein")
        waitForText("Added to your basket", LONG)
        tapText("Basket")
        waitForText("Checkout", LONG)
        tapText("Checkout")
        waitFor("the checkout", LONG) { screen is CheckoutActivity }
        host.runUntilIdle()
        return screen as CheckoutActivity
    }

    /** Sees the result page and returns the order the server holds, checking its type, total and line. */
    private fun placed(c: CheckoutActivity, type: String, delivery: String, total: String): JsonObject {
        see("Your order number is")
        assertEquals(1, server.orders().size())
        val order = server.orders()[0].asJsonObject
        see("Your order number is " + order.get("id").asString)
        assertEquals(type, order.get("order_type").asString)
        assertEquals(delivery, order.get("delivery_type").asString)
        assertEquals(total, order.get("grand_total").asString)
        val items = order.getAsJsonArray("items")
        assertEquals(1, items.size())
        assertEquals(701, items[0].asJsonObject.get("quantity_id").asInt)
        assertEquals("1", items[0].asJsonObject.get("quantity").asString)
        val notes = shadowOf(c.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notes.any { it.extras.getString(Notification.EXTRA_TITLE) == "Thanks for your order" })
        return order
    }

    /**
     * Picks "Gallery" in the picture dialog and answers the activity the app starts for a result as
     * the gallery app would, with a small JPEG. (The camera choice can't run here: Robolectric's
     * external pictures folder lies outside the FileProvider's external-files root.)
     */
    private fun pickFromGallery(c: CheckoutActivity) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        host.step()
        val request = shadowOf(c).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val file = File(c.cacheDir, "picked.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(c).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.runUntilIdle()
    }

    /** Taps "Add" on the product list's card showing [name] (the card nearest to an "Add"). */
    private fun addToBasket(name: String) {
        waitFor("\"Add\" on $name", LONG) { addButton(name) != null }
        tap(addButton(name)!!)
    }

    private fun addButton(name: String): View? {
        val cards = ArrayList<View>()
        findAll(screen.window.decorView, cards) { it is TextView && it.text.toString() == name }
        return cards.map { var v: View = it; var up = 0
            while (find(v) { a -> a is TextView && a.text.toString() == "Add" } == null && v.parent is View) { v = v.parent as View; up++ }
            up to find(v) { a -> a is TextView && a.text.toString() == "Add" }
        }.filter { it.second != null }.minByOrNull { it.first }?.second
    }

    private fun findAll(view: View, out: MutableList<View>, match: (View) -> Boolean) {
        if (!view.isShown) return
        if (match(view)) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findAll(view.getChildAt(i), out, match)
    }

    private fun see(text: String) = waitForText(text, LONG)

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
