/*
 * Drives the app end to end: each test opens the shop, acts on the screens as a user would, then
 * checks what Robolectric recorded and what the server stored in its tables. Robolectric's records
 * here are started intents, posted notifications and log lines. promos() reads every notification
 * from the shadow NotificationManager, and title() and text() pull its title and body extras.
 * Results that arrive later are awaited with waitFor or waitForText before they are checked, so
 * each assertion follows the step that should have produced it.
 */
package com.ev.standoutfit.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.fragment.FeedbackFragment
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs B.32-37: feedback, shop pages, WhatsApp, promo notifications, push token, app update. */
class ShopPagesTest : AppTest() {


    @Test
    fun guestReadsTheShopPages() {
        openShop()
        // About Us is tapped straight from the home screen; the other pages are reached through
        // the More menu.
        tapText("About Us")
        assertPage("About us", "Sportswear, shoes and nutrition for everyday training.")
        for ((item, heading, body) in listOf(
            Triple("Privacy Policy", "Privacy policy", "We keep your name, mobile and addresses only to deliver your orders."),
            Triple("Contact Us", "Contact", "Call 9000000001 or write to care@shop.example, 9 am to 9 pm."),
            Triple("Refund Policy", "Refund policy", "Unused items can be returned within 7 days for a refund to your wallet."),
            Triple("Terms & Conditions", "Terms and conditions", "Prices include taxes shown at checkout. Orders are confirmed by the store."),
            Triple("Shipping Policy", "Shipping policy", "We deliver within the listed pincodes in the chosen time slot."))) {
            // More is tapped again on every pass, so each page is opened from the menu and not
            // from the page shown before it.
            tapText("More")
            tapText(item)
            assertPage(heading, body)
        }
    }

    @Test
    fun whatsAppButtonOpensAChatWithTheShop() {
        openShop()
        val whats = (screen as DashBoardActivity).binding.whats
        assertTrue(whats.isShown)
        val t = SystemClock.uptimeMillis()
        // A real down and up pair at one point, 80 ms apart, sends the tap through the view's
        // touch handling instead of calling its click listener directly.
        whats.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        whats.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // nextStartedActivity is the intent the dashboard handed to startActivity, taken from
        // Robolectric's record.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=919000000001"), intent.data)
    }

    @Test
    fun dailyPromoOnFirstHomeLoadOpensTheDashboard() {
        openShop()
        waitFor("the daily promo") { promos().any { title(it) == "Good day!" } }
        // single() fails if any other notification was posted by now, so the first home load must
        // post only this promo.
        val promo = promos().single()
        assertEquals("standoutfit_channel", promo.channelId)
        // The channel has to exist on the system's notification manager, not only be named on the
        // notification.
        assertTrue(host.app.getSystemService(NotificationManager::class.java).getNotificationChannel(promo.channelId) != null)
        // The gap before the comma is where the user's name goes: the welcome promo below reads
        // "Hi Test Customer," while a guest has no name.
        assertEquals("Hi , new arrivals are in store today.", text(promo))
        // EXTRA_PICTURE is the extra the big-picture style fills, so its presence shows the promo
        // carries an image.
        assertTrue(promo.extras.containsKey(Notification.EXTRA_PICTURE))

        // Tapping it opens a fresh dashboard; the promo is not posted again the same day.
        val before = screen
        promo.contentIntent.send()
        // The identity check waits for a new activity instance, not the dashboard that was already
        // showing.
        waitFor("a new dashboard") { screen !== before && screen is DashBoardActivity }
        assertEquals("dashboard", screen.intent.getStringExtra("page"))
        assertTrue(screen.intent.getBooleanExtra("is_notify", false))
        // Letting the new dashboard finish its first load gives it every chance to post the daily
        // promo again before the count is checked.
        host.runUntilIdle()
        waitForText("Shop by category")
        assertEquals(1, promos().size)
    }

    @Test
    fun basketPromoOnFirstOpenWithItems() {
        openShop()
        addWhey()
        // At the first open the basket was still empty, so no basket promo could be posted then.
        assertFalse(promos().any { title(it) == "Your basket is waiting" })

        // The app is opened again in a new process, from the launcher.
        Constants.Common.IS_FIRST_OPEN = true
        // With the flag set back by hand, this launch counts as a first open, now with Whey
        // already in the basket.
        host.launch()
        waitFor("the basket promo") { promos().any { title(it) == "Your basket is waiting" } }
        val promo = promos().first { title(it) == "Your basket is waiting" }
        assertEquals("standoutfit_channel", promo.channelId)
        // text() trims the ends, so a body such as " , finish ..." with an empty name becomes ",
        // finish ...".
        assertEquals(", finish your order before stocks run out.", text(promo))
    }

    @Test
    fun pushTokenFetchFailsOnAFreshInstall() {
        openShop()
        waitFor("the token fetch to fail") { ShadowLog.getLogsForTag("gcm.n.tag").any { it.msg == "Fetching FCM registration token failed" } }
        // The token stays empty, and no device row reaches the server's devices table without one.
        assertEquals("", SharedHelper(screen).fcmToken)
        assertEquals(0, server.table("devices").size())
        waitForText("Shop by category")
    }

