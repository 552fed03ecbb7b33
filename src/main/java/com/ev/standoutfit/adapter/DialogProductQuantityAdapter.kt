/*
 * Lists the quantity options of a product inside a dialog. Each row shows the quantity with its
 * unit name and the price. When there is an offer, the row also shows the offer price beside the
 * struck-through regular price. Tapping a row hands that option's id and position to the given
 * OnClickListener and then closes the dialog.
 */
package com.ev.standoutfit.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardQuantityProducts2Binding
import com.ev.standoutfit.interface_.OnClickListener
import com.ev.standoutfit.responses.Quantities
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

class DialogProductQuantityAdapter// Constructor of the class
    (
    private val dialog: Dialog,
    private val onClickListener: OnClickListener,
    var context: Context,
    var list: ArrayList<Quantities>?,

) :
    RecyclerView.Adapter<DialogProductQuantityAdapter.ViewHolder>() {
    lateinit var sharedHelper: SharedHelper

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // View objects for all the widgets of the card_quantity_products2.xml file
        var binding: CardQuantityProducts2Binding = CardQuantityProducts2Binding.bind(view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        sharedHelper = SharedHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.card_quantity_products2, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // product_unit must be non-null. For example, quantity 500 with a unit named g gives "500
        // g".
        val quantity = list!![position].quantity.toString() + " " + list!![position].product_unit!!.name
        val price = Constants.Common.CURRENCY + list!![position].amount
        // An offer price that formats to "0.00" counts as no offer. In that case the offer view is
        // hidden and only the regular price is shown.
        if (UiUtils.formattedValues(list!![position].offer_price) == "0.00") {
            holder.binding.qty1.visibility = View.GONE
            // A recycled holder may still show an offer row's red, struck-through price.
            holder.binding.qty.setTextColor(holder.binding.unit.textColors)
            holder.binding.qty.paintFlags = holder.binding.qty.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.unit.text = quantity
            holder.binding.qty.text = price
        } else {
            val offer = Constants.Common.CURRENCY + list!![position].offer_price
            // For example, with amount 120 and offer_price 99, qty1 shows the currency prefix and
            // 99, while qty keeps the currency prefix and 120.
            holder.binding.qty1.visibility = View.VISIBLE
            // With an offer, the regular price turns red and struck through next to the offer
            // price; the no-offer branch clears both.
            holder.binding.qty.setTextColor(context.getColor(R.color.red))
            holder.binding.qty.paintFlags = holder.binding.qty.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.unit.text = quantity
            holder.binding.qty1.text = offer
            holder.binding.qty.text = price

        }

        holder.binding.root.setOnClickListener{
            // id must be non-null. The listener runs before dismiss, so the caller is told of the
            // choice while the dialog is still showing.
            onClickListener.onClickItem(list!![position].id!!, position)
            dialog.dismiss()
        }


    }
}
