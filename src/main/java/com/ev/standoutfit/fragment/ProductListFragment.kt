/*
 * Shows a list of products for one page mode read from the fragment arguments, and pages in
 * further results as the list is scrolled. The modes are category, brand, subcategory, subcategory
 * list, new arrivals, home products and best sellers. The search box also runs a request against
 * the server on every edit. Each request goes through the ViewModel and is observed on
 * viewLifecycleOwner. A reply with error true shows the not-found view; otherwise its product_data
 * goes to loadRecycler, which builds a fresh adapter and scroll listener. pagestr, issearch and
 * the two offsets decide which request loadMoreData sends next, and productlist and oldproductlist
 * hold what is shown and the saved base list.
 */
package com.ev.standoutfit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.ProductListAdapter
import com.ev.standoutfit.adapter.SubCategoryAdapter
import com.ev.standoutfit.databinding.FragmentHomeProductsBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.EndlessRecyclerViewScrollListener
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class ProductListFragment : Fragment() {

    /**
     * Set in onCreateView and dereferenced with !! everywhere, so no method here may run before
     * the view is inflated.
     */
    var binding: FragmentHomeProductsBinding? = null
    /**
     * Scoped to this fragment by ViewModelProvider(this); every list and search request goes
     * through it and is observed on viewLifecycleOwner.
     */
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Page mode taken from the "page" argument, and load and loadMoreData branch on it. A
     * successful subcategory load overwrites it with "load_subcategory_p", so later paging uses
     * the subcategory request.
     */
    private var pagestr = ""
    private lateinit var productListAdapter: ProductListAdapter
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * On the "load_brand_p" page this holds the brand id, and both brand requests read it as such.
     */
    var categoryid = 0
    /**
     * Page counter for paging outside search. Each first load resets it to 0, and it is raised by
     * one before each further request, so the first scroll-triggered request asks for 1.
     */
    private var noffset = 0
    var subcategoryid = 0
    /**
     * Same kind of counter for search paging; loadSearchStart resets it to 0 on every edit of the
     * box.
     */
    private var soffset = 0
    /**
     * True while the box holds text. It decides whether loadRecycler and updateRecyclerScrool
     * touch the saved base list, and which counter loadMoreData advances.
     */
    private var issearch = false
    /**
     * Copy of the last list loaded outside search, plus its later pages. It is restored when the
     * search box is cleared, and it is the list the local filter in search reads.
     */
    private var oldproductlist = ArrayList<Products>()
    /**
     * List handed to the adapter and the reference for duplicate checks; loadRecycler replaces it
     * and each further page grows it.
     */
    private var productlist = ArrayList<Products>()
    /**
     * Adapter position that reload refreshes.
     */
    var lpos = 0
    /**
     * Last positive count from a subcategory reply; a reply without one leaves the stored value as
     * it was.
     */
    private var pcount = 0
    var iscategory = false
    var issubcategory = false
    private var categoryname = ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?

    ): View? {
        // Inflation comes first because listener and load both dereference binding.
        binding = FragmentHomeProductsBinding.inflate(inflater, container, false)
        val view = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // The cast throws ClassCastException under any other host activity; the activity supplies
        // removeFragment and isCartCheckData.
        dashBoardActivity = activity as DashBoardActivity
        listener()
        load()
        return view
    }

    fun listener() {
        // Tints the top bar with the stored primary color.
        UiUtils.linearLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        binding!!.back.setOnClickListener {
            dashBoardActivity.removeFragment(this)
        }
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Every edit, including the one the close button makes, runs searchNew.
            override fun afterTextChanged(s: Editable) {
                searchNew()
            }
        })
        // The search key only hides the keyboard and returns true to consume the action, since the
        // text watcher has already run the search. Any other action returns false so default
        // handling continues.
        binding!!.search.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                BaseUtils.closeKeyBoard(binding!!.search,requireContext())
                return@setOnEditorActionListener true
            }
            false
        }
        binding!!.close.setOnClickListener {
            // Clearing the text fires afterTextChanged, which ends the search and restores the
            // base list.
            binding!!.search.setText("")
        }
    }

    /**
     * Filters oldproductlist locally by a case-insensitive substring match on the name, e.g. "shi"
     * matches "T-Shirt", and makes no request. An empty box shows the whole base list.
     */
    fun search() {
        if (binding!!.search.text.length > 0) {
            binding!!.close.visibility = View.VISIBLE
            val matches = ArrayList<Products>()

            for (product in oldproductlist) {
                if (product.name!!.contains(binding!!.search.text.toString(), true)) matches.add(product)
            }
            loadRecycler(matches)

        } else {
            binding!!.close.visibility = View.GONE
            loadRecycler(oldproductlist)
        }
    }

    /**
     * Resets search paging and hides the list and count behind the progress bar until a reply
     * arrives. Nothing here shows them again; loadRecycler or noProducts does.
     */
    private fun loadSearchStart() {
        soffset = 0
        issearch = true
        binding!!.close.visibility = View.VISIBLE

        binding!!.txtCount.visibility = View.GONE
        binding!!.progress.visibility = View.VISIBLE
        binding!!.recylerProduct.visibility = View.GONE
        binding!!.notfound.visibility = View.GONE
    }

    /**
     * issearch is cleared before loadRecycler, so the base list is handled as a normal load:
     * oldproductlist is copied again and the count uses pcount. An empty base list shows the
     * not-found view.
     */
    private fun loadSearchEnd() {
        issearch = false
        binding!!.progress.visibility = View.GONE
        binding!!.close.visibility = View.GONE
        loadRecycler(oldproductlist)
    }

    /**
     * Runs on every text change, so each keystroke starts a new request from offset 0; an empty
     * box ends search and shows the saved base list. A reply for text the box no longer holds is
     * dropped.
     */
    fun searchNew() {
        if (binding!!.search.text.length > 0) {
            loadSearchStart()
            // Captured so each reply can be compared with the text the box holds when it arrives.
            val key = binding!!.search.text.toString()

            // On a brand page categoryid holds the brand id; every other page searches by category
            // and subcategory.
            if (pagestr == "load_brand_p") {
                viewModel?.searchProductsByBrand(requireContext(), binding!!.search.text.toString(), categoryid,soffset)?.observe(viewLifecycleOwner, { response ->
                    if (response != null && key == binding!!.search.text.toString()) {
                        val status = response.error
                        if (status != null) {
                            if (status) {

                                // An error reply shows the not-found view for this key.
                                noProducts()
                            } else {
                                val products = response.product_data
                                if (products != null) {
                                    // With issearch set, loadRecycler leaves oldproductlist alone,
                                    // so the base list survives until the box is emptied.
                                    loadRecycler(products)
                                }
                            }
                        }
                    }
                })

            } else {
                viewModel?.searchProducts(requireContext(), binding!!.search.text.toString(), categoryid, subcategoryid,soffset)?.observe(viewLifecycleOwner, { response ->
                    if (response != null && key == binding!!.search.text.toString()) {
                        val status = response.error
                        if (status != null) {
                            if (status) {
                                noProducts()
                            } else {
                                val products = response.product_data
                                if (products != null) {
                                    loadRecycler(products)
                                }
                            }
                        }

                    }
                })
            }
        } else {

            loadSearchEnd()
        }

    }


    /**
     * Runs isCartCheckData again over the shown list and gives the result to the adapter. Only the
     * row at lpos is notified, so other rows pick up the change only when rebound.
     */
    fun reload() {

        productListAdapter.list = (
                dashBoardActivity.isCartCheckData(productlist)
        )
        binding!!.recylerProduct.adapter!!.notifyItemChanged(lpos)

    }

    fun load() {

        // toString turns a missing "page" into the text "null", which matches no branch below, so
        // nothing loads.
        pagestr = requireArguments().getString("page").toString()

        // When "cname" is empty the title keeps its layout text.
        if (requireArguments().getString("cname")!!.isNotEmpty()) {
            binding!!.top.text = requireArguments().getString("cname").toString()
        }
        // A true "is_come" skips every request and leaves the list as laid out; Bundle.getBoolean
        // gives false when the key is missing.
        if (requireArguments().getBoolean("is_come").not()) {
            when (pagestr) {
                "load_category_p" -> loadCategoryProducts(requireArguments().getInt("cid"))

                "load_brand_p" -> loadBrandProducts(requireArguments().getInt("cid"))
                "load_subcategory_p" -> loadSubCategoryProducts(requireArguments().getInt("cid"), requireArguments().getInt("s_c_id"))
                "new_arrivals" -> {
                    // The loader is dismissed as soon as a reply arrives, before its status is
                    // checked, so an error reply also closes it.
                    DialogUtils.showLoader(requireContext())
                    // New arrivals are fetched once: loadMoreData answers this page with
                    // scrollComplete, so no further page is requested.
                    viewModel?.getNewArrivalsProducts(requireContext())?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {

                                    noProducts()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        loadRecycler(products)
                                    }
                                }
                            }
                        }
                    })
                }

                "product" -> {
                    DialogUtils.showLoader(requireContext())
                    // Same single-request pattern as new arrivals, for home products.
                    viewModel?.getHomeProductList(requireContext())?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {

                                    noProducts()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        loadRecycler(products)
                                    }
                                }
                            }
                        }
                    })

                }


                "load_subcategory_list" -> loadSubCategoryList(requireArguments().getInt("cid"), requireArguments().getString("cname").toString())
                "bestseller" -> {
                    // Best sellers page like the category lists: this first request uses offset 0,
                    // and loadMoreData raises it for each later page.
                    noffset=0
                    DialogUtils.showLoader(requireContext())
                    viewModel?.getBestSellerProducts(requireContext(),noffset)?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {

                                    noProducts()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        loadRecycler(products)
                                    }
                                }
                            }
                        }
                    })

                }

            }
        }

    }

    /**
     * Loads the subcategories of a category into a one-row horizontal strip, then the products of
     * the first one. The category id and name are stored first.
     */
    private fun loadSubCategoryList(id: Int, name: String) {

        categoryid = id
        categoryname = name

        binding!!.top.text = name

        DialogUtils.showLoader(requireContext())
        viewModel?.getSubCategory(requireContext(),id)?.observe(viewLifecycleOwner, { response ->
            DialogUtils.dismissLoader()
            if (response != null) {
                val status = response.error
                if (status != null) {
                    if (status) {
                        // On an error reply the server message is shown in a snackbar and the
                        // product area is left untouched.
                        UiUtils.showSnack(binding!!.root, response.message!!)
                    } else {

                        val subcategories = response.category_data!!
                        // An empty subcategory list hides the strip and loads no products, so the
                        // product area keeps its layout state.
                        if (subcategories.size == 0) {
                            binding!!.recylerCategory.visibility = View.GONE
                        } else {

                            binding!!.recylerCategory.visibility = View.VISIBLE
                            // Each subcategory is marked as a subcategory with a count of 0 before
                            // SubCategoryAdapter receives it.
                            for (i in subcategories.indices) {

                                subcategories[i].subcategory_count = 0
                                subcategories[i].isthissubcat = true
                                subcategories[i].isthiscat = false
                            }
                            // Span count 1 in horizontal orientation lays the items out in a
                            // single scrolling row.
                            binding!!.recylerCategory.layoutManager = GridLayoutManager(
                                    requireContext(), 1,
                                    GridLayoutManager.HORIZONTAL,
                                    false
                            )
                            binding!!.recylerCategory.adapter = SubCategoryAdapter(
                                    this@ProductListFragment, requireContext(), subcategories
                            )

                            // Its success switches pagestr to "load_subcategory_p", so paging
                            // works from then on. Until then the "load_subcategory_list" branch of
                            // loadMoreData sends nothing, though it still raises noffset.
                            loadSubCategoryProducts(id,subcategories[0].id!!
                            )
                        }
                    }
                }
            }
        })

    }

    /**
     * Shows the count only on the subcategory page and only above 0; every other page hides it.
     * For example, 1 gives "1 " plus the singular string and 12 gives "12 " plus the plural.
     */
    private fun showPCount(count: Int) {
        if (pagestr == "load_subcategory_p") {
            if (count > 0) {
                binding!!.txtCount.visibility = View.VISIBLE
                if (count == 1) {
                    binding!!.txtCount.text = "$count ${getString(R.string.item)}"
                } else {
                    binding!!.txtCount.text = "$count ${getString(R.string.items)}"
                }

            } else {
                binding!!.txtCount.visibility = View.GONE
            }
        } else {
            binding!!.txtCount.visibility = View.GONE
        }
    }

    /**
     * Sets category mode and fetches offset 0. pagestr already reads "load_category_p" from load,
     * so loadMoreData continues with the same request.
     */
    private fun loadCategoryProducts(cid: Int) {
        iscategory = true
        issubcategory = false
        categoryid = cid
        noffset=0
        DialogUtils.showLoader(requireContext())
        viewModel?.productsByCategory(requireContext(), cid,noffset)?.observe(viewLifecycleOwner, { response ->
            DialogUtils.dismissLoader()
            if (response != null) {
                val status = response.error
                if (status != null) {
                    if (status) {

                        noProducts()
                    } else {
                        val products = response.product_data
                        if (products != null) {
                            loadRecycler(products)
                        }
                    }
                }
            }
        })
    }

    /**
     * The brand id is stored in categoryid, which loadMoreData and the brand search read back.
     */
    private fun loadBrandProducts(bid: Int) {
        categoryid=bid
        noffset=0
        DialogUtils.showLoader(requireContext())
        viewModel?.productsByBrand(requireContext(), categoryid,noffset)?.observe(viewLifecycleOwner, { response ->
            DialogUtils.dismissLoader()
            if (response != null) {
                val status = response.error
                if (status != null) {
                    if (status) {

                        noProducts()
                    } else {
                        val products = response.product_data
                        if (products != null) {
                            loadRecycler(products)
                        }
                    }
                }
            }
        })
    }

    /**
     * Stores the category and subcategory ids that paging and search reuse, and restarts paging at
     * offset 0.
     */
    fun loadSubCategoryProducts(id: Int, scid: Int) {
        iscategory = true
        issubcategory = true
        categoryid = id
        subcategoryid = scid

        noffset=0

        DialogUtils.showLoader(requireContext())
        viewModel?.productsBySubCategory(requireContext(), categoryid, subcategoryid,noffset)?.observe(viewLifecycleOwner, { response ->
            DialogUtils.dismissLoader()
            if (response != null) {
                val status = response.error
                if (status != null) {
                    if (status) {

                        noProducts()
                    } else {
                        val products = response.product_data
                        if (products != null) {
                            // pagestr is set before loadRecycler so the showPCount calls inside it
                            // and below treat this as the subcategory page.
                            pagestr = "load_subcategory_p"

                            // loadRecycler first shows the count from the previous pcount. The
                            // lines below replace it with this reply's count, or hide it when the
                            // reply has none.
                            loadRecycler(products)

                            val pcountstr = response.pcount
                            // Only a positive count is stored. A pcount of 0 or null hides the
                            // count but leaves the stored pcount unchanged.
                            if (pcountstr != null && pcountstr > 0) {
                                pcount = pcountstr
                                showPCount(pcount)
                            } else {
                                showPCount(0)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Hides list, count and progress and shows the not-found view; the adapter and both saved
     * lists stay as they were.
     */
    private fun noProducts() {
        binding!!.progress.visibility = View.GONE
        binding!!.notfound.visibility = View.VISIBLE
        binding!!.recylerProduct.visibility = View.GONE
        binding!!.txtCount.visibility = View.GONE
    }

    /**
     * An empty list goes straight to noProducts. Otherwise the list passes through
     * isCartCheckData, and a new layout manager, adapter and scroll listener are built on every
     * call.
     */
    private fun loadRecycler(productList: ArrayList<Products>) {



        if (productList.size != 0) {
            binding!!.progress.visibility = View.GONE
            binding!!.notfound.visibility = View.GONE
            binding!!.recylerProduct.visibility = View.VISIBLE
            productlist = dashBoardActivity.isCartCheckData(productList)

            val linearLayoutManager  = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding!!.recylerProduct.layoutManager = linearLayoutManager
            productListAdapter = ProductListAdapter(
                dashBoardActivity,
                    2,null,this@ProductListFragment,null, requireContext(), productlist,false
            )
            // A fresh adapter starts with isscroolcomplete false; scrollComplete sets it true once
            // a later page comes back empty or with an error.
            productListAdapter.isscroolcomplete = false

            binding!!.recylerProduct.adapter = productListAdapter
            // This must run before the new listener is assigned, while scrollListener still points
            // to the old one.
            scrollListener?.let { binding!!.recylerProduct.removeOnScrollListener(it) }
            scrollListener = object : EndlessRecyclerViewScrollListener(
                linearLayoutManager
            ) {
                // Ignores page and totalItemsCount and relies on the fragment's own offsets.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    Log.d("vgb", "" + page)

                    loadMoreData()

                }
            }
            // The listener of the list shown before was removed above, so only this one pages.
            binding!!.recylerProduct.addOnScrollListener(scrollListener!!)

            // Outside search the shown list becomes the new base list. It is copied element by
            // element into a new ArrayList, so later adds to productlist and oldproductlist stay
            // separate, and the count uses pcount. In search the count is the number of matches
            // loaded.
            if (!issearch) {
                oldproductlist = ArrayList()
                for (i in productlist) {
                    oldproductlist.add(i)
                }
                showPCount(pcount)

            } else {
                showPCount(productlist.size)
            }

        } else {
            noProducts()
        }
    }

    /**
     * Requests the next page for the current mode. The counter is raised before the request, so
     * the first call after a fresh load asks for offset 1.
     */
    fun loadMoreData() {
        if (issearch) {
            soffset++
            val key = binding!!.search.text.toString()

            if (pagestr == "load_brand_p") {
                // Unlike searchNew, paging shows the loader dialog, and it is dismissed on the
                // reply even when a stale key causes the reply to be dropped.
                DialogUtils.showLoader(requireContext())
                viewModel?.searchProductsByBrand(requireContext(), binding!!.search.text.toString(), categoryid,soffset)?.observe(viewLifecycleOwner, { response ->
                    DialogUtils.dismissLoader()
                    if (response != null && key == binding!!.search.text.toString()) {

                        val status = response.error
                        if (status != null) {
                            if (status) {
                                // An error reply ends paging for this search.
                                scrollComplete()
                            } else {
                                val products = response.product_data
                                if (products != null) {
                                    updateRecyclerScrool(products)
                                }
                            }
                        }

                    }
                })
            } else {
                DialogUtils.showLoader(requireContext())
                viewModel?.searchProducts(requireContext(), binding!!.search.text.toString(), categoryid, subcategoryid,soffset)?.observe(viewLifecycleOwner, { response ->
                    DialogUtils.dismissLoader()
                    if (response != null && key == binding!!.search.text.toString()) {

                        val status = response.error
                        if (status != null) {
                            if (status) {
                                scrollComplete()
                            } else {
                                val products = response.product_data
                                if (products != null) {
                                    updateRecyclerScrool(products)
                                }
                            }
                        }

                    }
                })
            }

        } else {
            // Only the non-search counter moves here, so a search in progress keeps its own
            // soffset apart.
            noffset++

            when (pagestr) {
                "load_category_p" -> {
                    DialogUtils.showLoader(requireContext())
                    viewModel?.productsByCategory(requireContext(), categoryid,noffset)?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {
                                    scrollComplete()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        updateRecyclerScrool(products)
                                    }
                                }
                            }
                        }
                    })

                }

                "load_brand_p" -> {
                    DialogUtils.showLoader(requireContext())
                    viewModel?.productsByBrand(requireContext(), categoryid,noffset)?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {
                                    scrollComplete()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        updateRecyclerScrool(products)
                                    }
                                }
                            }
                        }
                    })

                }

                "load_subcategory_p" -> {
                    DialogUtils.showLoader(requireContext())
                    viewModel?.productsBySubCategory(requireContext(), categoryid, subcategoryid,noffset)?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()

                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {
                                    scrollComplete()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        updateRecyclerScrool(products)
                                    }
                                }
                            }
                        }
                    })
                }

                "load_subcategory_list" -> {
                }


                "bestseller" -> {
                    // Best sellers page on with the raised noffset, like the category, brand and
                    // subcategory branches.
                    DialogUtils.showLoader(requireContext())
                    viewModel?.getBestSellerProducts(requireContext(),noffset)?.observe(viewLifecycleOwner, { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            val status = response.error
                            if (status != null) {
                                if (status) {

                                    scrollComplete()
                                } else {
                                    val products = response.product_data
                                    if (products != null) {
                                        updateRecyclerScrool(products)
                                    }
                                }
                            }
                        }
                    })

                }

                "product" -> {
                    // Home products and new arrivals come in one request, so the first load-more
                    // marks the list complete.
                    scrollComplete()
                }
                "new_arrivals" -> {
                    scrollComplete()
                }
            }
        }
    }

    /**
     * Flags the adapter that no more pages follow and redraws the last row. That row is the only
     * position notified for the flag.
     */
    private fun scrollComplete() {
        productListAdapter.isscroolcomplete = true
        binding!!.recylerProduct.adapter!!.notifyItemChanged(productlist.size - 1)
    }

    /**
     * Appends a further page, and an empty page ends paging. Products already shown are dropped by
     * id. If every product was already shown, the next page is requested at once, which repeats
     * for as long as pages come back fully duplicated.
     */
    private fun updateRecyclerScrool(productList: ArrayList<Products>) {

        if (productList.size != 0) {

            productListAdapter.isscroolcomplete = false
            val productlistNew = offsetDublicate(productList)
            if (productlistNew.size > 0) {

                if (issearch) {
                    // In search only productlist grows, so clearing the box restores the base list
                    // as it was before the search.
                    productlist.addAll(dashBoardActivity.isCartCheckData(productlistNew))
                    // The start index is the old size: with 20 shown and 7 new, positions 20 to 26
                    // are inserted.
                    binding!!.recylerProduct.adapter!!.notifyItemRangeInserted(productlist.size - productlistNew.size, productlistNew.size)
                    showPCount(productlist.size)
                } else {
                    // Outside search the page is added to both lists, each through its own
                    // isCartCheckData call, so the base list also keeps later pages.
                    oldproductlist.addAll(dashBoardActivity.isCartCheckData(productlistNew))
                    productlist.addAll(dashBoardActivity.isCartCheckData(productlistNew))
                    binding!!.recylerProduct.adapter!!.notifyItemRangeInserted(productlist.size - productlistNew.size, productlistNew.size)
                    // From here the count shows how many products are loaded, not the server's
                    // pcount.
                    showPCount(productlist.size)
                }



            } else {
                loadMoreData()
            }
        } else {
            scrollComplete()
        }

    }


    /**
     * Keeps, in page order, each product whose id is not already in productlist. Products sharing
     * an id within one page are all kept, since each is compared only with productlist; e.g. page
     * ids [3, 8, 8] against shown [1, 3] give [8, 8].
     */
    private fun offsetDublicate(fullProductList: ArrayList<Products>):
            ArrayList<Products> {

        val nodublicateproductList = ArrayList<Products>()
        for (i in fullProductList.indices) {
            val products = fullProductList[i]

            // keep only products not already loaded
            if (isProduct(products).not()) {
                nodublicateproductList.add(fullProductList[i])

            }
        }
        return nodublicateproductList
    }


    /**
     * Linear scan of productlist comparing ids with ==, so two products whose ids are both null
     * count as the same.
     */
    private fun isProduct(products: Products): Boolean {

        // productlist holds the products already loaded
        for (product in productlist) {
            if (product.id == products.id) return true
        }
        return false
    }

}
