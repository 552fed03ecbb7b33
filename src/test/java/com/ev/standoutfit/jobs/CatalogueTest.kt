package com.ev.standoutfit.jobs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.ev.standoutfit.AppTest
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.fragment.CategoryListFragment
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.OrdersFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.fragment.SearchFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.smarteist.autoimageslider.SliderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.backend.ShopServer

/** Jobs B.4-11: the home page, banners, categories, brands, "view all" lists, search, the product page and sharing. */
class CatalogueTest : AppTest() {

    @Test
    fun homePageShowsItsSectionsAndRefreshes() {
        val home = openHome()
        val seen = host.texts(home.requireView())
        listOf("Sample Fit Anna Nagar", "Shop by category", "T-Shirts", "Accessories", "New arrivals", "Oats Energy Mix",
            "Best sellers", "Whey Protein", "Featured products", "Cotton Round Neck Tee", "Brands", "Fitline")
            .forEach { assertTrue("$it on home: $seen", seen.any { s -> s.contains(it) }) }
        assertTrue(home.binding.slider.isShown && home.binding.banners2.isShown && home.binding.offerLinear.isShown)
        // The shop shows categories as a grid: the fourth tile starts a second row.
        assertTrue(viewWithText(home.binding.popular, "Accessories")!!.screenTop() > viewWithText(home.binding.popular, "T-Shirts")!!.screenTop())

        // A product starts selling fast; pulling the page down shows it first among the best sellers.
        addProducts(1, "Yoga Mat", category = 4, sold = 500)
        pullDown(home.binding.swiperefresh)
        // No row is laid out yet, so getChildAt(0) is null and the check stays false.
        waitFor("the refreshed best sellers") { home.binding.bestseller.getChildAt(0)?.let { host.texts(it).contains("Yoga Mat") } == true }
    }

    @Test
    fun homePageHidesSectionsTheShopTurnsOff() {
        settings().apply {
            addProperty("is_brand", 0)
            addProperty("bestseller", 0)
            addProperty("is_offer_middle", 0)
            addProperty("category_view", 0)
        }
        openShop()
        val home = home()
        waitForTextIn(home, "Accessories")
        assertFalse(home.binding.brandLinear.isShown)
        assertFalse(home.binding.bestsellerLinear.isShown)
        assertFalse(home.binding.offerLinear.isShown)
        assertTrue(home.binding.newarrivalLinear.isShown && home.binding.productsLinear.isShown)
        // Categories in one row.
        assertEquals(viewWithText(home.binding.popular, "T-Shirts")!!.screenTop(), viewWithText(home.binding.popular, "Shoes")!!.screenTop())
    }

    /** The category and brand grids are sized to two rows, and the page then stops laying itself out. */
    @Test
    fun homeGridsTakeTwoRowsAndThePageSettles() {
        seed().getAsJsonArray("brands").add(JsonParser.parseString("""{"id": 4, "name": "Corelab", "file": "{img}brand-fitline.png", "offer": ""}"""))
        val home = openHome()
        waitForTextIn(home, "Corelab")
        waitForLayoutToSettle()
        for (grid in listOf(home.binding.popular, home.binding.brandRecycler))
            // Two rows tall: twice the height of the last tile's main_relative view. With five
            // brands the last tile is on the second row.
            assertEquals(2 * grid.getChildAt(grid.childCount - 1).findViewById<View>(R.id.main_relative).height, grid.height)
    }

