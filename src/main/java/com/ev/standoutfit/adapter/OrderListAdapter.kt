/*
 * Shows a list of orders as cards in a RecyclerView on an orders screen. Each card shows the
 * invoice, grand total, item count, and the day, month, year and time taken from one timestamp
 * string. Tapping the card or its details button opens an order detail screen, passing the order
 * in a bundle. Reorder shows a loader and calls the fragment's view model, then either shows the
 * returned message in a snackbar or opens the basket screen. The hosting fragment is copied into
 * ordersFragment when a view holder is created, and the click handlers reach the view model and
 * activity through it.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardOrderlistBinding
import com.ev.standoutfit.fragment.BasketFragment
import com.ev.standoutfit.fragment.OrderDetailFragment
import com.ev.standoutfit.fragment.OrdersFragment
import com.ev.standoutfit.responses.OrderData
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class OrderListAdapter(
    var fragment: OrdersFragment, var context: Context,
    var list: ArrayList<OrderData>?
) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and used by the reorder handler and both navigation helpers.
     */
    private lateinit var ordersFragment: OrdersFragment

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = CardOrderlistBinding.bind(view)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ordersFragment = fragment
        val view = LayoutInflater.from(context).inflate(R.layout.card_orderlist, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The list must be non-null; `!!` makes a null list throw here.
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        UiUtils.textViewTextColor(holder.binding.reorder, SharedHelper(context).primaryColor, null)

        UiUtils.textViewTextColor(holder.binding.details, SharedHelper(context).primaryColor, null)



        holder.binding.orderid.text  = list!![position].invoice.toString()


        holder.binding.orderamount.text = context.getString(R.string.amount) + " : "+ Constants.Common.CURRENCY + list!![position].grand_total


        // created_at must match the ISO UTC pattern with milliseconds. Each of the four fields
        // parses it again with its own output pattern: "dd" gives the two-digit day, "yyyy" the
        // year, "MMMM" the month name, and "hh:mm aaa" a 12-hour time.
        holder.binding.date.text = BaseUtils.getFormattedDateUtc(list!![position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd")

        holder.binding.year.text = BaseUtils.getFormattedDateUtc(list!![position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy")

        holder.binding.month.text = BaseUtils.getFormattedDateUtc(list!![position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM")

        holder.binding.time.text = BaseUtils.getFormattedDateUtc(list!![position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aaa")


        // Exactly one item uses the singular string, and any other count uses the plural, so 3
        // items shows "3 " plus the items string.
        if (list!![position].items!!.size == 1){
            holder.binding.items.text = list!![position].items!!.size.toString() + " " + context.getString(R.string.item)

        }else{
            holder.binding.items.text = list!![position].items!!.size.toString() + " " + context.getString(R.string.items)

        }




        // Each handler captures the position from when the row was bound.
        holder.binding.root.setOnClickListener {


            moveOrderDetailFragment(position)

        }

        holder.binding.details.setOnClickListener {


            moveOrderDetailFragment(position)

        }

        holder.binding.reorder.setOnClickListener {


            DialogUtils.showLoader(context)

            // If viewModel is null, no request is made; otherwise a new observer, tied to the
            // fragment's lifecycle, is added on each tap.
            ordersFragment.viewModel?.reOrder(context, list!![position].id!!)
                ?.observe(ordersFragment, Observer {
                    DialogUtils.dismissLoader()

                    // A null response or null error flag only dismisses the loader. True shows the
                    // server message, and false opens the basket.
                    if (it != null && it.error != null) {

                        if (it.error!!) {
                            UiUtils.showSnack(holder.binding.root, it.message!!)
                        } else {


                            moveBasketFragment()


                        }
                    }

                })


        }


    }




    private fun moveBasketFragment() {

        val checkout = BasketFragment()

        // dashBoardActivity must be non-null here.
        ordersFragment.dashBoardActivity!!.addFragment(
            checkout, null, -1, -1
        )

    }

    private fun moveOrderDetailFragment(position: Int) {

        val bundle = Bundle()

        // The detail screen receives the whole order under "key", so OrderData must be
        // Serializable.
        bundle.putSerializable("key", list!![position])


        val checkout = OrderDetailFragment()

        ordersFragment.dashBoardActivity!!.addFragment(
            checkout, bundle, -1, -1
        )

    }

}
