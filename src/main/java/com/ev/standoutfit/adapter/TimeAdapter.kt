/*
 * Lists delivery time slots at checkout and lets the user pick one or none. Tapping a plain slot
 * stores its shown text in the activity's deliveryslot and highlights it; tapping the highlighted
 * slot sets deliveryslot to an empty string. Each tap rebinds all rows, and empty strings become
 * blank rows that take no tap.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.databinding.CardTimeBinding
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class TimeAdapter(var activity: CheckoutActivity, var context: Context, var list: Array<String>?) : RecyclerView.Adapter<TimeAdapter.HomeHeaderViewHolder>() {
    /**
     * -1 means no slot is chosen, so every slot starts plain.
     */
    private var selectedPosition = -1
    private lateinit var checkoutActivity: CheckoutActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        checkoutActivity = activity
        val view = LayoutInflater.from(context).inflate(R.layout.card_time, parent, false)
        return HomeHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {
        if (selectedPosition==position){
            UiUtils.textViewBgTint(holder.binding.time,SharedHelper(context).primaryColor,null)
            UiUtils.textViewTextColor(holder.binding.time,null,R.color.white)
            // Each slot is read with the HH:mm:ss pattern and shown with hh:mm aa.
            holder.binding.time.text= list!![position].let { BaseUtils.getFormattedDate(it,"HH:mm:ss","hh:mm aa") }
            holder.binding.root.setOnClickListener{
                checkoutActivity.deliveryslot=""
                selectedPosition=-1
                notifyDataSetChanged()
            }
        }
        else if (list!![position].length>0){
            // Plain rows reset text colour and background so a rebind undoes any highlight this
            // holder drew earlier.
            UiUtils.textViewTextColor(holder.binding.time,null,R.color.black)
            UiUtils.textViewBgTint(holder.binding.time,null,R.color.white)
            holder.binding.time.text= list!![position].let { BaseUtils.getFormattedDate(it,"HH:mm:ss","hh:mm aa") }
            holder.binding.root.setOnClickListener{
                // The activity gets the formatted text on screen, not the raw array value.
                // Example: tapping slot 2 while slot 0 is chosen sets selectedPosition to 2, and
                // the refresh returns slot 0 to black on white.
                checkoutActivity.deliveryslot=holder.binding.time.text.toString()
                selectedPosition=position
                notifyDataSetChanged()
            }
        }
        else {
            // An empty slot shows nothing and takes no tap.
            UiUtils.textViewBgTint(holder.binding.time,null,R.color.white)
            holder.binding.time.text= ""
            holder.binding.root.setOnClickListener(null)
        }


    }


    inner class HomeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardTimeBinding

        init {
            binding = CardTimeBinding.bind(view)
        }

    }
}