    @Test
    fun bannersOpenTheirLinks() {
        openShop()
        val home = home()
        // Link type 1 to a category with subcategories: its subcategory tabs.
        tapBanner(home, 0)
        val tees = waitForList()
        waitForTextIn(tees, "Cotton Round Neck Tee")
        assertTrue(tees.binding!!.recylerCategory.isShown && host.texts(tees.binding!!.recylerCategory).containsAll(listOf("Round neck", "Polo")))
        tap(tees.binding!!.back)
        // Link type 2: the products of one subcategory (Running shoes).
        tapBanner(home, 1)
        val running = waitForList()
        waitForTextIn(running, "Road Runner Shoes")
        assertTrue(host.texts(running.requireView()).any { it.contains("Trail Running Shoes") })
        assertFalse(host.texts(running.requireView()).any { it.contains("Cross Training Shoes") })
        tap(running.binding!!.back)
        // Link type 3: the product page.
        tapBanner(home, 2)
        val whey = waitForTop<ProductViewFragment>()
        waitForTextIn(whey, "Whey Protein")
        tap(whey.binding.back)
        // The small banner links a category without subcategories: its products straight away.
        tap(home.binding.banners2.findViewById(R.id.image_viewbanner))
        val accessories = waitForList()
        waitForTextIn(accessories, "Steel Shaker Bottle")
        assertFalse(accessories.binding!!.recylerCategory.isShown)
    }

    @Test
    fun categoryTabsPageToTheEnd() {
        addProducts(12, "Training Tee", category = 1, sub = 11)
        openShop()
        tapText("T-Shirts", home().requireView())
        val list = waitForList()
        waitForTextIn(list, "14 Items")
        assertTrue(host.texts(list.binding!!.recylerCategory).containsAll(listOf("Round neck", "Polo")))
        val products = list.binding!!.recylerProduct
        assertEquals(10, products.adapter!!.itemCount)
        val inserted = insertedRows(products)
        // Scrolling down loads the next page, then the end of the list is marked.
        scrollToEnd(products)
        // 12 added tees plus 2 already in the category make the 14 items: 10 on the first page, 4
        // on the second.
        waitFor("the second page") { products.adapter!!.itemCount == 14 }
        // Exactly 4 inserted rows shows the second page was added below the first rather than the
        // whole list being loaded again.
        assertEquals("rows the list was told of", 4, inserted())
        scrollToEnd(products)
        waitFor("the end marker") { endMarkerShown(products) }
        // The Polo tab.
        tapText("Polo", list.binding!!.recylerCategory)
        waitForTextIn(list, "Classic Polo Tee")
        assertEquals(1, products.adapter!!.itemCount)
        tap(list.binding!!.back)
        // A category without subcategories lists its products directly.
        tapText("Accessories", home().requireView())
        val accessories = waitForList()
        waitForTextIn(accessories, "Resistance Band Set")
        assertFalse(accessories.binding!!.recylerCategory.isShown)
        assertEquals(3, accessories.binding!!.recylerProduct.adapter!!.itemCount)
    }

    @Test
    fun brandProductsAndSearchInThem() {
        openShop()
        tapText("Fitline", home().binding.brandRecycler)
        val list = waitForList()
        waitForTextIn(list, "Gym Towel")
        assertEquals("Fitline", list.binding!!.top.text.toString())
        assertEquals(5, list.binding!!.recylerProduct.adapter!!.itemCount)
        list.binding!!.search.setText("polo")
        waitFor("one result") { list.binding!!.recylerProduct.adapter!!.itemCount == 1 }
        waitForTextIn(list, "Classic Polo Tee")
        tap(list.binding!!.close)
        waitFor("all the brand's products again") { list.binding!!.recylerProduct.adapter!!.itemCount == 5 }
    }

    @Test
    fun viewAllLists() {
        val home = openHome()
        tap(home.binding.viewProduct)
        val featured = waitForList()
        waitForTextIn(featured, "Cotton Round Neck Tee")
        assertEquals("Featured products", featured.binding!!.top.text.toString())
        assertEquals(5, featured.binding!!.recylerProduct.adapter!!.itemCount)
        tap(featured.binding!!.back)

        tap(home.binding.viewNewarrivals)
        val arrivals = waitForList()
        waitForTextIn(arrivals, "Oats Energy Mix")
        assertEquals(6, arrivals.binding!!.recylerProduct.adapter!!.itemCount)
        tap(arrivals.binding!!.back)

        // Best sellers come four at a time and page on to the last product.
        tap(home.binding.viewBestseller)
        val best = waitForList()
        waitForTextIn(best, "Whey Protein")
        val products = best.binding!!.recylerProduct
        // Each page loads only once the end is reached, so the list is scrolled on every poll; 12
        // best sellers at four a page take three loads.
        waitFor("every best seller") { scrollToEnd(products); products.adapter!!.itemCount == 12 }
        waitFor("the end marker") { scrollToEnd(products); endMarkerShown(products) }
    }

