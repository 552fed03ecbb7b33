/*
 * Shows each quantity option of one product as a row with its price, discount and cart controls,
 * and copies the first option's price and discount into the product page fragment's header.
 * onCreateViewHolder fills the activity, fragment, shared ViewModel and SharedHelper fields that
 * binding and the click handlers depend on, so none of them are usable before the first holder is
 * created. Plus and minus clicks send the new quantity through ViewModel.addToCart and observe the
 * returned LiveData on the activity. On success they write the result into the list entry and the
 * row text, then ask the activity to reload the cart. The iscart, qty and cartid fields of each
 * list entry carry a row's cart quantity across rebinds.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.databinding.CardQuantityProductsBinding
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.interface_.DialogCallBack
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.responses.Quantities
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.google.android.material.button.MaterialButton

import java.util.ArrayList

/**
 * The product is shared by every row, so its display, enquiry and availability times put all rows
 * into the same mode.
 */
class ProductQuantityAdapter(
    var activity: DashBoardActivity,
    var fragment: ProductViewFragment,
    var context: Context,
    var list: ArrayList<Quantities>,
    var product: Products
) : RecyclerView.Adapter<ProductQuantityAdapter.HomeHeaderViewHolder>() {
    /**
     * Copied from the constructor values in onCreateViewHolder; reading them before any holder has
     * been created throws UninitializedPropertyAccessException.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    lateinit var productViewFragment: ProductViewFragment
    /**
     * Obtained through ViewModelProvider with the activity as owner, so it is the same instance
     * the activity gets; while it is null, the safe calls below skip the request.
     */
    var viewModel: ViewModel? = null
    /**
     * Read with !! in the click and response paths, which depend on onCreateViewHolder having run
     * first.
     */
    var sharedHelper: SharedHelper? = null
    inner class HomeHeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var binding: CardQuantityProductsBinding = CardQuantityProductsBinding.bind(view)
    }

    /**
     * Reassigns the shared fields on every call; the activity, fragment and ViewModel are the same
     * each time, while a new SharedHelper replaces the previous one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        sharedHelper = SharedHelper(context)
        dashBoardActivity = activity
        productViewFragment=fragment
        viewModel = ViewModelProvider(dashBoardActivity).get(ViewModel::class.java)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.card_quantity_products, parent, false)
        return HomeHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {

        UiUtils.plusMinus(holder.binding.plus)
        UiUtils.plusMinus(holder.binding.minus)
        UiUtils.textViewTextColor(holder.binding.qty, SharedHelper(context).primaryColor,null)
        UiUtils.textViewBgTint(holder.binding.offer, SharedHelper(context).primaryColor,null)
        UiUtils.textViewBgTint(holder.binding.add, SharedHelper(context).primaryColor,null)
        // Row 0 also drives the fragment header, so the option that sits first in the list sets
        // the price shown at the top of the product page, and the header is rewritten each time
        // that row is rebound.
        if (position ==0){
            // An offer price that formats to "0.00" counts as no offer: only the plain amount is
            // shown and the second price view is hidden.
            if (UiUtils.formattedValues(list.get(position).offer_price).equals("0.00"))
            {
                productViewFragment.binding!!.price1.visibility=View.VISIBLE
                productViewFragment.binding!!.price2.visibility=View.GONE
                productViewFragment.binding!!.price1.text = Constants.Common.CURRENCY+list.get(position).amount
                UiUtils.textViewTextColor(productViewFragment.binding!!.price1,null, R.color.black)

            }
            else
            {
                // With an offer, price1 shows the offer price in black and price2 the original
                // amount in red with the line_strike drawable, so offer 80 and amount 100 give
                // CURRENCY+80 and CURRENCY+100.
                productViewFragment.binding!!.price1.visibility=View.VISIBLE
                productViewFragment.binding!!.price2.visibility=View.VISIBLE
                productViewFragment.binding!!.price1.text = Constants.Common.CURRENCY+list.get(position).offer_price
                UiUtils.textViewTextColor(productViewFragment.binding!!.price1,null, R.color.black)
                productViewFragment.binding!!.price2.text = Constants.Common.CURRENCY+list.get(position).amount
                UiUtils.textViewTextColor(productViewFragment.binding!!.price2,null, R.color.red)
                UiUtils.textviewCustomDrawable(productViewFragment.binding!!.price2, R.drawable.line_strike)
            }
        }
        // The label is the quantity, a space and the unit name, so 500 and g give "500 g"; a null
        // product_unit throws here.
        holder.binding.kg.text=list.get(position).quantity.toString()+" "+ list.get(position).product_unit!!.name
        if (UiUtils.formattedValues(list.get(position).offer_price).equals("0.00"))
        {
            holder.binding.price1.visibility=View.VISIBLE
            holder.binding.price1.text = Constants.Common.CURRENCY+list.get(position).amount
            UiUtils.textViewTextColor(holder.binding.price1,null, R.color.black)
            holder.binding.price2.visibility=View.GONE

        }
        else
        {
            holder.binding.price1.visibility=View.VISIBLE
            holder.binding.price2.visibility=View.VISIBLE
            holder.binding.price1.text = Constants.Common.CURRENCY+list.get(position).offer_price
            UiUtils.textViewTextColor(holder.binding.price1,null, R.color.black)
            holder.binding.price2.text = Constants.Common.CURRENCY+list.get(position).amount
            UiUtils.textViewTextColor(holder.binding.price2,null, R.color.red)
            UiUtils.textviewCustomDrawable(holder.binding.price2, R.drawable.line_strike)

        }
        // A saved percentage that formats to "0.00" hides the row's offer badge and, on row 0, the
        // header offer text as well.
        if (UiUtils.formattedValues(list.get(position).savedpercentage).equals("0.00"))
        {
            holder.binding.offer.visibility=View.GONE
            if (position == 0)
            {
                productViewFragment.binding!!.offerTxt.visibility=View.GONE

            }

        }
        else
        {
            holder.binding.offer.visibility=View.VISIBLE
            // For savedpercentage "20" this reads "20% " followed by the localized off string, and
            // row 0 puts the same text in the header.
            var strPercentage = list.get(position).savedpercentage+"% "+context.getString(R.string.off)
            holder.binding.offer.text = strPercentage
            if (position == 0)
            {
                productViewFragment.binding!!.offerTxt.visibility=View.VISIBLE
                UiUtils.textViewBgTint(productViewFragment.binding!!.offerTxt, SharedHelper(context)
                    .primaryColor,null)
                productViewFragment.binding!!.offerTxt.text = strPercentage
            }

        }

            // With display 1 the row shows an availability window instead of cart controls, with
            // both times converted from the HH:mm:ss pattern to hh:mm aa and joined by " - ";
            // display values other than 0 or 1 match no branch and leave the holder's visibilities
            // unchanged.
            if (BaseUtils.nullCheckerInt(product.display) == 1) {
                holder.binding.addRemoveLinear.visibility = View.GONE
                holder.binding.availableLinear.visibility = View.VISIBLE
                holder.binding.time.text = BaseUtils.getFormattedDate(product.available_from_time.toString(),"HH:mm:ss","hh:mm aa")+" - "+BaseUtils.getFormattedDate(product.available_to_time.toString(),"HH:mm:ss","hh:mm aa")
            } else if (BaseUtils.nullCheckerInt(product.display) == 0) {
                // With enquiry 1 the add button becomes an enquiry button that opens the enquiry
                // dialog for this product; a positive answer shows the returned text as a
                // snackbar, and a negative one does nothing.
                if (BaseUtils.nullCheckerInt(product.enquiry) == 1) {
                    holder.binding.addRemoveLinear.visibility = View.GONE
                    holder.binding.availableLinear.visibility = View.GONE
                    holder.binding.add.visibility = View.VISIBLE
                    holder.binding.add.text = context.getString(R.string.enquiry)
                    holder.binding.add.setOnClickListener {
                        DialogUtils.showEnquiryDialog(
                            product.id!!,
                            dashBoardActivity,
                            context,
                            object :
                                DialogCallBack {
                                override fun onPositiveClick(value: String) {
                                    UiUtils.showSnack(holder.binding.root, value)
                                }

                                override fun onNegativeClick() {

                                }

                            })
                    }
                } else if (BaseUtils.nullCheckerInt(product.enquiry) == 0) {
                    // Enquiry 0 shows the plus and minus controls; stock option and max quantity
                    // are read from the shop profile at bind time, so the click handler sees a
                    // changed value only after the row is bound again.
                    holder.binding.addRemoveLinear.visibility = View.VISIBLE
                    holder.binding.availableLinear.visibility = View.GONE
                    holder.binding.add.visibility = View.GONE
                    holder.binding.add.text = context.getString(R.string.add)
                    val stockoption = BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.stock_option)
                    val maxQty = BaseUtils.nullCheckerInt(sharedHelper!!.shopWebData.profile.max_quantity)
                    holder.binding.plus.setOnClickListener {
                        // Stock option values other than 0 or 1 match no branch of the when, and
                        // the click does nothing.
                        when(stockoption){
                            1->{
                                // With stock option 1, a quantity above maxQty gives the limit
                                // message, while reaching maxQty or the option's stock gives the
                                // out-of-stock message; for example qty 5 with maxQty 5 and stock
                                // 10 fails the first test (5 > 5 is false) and meets the second.
                                // maxQty 0 disables both limit checks.
                                if (holder.binding.qty.text.toString()
                                        .toInt() > maxQty && maxQty != 0
                                ) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                }
                                else if ((maxQty != 0 && maxQty <= holder.binding.qty.text.toString().toInt())
                                    || holder.binding.qty.text.toString().toInt() >= (list[position].stock).toString().toInt()){
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.out_of_stock)
                                    )
                                }else{

                                    plusClickStart(
                                        holder.binding,
                                        position
                                    )
                                }
                            }
                            0->{
                                // With stock option 0 only the quantity limit applies: with maxQty
                                // 3 a row already at 3 is refused, and maxQty 0 never refuses.
                                if (holder.binding.qty.text.toString()
                                        .toInt() >= maxQty && maxQty != 0
                                ) {
                                    UiUtils.showSnack(
                                        holder.binding.root,
                                        context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                    )
                                }

                                else{
                                    plusClickStart(
                                        holder.binding,
                                        position
                                    )
                                }
                            }
                        }
                    }

                    holder.binding.minus.setOnClickListener {
                        // Both branches send the decrement, so any quantity of 1 or more is
                        // lowered, while 0 or a negative value is ignored; qty text that is not an
                        // integer throws NumberFormatException here, as it does in the plus
                        // handler.
                        if (holder.binding.qty.text.toString().toInt() > 0
                            && (holder.binding.qty.text.toString().toInt() != 1)
                        ) {
                          minusClickStart(
                                holder.binding,
                                position
                            )
                        } else if (holder.binding.qty.text.toString().toInt() == 1) {
                            minusClickStart(
                                holder.binding,
                                position
                            );
                       }

                    }
                }
            }
       // Rows already in the cart show the stored quantity; iscart is read with !!, so a null
       // value throws.
       if (list.get(position).iscart!!)
        {
            holder.binding.qty.text = list.get(position).qty.toString()
        }
        // setOnClickListener makes a view clickable again, so this lock has to come after the
        // listeners are set above; the whole row is also drawn at half opacity.
        if (productViewFragment.isoutofstock)
        {
            holder.binding.plus.isClickable =false
            holder.binding.minus.isClickable=false
            holder.binding.root.isClickable = false
            holder.binding.root.alpha = 0.5f
        }
    }

    /**
     * The plus button is disabled before the request is sent, so further taps cannot start another
     * request; the observer is bound to the activity's lifecycle and writes to the binding
     * captured here.
     */
    private fun plusClickStart(binding: CardQuantityProductsBinding,position: Int) {
        binding.plus.isEnabled = false
        viewModel?.addToCart(
            context, binding.qty.text.toString()
                .toInt() + 1,
            list[position].id,
            productViewFragment.productid
        )
            ?.observe(dashBoardActivity
            ) {
                // The button and the fragment flag are reset before any check, so this also
                // happens on errors and null results.
                plusClickEnd(binding.plus)
                if (it != null) {
                    if (it.error == true) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else if (it.error == false) {
                        // The shown quantity is still the old value here, so 0 means this is the
                        // first add, and only then is the shop's afteraddcart text shown, provided
                        // it is not empty.
                        if (binding.qty.text.toString().toInt() == 0) {
                            if (BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.afteraddcart).length>0)
                            {
                                UiUtils.showSnack(binding.root, sharedHelper!!.shopWebData.afteraddcart!!)
                            }

                        }
                        // Guest sessions store the cart id from the response as cartIdTemp;
                        // addcart_data is read with !!, so a success response without it throws.
                        if (!sharedHelper!!.loggedIn) {
                            sharedHelper!!.cartIdTemp = (it.addcart_data!!.cart_id.toString())
                        }
                        // The list entry is updated before the row text, so when notifyItemChanged
                        // rebinds the row, the iscart branch of onBindViewHolder shows the new
                        // qty; a shown 2 becomes 3 in both places.
                        list.get(position).iscart = true
                        list.get(position).cartid = list.get(position).id
                        list.get(position).qty = binding.qty.text.toString()
                            .toInt() + 1
                        binding.qty.text = (binding.qty.text.toString()
                            .toInt() + 1).toString()
                        notifyItemChanged(position)
                        dashBoardActivity.getCart()
                    }
                }
            }
    }

    /**
     * Restores the add icon through imgBtnLoadingEnd and records in the fragment that the cart was
     * changed.
     */
    private fun plusClickEnd(button: MaterialButton) {
        UiUtils.imgBtnLoadingEnd(button, R.drawable.ic_baseline_add_24)
        productViewFragment.iscartadd=true
    }

    /**
     * Mirrors plusClickStart with the shown quantity minus one, so a row at 1 sends 0.
     */
    private fun minusClickStart(binding: CardQuantityProductsBinding,position:Int) {
        binding.minus.isEnabled = false
        viewModel?.addToCart(
            context, binding.qty.text.toString()
                .toInt() - 1,
            list[position].id,
            productViewFragment.productid
        )
            ?.observe(dashBoardActivity
            ) {
                minusClickEnd(binding.minus)
                if (it != null) {
                    if (it.error == true) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else if (it.error == false) {
                        // A guest whose quantity drops to 0 keeps the previous cartIdTemp; only a
                        // non-zero result stores the returned cart id.
                        if (!sharedHelper!!.loggedIn) {
                            if ((binding.qty.text.toString()
                                    .toInt() - 1) != 0
                            ) {
                                sharedHelper!!.cartIdTemp =
                                    (it.addcart_data!!.cart_id.toString())
                            }
                        }
                        // As on the plus path, the list entry follows the new quantity, so a later
                        // rebind shows it; at zero the option is no longer in the cart.
                        list.get(position).qty = binding.qty.text.toString()
                            .toInt() - 1
                        list.get(position).iscart = list.get(position).qty != 0
                        binding.qty.text = (binding.qty.text.toString()
                            .toInt() - 1).toString()
                        // The cart is reloaded last, after the row text and the list entry agree.
                        dashBoardActivity.getCart()
                    }
                }
            }
    }

    /**
     * Same reset as plusClickEnd, but it restores the remove icon.
     */
    private fun minusClickEnd(button: MaterialButton) {
        UiUtils.imgBtnLoadingEnd(button, R.drawable.ic_baseline_remove_24)
        productViewFragment.iscartadd=true
    }
}
