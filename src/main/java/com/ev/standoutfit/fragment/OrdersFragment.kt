/*
 * Shows a list of orders fetched through the view model and lets the user search them. load asks
 * for page 0 when the view is created, stores the result in orderlist and passes it to
 * loadRecycler. loadRecycler rebuilds the adapter and, for the unsearched list only, attaches a
 * scroll listener that appends later pages to orderlist. A search query is sent only from the
 * keyboard's search action or the search icon; typing only restores the full list once the box is
 * empty. onCreateView must set the binding, view model, helper and activity before listener and
 * load run, because both dereference them with !!.
 */
package com.ev.standoutfit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.OrderListAdapter
import com.ev.standoutfit.databinding.FragmentOrdersBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.EndlessRecyclerViewScrollListener
import com.ev.standoutfit.responses.OrderData
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class OrdersFragment : Fragment() {
    var binding: FragmentOrdersBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    /**
     * Holds page 0 plus every page appended while scrolling; search results are never stored here,
     * so clearing the search can show it again.
     */
    var orderlist: ArrayList<OrderData> = ArrayList()
    var dashBoardActivity: DashBoardActivity? =null
    /**
     * Kept so the previous listener can be detached when the unsearched list is rebuilt.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrdersBinding.inflate(inflater, container, false)
        val root = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // The host must be a DashBoardActivity, because the back button asks it to remove this
        // fragment.
        dashBoardActivity = activity as DashBoardActivity?
        listener()
        // Runs after listener, so the search box is already wired when the first page arrives.
        load()
        return root
    }

    fun listener(){
        UiUtils.linearLayoutBgColor(binding!!.linear,sharedHelper!!.primaryColor,null)

        binding!!.back.setOnClickListener {
            dashBoardActivity!!.removeFragment(this)
        }

        // Only the IME search action is consumed; every other action returns false and keeps its
        // default handling.
        binding!!.search.setOnEditorActionListener { view, actionId, event ->
            return@setOnEditorActionListener if (actionId==EditorInfo.IME_ACTION_SEARCH){
                BaseUtils.closeKeyBoard(binding!!.search,requireContext())
                search(true)
                true
            }else
                false
        }

        binding!!.search.addTextChangedListener( object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Fires on every edit, but search(false) acts only when the box is empty.
            override fun afterTextChanged(s: Editable) {
                search(false)
            }
        })

        binding!!.close.setOnClickListener {
            // Clearing the text triggers afterTextChanged, so this also restores the full
            // orderlist.
            binding!!.search.setText("")
        }

        binding!!.imgSearch.setOnClickListener {
            search(true)
        }
    }

    /**
     * With searchFinish false, non-empty text does nothing and empty text redraws orderlist; a
     * request is sent only when searchFinish is true and the text is non-empty.
     */
    fun search(searchFinish : Boolean){
        if (binding!!.search.text!!.isNotEmpty()){
            if (searchFinish) {
                DialogUtils.showLoader(requireContext())
                // Each call creates and observes a new result, so each submitted query gets its
                // own loader and callback.
                viewModel?.searchOrder(requireContext(), binding!!.search.text.toString())?.observe(
                    viewLifecycleOwner
                ) {
                    DialogUtils.dismissLoader()
                    if (it != null) {
                        if (it.error != null) {
                            if (it.error!!) {
                                UiUtils.showSnack(binding!!.root, it.message!!)
                                binding!!.recylerOrder.visibility = View.GONE
                            } else {
                                if (it.data!!.isNotEmpty())
                                    // Results are shown with isSearch true, so orderlist stays
                                    // untouched and no paging listener is added.
                                    loadRecycler(it.data!!, true)
                                else {
                                    UiUtils.showSnack(binding!!.root, it.message!!)
                                    binding!!.recylerOrder.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }else
           loadRecycler(orderlist,false)
    }

    fun load(){
        DialogUtils.showLoader(requireContext())
        // The first request always asks for page 0.
        viewModel?.getOrders(requireContext(),0)?.observe(viewLifecycleOwner){
            DialogUtils.dismissLoader()
            if (it !=null){
                if (it.error !=null){
                    if (it.error!!){
                        UiUtils.showSnack(binding!!.root,it.message!!)
                        binding!!.recylerOrder.visibility = View.GONE
                    }else{
                        if (it.data!!.isNotEmpty()){
                            // Replaces any earlier list with page 0, which scroll paging then
                            // extends.
                            orderlist = it.data!!
                            loadRecycler(orderlist,false)
                        }else
                            binding!!.recylerOrder.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each call creates a fresh layout manager and adapter, so the list starts over from its first
     * item.
     */
    private fun loadRecycler(data: ArrayList<OrderData>, isSearch: Boolean) {
        binding!!.recylerOrder.visibility = View.VISIBLE
        val layoutManager= LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding!!.recylerOrder.layoutManager = layoutManager
        binding!!.recylerOrder.adapter =
            OrderListAdapter(this, requireContext(), data)

        if (!isSearch) {
            // The old listener is tied to the old layout manager, so it is detached before a new
            // one is made.
            scrollListener?.let { binding!!.recylerOrder.removeOnScrollListener(it) }
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    DialogUtils.showLoader(requireContext())
                    viewModel?.getOrders(requireContext(),page)?.observe(viewLifecycleOwner){
                        DialogUtils.dismissLoader()
                        if (it?.error !=null){
                            if (!it.error!!){
                                // Each page is reversed before it is appended.
                                it.data!!.reverse()
                                if (it.data!!.size !=0) {
                                    orderlist.addAll(it.data!!)
                                    // For example, with 10 orders shown and a page of 5, orderlist
                                    // grows to 15, and the range inserted starts at 15 - 5 = 10
                                    // and covers 5 items.
                                    binding!!.recylerOrder.adapter!!.notifyItemRangeInserted(orderlist.size - it.data!!.size, it.data!!.size)
                                }
                            }
                        }
                    }
                }
            }
            // The listener of the list shown before was removed above, so only this one pages.
            binding!!.recylerOrder.addOnScrollListener(scrollListener!!)
        }
    }
}