    @Test
    fun headerSearchPagesAndSaysNotFound() {
        addProducts(12, "Training Tee", category = 1, sub = 11)
        openShop()
        val search = openSearch()
        search.binding!!.search.setText("tee")
        val results = search.binding!!.recylerSearchProduct
        waitFor("the first page") { results.isShown && results.adapter?.itemCount == 10 }
        waitForTextIn(search, "Cotton Round Neck Tee")
        val inserted = insertedRows(results)
        scrollToEnd(results)
        // All 15 matches for "tee": 10 on the first page and 5 on the second.
        waitFor("the second page") { scrollToEnd(results); results.adapter!!.itemCount == 15 }
        assertEquals("rows the list was told of", 5, inserted())
        // A search with no match.
        search.binding!!.search.setText("xyzzy")
        waitFor("not found") { search.binding!!.notfound.isShown }
        assertFalse(results.isShown)
    }

    @Test
    fun searchClearedBeforeItsResultsComeStaysCleared() {
        openShop()
        val search = openSearch()
        search.binding!!.search.setText("tee")
        // The box is cleared before the "tee" results return; runUntilIdle lets them arrive, and
        // they must not bring the list or the spinner back.
        search.binding!!.search.setText("")
        host.runUntilIdle()
        assertTrue(search.binding!!.notfound.isShown)
        assertFalse(search.binding!!.recylerSearchProduct.isShown || search.binding!!.progress.isShown)
        tap(search.binding!!.back)
        // In a brand's list the late results would become the list that clearing the box brings back.
        tapText("Fitline", home().binding.brandRecycler)
        val list = waitForList()
        waitFor("the brand's products") { list.binding!!.recylerProduct.adapter?.itemCount == 5 }
        list.binding!!.search.setText("polo")
        // Clearing must restore the brand's 5 products, not the "polo" results that come in late.
        list.binding!!.search.setText("")
        host.runUntilIdle()
        assertEquals(5, list.binding!!.recylerProduct.adapter!!.itemCount)
    }

    @Test
    fun productPageShowsTheProduct() {
        openShop()
        val page = openProduct("Whey Protein")
        waitFor("the sections") { page.binding.faq.isShown }
        val b = page.binding
        assertEquals("Whey Protein", b.productName.text.toString())
        assertEquals("Nutrition - Pureform", b.productCategory.text.toString())
        assertTrue(b.productImage.isShown && b.brand.text.contains("Pureform"))
        assertEquals("Whey protein concentrate, chocolate flavour.", b.desc.text.toString())
        assertEquals("₹1299.00", b.price1.text.toString())
        assertEquals("₹1499.00", b.price2.text.toString())
        val packs = host.texts(b.packRecycler)
        assertTrue(packs.toString(), packs.containsAll(listOf("500 g", "₹1299.00", "1 kg", "₹2299.00", "₹2699.00")))
        assertTrue(packs.toString(), packs.any { it.contains("% OFF") })
        tap(b.howtouse)
        assertEquals("Mix one scoop in 200 ml of cold water or milk.", b.body.text.toString())
        assertTrue(b.body.isShown)
        tap(b.faq)
        waitForTextIn(page, "When should I take it?")
        tap(b.ingredient)
        waitForTextIn(page, "Whey concentrate")
        tap(b.whybuyTxt)
        waitForTextIn(page, "24 g protein")
    }

