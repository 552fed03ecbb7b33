/*
 * Shows pincode entries as radio buttons where at most one is checked. Tapping an unchecked row
 * passes its name to CheckoutActivity.isPinCode, stores that position and rebinds every row, so
 * the previously checked row clears. Nothing is checked until the first tap.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.databinding.CardPincodeBinding
import com.ev.standoutfit.responses.PinData
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

class PincodeAdapter(var activity: CheckoutActivity, var context: Context, var list: ArrayList<PinData>) : RecyclerView.Adapter<PincodeAdapter.HomeHeaderViewHolder>() {

    /**
     * -1 matches no index, so no row starts checked.
     */
    private var selectedPosition = -1
    private lateinit var checkoutActivity: CheckoutActivity

    inner class HomeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardPincodeBinding = CardPincodeBinding.bind(view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        checkoutActivity = activity
        val view = LayoutInflater.from(context).inflate(R.layout.card_pincode, parent, false)
        return HomeHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {
        // The tint is reapplied on every bind from the primary colour read through SharedHelper.
        UiUtils.radioButtonTint(holder.binding.pincode, SharedHelper(context).primaryColor,null)

        if (selectedPosition==position){
            holder.binding.pincode.isChecked = true
            holder.binding.pincode.text = "${list[position].name}"
            // The checked row drops its listener, so tapping it again does not report the same
            // pincode a second time.
            holder.binding.pincode.setOnClickListener(null)
        }else{
            holder.binding.pincode.isChecked = false
            holder.binding.pincode.text = "${list[position].name}"
            // The listener captures the position at bind time; notifyDataSetChanged rebinds all
            // rows, which replaces these listeners with fresh ones.
            holder.binding.pincode.setOnClickListener {
                checkoutActivity.isPinCode("${list[position].name}")
                // The activity is told of the choice before the selection is stored and the list
                // redrawn.
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
