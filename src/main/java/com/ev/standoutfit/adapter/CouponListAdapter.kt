/*
 * Shows each coupon as a card with its expiry date, an optional image, a line describing the
 * discount and a copy button that puts the coupon's name on the clipboard. The adapter's one piece
 * of state is the position of the last copied coupon. A click records that position and rebinds
 * every row, so only that row shows the disabled copied label. The colours come from the primary
 * colour read through SharedHelper on each bind.
 */
package com.ev.standoutfit.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CouponsActivity
import com.ev.standoutfit.databinding.CardCouponlistBinding
import com.ev.standoutfit.responses.ListCouponData
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class CouponListAdapter// Constructor of the class
    (
    var activity: CouponsActivity,
    var context: Context,
    var list: ArrayList<ListCouponData>?
) : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    private var couponsActivity: CouponsActivity? = null
    // Position whose copy button was last pressed. A value of -1 means nothing has been copied
    // yet, so every row starts with an enabled copy button.
    private var selectedPosition = -1

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // View objects for all the widgets of the card_couponlist.xml file
        var binding = CardCouponlistBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.couponsActivity = this.activity
        val view: View = LayoutInflater.from(context).inflate(R.layout.card_couponlist, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The list must be non-null once the adapter is attached, because a null list throws here
        // and in every bind.
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        UiUtils.textViewBgTint(holder.binding.discount, SharedHelper(context).primaryColor, null)
        UiUtils.buttonBgColor(holder.binding.copy, SharedHelper(context).primaryColor, null)
        // expires_on must be non-null. It is parsed as yyyy-MM-dd and shown as MMM dd,yyyy.
        holder.binding.expdate.text = BaseUtils.getFormattedDate(list!![position].expires_on!!, "yyyy-MM-dd", "MMM dd,yyyy")

        if(list!![position].image!=null && list!![position].image!!.isNotEmpty()){
            UiUtils.loadImage(holder.binding.img, list!![position].image)
        }

        // Type 1 is a fixed amount shown after the currency prefix, and type 2 is a percentage.
        // For example, a type 2 coupon with value 15 reads as its name, its description, then "15%
        // " and the off string.
        if(list!![position].type!= null && list!![position].type== 1){
            holder.binding.text.text = list!![position].name.toString()+" "+list!![position].description.toString()+" "+Constants.Common.CURRENCY+list!![position].value
        }else if(list!![position].type!= null && list!![position].type== 2){
            holder.binding.text.text = list!![position].name.toString()+" "+list!![position].description.toString()+" "+list!![position].value+"% "+context.getString(R.string.off)
        }

        if(selectedPosition==position){
            holder.binding.copy.text = context.getString(R.string.copied);
            holder.binding.copy.isEnabled = false
        }else{
            holder.binding.copy.text = context.getString(R.string.copy);
            holder.binding.copy.isEnabled = true
            holder.binding.copy.setOnClickListener{
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", list!![position].name.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                // The whole list is rebound so that the row copied before returns to its copy
                // state as well. The listener uses the position captured when this row was bound.
                selectedPosition= position
                notifyDataSetChanged()
            }
        }


    }
}