    @Test
    fun productPageOutOfStockAndTimedStates() {
        openShop()
        // Out of stock: the list says so and the product page dims its pack row and its buttons stop.
        val search = openSearch()
        search.binding!!.search.setText("trail")
        waitForTextIn(search, "Out of stock")
        tapText("Trail Running Shoes", search.binding!!.recylerSearchProduct)
        val shoes = waitForTop<ProductViewFragment>()
        waitFor("the pack row") { shoes.binding.packRecycler.childCount == 1 }
        val row = shoes.binding.packRecycler.getChildAt(0)
        // An out-of-stock pack row is drawn at half opacity.
        assertEquals(0.5f, row.alpha)
        assertFalse(row.findViewById<View>(R.id.plus).isClickable)
        tap(shoes.binding.back)
        // Timed: the pack row shows the hours it can be had instead of the buttons (no clock check).
        search.binding!!.search.setText("fresh")
        tapText("Fresh Protein Bar", search.binding!!.recylerSearchProduct)
        val bar = waitForTop<ProductViewFragment>()
        waitFor("the pack row") { bar.binding.packRecycler.childCount == 1 }
        val barRow = bar.binding.packRecycler.getChildAt(0)
        assertEquals("07:00 AM - 11:00 AM", barRow.findViewById<TextView>(R.id.time).text.toString())
        assertTrue(barRow.findViewById<View>(R.id.time).isShown)
        assertFalse(barRow.findViewById<View>(R.id.add_remove_linear).isShown)
    }

    @Test
    fun screensOpenedOverTheHomePageCoverIt() {
        val home = openHome()
        tap(home.binding.viewPopularcategory)
        assertCovers(waitForTop<CategoryListFragment>())
        tapText("Accessories")
        assertCovers(waitForList())
        tapText("Store")
        assertCovers(openSearch())
        assertCovers(openProduct("Whey Protein"))
        login()
        tapText("My Orders")
        assertCovers(waitForTop<OrdersFragment>())
    }

    @Test
    fun basketAfterSearchKeepsTheBottomBar() {
        // On a phone that has been touched, the search field holds the focus until Basket clears it away.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        openShop()
        val search = openSearch()
        search.binding!!.search.requestFocus()
        search.binding!!.search.setText("oats")
        waitForTextIn(search, "Oats Energy Mix")
        tapText("Basket")
        host.runUntilIdle()
        assertTrue(dash.binding.bottomNavigationMain1.isShown && dash.binding.whats.isShown)
    }

