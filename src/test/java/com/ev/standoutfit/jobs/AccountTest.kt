/*
 * Drives the account screens end to end against the in-process server and checks both what the app
 * shows and what the server stored. Private helpers wrap the recurring steps: reaching the login
 * screen, typing the code the server issued on the OTP screen, opening the profile, and reading a
 * user's stored record. Tests that log in a guest go from the dashboard to LoginActivity and back.
 * Each one finishes by waiting for a logged-in or guest dashboard, or by asserting on server
 * tables that the app should have written.
 */
package com.ev.standoutfit.jobs

import android.app.Dialog
import android.widget.Button
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.ChangePasswordActivity
import com.ev.standoutfit.activity.CouponsActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.DeliveryAddressActivity
import com.ev.standoutfit.activity.ForgetPasswordActivity
import com.ev.standoutfit.activity.InviteFriendActivity
import com.ev.standoutfit.activity.LoginActivity
import com.ev.standoutfit.activity.MyReferralsActivity
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.activity.OtpActivity
import com.ev.standoutfit.activity.ResetPasswordActivity
import com.ev.standoutfit.activity.SignupActivity
import com.ev.standoutfit.fragment.BasketFragment
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.NotificationFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.session.SharedHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 17-23: log in (password / OTP), sign up, forgotten and changed password, log out, profile. */
class AccountTest : AppTest() {

    /**
     * Reads the server's stored user for a mobile as JSON; single() fails the test if no user, or
     * more than one, has that number.
     */
    private fun user(mobile: String) = server.users().map { it.asJsonObject }.single { it["mobile"].asString == mobile }

    /**
     * The class check comes first, so SharedHelper is only built from a dashboard; a logged-in
     * flag read while another screen is on top does not count.
     */
    private fun loggedIn() = screen is DashBoardActivity && SharedHelper(screen).loggedIn

    /** From the dashboard as a guest, opens the login screen. */
    private fun openLogin(): LoginActivity {
        tapText("Login")
        waitFor("the login screen") { screen is LoginActivity }
        return screen as LoginActivity
    }

    /** On the OTP screen, types the code the server sent to [mobile] (or a wrong one) and taps verify. */
    private fun enterOtp(mobile: String, wrong: Boolean = false) {
        // The code is read only after the OTP screen is up, and afresh on each call, so a second
        // call after a wrong try still gets the server's latest code.
        waitFor("the OTP screen") { screen is OtpActivity }
        val otp = screen as OtpActivity
        val code = server.lastOtp(mobile)
        // The wrong code is the real one plus one, wrapped to four digits: "0042" gives "0043" and
        // "9999" gives "0000". A four-digit code therefore never matches itself, but a non-numeric
        // code would make toInt throw.
        otp.binding.otp.setText(if (wrong) (code.toInt() + 1).mod(10000).toString().padStart(4, '0') else code)
        tap(otp.binding.verify)
    }

    private fun openProfile() {
        tapText("Profile")
        waitForText("Test Customer")
    }

