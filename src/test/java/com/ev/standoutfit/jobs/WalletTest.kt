/*
 * Drives the profile tab's money and address screens end to end: fromProfile signs in and opens
 * one entry, each test works that screen, then checks shown text, started intents and the server's
 * tables. Where a test needs another starting point, such as a missing web address or a friend who
 * already ordered, it edits the server's JSON state before the app reads it. The payment package's
 * own screen cannot finish here, so its result is handed to the wallet activity's callback
 * directly.
 */
package com.ev.standoutfit.jobs

import android.content.ClipboardManager
import android.content.Intent
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.activity.AddAddressActivity
import com.ev.standoutfit.activity.CouponsActivity
import com.ev.standoutfit.activity.DeliveryAddressActivity
import com.ev.standoutfit.activity.InviteFriendActivity
import com.ev.standoutfit.activity.MyReferralsActivity
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.R
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.razorpay.PaymentData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs of the profile's money and address entries: wallet, referrals, invite, coupons, delivery addresses. */
class WalletTest : AppTest() {

    /** The logged-in user opens the profile tab and taps the entry showing [entry]. */
    private fun fromProfile(entry: String) {
        openShop()
        login()
        tapText("Profile")
        // The tap follows a wait for the entry's text, so it does not run before the tab shows it.
        waitForText(entry)
        tapText(entry)
    }

    @Test
    fun walletAddsMoneyOnlyAfterThePaymentSucceeds() {
        fromProfile("Wallet (")
        waitFor("the wallet") { screen is MyWalletActivity }
        waitForText("No wallet transactions yet")
        val wallet = screen as MyWalletActivity

        // An empty amount is refused on the spot.
        tap(wallet.binding.add)
        // The same text is the refusal for an empty field here and for "." in the next test.
        waitForText("Enter Amount")

        // The amount goes in paise to the payment package's own screen, which can't reach its
        // service here; nothing is credited yet.
        wallet.binding.amount.setText("250")
        tap(wallet.binding.add)
        waitFor("the payment screen") { screen.javaClass.name == "com.razorpay.CheckoutActivity" }
        // 250 rupees reach the payment options as 250 × 100 = 25000 paise.
        assertEquals(25000, JSONObject(screen.intent.getStringExtra("OPTIONS")!!).getInt("amount"))
        // The server writes a wallet row only through add_credit or an order paid from the wallet,
        // so an empty table shows no credit has been made yet.
        assertEquals(0, server.table("wallets").size())

        // The payment screen closes and the service answers through the activity's callback.
        screen.finish()
        // host.step() carries out the finish before the callback is called, so the callback lands
        // on the wallet screen again.
        host.step()
        // The payment result is handed in with a test payment id, the way the payment package
        // reports success to the activity.
        wallet.onPaymentSuccess("pay_test_1", PaymentData())
        assertEquals("Payment is successful : pay_test_1", ShadowToast.getTextOfLatestToast())
        waitForText("Total amount : ₹250.00")
        waitForText("Amount : ₹250.00")
        assertTrue(host.texts(screen).contains("Credit"))
        val stored = server.table("wallets")[0].asJsonObject
        // The server's walletEntry adds 250 to an available credit of 0.00 and stores the result
        // with two decimals, as "250.00".
        assertEquals("250.00", stored["avail_credit"].asString)
    }

    @Test
    fun walletRefusesAnAmountThatIsNoNumber() {
        fromProfile("Wallet (")
        waitFor("the wallet") { screen is MyWalletActivity }
        val wallet = screen as MyWalletActivity
        waitForText("No wallet transactions yet")
        // "." cannot be read as a number, so it is refused the same way as an empty field.
        wallet.binding.amount.setText(".")
        tap(wallet.binding.add)
        waitForText("Enter Amount")
    }

    @Test
    fun inviteSharesTheShopTemplateWhenTheShopHasNoWebAddress() {
        // The setting is changed before the shop opens because the server copies it into each
        // reply, so the app only sees it on a later fetch.
        server.settings().getAsJsonObject("profile").add("web_url", JsonNull.INSTANCE)
        fromProfile("Invite Friends")
        waitFor("the invite screen") { screen is InviteFriendActivity }
        waitForText("REF0001")
        (screen as InviteFriendActivity).binding.share.performClick()
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Without a web address the template ends right after "at"; trimEnd drops the trailing
        // whitespace.
        assertEquals("Sample Fit Anna Nagar: use my code REF0001 when you sign up at",
            send.getStringExtra(Intent.EXTRA_TEXT)!!.trimEnd())
    }

