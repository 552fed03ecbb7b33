/*
 * Runs a quick-order screen where the user picks a product and a pack size from two spinners,
 * types a quantity, sees a running total and adds the line to the cart, with the current cart
 * listed below and swipe-to-delete on each row. onCreateView wires the listeners, then sends a
 * cart request and a product request whose observers fill sharedHelper.cartList, the cart list
 * adapter and the product spinner. The current choice lives in the fields productid, qtyid, qty,
 * sqtystock and quantities. The spinner and text listeners write these fields, and the add button,
 * addCart and isCart read them. Every successful add or delete ends in another getCart call, which
 * refreshes the stored cart, the badge and the spinner.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.adapter.CartlistAdapter
import com.ev.standoutfit.databinding.FragmentQuickOrderBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.SwipeHelper
import com.ev.standoutfit.responses.AddCartResponse
import com.ev.standoutfit.responses.GetCartData
import com.ev.standoutfit.responses.GetCartResponse
import com.ev.standoutfit.responses.Order
import com.ev.standoutfit.responses.ProductlistResponse
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.responses.Quantities
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

import java.util.Collections

class QuickOrderFragment : Fragment() {
    /**
     * Set in onCreateView; every other method dereferences it with !!, so none of them may run
     * before the view has been created.
     */
    var binding: FragmentQuickOrderBinding ?= null
    var viewModel: ViewModel? = null
    lateinit var dashBoardActivity: DashBoardActivity
    var sharedHelper: SharedHelper? = null
    lateinit var adapter: CartlistAdapter
    /**
     * Product catalogue from the last successful getAllProducts response; product spinner row p
     * maps to products[p - 1] because row 0 is the prompt.
     */
    var products=ArrayList<Products>()
    /**
     * 0 means no product is chosen; the add button refuses while productid, qtyid or qty is 0.
     */
    var productid=0
    /**
     * Quantity typed by the user, parsed in afterTextChanged and reset to 0 whenever the field is
     * empty or no pack size is chosen.
     */
    var qty=0
    /**
     * Id of the chosen pack size, or 0 when the quantity spinner is on its prompt row.
     */
    var qtyid=0
    var lpos=0
    /**
     * Stock of the chosen pack size; addCart checks it only when stock_option is 1.
     */
    var sqtystock=0
    /**
     * Pack sizes of the chosen product; quantity spinner row p maps to quantities[p - 1], and the
     * total is priced from the matching entry.
     */
    var quantities=ArrayList<Quantities>()
    private var isfirst = true
    /**
     * Labels shown in the product spinner, rebuilt on every productSpinner call.
     */
    private var productname = ArrayList<String>()
    /**
     * Labels shown in the quantity spinner, rebuilt on every qtySpinner call.
     */
    var quantity = ArrayList<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentQuickOrderBinding.inflate(inflater, container, false)
        val root: View = binding!!.root
        // The ViewModel is scoped to this fragment, so every request below goes through the same
        // instance.
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // The hosting activity must be a DashBoardActivity, because the as cast throws otherwise;
        // badges, header search, fragment navigation and the cart adapter all go through it.
        dashBoardActivity = activity as DashBoardActivity
        listener()
        dashBoardActivity.updateBadges(binding!!.header)
        binding!!.header.name.text = getString(R.string.quick_order)
        // Both requests are sent at once. The getCart success path also calls productSpinner with
        // the products field, which stays empty until getAllProducts answers.
        reloadCart()
        getAllProducts()
        return root
    }
    /**
     * Colours the header and both buttons from the stored primary colour, then wires header
     * navigation, the add and proceed buttons and the quantity watcher.
     */
    fun listener() {
        UiUtils.relativeLayoutBgColor(
            binding!!.header.linear,
            sharedHelper!!.primaryColor,
            null
        )
        UiUtils.buttonBgColor(
            binding!!.add,
            SharedHelper(binding!!.add.context).primaryColor,
            null
        )
        UiUtils.buttonBgColor(
            binding!!.proceed,
            sharedHelper!!.primaryColor,
            null
        )
        dashBoardActivity.searchTopLoad(binding!!.header.searchHome)
        binding!!.header.wallet.walletframe.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
        binding!!.header.notification.notificationframe.setOnClickListener { dashBoardActivity.addFragment(NotificationFragment(), null, -1, -1) }
        binding!!.add.setOnClickListener{
            // Adding needs a product, a pack size and a non-zero quantity. A product and pack-size
            // pair that is already in the cart is rejected with a message instead of being merged.
            if (productid==0 || qtyid == 0 || qty==0){
                UiUtils.showSnack(binding!!.root, getString(R.string.please_choose_details))
            }else{
                if (!isCart()){
                    addCart()
                }else{
                    UiUtils.showSnack(binding!!.root, getString(R.string.product_already_in_cart))
                }
            }
        }
        binding!!.proceed.setOnClickListener{
            startActivity(Intent(requireContext(), CheckoutActivity::class.java))
        }
        // Recomputes qty and the total on every edit of the quantity field.
        binding!!.qty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The quantity is read only after a pack size is chosen; clearing the field, or
                // having no pack size, resets qty to 0 and blanks the total.
                if (binding!!.qty.text.toString().isNotEmpty() && qtyid != 0) {
                    qty =
                        binding!!.qty.text.toString().toInt()
                    // The total is the chosen pack's amount times qty, with the currency prefix
                    // added. For example, amount "12.5" with qty 3 gives the currency followed by
                    // "37.5".
                    if (quantities.size != 0) {
                        for (product in products) {
                            if (product.id != null && product.id == productid) {
                                for (quantity in product.quantities!!) {
                                    if (quantity.id != null && quantity.id == qtyid) {
                                        val totalcalc = Constants.Common.CURRENCY + (quantity.amount!!
                                            .toDouble() * qty)
                                        binding!!.total.setText(totalcalc)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    qty = 0
                    binding!!.total.setText("")
                }
            }
        })
    }
    /**
     * Plain refresh; the isGet flag makes getCart rebuild the layout manager and adapter from the
     * fetched cart.
     */
    fun reloadCart() {
        getCart(isGet = true, isAdd = false, isModify = false, isDelete = false)
    }
    /**
     * Clears the stored cart so isCart finds nothing and the badge shows 0, then hides the list
     * and the proceed button.
     */
    private fun emptyCart() {
        sharedHelper!!.cartList = ArrayList()
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
        binding!!.proceed.visibility = View.GONE
        binding!!.cartlist.visibility = View.GONE
    }

    /**
     * Shows the list and proceed button and sets the badge to the stored cart's size, so it must
     * run after cartList has been assigned.
     */
    private fun viewCart() {
        binding!!.cartlist.visibility = View.VISIBLE
        binding!!.proceed.visibility = View.VISIBLE
        dashBoardActivity.showBadge(sharedHelper!!.cartList.size)
    }

    /**
     * The flags only choose what follows a successful response. isGet or isAdd rebuild the layout
     * manager and adapter from the new cart list; isDelete and isModify reach only the log line.
     * Stored cart, badge, visibility and product spinner are refreshed in every success case.
     */
    fun getCart(
        isGet: Boolean,
        isAdd: Boolean,
        isModify: Boolean,
        isDelete: Boolean
    ) {
        if (viewModel != null) {
            viewModel!!.getCart(requireContext())
                ?.observe(viewLifecycleOwner) { response: GetCartResponse? ->
                    if (response != null) {
                        // An error response is treated as an empty cart rather than shown as a
                        // message.
                        if (response.error == true) {
                            emptyCart()
                        } else if (response.error == false) {
                            if (response.getcart_data!!.order!!.size > 0) {
                                var i = 0
                                // Each order gets ccount, the number of orders that share its
                                // category name. Categories A, A, B give counts 2, 2, 1. The index
                                // i always equals the loop position, so it reads the same order.
                                for (order in response.getcart_data!!.order!!) {
                                    order.product!!.category!!.ccount =
                                        getCatCount(
                                            response.getcart_data!!,
                                            response.getcart_data!!.order!![i].product!!.category!!.name
                                        )
                                    i++
                                }
                                // Sorting by category name puts orders of the same category next
                                // to each other; compareValues places a null name before any
                                // non-null name.
                                if (response.getcart_data!!.order!!.size > 1) {
                                    Collections.sort(
                                        response.getcart_data!!.order!!
                                    ) { o1: Order, o2: Order ->
                                        compareValues(
                                            o1.product!!.category!!.name,
                                            o2.product!!.category!!.name
                                        )
                                    }
                                }
                                // The stored list is what isCart checks for duplicates and what
                                // the swipe delete indexes by row position.
                                sharedHelper!!.cartList = response.getcart_data!!.order!!
                                viewCart()
                                Log.d("cmvbnc", isDelete.toString() + isModify.toString())
                                // On a delete refresh the adapter built earlier is kept; the
                                // delete handler has already trimmed and notified its list.
                                if (isGet || isAdd) {
                                    binding!!.cartlist.layoutManager = GridLayoutManager(
                                        requireContext(), 1,
                                        RecyclerView.VERTICAL, false
                                    )
                                    adapter = CartlistAdapter(
                                        dashBoardActivity,
                                        null,
                                        this,
                                        requireContext(),
                                        sharedHelper!!.cartList
                                    )
                                    binding!!.cartlist.adapter=adapter
                                }
                                // The swipe-to-delete helper is attached only once per fragment
                                if (isfirst) {
                                    isfirst = false
                                    // Attaches to cartlist and builds one underlay button per
                                    // swiped row through instantiateUnderlayButton.
                                    object : SwipeHelper(requireContext(), binding!!.cartlist) {
                                        override fun instantiateUnderlayButton(
                                            viewHolder: RecyclerView.ViewHolder,
                                            underlayButtons: ArrayList<UnderlayButton>
                                        ) {
                                            // The single Delete button is coloured with the stored
                                            // primary colour; its click gives the swiped row
                                            // position.
                                            underlayButtons.add(
                                                UnderlayButton(
                                                    getString(R.string.delete),
                                                    0,
                                                    Color.parseColor(sharedHelper!!.primaryColor),
                                                    UnderlayButtonClickListener { position: Int ->
                                                        DialogUtils.showCartLoader(
                                                            requireContext()
                                                        )
                                                        if (viewModel != null) {
                                                            // The row position indexes the stored cart list to
                                                            // find the cart row id, which is held as a string
                                                            // and parsed to an Int for the request.
                                                            viewModel!!.deleteCart(
                                                                requireContext(),
                                                                Integer.parseInt(sharedHelper!!.cartList[position].id!!)
                                                            )
                                                                ?.observe(viewLifecycleOwner) { response: AddCartResponse? ->
                                                                    DialogUtils.dismissLoader()
                                                                    // A null response only dismisses the loader and
                                                                    // leaves the list untouched.
                                                                    if (response != null) {
                                                                        if (response.error == true) {
                                                                            UiUtils.showSnack(
                                                                                binding!!.root,
                                                                                response.message!!
                                                                            )
                                                                        } else if (response.error == false) {
                                                                            // The category name and count are read before
                                                                            // removeAt, because position points at a different
                                                                            // order once the row is gone.
                                                                            val ccount: Int
                                                                            val catname =
                                                                                adapter.list!![position]
                                                                                    .product!!
                                                                                    .category!!
                                                                                    .name
                                                                            ccount =
                                                                                adapter.list!![position]
                                                                                    .product!!
                                                                                    .category!!
                                                                                    .ccount!!
                                                                            // Every order that shares the deleted row's category
                                                                            // gets that count minus one. With three rows in
                                                                            // category A, each A row drops from 3 to 2.
                                                                            for (order in adapter.list!!) {
                                                                                if (order
                                                                                        .product!!
                                                                                        .category!!
                                                                                        .name == catname
                                                                                ) {
                                                                                    order.product!!.category!!.ccount =
                                                                                        ccount - 1
                                                                                }
                                                                            }
                                                                            // The row is removed locally before the refresh, so
                                                                            // the list updates at once.
                                                                            adapter.list!!.removeAt(position)
                                                                            adapter.notifyItemRemoved(position)
                                                                            adapter.notifyDataSetChanged()
                                                                            // Only isDelete is set, so the stored cart, badge
                                                                            // and visibility are refreshed without a new
                                                                            // adapter; if the last row was deleted, the response
                                                                            // takes the emptyCart path.
                                                                            getCart(
                                                                                false,
                                                                                false,
                                                                                false,
                                                                                true
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                        }
                                                    }
                                                ))
                                        }
                                    }.attachSwipe()
                                }
                            } else {
                                // A successful response with no orders is handled the same way as
                                // an error: the stored cart is cleared and the list is hidden.
                                emptyCart()
                            }
                            // Runs after every non-error cart response, so the product spinner is
                            // rebuilt from the products field and starts again at its prompt row
                            // after each load, add or delete.
                            productSpinner(products)
                        }
                    }
                }
        }
    }

    /**
     * Counts the orders whose category name equals categoryName; a null categoryName matches only
     * orders whose category name is also null.
     */
    private fun getCatCount(cartData: GetCartData, categoryName: String?): Int {
        var count = 0
        // Called once for each order from getCart, and each call scans the whole order list.
        for (order in cartData.order!!) {
            if (order.product!!.category!!.name == categoryName)
                count++
        }
        return count
    }
    private fun getAllProducts() {
        // The loader is dismissed when a response of any kind arrives.
        DialogUtils.showLoader(requireContext())
        if (viewModel != null) {
            viewModel!!.getAllProducts(requireContext())
                ?.observe(viewLifecycleOwner) { response: ProductlistResponse? ->
                    DialogUtils.dismissLoader()
                    if (response != null) {
                        if (response.error == true) {
                            UiUtils.showSnack(binding!!.root, response.message!!)
                            // On an error response the spinner is filled from product_data; with a
                            // null list it shows only the prompt.
                            productSpinner(response.product_data ?: ArrayList())
                        } else if (response.error == false) {
                            // On success with a null product_data, products and the spinner keep
                            // their previous content.
                            if (response.product_data!=null){
                                products = response.product_data!!
                                productSpinner(products)
                            }
                        }
                    }
                }
        }
    }
    private fun productSpinner(productData:ArrayList<Products>) {
        // Fill data into Spinners
        productname= java.util.ArrayList()
        // Row 0 is always the select-product prompt, so the spinner has productData.size + 1 rows;
        // an empty list gives the prompt alone.
        if (productData.size!=0){
            productname.add(getString(R.string.select_product))
            for (product in productData){
                productname.add(product.name!!)
            }
        }else{
            productname.add(getString(R.string.select_product))
        }
        val spinnerArrayAdapter: ArrayAdapter<String> =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, productname
            )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spinnerProduct.adapter = spinnerArrayAdapter
        binding!!.spinnerProduct.onItemSelectedListener=
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) { if (position!=0){

                var i = 0
                // Position p is resolved against the products field, not productData: the loop
                // walks every product and picks the one at index p - 1.
                for (product in products) {
                    if (position-1 == i) {
                        productid = product.id!!
                        // quantities must be assigned before qtySpinner runs, because qtySpinner
                        // builds its labels from this field.
                        quantities=product.quantities!!
                        qtySpinner(product.quantities!!)
                    }
                    i++
                }
            }
                else{
                // Choosing the prompt clears both ids and reduces the quantity spinner to its
                // prompt, so the add button refuses until a product and pack size are chosen
                // again.
                productid=0
                qtyid=0
                qtySpinner(ArrayList())
            }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    fun qtySpinner(packSizes: ArrayList<Quantities>){
        quantity = ArrayList()
        if (packSizes.size != 0) {
            quantity.add(getString(R.string.select_quantity))
            // Labels are built from the field this.quantities rather than the packSizes
            // parameter, so the field must already hold the chosen product's list; with an empty
            // parameter only the prompt is shown.
            for (packSize in this.quantities) {
                quantity.add(packSize.quantity!! + " " + packSize.product_unit!!.name)
            }
        } else {
            quantity.add(getString(R.string.select_quantity))
        }
        val quantityArrayAdapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, quantity
        )
        quantityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Installing a fresh adapter replaces the pack sizes of any previously chosen product.
        binding!!.spinnerQty.adapter = quantityArrayAdapter
        binding!!.spinnerQty
            .onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Row p > 0 maps to quantities[p - 1]. Its id and stock become qtyid and
                    // sqtystock, and the quantity field is enabled.
                    if (position!=0) {
                        qtyid = quantities.get(position - 1).id!!
                        sqtystock =
                            quantities.get(position - 1).stock!!.toInt()
                        binding!!.qty.isEnabled=true
                    }
                    else{
                        // Row 0 clears the pack size and disables the quantity field. Setting the
                        // text to empty fires afterTextChanged, which sets qty back to 0.
                        qtyid = 0
                        binding!!.qty.isEnabled=false
                        binding!!.qty.setText("")
                        binding!!.total.setText("")
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }
    }

    // stock_option 0 checks only the maximum quantity; 1 also checks the stock of the chosen quantity
    private fun addCart() {
        if (BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.stock_option) == 0) {
            // A max_quantity read as 0 turns this limit off. For example, max 5 rejects qty 6,
            // while max 0 accepts any qty.
            if (qty > BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity) && BaseUtils.nullCheckerInt(
                    sharedHelper!!.shopWebData.profile.max_quantity
                ) != 0
            ) {
                UiUtils.showSnack(
                    binding!!.root,
                    getString(R.string.sorry_you_cannot_add_more_quantity)
                )
            } else {
                // The cart loader stays up until the add response arrives.
                DialogUtils.showCartLoader(requireContext())
                if (viewModel != null) {
                    viewModel!!.addToCart(requireContext(), qty, qtyid, productid)
                        ?.observe(viewLifecycleOwner) { response: AddCartResponse? ->
                            DialogUtils.dismissLoader()
                            if (response != null) {
                                if (response.error == true) {
                                    UiUtils.showSnack(
                                        binding!!.root,
                                        response.message!!
                                    )
                                } else if (response.error == false) {
                                    // For a guest, the cart id from the response is stored in
                                    // cartIdTemp; logged-in users don't store it here.
                                    if (!sharedHelper!!.loggedIn) {
                                        sharedHelper!!.cartIdTemp =
                                            java.lang.String.valueOf(response.addcart_data!!.cart_id)
                                    }
                                    // isAdd rebuilds the adapter so the new line appears in the
                                    // sorted list and the badge updates.
                                    getCart(
                                        isGet = false,
                                        isAdd = true,
                                        isModify = false,
                                        isDelete = false
                                    )
                                }
                            }
                        }
                }
            }
        } else if (BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.stock_option) == 1) {
            if (qty > BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity) && BaseUtils.nullCheckerInt(
                    sharedHelper!!.shopWebData.profile.max_quantity
                ) != 0
            ) {
                UiUtils.showSnack(
                    binding!!.root,
                    getString(R.string.sorry_you_cannot_add_more_quantity)
                )
            } else if ((BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity) != 0 && BaseUtils.nullCheckerInt(
                    sharedHelper!!.shopWebData.profile.max_quantity
                ) < qty) || qty > sqtystock
            ) {
                UiUtils.showSnack(binding!!.root, getString(R.string.out_of_stock))
            } else {
                DialogUtils.showCartLoader(requireContext())
                if (viewModel != null) {
                    // Same request and response handling as the stock_option 0 branch. Any other
                    // stock_option value adds nothing and shows no message.
                    viewModel!!.addToCart(requireContext(), qty, qtyid, productid)?.observe(viewLifecycleOwner) { response: AddCartResponse? ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            if (response.error == true) {
                                UiUtils.showSnack(binding!!.root, response.message!!)
                            } else if (response.error == false) {
                                if (!sharedHelper!!.loggedIn) {
                                    sharedHelper!!.cartIdTemp = java.lang.String.valueOf(response.addcart_data!!.cart_id)
                                }
                                getCart(isGet = false, isAdd = true, isModify = false, isDelete = false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when a stored order matches both the chosen product id and the chosen pack-size
     * id. The same product with a different pack size is not treated as in the cart, and an empty
     * cart always gives false.
     */
    fun isCart(): Boolean {
        if (sharedHelper!!.cartList.size != 0) {
            for (order: Order in sharedHelper!!.cartList) {
                if (order.product_id != null && order.product_id==productid) {
                    if (order.quantity_id != null && order.quantity_id==qtyid){
                        return true
                    }
                }
            }
        }
        return false
    }
}
