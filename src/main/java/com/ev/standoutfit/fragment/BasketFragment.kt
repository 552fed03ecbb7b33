/*
 * Shows the shopper's cart and keeps it in step with the server. On creation it shows a loader and
 * calls getCart, which either switches to the empty-cart layout or fills the totals, GST, savings,
 * item counts and the item list. Retry, pull-to-refresh, clearing the cart and swipe-delete all
 * end in another getCart call. The sorted order list is saved to sharedHelper.cartList and handed
 * to CartlistAdapter, and swipe-delete indexes both by the swiped position. viewCart's
 * minimum-order check sets minimumRequired's visibility, and the checkout click reads that
 * visibility to decide whether to open CheckoutActivity.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.LoginActivity
import com.ev.standoutfit.adapter.CartlistAdapter
import com.ev.standoutfit.databinding.FragmentBasketBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.SwipeHelper
import com.ev.standoutfit.responses.GetCartData
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

/**
 * Must be hosted by DashBoardActivity, because onCreateView casts the activity with "as", which
 * throws a ClassCastException under any other host.
 */
class BasketFragment : Fragment() {
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Set in onCreateView, and every later use dereferences it with !!, so the listeners and
     * observers all assume onCreateView has already run.
     */
    var binding: FragmentBasketBinding? = null
    var viewModel: ViewModel? = null
    /**
     * Assigned only when getCart runs with isGet or isAdd and the cart has orders; the
     * swipe-delete handler reads its list, so it must be set before a row can be swiped.
     */
    lateinit var adapter: CartlistAdapter
    /**
     * Makes the SwipeHelper be created and attached once, on the first non-empty cart response;
     * later reloads keep that instance.
     */
    private var isfirst = true
    var lpos = 0
    private var swipeHelper: SwipeHelper? = null
    var sharedHelper: SharedHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of the fragment.
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity
        listener()
        // The loader opened here is dismissed in getCart's observer as soon as any response
        // arrives, including null ones.
        DialogUtils.showCartLoader(requireContext())
        reloadCart()
        return view
    }

    /**
     * Tints the views with the shop's primary color, then wires the click, touch and refresh
     * handlers; it needs binding and sharedHelper to be set first.
     */
    fun listener() {
        UiUtils.buttonBgColor(binding!!.retry, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.startshopping, sharedHelper!!.primaryColor, null)
        UiUtils.relativeLayoutBgColor(binding!!.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgTint(binding!!.checkout, sharedHelper!!.primaryColor, null)
        UiUtils.textViewBgTint(binding!!.itemCountTxt, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.total2, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.txtTotal2, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.emptyTxt, sharedHelper!!.primaryColor, null)
        UiUtils.textViewTextColor(binding!!.minimumRequired, sharedHelper!!.primaryColor, null)


          // Back and "start shopping" both close the basket by removing this fragment through the
          // dashboard.
          binding!!.back.setOnClickListener {
            dashBoardActivity.removeFragment(this);
        }
        binding!!.retry.setOnClickListener {
            reloadCart()
        }
        // Toggles the "empty cart" button between shown and gone each time "more" is tapped.
        binding!!.more.setOnClickListener {
            if (binding!!.emptycartBtn.visibility == View.VISIBLE) {
                binding!!.emptycartBtn.visibility = View.GONE
            } else {
                binding!!.emptycartBtn.visibility = View.VISIBLE
            }
        }
        binding!!.emptycartBtn.setOnClickListener {
            DialogUtils.showCartLoader(requireContext())
            // -1 clears the whole cart
            viewModel?.deleteCart(requireContext(), -1)
                ?.observe(viewLifecycleOwner) { response ->
                    DialogUtils.dismissLoader()
                    // A null response or a null error flag only dismisses the loader and leaves
                    // the screen unchanged; on success the whole cart is refetched.
                    if (response != null && response.error != null) {
                        if (response.error == true) {
                            UiUtils.showSnack(binding!!.root, response.message!!)
                        } else {
                            reloadCart()
                        }
                    }
                }
        }
        binding!!.startshopping.setOnClickListener {
            dashBoardActivity.removeFragment(this);
        }
        // Toggles the price-details panel and hides the dashboard's whats view while the panel is
        // open, so the two are never shown together.
        binding!!.bottom.setOnClickListener {
            if (binding!!.details.visibility == View.VISIBLE) {
                binding!!.details.visibility = View.GONE
                dashBoardActivity.binding.whats.visibility = View.VISIBLE
            } else {
                binding!!.details.visibility = View.VISIBLE
                dashBoardActivity.binding.whats.visibility = View.GONE
            }
        }

        // The button enters its loading state first; it is reset here only when the minimum order
        // blocks checkout, and otherwise by onResume after CheckoutActivity or LoginActivity
        // returns.
        binding!!.checkout.setOnClickListener {
            UiUtils.txtBtnLoadingStart(binding!!.checkout)
            if (sharedHelper!!.loggedIn) {
                // Relies on viewCart having shown minimumRequired when the total is below the
                // shop's minimum; while it is visible, checkout is refused.
                if (binding!!.minimumRequired.visibility != View.VISIBLE) {

                    startActivity(
                        Intent(requireContext(), CheckoutActivity::class.java),
                    )
                }else{
                    UiUtils.txtBtnLoadingEnd(binding!!.checkout, "Checkout")
                    UiUtils.showSnack(binding!!.root, "Minimum Order Value Required")

                }
            } else {
                BaseUtils.startActivity(requireActivity(), LoginActivity(), null, false)
            }
        }

        // Opens the search screen when the finger lifts; returning false leaves the event
        // unconsumed, so the view still gets its normal touch handling.
        binding!!.searchHome.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_UP == event.action) {

                dashBoardActivity.openSearchFragment()
            }
            false
        }

        // The spinner is stopped right away rather than when the response arrives; the cart
        // request keeps running and updates the screen later.
        binding!!.swiperefresh.setOnRefreshListener {
            reloadCart()
            binding!!.swiperefresh.isRefreshing = false
        }
    }

    /**
     * Restores the checkout button's label and ends its loading state whenever the screen comes
     * back, for example after returning from checkout or login.
     */
    override fun onResume() {
        super.onResume()
        UiUtils.txtBtnLoadingEnd(binding!!.checkout, getString(R.string.checkout))
    }

    /**
     * Passes isGet so that a non-empty response rebuilds the layout manager and adapter.
     */
    fun reloadCart() {
        getCart(true, false, false, false)
    }

    /**
     * Clears the stored cart, sets the dashboard badge to 0 and swaps the list, top bar and bottom
     * bar for the empty-cart view.
     */
    private fun emptyCart() {
        sharedHelper!!.cartList = ArrayList()
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        binding!!.main.visibility = View.VISIBLE
        binding!!.emptycart.visibility = View.VISIBLE
        binding!!.more.visibility = View.GONE
        binding!!.emptycartBtn.visibility = View.GONE
        binding!!.bottom.visibility = View.GONE
        binding!!.cartlist.visibility = View.GONE
        binding!!.topp.visibility = View.GONE
    }

    /**
     * Shows the cart layout and sets the badge from cartList's size, so cartList must already hold
     * the new orders. The minimum-order note is updated only when the shop has a min_order and the
     * user is logged in; otherwise its visibility is left as it was.
     */
    private fun viewCart(grandTotal: String) {
        binding!!.main.visibility = View.VISIBLE
        binding!!.bottom.visibility = View.VISIBLE
        binding!!.emptycart.visibility = View.GONE
        binding!!.cartlist.visibility = View.VISIBLE
        binding!!.topp.visibility = View.VISIBLE
        binding!!.more.visibility = View.VISIBLE
        binding!!.emptycartBtn.visibility = View.GONE

        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        if(sharedHelper!!.shopWebData.profile.min_order!=null){
            if (sharedHelper!!.loggedIn){
                val min_order= UiUtils.formattedValues(sharedHelper!!.shopWebData.profile.min_order!!)
                // grandTotal is the raw grand_total from the response, without the currency prefix
                // that getCart adds for display.
                val grand= UiUtils.formattedValues(grandTotal.toString())
                // The shortfall is computed from the formatted strings and formatted as money. For
                // example, min_order 500 and total 366.45 give "133.55".
                val remAmount= UiUtils.formattedValues((min_order.toDouble()-grand.toDouble()).toString())
                // With min_order 500, a total of 366.45 shows the note, while a total of 600 hides
                // it.
                if(grand.toDouble()<min_order.toDouble()){
                    // {{var1}} is the current total, {{var2}} the amount still missing
                    if (BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.preferred_delivery_message).length > 0) {
                        // The shop's message is HTML; it is turned into plain text first so that
                        // the placeholders can be replaced in the visible text.
                        var text: String = HtmlCompat.fromHtml(sharedHelper!!.shopWebData.preferred_delivery_message.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

                        text = text.replace("{{var1}}",grand).replace("{{var2}}",remAmount.toString())

                        binding!!.minimumRequired.text= text
                        binding!!.minimumRequired.visibility= View.VISIBLE
                    }else{
                        // Falls back to the app's own message, which uses the same two
                        // placeholders.
                        var text= getString(R.string.minimum_order_content)

                        val string: String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

                        val text1=string.replace("{{var1}}",grand).replace("{{var2}}",remAmount.toString())

                        binding!!.minimumRequired.text= text1
                        binding!!.minimumRequired.visibility= View.VISIBLE

                    }
                }else{
                    binding!!.minimumRequired.visibility= View.GONE
                }
            }
        }

    }

    /**
     * isGet and isAdd decide whether the list's layout manager and adapter are rebuilt; isModify
     * and isDelete are only logged. A delete refresh passes isDelete alone, so the adapter that
     * the delete handler already updated is kept.
     */
    fun getCart(isGet: Boolean, isAdd: Boolean, isModify: Boolean, isDelete: Boolean) {
        viewModel?.getCart(
            requireContext(),
        )?.observe(viewLifecycleOwner) { response ->
            DialogUtils.dismissLoader()
            if (response != null && response.error != null) {
                if (response.error == true) {
                    // An error response is shown as an empty cart and wipes the stored cart list.
                    emptyCart()
                } else {
                    if (response.getcart_data!!.order!!.size > 0) {
                        // Display strings carry the currency prefix; the same grand total goes to
                        // both total fields.
                        val grandTotal = Constants.Common.CURRENCY + UiUtils.formattedValues(
                            response.getcart_data!!.grand_total
                        )
                        val subTotal = Constants.Common.CURRENCY + UiUtils.formattedValues(
                            response.getcart_data!!.order_amount
                        )
                        binding!!.total1.text = grandTotal
                        binding!!.total2.text = grandTotal
                        binding!!.subtotal.text = subTotal

                        // The GST row is hidden when the rate formats as "0.00". For example, a
                        // gst of 18 shows the GST label followed by "(18%)" and the
                        // currency-prefixed gst_amount.
                        if (UiUtils.formattedValues(response.getcart_data!!.gst) != "0.00") {
                            binding!!.linearGst.visibility = View.VISIBLE
                            val text = getString(R.string.gst) + " (" + response.getcart_data!!.gst + "%)"
                            val gst =
                                Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.gst_amount)

                            binding!!.gstPer.text = text
                            binding!!.gstAmount.text = gst
                        } else {
                            binding!!.linearGst.visibility = View.GONE

                        }

                        // The savings line appears only when total_save_value does not format as
                        // "0.00".
                        if (UiUtils.formattedValues(response.getcart_data!!.total_save_value) != "0.00") {
                            binding!!.saved.visibility= View.VISIBLE
                            val saved = getString(R.string.you_saved)+" : "+ Constants.Common.CURRENCY + UiUtils.formattedValues(response.getcart_data!!.total_save_value)
                            binding!!.saved.text= saved
                        }else{
                            binding!!.saved.visibility= View.GONE
                        }

                        // Uses the singular item string for exactly one order and the plural items
                        // string for any other count, in both the badge text and the subtotal
                        // label.
                        if (response.getcart_data!!.order!!.size == 1) {
                            binding!!.itemCountTxt.text =
                                response.getcart_data!!.order!!.size.toString() + " " + getString(
                                    R.string.item
                                )
                            binding!!.subtotalTxt.text =
                                getString(R.string.subtotal) + " (" + response.getcart_data!!.order!!.size + " " + getString(
                                    R.string.item
                                ) + ")"
                        } else {
                            binding!!.itemCountTxt.text =
                                response.getcart_data!!.order!!.size.toString() + " " + getString(
                                    R.string.items
                                )
                            binding!!.subtotalTxt.text =
                                getString(R.string.subtotal) + " (" + response.getcart_data!!.order!!.size + " " + getString(
                                    R.string.items
                                ) + ")"
                        }
                        // Gives each order a ccount equal to the number of orders in its category,
                        // for example 2 for each of two shirts and 1 for a single shoe. This
                        // rescans the whole list for every order.
                        for ((i, order) in response.getcart_data!!.order!!.withIndex()) {
                            order.product!!.category!!.ccount =
                                getCatCount(response.getcart_data!!, order.product!!.category!!.name)
                        }
                        if (response.getcart_data!!.order!!.size > 1)
                            // Sorting by category name keeps each category's orders next to each
                            // other; orders whose category name is null sort first.
                            response.getcart_data!!.order!!.sortBy { it?.product!!.category!!.name }
                        // Stored before viewCart, because viewCart reads its size for the badge
                        // and the adapter is built on this list.
                        sharedHelper!!.cartList = response.getcart_data!!.order!!
                        viewCart( response.getcart_data!!.grand_total!!)

                        Log.d("cmvbnc", "" + isDelete + isModify)
                        if (isGet || isAdd) {
                            // A one-column vertical grid, so the items are laid out as a plain
                            // list.
                            binding!!.cartlist.layoutManager =
                                GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
                            adapter = CartlistAdapter(
                                dashBoardActivity,
                                this@BasketFragment,
                                null,
                                requireContext(),
                                sharedHelper!!.cartList
                            )
                            binding!!.cartlist.adapter = adapter
                        }
                        if (isfirst) {
                            isfirst = false
                            // Adds one delete button under each swiped row, colored with the
                            // primary color; the pos given to the click listener indexes cartList
                            // and adapter.list.
                            swipeHelper = object : SwipeHelper(requireContext(), binding!!.cartlist) {
                                override fun instantiateUnderlayButton(
                                    viewHolder: RecyclerView.ViewHolder,
                                    underlayButtons: ArrayList<UnderlayButton>
                                ) {
                                    underlayButtons.add(
                                        UnderlayButton(
                                            getString(R.string.delete),
                                            0,
                                            Color.parseColor(sharedHelper!!.primaryColor),
                                            UnderlayButtonClickListener { pos ->
                                                DialogUtils.showCartLoader(requireContext())
                                                // Deletes on the server by the id of the order at
                                                // the swiped position in cartList.
                                                viewModel?.deleteCart(
                                                    requireContext(),
                                                    sharedHelper!!.cartList[pos].id!!.toInt()
                                                )?.observe(
                                                    viewLifecycleOwner
                                                ) { response ->
                                                    DialogUtils.dismissLoader()
                                                    if (response != null && response.error != null) {
                                                        if (response.error == true) {
                                                            UiUtils.showSnack(
                                                                binding!!.root,
                                                                response.message!!
                                                            )
                                                        } else {
                                                            // Reads the category and its ccount before the row
                                                            // is removed, then lowers ccount by one on every
                                                            // order in that category. For example, a category
                                                            // with ccount 3 leaves its two remaining orders at
                                                            // 2.
                                                            val categoryName =
                                                                adapter.list!![pos].product!!.category!!.name
                                                            val ccount =
                                                                adapter.list!![pos].product!!.category!!.ccount!!
                                                            for (m in adapter.list!!.withIndex()) {
                                                                if (adapter.list!![m.index].product!!.category!!.name == categoryName) {
                                                                    adapter.list!![m.index].product!!.category!!.ccount =
                                                                        ccount - 1
                                                                }
                                                            }
                                                            // The row is removed locally first, and then getCart
                                                            // with isDelete refreshes the totals, counts and
                                                            // badge without building a new adapter.
                                                            adapter.list!!.removeAt(pos)
                                                            adapter.notifyItemRemoved(pos)
                                                            adapter.notifyDataSetChanged()
                                                            getCart(false, false, false, true)
                                                        }
                                                    }
                                                }
                                            }
                                        )
                                    )
                                }
                            }
                            swipeHelper!!.attachSwipe()
                        }
                    } else {
                        emptyCart()
                    }
                }
            }
        }
    }


    // Number of cart orders whose product's category is named categoryName
    private fun getCatCount(cartData: GetCartData, categoryName: String?): Int {
        // Names are compared with ==, so a null categoryName matches orders whose category name is
        // null.
        val cartItems = cartData.order!!
        var count = 0
        for (item in cartItems) {
            if (item.product!!.category!!.name == categoryName) {
                count += 1
            }
        }
        return count
    }

}
