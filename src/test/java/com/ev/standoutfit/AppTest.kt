package com.ev.standoutfit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ev.standoutfit.R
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
    /**
     * A new Host is made before each test, so nothing carries over between tests.
     */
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
        // The predicate is checked again at each run step, reading the texts afresh as screens
        // change.
        if (!host.runUntil(timeoutMs) { host.texts(screen).any { it.contains(text) } })
            fail("no \"$text\" on ${screen.javaClass.simpleName}: ${host.texts(screen)}")
    }

    /** Runs the app until the top screen asks for no more layout after a frame; fails if it keeps laying itself out. */
    fun waitForLayoutToSettle(timeoutMs: Long = 5000) =
        waitFor("the screen to stop laying itself out", timeoutMs) { !screen.window.decorView.isLayoutRequested }

    /** Runs the app until [done] holds; fails if it doesn't. */
    fun waitFor(what: String, timeoutMs: Long = 30000, done: () -> Boolean) {
        if (!host.runUntil(timeoutMs, done))
            fail("timed out waiting for $what on ${screen.javaClass.simpleName}: ${host.texts(screen)}")
    }

    /**
     * Taps the visible view showing [text] (or the nearest clickable parent of it), on the screen or
     * within [root].
     */
    fun tapText(text: String, root: View? = null) {
        // With a root given, only that subtree is waited on and searched.
        if (root == null) waitForText(text) else waitFor("\"$text\" to tap") { viewWithText(root, text) != null }
        var view: View? = viewWithText(root ?: screen.window.decorView, text)
        // Climbs to a clickable parent, as a row's label is often not clickable itself.
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("\"$text\" is not clickable", view != null)
        view!!.performClick()
        // Lets the work posted by the click run.
        host.step()
    }

    fun tap(view: View) {
        // isShown needs the view and every parent of it to be visible.
        assertTrue("view is not shown", view.isShown)
        view.performClick()
        host.step()
    }

    /** The first shown text view in [root] whose text contains [text]. */
    fun viewWithText(root: View, text: String) = find(root) { it is TextView && it.text.toString().contains(text) }

    /** The first shown view in [view] (itself included), in layout order, that [match]es. */
    fun find(view: View, match: (View) -> Boolean): View? {
        // A hidden view's whole subtree is skipped, so nothing under an invisible parent matches.
        if (!view.isShown) return null
        if (match(view)) return view
        // Depth first, so a match in an earlier child wins over a later sibling.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Counts the rows that [list]'s adapter tells the list it has inserted from now on. */
    fun insertedRows(list: RecyclerView): () -> Int {
        var rows = 0
        // Only insertions are counted; notifyDataSetChanged adds nothing.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
        })
        // Returns a reader, so the count is the one at the time it is called.
        return { rows }
    }

    /** Taps "Add" in the list row that shows the product [name] and waits until the row shows its count. */
    fun addToBasket(name: String, timeoutMs: Long = 30000) {
        var add: View? = null
        // The button found by the last successful check is the one tapped.
        waitFor("\"Add\" on $name", timeoutMs) { add = addButton(name); add != null }
        tap(add!!)
        waitFor("$name in the basket", timeoutMs) { addButton(name) == null }
    }

    /** The add button in the list row that shows [name], if one is on screen. */
    private fun addButton(name: String): View? {
        fun row(view: View): View? {
            var v: View? = view
            // A row is the view whose parent is the RecyclerView.
            while (v != null && v.parent !is RecyclerView) v = v.parent as? View
            return v
        }
        // The name must match exactly, not as a part, so one product name inside another does not
        // match.
        val view = find(screen.window.decorView) { it is TextView && it.text.toString() == name && row(it)?.findViewById<View>(R.id.add)?.isShown == true }
        return view?.let { row(it)!!.findViewById(R.id.add) }
    }

    /** Starts the app from the launcher on a fresh install and picks the branch named [branch]. */
    fun openShop(branch: String = "Anna Nagar") {
        host.launch()
        tapText(branch)
        waitFor("the dashboard") { screen.javaClass.simpleName == "DashBoardActivity" }
        // Lets the dashboard's first loads finish before the test goes on.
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
        // Waits for both, as the dashboard may show before the session marks the user as logged
        // in.
        waitFor("the dashboard") { screen is DashBoardActivity && SharedHelper(screen).loggedIn }
        host.runUntilIdle()
    }
}
