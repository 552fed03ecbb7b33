/*
 * Renders the wallet history, one card per Criditaudit entry. Each bind joins labelled amount and
 * balance strings with the currency prefix, picks a credit or debit label from the entry's type,
 * and splits created_at into separate day, year, month and time fields.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.databinding.CardWalletBinding
import com.ev.standoutfit.responses.Criditaudit
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.utils.BaseUtils

class WalletAdapter(var activity: MyWalletActivity, var context: Context, var list: ArrayList<Criditaudit>) : RecyclerView.Adapter<WalletAdapter.ViewHolder>() {
    private var myWalletActivity: MyWalletActivity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        myWalletActivity=activity
        val view = LayoutInflater.from(context).inflate(R.layout.card_wallet, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Parts are joined as-is: for an amount of 50 the row reads the amount label, " : ", the
        // currency, then 50.
        val amount=context.getString(R.string.amount) + " : " + Constants.Common.CURRENCY + list[position].amount
        val balance=context.getString(R.string.balance) + " : " + Constants.Common.CURRENCY + list[position].balance
        holder.binding.amount.setText(amount)
        holder.binding.balance.setText(balance)
        // Only a type whose text is exactly "1" is a credit; any other value, null included, shows
        // debit.
        if (list[position].type.toString()=="1"){
            holder.binding.credit.setText(context.getString(R.string.credit))
        }else{
            holder.binding.credit.setText(context.getString(R.string.debit))
        }
        // created_at must be non-null and match the ISO pattern with milliseconds and a literal Z;
        // the same value is formatted four times, with dd here, then yyyy, MMMM (full month name)
        // and hh:mm aaa.
        holder.binding.date.setText(BaseUtils.getFormattedDateUtc(list[position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd"))
        holder.binding.year.setText(BaseUtils.getFormattedDateUtc(list[position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy"))
        holder.binding.month.setText(BaseUtils.getFormattedDateUtc(list[position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM"))
        holder.binding.time.setText(BaseUtils.getFormattedDateUtc(list[position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aaa"))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardWalletBinding

        init {
            binding = CardWalletBinding.bind(view)
        }

    }
}
