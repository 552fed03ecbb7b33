/*
 * Binds each ReferData entry to a card showing the referred user's name and mobile, an optional
 * amount, and dates taken from its timestamps. updated_at and created_at are each passed to
 * BaseUtils.getFormattedDateUtc with one fixed input pattern and a different output pattern for
 * each field. Both timestamps and the user must be non-null for a row to bind.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.MyReferralsActivity
import com.ev.standoutfit.databinding.CardReferalBinding
import com.ev.standoutfit.responses.ReferData
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.utils.BaseUtils

/**
 * The context supplies the inflater and the since string resource.
 */
class ReferralAdapter(
    var activity: MyReferralsActivity,
    var context: Context,
    var list: ArrayList<ReferData>
) : RecyclerView.Adapter<ReferralAdapter.ViewHolder>() {

    private lateinit var myReferralsActivity: MyReferralsActivity

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var binding: CardReferalBinding = CardReferalBinding.bind(view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        myReferralsActivity = activity
        val view = LayoutInflater.from(context).inflate(R.layout.card_referal, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            name.text = "${list[position].user!!.name}"
            mobile.text = "${list[position].user!!.mobile}"
            // The amount shows with the currency prefix only when it is non-null and non-empty.
            // Both branches set visibility because recycled holders may carry the previous row's
            // state.
            if(list[position].amount!=null && list[position].amount!!.isNotEmpty()){
                amount.visibility = VISIBLE
                amount.text = "${Constants.Common.CURRENCY}${list[position].amount}"
            }else{
                amount.visibility = GONE
            }
            // The input pattern expects milliseconds and a literal Z suffix. The four output
            // patterns turn one timestamp into separate fields: day of month, four-digit year,
            // full month name, and 12-hour time with an AM/PM marker.
            date.text = BaseUtils.getFormattedDateUtc(list[position].updated_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd")
            year.text = BaseUtils.getFormattedDateUtc(list[position].updated_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","yyyy")
            month.text = BaseUtils.getFormattedDateUtc(list[position].updated_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","MMMM")
            time.text = BaseUtils.getFormattedDateUtc(list[position].updated_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","hh:mm aaa")
            // created_at is shown as day, full month name and year joined by " - ", after the
            // since label and a colon.
            since.text = "${context.getString(R.string.since)} : ${BaseUtils.getFormattedDateUtc(list[position].created_at!!,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd - MMMM - yyyy")}"
        }
    }
}