    @Test
    fun storedPushTokenIsRegistered() {
        // A token the app stored on an earlier run.
        SharedHelper(host.app).fcmToken = "token-1"
        // The token is written before the app starts, so start-up finds it already stored.
        openShop()
        waitFor("the device") { server.table("devices").size() == 1 }
        val device = server.table("devices")[0].asJsonObject
        assertEquals("token-1", device["device_id"].asString)
        assertEquals("Android", device["device"].asString)
        assertEquals(3531, device["shopper_id"].asInt)
        // The server stores customer_id 0 when the request carries no signed-in user's token, as
        // here, where nobody has logged in.
        assertEquals(0, device["customer_id"].asInt)
    }

    @Test
    fun updateCheckRunsAndTheDashboardCarriesOn() {
        openShop()
        // The update check ends in an error in the test, and the assertion below shows the app
        // then goes on without an update prompt.
        waitFor("the update check") { ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("AppUpdateService : onError") } }
        waitForText("Shop by category")
        assertFalse(host.texts(screen).any { it.contains("New app is ready!") })
    }

    @Test
    fun sendFeedback() {
        openShop()
        login()
        tapText("More")
        tapText("Feedback")
        val page = fragment<FeedbackFragment>()
        // The form starts with the logged-in user's name filled in.
        assertEquals("Test Customer", page.binding!!.uname.text.toString())
        page.binding!!.feedback.setText("Please stock bigger shaker bottles.")
        tap(page.binding!!.submit)
        // This text is the status the server replies with once it stores feedback.
        waitForText("Thank you for your feedback")
        assertEquals("", page.binding!!.feedback.text.toString())
        val stored = server.feedback().single().asJsonObject
        assertEquals("Please stock bigger shaker bottles.", stored["feedback"].asString)
        // Name and mobile go with the text, taken from the logged-in account.
        assertEquals("Test Customer", stored["name"].asString)
        assertEquals("9876543210", stored["mobile"].asString)
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        openShop()
        login()
        tapText("More")
        tapText("Feedback")
        tap(fragment<FeedbackFragment>().binding!!.submit)
        // Queued work runs first, so a request that was about to go out would already be in the
        // table.
        host.runUntilIdle()
        // The server would refuse empty feedback with "Please write your feedback", so the absence
        // of that text below shows the request was never made.
        assertEquals(0, server.feedback().size())
        // Nothing is sent, so no message shows.
        assertFalse(host.texts(screen).any { it.contains("Thank you") || it.contains("Please write") })
    }

    @Test
    fun welcomePromoAfterLogin() {
        openShop()
        login()
        val promo = promos().single { title(it) == "Welcome back" }
        assertEquals("standoutfit_channel", promo.channelId)
        assertEquals("Hi Test Customer, good to see you again.", text(promo))
        // A second login (by one-time code) posts it again; each one still opens the shop.
        DialogUtils.showNotify(4, screen)
        // Two entries mean the second post did not replace the first, which a post with the same
        // id and tag would do.
        assertEquals(2, promos().count { title(it) == "Welcome back" })
        // send() throws if a PendingIntent has been cancelled, so sending both checks that each is
        // still live.
        promos().forEach { it.contentIntent.send() }
    }

    @Test
    fun orderPromoAfterPlacingAnOrder() {
        openShop()
        login()
        addWhey()
        tapText("Basket")
        tapText("Checkout")
        waitFor("the checkout") { screen is CheckoutActivity }
        val checkout = screen as CheckoutActivity
        host.runUntilIdle()
        tap(checkout.binding.linearPickup)
        // Confirm is tapped twice, first after choosing pickup and then after choosing cash on
        // delivery; the idle run between lets the payment step appear.
        tap(checkout.binding.linearConfirm)
        host.runUntilIdle()
        tap(checkout.binding.linearPayCod)
        tap(checkout.binding.linearConfirm)
        waitFor("the order promo") { promos().any { title(it) == "Thanks for your order" } }
        // placeOrder writes exactly one order row and then empties the cart's lines.
        assertEquals(1, server.table("orders").size())
        val promo = promos().single { title(it) == "Thanks for your order" }
        assertEquals("standoutfit_channel", promo.channelId)
        assertEquals("Test Customer, we are packing your order.", text(promo))
    }

    // ---- helpers ----

    private fun promos(): List<Notification> =
        shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Kotlin's toString() on a null CharSequence gives "null", so a notification without a title
     * or text compares as that string instead of throwing.
     */
    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().trim()

    /** The page shows the shop's HTML as formatted text: heading and body, no tags. */
    private fun assertPage(heading: String, body: String) {
        waitForText(body)
        // first() takes the first shown text holding the body, so the heading must be in that same
        // view for the next check to pass.
        val shown = host.texts(screen).first { it.contains(body) }
        assertTrue(shown, shown.trim().startsWith(heading))
        // A "<" left in the text would mean the HTML was shown as source instead of being
        // rendered.
        assertFalse(shown, shown.contains("<"))
    }

    /** From home, puts Whey Protein in the basket from the Nutrition list. */
    private fun addWhey() {
        tapText("Nutrition")
        addToBasket("Whey Protein")
        // getBadge is null until the basket tab has a badge, so the safe call keeps the wait going
        // until a badge exists and reads 1.
        waitFor("Whey in the basket") { (screen as DashBoardActivity).binding.bottomNavigationMain1.getBadge(R.id.basket)?.number == 1 }
    }

    private inline fun <reified T : Fragment> fragment(): T {
        var found: T? = null
        waitFor("the ${T::class.simpleName}") {
            // Among the resumed fragments of type T, the last one in the manager's list is taken.
            found = (screen as DashBoardActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed }
            found != null
        }
        // found was set by the check that last returned true, so it is non-null here.
        return found!!
    }
}