    @Test
    fun shareProductLink() {
        openShop()
        val page = openProduct("Whey Protein")
        page.binding.share.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated from Android 13, but it works on every
        // level.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://shop.example/#/productinfo/WheyProtein/7", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    // ---- helpers ------------------------------------------------------------------------------

    private val dash get() = screen as DashBoardActivity

    /**
     * first throws NoSuchElementException if no HomeFragment is attached.
     */
    private fun home(): HomeFragment = dash.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** Opens the shop and returns its home page once all its sections have come. */
    private fun openHome(): HomeFragment {
        openShop()
        // The "Best sellers" heading is the sign the home sections have loaded.
        return home().also { waitForTextIn(it, "Best sellers") }
    }

    private inline fun <reified T : Fragment> waitForTop(): T {
        waitFor("${T::class.java.simpleName} on top") {
            host.step()
            // The last fragment added is the one on top; its view must exist too, or a later
            // binding or requireView call would fail. Each poll steps the app so the transaction
            // can run.
            dash.supportFragmentManager.fragments.lastOrNull().let { it is T && it.view != null }
        }
        return dash.supportFragmentManager.fragments.last() as T
    }

    private fun waitForList(): ProductListFragment = waitForTop()

    /** The screen draws its own white ground over the home page below it. */
    private fun assertCovers(fragment: Fragment) = assertEquals(Color.WHITE, (fragment.requireView().background as ColorDrawable).color)

    private fun waitForTextIn(fragment: Fragment, text: String) =
        waitFor("\"$text\" in ${fragment.javaClass.simpleName}") { host.texts(fragment.requireView()).any { it.contains(text) } }

    private fun View.screenTop(): Int {
        val at = IntArray(2)
        // The location comes back as [x, y]; index 1 is the top.
        getLocationInWindow(at)
        return at[1]
    }

    /** Taps the shown view with [text] inside [fragment] (or [view]), or its nearest clickable parent. */
    /** The "that's all" line under the last row. */
    private fun endMarkerShown(list: RecyclerView): Boolean =
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView?.findViewById<View>(R.id.thats_all)?.isShown == true

    private fun scrollToEnd(list: RecyclerView): Boolean {
        // With an empty list this scrolls to -1, so callers only use it once rows exist.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.step()
        return true
    }

    /** Waits until the slider shows banner [index] (its dot is highlighted), then taps it. */
    private fun tapBanner(home: HomeFragment, index: Int) {
        val slider: SliderView = home.binding.slider
        // The dot row is taken to be the slider's first LinearLayout child; first() throws if the
        // slider has none.
        val dots = (0 until slider.childCount).map { slider.getChildAt(it) }.first { it is LinearLayout } as LinearLayout
        // The slider must move on to the wanted banner by itself, so a longer wait is given. The
        // shown banner is the first dot not coloured light grey, and a dot with no colour set also
        // counts as highlighted.
        waitFor("banner ${index + 1} shown", 30000) {
            (0 until dots.childCount).indexOfFirst {
                (dots.getChildAt(it).background as GradientDrawable).color?.defaultColor != Color.LTGRAY
            } == index
        }
        tap(slider.findViewById(R.id.image_viewbanner))
    }

    /**
     * Pulls the page down to refresh. The layout calls its refresh listener when the spinner's
     * animation ends, a callback that comes from drawing, which Robolectric does not do; so the
     * listener is called as the layout would.
     */
    private fun pullDown(view: SwipeRefreshLayout) {
        // The listener sits in a private field of the library, so renaming that field there makes
        // getDeclaredField throw NoSuchFieldException and every refresh test fails here; step()
        // then lets the refresh requests run and their answers land.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.step()
    }

    /** Touches the header search box of the home page. */
    private fun openSearch(): SearchFragment {
        val box = home().binding.header.searchHome
        val now = SystemClock.uptimeMillis()
        // A full down and up pair goes to the box; (5, 5) is taken to lie inside it, and the up
        // comes 50 ms after the down.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        return waitForTop()
    }

    /** Opens a product shown on the home page. */
    private fun openProduct(name: String): ProductViewFragment {
        tapText(name, home().requireView())
        val page = waitForTop<ProductViewFragment>()
        waitForTextIn(page, name)
        return page
    }

    /** The shop's settings on the server (shop_web_details). */
    private fun settings(): JsonObject = seed().getAsJsonObject("web")

    /** The stand-in's data: the shop's settings, categories, brands, products ... */
    private fun seed(): JsonObject = ShopServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject

    /** The shop adds [count] products named "[name] N" (one pack of 1 pc at 500, in stock). */
    private fun addProducts(count: Int, name: String, category: Int, sub: Int = 0, sold: Int = 0) {
        val products = server.products()
        for (i in 1..count) {
            // The id follows the current product count, so each added product gets a new id: with
            // 20 products the first becomes 120 and its pack 12000, the next 121 and 12100.
            val id = 100 + products.size()
            // With count 1 the name is used as it is ("Yoga Mat"); with more, a number follows it
            // ("Training Tee 1" to "Training Tee 12").
            products.add(JsonParser.parseString("""{"id": $id, "name": "$name${if (count > 1) " $i" else ""}",
                "description": "New.", "category_id": $category, "sub_category_id": $sub, "brand_id": 0, "image": "new",
                "sold": $sold, "quantities": [{"id": ${id * 100}, "quantity": "1", "unit": "pc", "amount": "500.00",
                "offer_price": "0.00", "stock": "20"}]}"""))
        }
    }
}
