/*
 * Tests the dashboard's order list, order detail, notifications and wishlist against the test
 * server. Orders never go through the checkout screen: placeOrder saves a basket and posts the
 * order form through call with the token SharedHelper holds, so each test runs openShop and login
 * before placing any. Screens are then reached by taps; top reads the fragment last pushed on
 * DashBoardActivity's fragArray, fragment casts it to the expected type, and shown reads its
 * texts.
 */
package com.ev.standoutfit.jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.fragment.NotificationFragment
import com.ev.standoutfit.fragment.OrderDetailFragment
import com.ev.standoutfit.fragment.OrdersFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.fragment.WishlistFragment
import com.ev.standoutfit.session.SharedHelper
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Jobs B.24-26: my orders (pages, search, detail), reorder, invoice, notifications and wishlist.
 * Orders are placed through the server's own order endpoint with the logged-in user's token, as
 * the app's checkout sends them (basket saved, then the multipart order form, cash on delivery).
 */
class OrdersTest : AppTest() {

    @Test
    fun myOrdersPageOnScrollSearchAndShowDetail() {
        openShop()
        login()
        placeOrder(mapOf(101 to 1, 701 to 1, 301 to 1))
        repeat(11) { placeOrder(mapOf(1001 to 3)) }
        val invoices = server.table("orders").map { it.asJsonObject["invoice"].asString }
        tapText("My Orders")
        waitForText(invoices.last())
        val orders = fragment<OrdersFragment>()
        val list = orders.binding!!.recylerOrder
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(host.texts(screen).toString(), host.texts(screen).contains("1 Item"))
        // Read before scrolling, so the count taken after it covers the second page.
        val inserted = insertedRows(list)

        // The two oldest orders are on the second page, fetched when the list is scrolled to its end.
        list.scrollBy(0, 20000)
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        assertEquals("rows the list was told of", 2, inserted())
        list.scrollToPosition(10)
        waitForText(invoices.first())
        assertTrue(host.texts(screen).contains("3 Items"))

        // Searching whey leaves one result, the first order, the only one holding pack 701.
        orders.binding!!.search.setText("whey")
        orders.binding!!.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the search result") { list.adapter!!.itemCount == 1 }
        waitForText(invoices.first())
        assertFalse(host.texts(screen).contains(invoices.last()))

        tapText("View details")
        waitFor("the order detail") { top() is OrderDetailFragment }
        waitFor("the order lines") { shown().any { it.contains("Cotton Round Neck Tee") } }
        val detail = fragment<OrderDetailFragment>().binding
        val texts = shown()
        // The three-pack order's invoice, the shop name and its payment mode must all be on the
        // detail screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(invoices.first(), "Sample Fit Anna Nagar", "Payment mode : Cash on Delivery")))
        // Lines grouped by category: Nutrition (1 item), then one T-Shirts heading over both tees.
        assertEquals(texts.toString(), listOf("Nutrition", "1 Item", "T-Shirts", "2 Items"),
            texts.filter { it in listOf("Nutrition", "T-Shirts", "1 Item", "2 Items") })
        val order = server.table("orders").first().asJsonObject
        assertTrue(texts.toString(), texts.contains("₹" + order["total"].asString) && texts.contains("₹" + order["grand_total"].asString))
        // The time placed, to the minute, in the phone's time zone (the stored time carries milliseconds).
        val placed = java.time.Instant.parse(order["created_at"].asString).atZone(java.time.ZoneId.systemDefault())
        // hh gives 12-hour time and dd a two-digit day, with English month names whatever the
        // device locale.
        assertTrue(texts.toString(), texts.contains("Placed on : " +
            java.time.format.DateTimeFormatter.ofPattern("MMMM dd yyyy hh:mm a", java.util.Locale.ENGLISH).format(placed)))
        // Tracker: placed is lit, accepted is not.
        assertEquals(Color.parseColor(SharedHelper(screen).primaryColor), detail.txtOrderplaced.currentTextColor)
        assertFalse(detail.txtOrderaccepted.currentTextColor == detail.txtOrderplaced.currentTextColor)
    }

    @Test
    fun orderSearchWithNoMatchShowsNoOrders() {
        openShop()
        login()
        placeOrder(mapOf(1001 to 3))
        tapText("My Orders")
        val invoice = server.table("orders")[0].asJsonObject["invoice"].asString
        waitForText(invoice)
        val orders = fragment<OrdersFragment>()
        orders.binding!!.search.setText("zzz")
        tap(orders.binding!!.imgSearch)
        waitFor("the list to hide") { orders.binding!!.recylerOrder.visibility == View.GONE }
        // Clearing the box brings the orders back.
        tap(orders.binding!!.close)
        waitForText(invoice)
    }

