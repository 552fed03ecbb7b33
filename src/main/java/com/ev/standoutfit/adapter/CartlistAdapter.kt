/*
 * Shows each cart Order as a card with quantity, price, saving and a category header, and lets the
 * user change the quantity, remove the item or open its product page. Plus, minus and delete send
 * a request through the activity-scoped ViewModel and observe the result on the activity. On
 * success they update the shared list in place, refresh the row or the whole list, and ask
 * whichever host fragment is attached to reload the cart. The lateinit fields are set in
 * onCreateViewHolder, so no bind or click handler may run before it. The category header logic
 * expects rows with the same category name to sit next to each other.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.databinding.CardCartlistBinding
import com.ev.standoutfit.fragment.BasketFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.fragment.QuickOrderFragment
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.Order
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.google.android.material.button.MaterialButton

class CartlistAdapter(
    var activity: DashBoardActivity,
    private var fragment1: BasketFragment?,
    private var fragment2: QuickOrderFragment?,
    var context: Context,
    var list: ArrayList<Order>?
) :
    RecyclerView.Adapter<CartlistAdapter.ViewHolder>() {
    /**
     * Like the four fields below, it is assigned on every onCreateViewHolder call, so each holder
     * sees the latest activity and fragments.
     */
    lateinit var sharedHelper: SharedHelper
    lateinit var viewModel: ViewModel
    lateinit var dashBoardActivity: DashBoardActivity
    private lateinit var basketFragment: BasketFragment
    private lateinit var quickOrderFragment: QuickOrderFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        sharedHelper = SharedHelper(context)
        basketFragment = fragment1 ?: BasketFragment()
        quickOrderFragment = fragment2 ?: QuickOrderFragment()
        dashBoardActivity = activity
        // Scoping the provider to the activity returns the same ViewModel instance the activity
        // and its fragments use.
        viewModel = ViewModelProvider(dashBoardActivity).get(ViewModel::class.java)
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.card_cartlist, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list throws here instead of showing an empty cart.
        return list!!.size
    }

    /**
     * Listeners are reattached on every bind and capture pos, so each rebind after a list change
     * renews the positions they act on.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        UiUtils.plusMinus(holder.binding.plus)
        UiUtils.plusMinus(holder.binding.minus)
        UiUtils.textViewTextColor(holder.binding.qty, SharedHelper(context).primaryColor, null)

        holder.binding.apply {
            val product = list!![pos].product!!
            // A brand id of 0 or a blank brand name gives the product name alone; otherwise brand
            // B and product P give "B - P".
            if (product.brand_id == 0 || product.brand.name.isNullOrEmpty()) {
                text.text = "${product.name}"
            } else {
                text.text = product.brand.name + " - " + product.name
            }
            val files = product.files!!
            if (files.isNotEmpty()) {
                // Only the first file is shown as the banner; with no files a default image is
                // loaded.
                UiUtils.loadImageWithCenterCrop(imageViewbanner, files[0])
            } else {
                UiUtils.loadDefaultImage(imageViewbanner)
            }
            qty.text = "${list!![pos].quantity}"
            // Pack size and unit, e.g. quantity 500 and unit g give "(500 g)".
            details1.text =
                "(${list!![pos].quantities!!.quantity} ${list!![pos].quantities!!.product_unit!!.name})"
            // Line price as count times unit amount, e.g. quantity 2 and amount 10 give "2X " plus
            // the currency and the formatted 10.
            details2.text =
                "${list!![pos].quantity}X ${Constants.Common.CURRENCY}${
                    UiUtils.formattedValues(
                        list!![pos].amount
                    )
                }"
            details3.text =
                Constants.Common.CURRENCY + UiUtils.formattedValues(list!![pos].total)

            // The test is on the formatted text, so a saving that rounds to 0.00 hides the badge;
            // the badge itself prints save_value unformatted.
            if (UiUtils.formattedValues(list!![pos].save_value) != "0.00") {
                offer.visibility = View.VISIBLE
                UiUtils.textViewBgTint(offer, SharedHelper(context).primaryColor, null)
                offer.text =
                    "${Constants.Common.CURRENCY}${list!![pos].save_value} ${context.getString(R.string.saved)}"
            } else {
                offer.visibility = View.GONE
            }
            // Row 0 always shows the header. Later rows hide it when the previous row has the same
            // category name, so a grouped list gets one header per group. A ccount of 1 uses the
            // singular string, e.g. "1 item", and any other value "N items".
            if (pos != 0) {
                category.text = list!![pos].product!!.category!!.name
                if (list!![pos].product!!.category!!.ccount == 1) {
                    count.text =
                        "${list!![pos].product!!.category!!.ccount} ${context.getString(R.string.item)}"
                } else {
                    count.text =
                        "${list!![pos].product!!.category!!.ccount} ${context.getString(R.string.items)}"
                }
                if (list!![pos - 1].product!!.category!!.name == list!![pos].product!!.category!!.name) {
                    linearCat.visibility = View.GONE
                } else {
                    linearCat.visibility = View.VISIBLE
                }
            } else {
                category.text = list!![pos].product!!.category!!.name
                if (list!![pos].product!!.category!!.ccount == 1) {
                    count.text =
                        "${list!![pos].product!!.category!!.ccount} ${context.getString(R.string.item)}"
                } else {
                    count.text =
                        "${list!![pos].product!!.category!!.ccount} ${context.getString(R.string.items)}"
                }
                linearCat.visibility = View.VISIBLE
            }
            // Limits are checked against the displayed qty text, not the list entry, and the new
            // quantity is computed from that text too.
            plus.setOnClickListener {
                // stock option 1 also limits the quantity to the item's stock
                when (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)) {
                    // With max_quantity 5, a qty of 5 shows the snack and a qty of 4 requests 5;
                    // with max_quantity 0 only the request is made.
                    0 -> {
                        // A max_quantity of 0 means no cap. At the cap, plus is refused.
                        if (qty.text.toString().toInt() >= (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)) && (BaseUtils.nullCheckerInt(
                                sharedHelper.shopWebData.profile.max_quantity
                            )) != 0
                        ) {
                            UiUtils.showSnack(
                                root,
                                context.getString(R.string.sorry_you_cannot_add_more_quantity)
                            )
                        } else {
                            plusClickStart(this, pos)
                        }
                    }
                    // With max_quantity 5, a qty of 6 gives the cannot-add message and a qty of 5
                    // gives out of stock; with stock 3, a qty of 3 also gives out of stock.
                    1 -> {
                        if (qty.text.toString()
                                .toInt() > (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)) && (BaseUtils.nullCheckerInt(
                                sharedHelper.shopWebData.profile.max_quantity
                            )) != 0
                        ) {
                            UiUtils.showSnack(
                                root,
                                context.getString(R.string.sorry_you_cannot_add_more_quantity)
                            )
                        } else if ((BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)) != 0 && (BaseUtils.nullCheckerInt(
                                sharedHelper.shopWebData.profile.max_quantity
                            )) <= qty.text.toString().toInt()
                        ) {
                            UiUtils.showSnack(root, context.getString(R.string.out_of_stock))
                        } else if (qty.text.toString().toInt() >= list!![pos].quantities!!.stock.toString().toInt()) {
                            UiUtils.showSnack(root, context.getString(R.string.out_of_stock))
                        } else {
                            plusClickStart(this, pos)
                        }
                    }
                }
            }
            minus.setOnClickListener {
                // A qty above 1 lowers the count; a qty of exactly 1 goes down to 0 and removes
                // the row; 0 or less does nothing.
                if (qty.text.toString().toInt() > 0 && qty.text.toString().toInt() != 1) {
                    minusClickStart(this, pos, false)
                } else if (qty.text.toString().toInt() == 1) {
                    minusClickStart(this, pos, true)
                }
            }
            delete.setOnClickListener {
                deleteClick(this, pos)
            }
            imageViewbanner.setOnClickListener {
                rootClick(this, pos)
            }
            text.setOnClickListener {
                rootClick(this, pos)
            }
        }
    }

    /**
     * Disables plus, then sends qty + 1 as the new absolute quantity for this row's quantity id
     * and product. The observer runs on the activity's lifecycle and re-enables plus through
     * plusClickEnd when error is true or false.
     */
    private fun plusClickStart(binding: CardCartlistBinding, pos: Int) {
        binding.plus.isEnabled = false
        viewModel.addToCart(
            context,
            binding.qty.text.toString().toInt() + 1,
            list!![pos].quantities!!.id,
            list!![pos].product_id!!
        )
            .observe(dashBoardActivity, { response ->
                response?.let {
                    if (response.error == true) {
                        plusClickEnd(binding.plus)
                        UiUtils.showSnack(binding.root, response.message!!)
                    } else if (response.error == false) {
                        plusClickEnd(binding.plus)
                        // Guest users keep the cart id returned by the server.
                        if (!sharedHelper.loggedIn) {
                            sharedHelper.setCartIdTemp("${response.addcart_data!!.cart_id}")
                        }
                        // The basket fragment is tried first; quick order is refreshed only when
                        // the basket is not attached.
                        if (basketFragment.isAdded) {
                            basketFragment.getCart(
                                isGet = false,
                                isAdd = false,
                                isModify = true,
                                isDelete = false
                            )
                        } else {
                            if (quickOrderFragment.isAdded) {
                                quickOrderFragment.getCart(
                                    isGet = false,
                                    isAdd = false,
                                    isModify = true,
                                    isDelete = false
                                )
                            }
                        }
                        // The row is updated locally from the same qty text, e.g. qty 2 and amount
                        // 10.5 give quantity "3" and the formatted value of 31.5 as total.
                        list!![pos].quantity = "${binding.qty.text.toString().toInt() + 1}"
                        list!![pos].total =
                            UiUtils.formattedValues(
                                "${
                                    ((binding.qty.text.toString()
                                        .toInt() + 1) * list!![pos].amount!!.toDouble())
                                }"
                            )
                        // Rebinding the row shows the new quantity and total.
                        notifyItemChanged(pos)
                    }
                }
            })
    }

    /**
     * Passes the plus button to UiUtils.imgBtnLoadingEnd with the add icon.
     */
    private fun plusClickEnd(button: MaterialButton) {
        UiUtils.imgBtnLoadingEnd(button, R.drawable.ic_baseline_add_24)
    }

    /**
     * Sends qty - 1 as the absolute quantity; when isdelete is true that is 0, and on success the
     * row is removed instead of updated.
     */
    private fun minusClickStart(binding: CardCartlistBinding, pos: Int, isdelete: Boolean) {
        binding.minus.isEnabled = false
        viewModel.addToCart(
            context,
            binding.qty.text.toString().toInt() - 1,
            list!![pos].quantities!!.id,
            list!![pos].product_id!!
        )
            .observe(dashBoardActivity, { response ->
                response?.let {
                    if (response.error == true) {
                        minusClickEnd(binding.minus)
                        UiUtils.showSnack(binding.root, response.message!!)
                    } else if (response.error == false) {
                        minusClickEnd(binding.minus)
                        if (!sharedHelper.loggedIn) {
                            // The guest cart id is kept only when the new quantity is not 0, so
                            // removing the last unit does not store it.
                            if (binding.qty.text.toString().toInt() - 1 != 0) {
                                sharedHelper.setCartIdTemp("${response.addcart_data!!.cart_id}")
                            }
                        }
                        if (isdelete) {
                            // Category and count are read before removal. Every row with that name
                            // gets ccount - 1, so a group of 3 shows "2 items" after one row goes.
                            val category = list!![pos].product!!.category!!.name
                            val ccount = list!![pos].product!!.category!!.ccount!!

                            list!!.forEach {
                                if (it.product!!.category!!.name == category) {
                                    it.product!!.category!!.ccount = ccount - 1
                                }
                            }
                            list!!.removeAt(pos)
                            // A full refresh is needed because positions after pos shift and the
                            // header visibility of the next row depends on its new predecessor.
                            notifyDataSetChanged()
                            if (basketFragment.isAdded) {
                                basketFragment.getCart(
                                    isGet = false,
                                    isAdd = false,
                                    isModify = false,
                                    isDelete = true
                                )
                            } else {
                                if (quickOrderFragment.isAdded) {
                                    quickOrderFragment.getCart(
                                        isGet = false,
                                        isAdd = false,
                                        isModify = false,
                                        isDelete = true
                                    )
                                }
                            }
                        } else {
                            // Same local update as plus, e.g. qty 3 and amount 10 give quantity
                            // "2" and the formatted value of 20.0 as total.
                            list!![pos].quantity = "${binding.qty.text.toString().toInt() - 1}"
                            list!![pos].total =
                                UiUtils.formattedValues(
                                    "${
                                        ((binding.qty.text.toString()
                                            .toInt() - 1) * list!![pos].amount!!.toDouble())
                                    }"
                                )
                            // This path refreshes the row before asking the fragment to reload,
                            // the reverse of the order used by plus.
                            notifyItemChanged(pos)
                            if (basketFragment.isAdded) {
                                basketFragment.getCart(
                                    isGet = false,
                                    isAdd = false,
                                    isModify = true,
                                    isDelete = false
                                )
                            } else {
                                if (quickOrderFragment.isAdded) {
                                    quickOrderFragment.getCart(
                                        isGet = false,
                                        isAdd = false,
                                        isModify = true,
                                        isDelete = false
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Passes the minus button to UiUtils.imgBtnLoadingEnd with the remove icon.
     */
    private fun minusClickEnd(button: MaterialButton) {
        UiUtils.imgBtnLoadingEnd(button, R.drawable.ic_baseline_remove_24)
    }

    /**
     * Deletes by the order row id rather than by quantity; the loader is dismissed as soon as any
     * response arrives, including null.
     */
    private fun deleteClick(binding: CardCartlistBinding, pos: Int) {
        DialogUtils.showCartLoader(context)
        viewModel.deleteCart(
            context,
            list!![pos].id!!.toInt()
        )
            .observe(dashBoardActivity, { response ->
                DialogUtils.dismissLoader()
                response?.let {
                    if (response.error == true) {
                        UiUtils.showSnack(binding.root, response.message!!)
                    } else if (response.error == false) {
                        // Same category count decrement and full refresh as a minus to zero, so
                        // the headers stay consistent whichever control removed the row.
                        val category = list!![pos].product!!.category!!.name
                        val ccount = list!![pos].product!!.category!!.ccount!!

                        list!!.forEach {
                            if (it.product!!.category!!.name == category) {
                                it.product!!.category!!.ccount = ccount - 1
                            }
                        }

                        list!!.removeAt(pos)
                        notifyDataSetChanged()
                        if (basketFragment.isAdded) {
                            basketFragment.getCart(
                                isGet = false,
                                isAdd = false,
                                isModify = false,
                                isDelete = true
                            )
                        } else {
                            if (quickOrderFragment.isAdded) {
                                quickOrderFragment.getCart(
                                    isGet = false,
                                    isAdd = false,
                                    isModify = false,
                                    isDelete = true
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Only the first product in the response is opened; an empty list opens nothing. The row
     * position is stored in the fragment that is attached before it navigates.
     */
    private fun rootClick(binding: CardCartlistBinding, pos: Int) {
        // Fetches the full product by the row's product id before opening its page.
        DialogUtils.showLoader(context)
        viewModel.getProduct(
            context,
            list!![pos].product_id
        ).observe(dashBoardActivity, { response ->
            DialogUtils.dismissLoader()
            response?.let {
                if (response.error == true) {
                    UiUtils.showSnack(binding.root, response.message!!)
                } else if (response.error == false) {
                    response.product_data?.takeIf { it.isNotEmpty() }?.let { productData ->
                        if (quickOrderFragment.isAdded) {
                            // Unlike the cart refreshes, quick order is checked first here, and
                            // its lpos is set before basket's.
                            quickOrderFragment.lpos = pos
                            val args = Bundle()
                            // The product goes to ProductViewFragment as a Serializable under
                            // "key".
                            args.putSerializable("key", productData[0])
                            dashBoardActivity.addFragment(
                                ProductViewFragment(),
                                args,
                                -1,
                                -1
                            )
                        } else {
                            if (basketFragment.isAdded) {
                                basketFragment.lpos = pos
                                val args = Bundle()
                                args.putSerializable("key", productData[0])
                                dashBoardActivity.addFragment(
                                    ProductViewFragment(),
                                    args,
                                    -1,
                                    -1
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Binds the card_cartlist view once, so onBindViewHolder reaches all child views through
     * binding.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardCartlistBinding = CardCartlistBinding.bind(view)
    }
}
