/*
 * Covers the first start and branch choice against the in-process server. It works with location
 * off, a branch list and a store-search mode, a search that is cleared early, branch switching
 * from the dashboard header, and the closed-shop strip. Permission prompts and started activities
 * are handled by the host while the test waits. The private helpers read the header of the
 * dashboard's home fragment, and switch branch by touching its spinner and waiting for a new
 * dashboard instance.
 */
package com.ev.standoutfit.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.activity.BranchActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.databinding.TopHeader1Binding
import com.ev.standoutfit.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs of issue 13: first start, choosing a branch, switching branch, the shop open/closed strip. */
class BranchTest : AppTest() {

    @Test
    fun firstStartAsksPermissionsAndLocationThenPicksABranchAndLaterStartsOpenTheDashboard() {
        // Location is turned off for this test only, so the splash has to send the user to the
        // location settings.
        val locations = shadowOf(host.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val splash = host.launch()
        waitFor("the location settings", 60000) {
            shadowOf(splash).peekNextStartedActivityForResult()?.intent?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }
        // The splash asks for permissions with request code 200, including fine location.
        val asked = shadowOf(splash).lastRequestedPermission
        assertEquals(200, asked.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // The user turns location on and comes back.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The result is delivered by hand and one step is run, so the splash handles the return
        // before the branch list is awaited.
        shadowOf(splash).receiveResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_OK, null)
        host.step()
        waitForText("Sample Fit Anna Nagar")
        assertTrue(screen is BranchActivity)

        tapText("Sample Fit Anna Nagar")
        waitFor("the dashboard") { screen is DashBoardActivity }
        host.runUntilIdle()

        // A second launch must pass straight to a dashboard for the chosen branch. The launched
        // screen finishes itself and asks no permission again.
        val again = host.launch()
        waitFor("the dashboard of the next start") { screen is DashBoardActivity && again.isFinishing }
        assertNull(shadowOf(again).lastRequestedPermission)
        waitForText("Sample Fit Anna Nagar")
    }

    @Test
    fun choosingABranchOpensTheDashboardForIt() {
        openShop("Sample Fit Velachery")
        assertEquals("Sample Fit Velachery", header().nameShop.text.toString())
        assertEquals("100 Feet Road, Velachery, Chennai", header().spin.selectedItem)
    }

    @Test
    fun storeModeFindsTheStoreByNameOrPincode() {
        // With show_branch 0 the branch screen opens as a store search and lists no branch until
        // something is typed.
        server.settings().addProperty("show_branch", 0)
        host.launch()
        waitFor("the store search", 60000) { host.texts(screen).contains("Store") }
        val branch = screen as BranchActivity
        assertTrue(host.texts(screen).none { it.contains("Sample Fit") })

        branch.binding.search.setText("velachery")
        waitForText("Sample Fit Velachery")
        assertTrue(host.texts(screen).none { it.contains("Anna Nagar") })

        // Pincode 600040 must match Anna Nagar only; the wait holds until Velachery has gone from
        // the list.
        branch.binding.search.setText("600040")
        waitFor("only Anna Nagar") { host.texts(screen).let { t -> t.any { it.contains("Anna Nagar") } && t.none { it.contains("Velachery") } } }
        tapText("Sample Fit Anna Nagar")
        waitFor("the dashboard") { screen is DashBoardActivity }
        host.runUntilIdle()
        assertEquals("Sample Fit Anna Nagar", header().nameShop.text.toString())
        // In store mode the header spinner offers only the chosen store.
        assertEquals(1, header().spin.adapter.count)
    }

    @Test
    fun anUnknownPincodeShowsNoBranch() {
        host.launch()
        waitForText("Sample Fit Anna Nagar", 60000)
        val branch = screen as BranchActivity
        // A pincode no branch has leaves the list empty and shows the no-branch picture.
        branch.binding.search.setText("999999")
        waitFor("the no-branch picture") { branch.binding.nobranch.isShown }
        assertTrue(host.texts(screen).none { it.contains("Sample Fit") })
    }

    @Test
    fun aSearchClearedBeforeItsReplyKeepsEveryBranch() {
        host.launch()
        waitForText("Sample Fit Anna Nagar", 60000)
        val branch = screen as BranchActivity
        branch.binding.search.setText("velachery")
        // Close is tapped before the search reply arrives; the late reply must not narrow the list
        // that was restored.
        tap(branch.binding.close)
        host.runUntilIdle()
        assertTrue(host.texts(screen).toString(), host.texts(screen).containsAll(listOf("Sample Fit Anna Nagar", "Sample Fit Velachery")))
    }

    @Test
    fun switchingBranchFromTheHeaderReloadsHomeForIt() {
        openShop("Sample Fit Anna Nagar")
        assertEquals("Sample Fit Anna Nagar", header().nameShop.text.toString())
        switchBranch("Velachery")
        assertEquals("Sample Fit Velachery", header().nameShop.text.toString())
        assertEquals("100 Feet Road, Velachery, Chennai", header().spin.selectedItem)
    }

    @Test
    fun theStripIsHiddenWhileTheShopIsOpenAndTellsWhenItIsClosed() {
        openShop("Sample Fit Anna Nagar")
        assertTrue(!header().ishhopopen.isShown)

        switchBranch("Adyar")
        waitFor("the closed strip") { header().ishhopopen.isShown }
        assertEquals("The store is closed now; your order will be handled when it opens.", header().ishhopopen.text.toString())
    }

    /**
     * Throws if the dashboard holds no HomeFragment yet.
     */
    private fun header(): TopHeader1Binding =
        (screen as DashBoardActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding.header

    /** Touches the header's branch spinner and picks the row whose location contains [location]. */
    private fun switchBranch(location: String) {
        val spin = header().spin
        // Takes the first row whose text contains the location; first() throws if none does.
        val row = (0 until spin.adapter.count).first { spin.adapter.getItem(it).toString().contains(location) }
        // The old dashboard is kept so the wait below needs a new DashBoardActivity instance, not
        // the one already on screen.
        val old = screen
        // A touch-down at (1, 1) precedes setSelection, as a user's pick begins with a touch on
        // the spinner.
        spin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        spin.setSelection(row)
        host.step()
        waitFor("the dashboard to reload") { screen !== old && screen is DashBoardActivity }
        host.runUntilIdle()
    }
}
