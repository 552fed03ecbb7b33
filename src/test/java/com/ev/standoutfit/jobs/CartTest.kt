package com.ev.standoutfit.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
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
        assertEquals(listOf("701x2"), cartLines())

        // The pack label opens the pack sizes; 1 kg shows its own price and add button.
        tap(inRow("Whey Protein", R.id.qty))
        tapInDialog("1 kg")
        waitFor("the 1 kg pack") { shown("Whey Protein", R.id.qty) == "1 kg" }
        assertEquals("₹2299.00", shown("Whey Protein", R.id.price1))
        tap(inRow("Whey Protein", R.id.add))
        waitFor("two lines") { badge() == 2 }
        assertEquals(listOf("701x2", "702x1"), cartLines())

        // Minus at 1 takes the line out of the basket.
        tap(inRow("Whey Protein", R.id.minus))
        waitFor("the 1 kg line gone") { badge() == 1 && inRow("Whey Protein", R.id.add).isShown }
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
        return if (badge != null && badge.isVisible) badge.number else 0
    }

    private fun waitForRow(name: String) = waitFor("a row \"$name\"") { row(name) != null }

    private fun row(name: String): View? {
        var view: View? = find(top()) { it is TextView && it.text.toString() == name }
        while (view != null && view.parent !is RecyclerView) view = view.parent as? View
        return view
    }

    /** The view [id] in the list row that shows [name]. */
    private fun inRow(name: String, id: Int): View {
        val view = row(name)
        assertTrue("no row \"$name\" in ${texts(top())}", view != null)
        return view!!.findViewById(id)
    }

    /** The screen on top of the dashboard's fragment stack. */
    private fun top(): View = screen.findViewById<ViewGroup>(R.id.container).let { it.getChildAt(it.childCount - 1) }

    private fun shown(name: String, id: Int) = (inRow(name, id) as TextView).text.toString()

    private fun tapInDialog(text: String) {
        var view = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString().contains(text) }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        host.step()
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        find(view) { if (it is TextView && it.text.isNotBlank()) out.add(it.text.toString()); false }
        return out
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