    @Test
    fun referralsEmptyCardOpensTheInviteScreenThatSharesTheCode() {
        fromProfile("My Referrals")
        waitFor("my referrals") { screen is MyReferralsActivity }
        // The server's referral list is empty because no user yet has this user's id as
        // referred_by.
        waitForText("You have not referred anyone yet")
        tapText("Refer a friend")
        waitFor("the invite screen") { screen is InviteFriendActivity }
        waitForText("REF0001")

        // The chooser is the platform's: read it off the screen rather than let the host follow it.
        (screen as InviteFriendActivity).binding.share.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shop's template is HTML: its paragraph ends in line breaks.
        assertEquals("Sample Fit Anna Nagar: use my code REF0001 when you sign up at https://shop.example",
            send.getStringExtra(Intent.EXTRA_TEXT)!!.trimEnd())
    }

    @Test
    fun referralsListTheFriendsWhoSignedUpWithTheCode() {
        // A friend signed up elsewhere with REF0001 and ordered for 1000.
        server.users().add(JsonObject().apply {
            // The server counts this friend only because referred_by equals the logged-in user's
            // id; customer_id 2 below ties the order to the friend.
            addProperty("id", 2); addProperty("name", "Friend One"); addProperty("mobile", "9000011111")
            addProperty("referred_by", 1); addProperty("created_at", "2024-02-01T10:00:00.000Z")
        })
        server.orders().add(JsonObject().apply {
            addProperty("id", 1); addProperty("customer_id", 2); addProperty("total", "1000.00")
            addProperty("created_at", "2024-03-05T10:00:00.000Z")
        })
        fromProfile("My Referrals")
        waitFor("my referrals") { screen is MyReferralsActivity }
        // The server credits referral_percentage of each order's total from the shop settings: a
        // 1000.00 order gives 50.00 when that percentage is 5, which is what this text expects.
        waitForText("Total earnings ₹ 50.00")
        waitForText("Friend One")
        // The friend's mobile and the per-friend amount are shown alongside the name.
        assertTrue(host.texts(screen).containsAll(listOf("9000011111", "₹50.00")))
    }

    @Test
    fun couponsListWithExpiryAndCopyPutsTheCodeOnTheClipboard() {
        fromProfile("Coupons")
        waitFor("the coupons") { screen is CouponsActivity }
        // Each coupon row joins code, description and value: FLAT50 shows a fixed amount in
        // rupees, SAVE10 a percentage.
        waitForText("FLAT50 Flat off on orders of 300 or more: ₹50")
        waitForText("SAVE10 On every order, up to 150 off: 10% OFF")
        assertTrue(host.texts(screen).contains("Dec 31,2099"))
        // The server's coupon list leaves out every coupon whose expires_on comes before today's
        // date, and that drops this one.
        assertFalse(host.texts(screen).any { it.contains("OLD20") })

        tapText("Copy")
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        // The copied code is FLAT50, the coupon listed first above.
        assertEquals("FLAT50", clipboard.primaryClip!!.getItemAt(0).text)
        waitForText("Copied")
    }

    @Test
    fun deliveryAddressIsAddedByHandAndListed() {
        fromProfile("Delivery Address")
        waitFor("the addresses") { screen is DeliveryAddressActivity }
        tapText("+ Add new address")
        waitFor("the address form") { screen is AddAddressActivity }
        val form = screen as AddAddressActivity
        // The real map package finds no Play services here: no map centre fills the form.
        waitForText("Google Play services")
        form.binding.edtAddressname.setText("Home")
        form.binding.edtAddresslandmark.setText("Near the park")
        form.binding.edtPinAdd.setText("600040")

        // An empty address is flagged on its field and nothing is sent.
        tap(form.binding.add)
        assertEquals(screen.getString(R.string.please_enter_address), form.binding.edtAddressfull.error)
        // An empty locations table shows no add_location request went out.
        assertEquals(0, server.table("locations").size())

        form.binding.edtAddressfull.setText("5 Third Street, Anna Nagar")
        // A non-empty name and address and a six-digit pincode pass all of the server's
        // addLocation checks.
        tap(form.binding.add)
        waitFor("the address list") { screen is DeliveryAddressActivity }
        waitForText("5 Third Street, Anna Nagar")
        assertTrue(host.texts(screen).containsAll(listOf("Home", "Near the park", "600040")))
        val stored = server.table("locations")[0].asJsonObject
        assertEquals("Home", stored["location_name"].asString)
        assertEquals("600040", stored["pincode"].asString)
        // With no map position the latitude is stored as 0.0; addLocation also writes "0.0" when
        // the field arrives empty.
        assertEquals("0.0", stored["location_lat"].asString)
    }
}