    @Test
    fun reorderFromTheListPutsLinesBackInBasket() {
        openShop()
        login()
        placeOrder(mapOf(1001 to 3))
        placeOrder(mapOf(701 to 1))
        tapText("My Orders")
        val orders = server.table("orders")
        waitForText(orders[1].asJsonObject["invoice"].asString)
        // From the list: the newest order (whey) is first.
        tap(fragment<OrdersFragment>().binding!!.recylerOrder.getChildAt(0).findViewById(R.id.reorder))
        waitForText("Whey Protein")
        waitFor("the reordered line stored") { cartLines() == listOf(701) }
    }

    @Test
    fun shareInvoiceGivesTheChooserTheInvoiceText() {
        openShop()
        login()
        placeOrder(mapOf(1001 to 3))
        tapText("My Orders")
        val invoice = server.table("orders")[0].asJsonObject["invoice"].asString
        tapText(invoice)
        waitFor("the order detail") { top() is OrderDetailFragment }
        host.runUntilIdle()
        // The host hands on only the app's own screens and drops other intents, so the chooser is
        // caught here by running the looper alone.
        fragment<OrderDetailFragment>().binding.share.performClick()
        // Idles the main looper 50 ms at a time for up to 15 s, until an activity start is
        // recorded on the current screen.
        val end = System.currentTimeMillis() + 15000
        var chooser: Intent? = null
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            chooser = shadowOf(screen).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its text must name the
        // invoice, the towel line and the payment mode.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Invoice $invoice") && text.contains("Gym Towel") && text.contains("Cash on delivery"))
    }

    @Test
    fun notificationsListReadDeleteOneAndAll() {
        openShop()
        login()
        placeOrder(mapOf(1001 to 3))
        placeOrder(mapOf(701 to 1))
        val orders = server.table("orders")
        val older = orders[0].asJsonObject["invoice"].asString
        tapText("Profile")
        tapText("Notifications")
        waitFor("the notifications") { top() is NotificationFragment }
        waitForText("Your order $older")
        val texts = host.texts(screen)
        assertTrue(texts.toString(), texts.count { it == "Order placed" } == 2)
        // Checked loosely, since the relative-time wording depends on how long ago the order was
        // placed.
        assertTrue(texts.toString(), texts.any { it.contains("minute") || it.contains("ago") || it.contains("0 min") })

        // Tapping the unread notification of the older order marks it read and opens that order.
        tapText("Your order $older")
        waitFor("the order detail") { top() is OrderDetailFragment }
        waitForText(older)
        val notes = server.table("notifications")
        // Status 0 on the server is the read mark for the notification just opened.
        assertEquals(0, notes.first { it.asJsonObject["order_id"].asInt == orders[0].asJsonObject["id"].asInt }.asJsonObject["status"].asInt)
        screen.onBackPressed()
        waitFor("the notifications") { top() is NotificationFragment }
        host.runUntilIdle()

        // Swipe the first row (the newer order's) and tap its delete button.
        val list = fragment<NotificationFragment>().binding!!.recyclerNotification
        swipeAndTapButton(list, 0)
        waitFor("one notification left") { server.table("notifications").size() == 1 }
        waitFor("the row to go") { list.adapter!!.itemCount == 1 }
        // The one left belongs to the older order, so row 0 was the newer one.
        assertEquals(orders[0].asJsonObject["id"].asInt, server.table("notifications")[0].asJsonObject["order_id"].asInt)

        tap(fragment<NotificationFragment>().binding!!.delete)
        waitFor("all deleted") { server.table("notifications").size() == 0 }
        waitFor("the empty view") { fragment<NotificationFragment>().binding!!.nonotify.isShown }
    }

    @Test
    fun wishlistHeartAddsAndRemovesAndListDeletesAndOpens() {
        openShop()
        login()
        tapText("Whey Protein")
        waitFor("the product page") { top() is ProductViewFragment }
        host.runUntilIdle()
        val heart = fragment<ProductViewFragment>().binding.wishlist
        tap(heart)
        waitFor("the wishlist entry") { server.table("wishlist").size() == 1 }
        // The heart is checked by the resource its drawable was made from: filled once listed,
        // border once removed.
        waitFor("a filled heart") { shadowOf(heart.drawable).createdFromResId == R.drawable.ic_baseline_favorite_24 }
        host.runUntilIdle()
        tap(heart)
        waitFor("the entry to go") { server.table("wishlist").size() == 0 }
        waitFor("an empty heart") { shadowOf(heart.drawable).createdFromResId == R.drawable.ic_baseline_favorite_border_24 }
        host.runUntilIdle()
        tap(heart)
        waitFor("the wishlist entry") { server.table("wishlist").size() == 1 }
        host.runUntilIdle()

        screen.onBackPressed()
        host.runUntilIdle()
        tapText("More")
        tapText("Wishlist")
        waitFor("the wishlist") { top() is WishlistFragment }
        waitForText("Whey Protein")
        // Opening the product from the list.
        tapText("Whey Protein")
        waitFor("the product page") { top() is ProductViewFragment }
        waitForText("Whey Protein")
        screen.onBackPressed()
        waitFor("the wishlist") { top() is WishlistFragment }
        host.runUntilIdle()
        // Deleting it with the row's delete icon.
        tap(fragment<WishlistFragment>().binding.recyclerWishlist.getChildAt(0).findViewById(R.id.delete))
        waitFor("the entry to go") { server.table("wishlist").size() == 0 }
        waitFor("the empty wishlist") { fragment<WishlistFragment>().binding.emptywishlist.isShown }
    }


