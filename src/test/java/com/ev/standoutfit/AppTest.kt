package com.ev.standoutfit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.LoginActivity
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils

/**
 * Base of the job tests: each test runs the app under the [Host] against a fresh backend stand-in,
 * on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    lateinit var host: Host
    val server get() = host.server

    @Before
    fun startHost() {
        host = Host()
    }

    @After
    fun stopHost() {
        // The loader dialog is held statically: one left up would be dismissed by the next test.
        DialogUtils.dismissLoader()
        host.stop()
    }

    /** The activity the user sees. */
    val screen: Activity get() = host.activity

    /** Runs the app until a visible text of the top screen contains [text]; fails if none does. */
    fun waitForText(text: String, timeoutMs: Long = 30000) {
        if (!host.runUntil(timeoutMs) { host.texts(screen).any { it.contains(text) } })
            fail("no \"$text\" on ${screen.javaClass.simpleName}: ${host.texts(screen)}")
    }

    /** Runs the app until [done] holds; fails if it doesn't. */
    fun waitFor(what: String, timeoutMs: Long = 30000, done: () -> Boolean) {
        if (!host.runUntil(timeoutMs, done))
            fail("timed out waiting for $what on ${screen.javaClass.simpleName}: ${host.texts(screen)}")
    }

    /** Taps the visible view showing [text] (or the nearest clickable parent of it). */
    fun tapText(text: String) {
        waitForText(text)
        var view: View? = findText(screen.window.decorView, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("\"$text\" is not clickable", view != null)
        view!!.performClick()
        host.step()
    }

    fun tap(view: View) {
        assertTrue("view is not shown", view.isShown)
        view.performClick()
        host.step()
    }

    private fun findText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Starts the app from the launcher on a fresh install and picks the branch named [branch]. */
    fun openShop(branch: String = "Anna Nagar") {
        host.launch()
        tapText(branch)
        waitFor("the dashboard") { screen.javaClass.simpleName == "DashBoardActivity" }
        host.runUntilIdle()
    }

    /** From the dashboard, logs in through the login screen as the seeded user (or the one given). */
    fun login(mobile: String = "9876543210", password: String = "secret123") {
        tapText("Login")
        waitFor("the login screen") { screen is LoginActivity }
        val login = screen as LoginActivity
        login.binding.mobile.setText(mobile)
        login.binding.password.setText(password)
        tap(login.binding.login)
        waitFor("the dashboard") { screen is DashBoardActivity && SharedHelper(screen).loggedIn }
        host.runUntilIdle()
    }
}