    @Test
    fun loginWithPasswordHandsGuestCartOverAndOpensBasket() {
        openShop()
        val dash = screen as DashBoardActivity
        tap((dash.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding.viewProduct)
        waitFor("the featured products") { dash.supportFragmentManager.fragments.lastOrNull() is ProductListFragment }
        tapText("Add")
        // Waits until the app has stored a temporary guest cart id, so the login that follows has
        // a guest cart to hand over.
        waitFor("a guest cart") { SharedHelper(screen).cartIdTemp != "" }
        val login = openLogin()
        login.binding.mobile.setText("9876543210")
        login.binding.password.setText("wrong")
        tap(login.binding.login)
        waitForText("Wrong password")
        // A wrong password must leave the user on the login screen; the same form is reused below
        // with the right password.
        assertTrue(screen is LoginActivity)

        login.binding.password.setText("secret123")
        tap(login.binding.login)
        waitFor("the dashboard, logged in") { loggedIn() }
        waitFor("the basket") { (screen as DashBoardActivity).supportFragmentManager.fragments.any { it is BasketFragment } }
        waitForText("Cotton Round Neck Tee")
        // single() fails if the login created a second cart instead of moving the guest cart, and
        // customer_id 1 is the test customer's account.
        val cart = server.table("carts").map { it.asJsonObject }.single()
        assertEquals(1, cart["customer_id"].asInt)
    }

    @Test
    fun shortOrEmptyMobileIsRefusedOnLoginScreen() {
        openShop()
        val login = openLogin()
        // Tapping with both fields empty checks the empty-mobile message first; the five-digit
        // number then checks the length rule with a valid password.
        tap(login.binding.login)
        waitForText("Please enter mobile number")
        login.binding.mobile.setText("98765")
        login.binding.password.setText("secret123")
        tap(login.binding.login)
        waitForText("Please enter a valid 10-digit mobile number")
        assertTrue(screen is LoginActivity)
    }

    @Test
    fun loginWithOtpRefusesWrongCode() {
        openShop()
        val login = openLogin()
        login.binding.mobile.setText("9876543210")
        tap(login.binding.signinotp)
        enterOtp("9876543210", wrong = true)
        waitForText("Invalid OTP")
        // After a wrong code the app stays on the OTP screen, so enterOtp can be called again on
        // it.
        assertTrue(screen is OtpActivity)

        enterOtp("9876543210")
        waitFor("the dashboard, logged in") { loggedIn() }
        // Letting the app settle before reading the name gives the stored profile time to land
        // after the dashboard appears.
        host.runUntilIdle()
        assertEquals("Test Customer", SharedHelper(screen).name)
    }

    @Test
    fun signUpVerifyCodeEndsLoggedIn() {
        openShop()
        openLogin()
        tapText("Sign up")
        waitFor("the sign-up screen") { screen is SignupActivity }
        val signup = screen as SignupActivity
        signup.binding.name.setText("New Runner")
        signup.binding.mail.setText("runner@example.com")
        signup.binding.mobile.setText("9123456780")
        signup.binding.password.setText("run12345")
        signup.binding.confpassword.setText("run12345")
        signup.binding.location.setText("Chennai")
        tap(signup.binding.signup)
        enterOtp("9123456780")
        waitFor("the dashboard, logged in") { loggedIn() }
        host.runUntilIdle()
        assertEquals("New Runner", SharedHelper(screen).name)
        // Besides the local session, the server must mark the new user as verified once the code
        // is accepted.
        assertTrue(user("9123456780")["verified"].asBoolean)
    }

    @Test
    fun forgottenPasswordIsResetWithCodeAndLogsIn() {
        openShop()
        val login = openLogin()
        login.binding.mobile.setText("9876543210")
        tapText("Forgot")
        waitFor("the forgot-password screen") { screen is ForgetPasswordActivity }
        val forget = screen as ForgetPasswordActivity
        // The number typed on the login screen is carried over to the forgot-password form.
        assertEquals("9876543210", forget.binding.mobile.text.toString())
        tap(forget.binding.sendotp)
        enterOtp("9876543210")
        waitFor("the reset screen") { screen is ResetPasswordActivity }
        val reset = screen as ResetPasswordActivity
        reset.binding.pass.setText("fresh789")
        reset.binding.cpass.setText("fresh789")
        tap(reset.binding.submit)
        // Closing the reset screen returns to the forgot-password screen, and the server already
        // holds the new password.
        waitFor("the reset screen to close") { screen is ForgetPasswordActivity }
        assertEquals("fresh789", user("9876543210")["password"].asString)

        // Going back reaches the same LoginActivity instance that was stopped below, so the
        // earlier `login` binding still points at the live form.
        screen.onBackPressed()
        waitFor("the login screen") { screen is LoginActivity }
        login.binding.password.setText("fresh789")
        tap(login.binding.login)
        waitFor("the dashboard, logged in") { loggedIn() }
    }

    @Test
    fun changePasswordFromProfile() {
        openShop()
        login()
        openProfile()
        tapText("Change Password")
        waitFor("the change-password screen") { screen is ChangePasswordActivity }
        val change = screen as ChangePasswordActivity
        change.binding.pass.setText("newpass42")
        change.binding.cpass.setText("newpass42")
        tap(change.binding.confirm)
        waitForText("Password changed")
        assertEquals("newpass42", user("9876543210")["password"].asString)
    }

    @Test
    fun logoutReturnsDashboardAsGuest() {
        openShop()
        login()
        openProfile()
        tapText("Logout")
        // Logout asks for confirmation in a dialog; its ok button is tapped directly.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<Button>(R.id.ok))
        waitFor("the dashboard as a guest") { screen is DashBoardActivity && !SharedHelper(screen).loggedIn }
        host.runUntilIdle()
        waitForText("Login")
        // A guest dashboard offers Login and no longer lists the Profile entry.
        assertFalse(host.texts(screen).contains("Profile"))
    }

    @Test
    fun profileShowsUserAndOpensItsEntries() {
        // The wallet row is added before the shop opens so the profile's fetch finds it;
        // avail_credit "250.00" is what the profile shows as "Wallet (₹250.00)".
        server.table("wallets").add(JsonObject().apply {
            addProperty("id", 1); addProperty("customer_id", 1); addProperty("shopper_id", 3530)
            addProperty("credit_amount", "250.00"); addProperty("used_amount", "0.00"); addProperty("avail_credit", "250.00")
            addProperty("status", "1"); add("credit_audit", JsonArray())
        })
        openShop()
        login()
        openProfile()
        val texts = host.texts(screen)
        assertTrue(texts.toString(), texts.contains("+91 9876543210"))
        assertTrue(texts.toString(), texts.contains("test@example.com"))
        waitForText("Reward Points : 0")
        waitForText("Wallet (₹250.00)")

        // Each entry must open its own activity. finish() then drops that activity and the
        // dashboard is resumed, so the next entry is tapped on the profile again.
        for ((entry, target) in listOf("Change Password" to ChangePasswordActivity::class.java,
                "Delivery Address" to DeliveryAddressActivity::class.java, "Invite" to InviteFriendActivity::class.java,
                "My Referrals" to MyReferralsActivity::class.java, "Wallet" to MyWalletActivity::class.java,
                "Coupons" to CouponsActivity::class.java)) {
            tapText(entry)
            waitFor("$entry to open") { target.isInstance(screen) }
            screen.finish()
            waitFor("the profile again") { screen is DashBoardActivity }
        }
        tapText("Notifications")
        waitFor("the notifications") { (screen as DashBoardActivity).supportFragmentManager.fragments.any { it is NotificationFragment } }
    }
}