    /** The texts the top screen of the dashboard shows. */
    private fun shown(): List<String> = top()?.view?.let { host.texts(it) } ?: emptyList()

    /**
     * Null when no fragment is on the stack; the cast fails if any screen other than
     * DashBoardActivity is on top.
     */
    private fun top() = (screen as DashBoardActivity).fragArray.lastOrNull()?.fragment

    /**
     * T is reified, so the cast is checked here and fails at once if the top fragment is missing
     * or of another type.
     */
    private inline fun <reified T> fragment(): T = top() as T

    /** The product packs in the user's basket on the server. */
    private fun cartLines(): List<Int> =
        server.table("carts").first().asJsonObject.getAsJsonArray("lines").map { it.asJsonObject["quantity_id"].asInt }

    /** Saves the basket (pack id to count) and places it, cash on delivery with pickup, as the app does. */
    private fun placeOrder(packs: Map<Int, Int>) {
        val shop = SharedHelper(screen).shopId
        // Each pack id is matched to the product listing it among its quantities, so 701 to 1
        // becomes one line with that product_id, quantity 1 and quantity_id 701; first throws if
        // no product has the pack.
        val lines = packs.entries.joinToString(",") { (pack, count) ->
            val product = server.products().first { p -> p.asJsonObject.getAsJsonArray("quantities").any { it.asJsonObject["id"].asInt == pack } }
            """{"shopper_id":$shop,"product_id":${product.asJsonObject["id"].asInt},"quantity":$count,"quantity_id":$pack}"""
        }
        assertFalse(call("cart", "application/json", """{"data":[$lines]}""")["error"].asBoolean)
        // Order type 2 with delivery type 1, as CheckoutTest's cash pickup orders record, with no
        // coupon, address, slot or wallet use.
        val form = mapOf("shopper_id" to "$shop", "order_type" to "2", "coupon_id" to "", "delivery_type" to "1",
            "pincode" to "", "location_name" to "", "address" to "", "land_mark" to "", "location_lat" to "",
            "location_long" to "", "delivery_id" to "", "description" to "", "delivery_date" to "", "delivery_slot" to "",
            "payment_id" to "", "wallet_amount" to "0", "balance_amount" to "")
        val boundary = "order-form"
        // Each field becomes one part: the boundary line, a Content-Disposition line naming the
        // field, a blank line, the value; the body ends with the closing boundary --order-form--,
        // all with CRLF line ends.
        val body = form.entries.joinToString("") { (k, v) ->
            "--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n"
        } + "--$boundary--\r\n"
        val reply = call("order", "multipart/form-data;boundary=$boundary", body)
        assertFalse(reply.toString(), reply["error"].asBoolean)
    }

    private fun call(path: String, type: String, body: String): JsonObject {
        // A status of 400 or above makes inputStream throw IOException, so a refused request fails
        // the test here; any other reply must be a JSON object.
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        c.setRequestProperty("Authorization", "Bearer " + SharedHelper(screen).token)
        c.outputStream.use { it.write(body.toByteArray()) }
        return com.google.gson.JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Drags row [pos] of [list] to the left, lets it settle, then taps the button it uncovers. */
    private fun swipeAndTapButton(list: RecyclerView, pos: Int) {
        // Row pos counts the list's attached children, not adapter positions.
        val row = list.getChildAt(pos)
        val y = row.top + row.height / 2f
        val start = list.width - 20f
        // Event times start now and advance 20 ms per event, with the looper idled 20 ms to match,
        // so the drag has a real speed.
        var t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            list.dispatchTouchEvent(e)
            e.recycle()
            t += 20
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, start)
        // For a width of 1000: down at 980, moves to 890, 800 and so on to 80, and up at 80, a
        // drag of 90% of the width.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, start - i * list.width * 0.09f)
        touch(MotionEvent.ACTION_UP, start - list.width * 0.9f)
        // The condition never holds, so the wait does not end early and the row gets the full time
        // to settle.
        host.runUntil(1500) { false }
        // The screen draws, which places the buttons behind the row.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        t = SystemClock.uptimeMillis()
        // Taps 10 px in from the right edge, where the uncovered button lies; step lets its click
        // run.
        touch(MotionEvent.ACTION_DOWN, list.width - 10f)
        touch(MotionEvent.ACTION_UP, list.width - 10f)
        host.step()
    }
}
