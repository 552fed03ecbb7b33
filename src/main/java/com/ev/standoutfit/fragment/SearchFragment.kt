/*
 * Searches products as the user types and shows the results in a paged list inside the dashboard
 * activity. Each text change runs search, which fetches offset 0 through the view model and hands
 * a non-error reply to loadRecycler. Scrolling to the last row then calls loadMoreData for the
 * next offset, whose new products updateRecyclerScrool appends. offset, loading and productlist
 * are shared by these paths, and a reply is dropped when the box no longer holds the text it was
 * asked for.
 */
package com.ev.standoutfit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.ProductListAdapter
import com.ev.standoutfit.databinding.FragmentSearchBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class SearchFragment : Fragment() {
    var binding: FragmentSearchBinding? = null
    var sharedHelper: SharedHelper? = null
    lateinit var dashBoardActivity: DashBoardActivity
    private lateinit var productListAdapter: ProductListAdapter
    var viewModel : ViewModel? = null
    /**
     * Page sent to searchProducts; each new search resets it to 0, loadMoreData raises it and
     * scrollComplete lowers it again.
     */
    private var offset: Int = 0
    /**
     * True while a next-page request is pending, so the scroll listener does not ask for a page
     * twice.
     */
    private var loading = false
    var lpos: Int = 0
    /**
     * Products on screen; loadRecycler replaces it, updateRecyclerScrool appends to it and
     * isProduct checks new pages against it.
     */
    var productlist = ArrayList<Products>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        val v = binding!!.root
        viewModel = ViewModelProvider(this@SearchFragment).get(ViewModel::class.java)
        sharedHelper =SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        dashBoardActivity.clearBottomNav()
        listener()

        // On the first back press this reloads the basket's cart if the top fragArray entry is
        // tagged with BasketFragment's class name, then disables itself so later presses go to the
        // activity's other back handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!dashBoardActivity.fragArray.isEmpty() &&
                    (dashBoardActivity.fragArray.last().fragment.tag == BasketFragment().javaClass.name)) {
                    dashBoardActivity.basketFragment.reloadCart()
                }
                isEnabled = false
            }
        })
        return v
    }



    fun listener() {
        UiUtils.linearLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        binding!!.search.requestFocus()
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Even the clear done by the close button triggers a search, which then takes the
                // empty-text branch.
                search()
            }
        })
        // The search key only hides the keyboard and consumes the action, since the search already
        // ran on the text change.
        binding!!.search.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BaseUtils.closeKeyBoard(binding!!.search, requireContext())
                return@OnEditorActionListener true
            }
            false
        })
        // Every branch removes this fragment; the cart is reloaded first only when the basket is
        // the top fragArray entry.
        binding!!.back.setOnClickListener {
            if (!dashBoardActivity.fragArray.isEmpty()) {
                if ((dashBoardActivity.fragArray.last().fragment.tag == BasketFragment().javaClass.getName())) {
                    dashBoardActivity.basketFragment.reloadCart()
                    dashBoardActivity.removeFragment(this)
                } else {
                    dashBoardActivity.removeFragment(this)
                }
            } else {
                dashBoardActivity.removeFragment(this)
            }
        }
        binding!!.close.setOnClickListener { binding!!.search.setText("") }
    }

    /**
     * Needs loadRecycler to have run first, since productListAdapter is lateinit; only row lpos is
     * refreshed.
     */
    fun reload() {
        productListAdapter.list = dashBoardActivity.isCartCheckData(productlist)
        binding!!.recylerSearchProduct.adapter!!.notifyItemChanged(lpos)
    }

    fun search() {
        // With any other search_type, or none, typing does nothing; requireArguments throws if the
        // fragment has no arguments.
        if (requireArguments().getString("search_type") == "all") {
            if (binding!!.search.text.toString().isNotEmpty()) {
                binding!!.close.visibility = View.VISIBLE
                binding!!.progress.visibility = View.VISIBLE
                binding!!.notfound.visibility = View.GONE
                binding!!.recylerSearchProduct.visibility = View.GONE
                offset = 0
                // Every keystroke registers a fresh observer on viewLifecycleOwner; a reply for
                // text the box no longer holds is dropped.
                val key = binding!!.search.text.toString()
                // A reply with error true goes to noProduct and one with error false and
                // product_data to loadRecycler; a null error changes nothing, so the spinner stays
                // up.
                viewModel?.searchProducts(requireContext(), binding!!.search.text.toString(),0,0, offset)?.observe(viewLifecycleOwner){searchResponse->
                    if (searchResponse!=null && key == binding!!.search.text.toString()){
                        if (searchResponse.error!=null){
                            if (searchResponse.error == true) {
                                noProduct()
                            }
                            else{
                                if (searchResponse.product_data!=null){
                                    loadRecycler(searchResponse.product_data!!)
                                }

                            }

                        }

                    }

                }

            } else {
                binding!!.close.visibility = View.GONE
                binding!!.progress.visibility = View.GONE
                binding!!.recylerSearchProduct.visibility = View.GONE
                binding!!.notfound.visibility = View.VISIBLE
            }

        }
    }

    private fun noProduct() {
        binding!!.recylerSearchProduct.visibility = View.GONE
        binding!!.progress.visibility = View.GONE
        binding!!.notfound.visibility = View.VISIBLE
    }
    /**
     * Builds a fresh layout manager, adapter and scroll listener for the first page; an empty page
     * falls through to noProduct.
     */
    private fun loadRecycler(data: ArrayList<Products>) {
        if (data.size != 0) {
            binding!!.progress.visibility = View.GONE
            binding!!.notfound.visibility = View.GONE
            binding!!.recylerSearchProduct.visibility = View.VISIBLE
            productlist.clear()
            productlist = dashBoardActivity.isCartCheckData(data)
            val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding!!.recylerSearchProduct.layoutManager = manager
            productListAdapter = ProductListAdapter(
                dashBoardActivity,
                2,
                null,
                null,
                this,
                requireContext(),
                productlist, true
            )
            productListAdapter.isscroolcomplete = false
            binding!!.recylerSearchProduct.adapter = productListAdapter
            // The listener of the list shown before is replaced by this list's own.
            binding!!.recylerSearchProduct.clearOnScrollListeners()
            binding!!.recylerSearchProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!recyclerView.canScrollVertically(1)) {
                        Log.d("Stepppp1", "ghdfghd")
                    }
                    // This fires on every scroll event while the last item is fully visible; the next
                    // page is asked for only once the one asked before has come.
                    if (!loading && manager.findLastCompletelyVisibleItemPosition() == productlist.size - 1) {

                        Log.d("Stepppp2", "ghdfghd")
                        // Example: with 10 products at offset 0, row 9 becoming fully visible
                        // while not loading asks for offset 1.
                        loadMoreData()

                    }
                }
            })

        } else {
            noProduct()
        }
    }

    /**
     * offset is raised before the request; loading is cleared on any reply, even a null or stale
     * one, which leaves offset raised.
     */
    fun loadMoreData() {


        offset++
        loading = true
        val key = binding!!.search.text.toString()
        DialogUtils.showLoader(requireContext())
        viewModel?.searchProducts(requireContext(), binding!!.search.text.toString(),0,0, offset)?.observe(viewLifecycleOwner){searchResponse->
            DialogUtils.dismissLoader()
            loading = false
            if (searchResponse!=null && key == binding!!.search.text.toString()){
                if (searchResponse.error!=null){
                    if (searchResponse.error == true) {
                        scrollComplete()
                    }
                    else{
                        if (searchResponse.product_data!=null){
                            updateRecyclerScrool(searchResponse.product_data!!)
                        }

                    }

                }

            }

        }

    }

    /**
     * Keeps only products whose id is not listed yet; a non-empty page of duplicates asks for the
     * next page at once, and an empty page ends paging.
     */
    private fun updateRecyclerScrool(data: ArrayList<Products>) {
        if (data.size != 0) {
            productListAdapter.isscroolcomplete = false
            val newList = offsetDublicate(data)
            if (newList.isNotEmpty()) {
                productlist.addAll(dashBoardActivity.isCartCheckData(newList))
                // Example: 10 shown plus 4 new gives size 14, so rows 10 to 13 are announced as
                // inserted.
                binding!!.recylerSearchProduct.adapter!!.notifyItemRangeInserted(productlist.size - newList.size, newList.size)
            } else {
                loadMoreData()
            }
        } else {
            scrollComplete()
        }


    }

    /**
     * Undoes the offset bump for the page that came back empty or with an error, so the next
     * scroll asks for it again, and marks the list finished by refreshing its last row.
     */
    private fun scrollComplete() {
        offset--
        productListAdapter.isscroolcomplete = true
        binding!!.recylerSearchProduct.adapter!!.notifyItemChanged(productlist.size - 1)
    }

    /**
     * Keeps the page's order; each product is checked by id against the whole of productlist.
     */
    private fun offsetDublicate(data: ArrayList<Products>): ArrayList<Products> {
        val newList = ArrayList<Products>()


        for (i in data.indices) {
            if (!isProduct(data[i])) {
                newList.add(data[i])
            }
        }

        return newList
    }

    private fun isProduct(products: Products): Boolean {
        for (i in productlist) {
            if (i.id == products.id) {
                return true
            }
        }
        return false
    }


}
