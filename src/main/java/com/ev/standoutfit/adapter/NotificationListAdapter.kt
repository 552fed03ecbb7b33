/*
 * Lists notifications with title, body and relative time, and colours the title with the stored
 * primary colour when the status is 1, otherwise black. Tapping a notification that has a non-zero
 * order_id marks it read through the fragment when its status is 1. It then shows a loader and
 * asks the fragment's view model for that order. The returned LiveData is observed with the
 * fragment as lifecycle owner; an error flag shows a snackbar, and otherwise the first order is
 * passed under "key" to a new OrderDetailFragment. The fragment field is filled when holders are
 * created, before any click can happen.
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
import com.ev.standoutfit.databinding.CardNotificationBinding
import com.ev.standoutfit.fragment.NotificationFragment
import com.ev.standoutfit.fragment.OrderDetailFragment
import com.ev.standoutfit.responses.NotificationData
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

import java.util.ArrayList

class NotificationListAdapter(var fragment: NotificationFragment, var context: Context,
                              var list: ArrayList<NotificationData>?)
    : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    private lateinit var notificationFragment: NotificationFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        notificationFragment = fragment
        val itemView = LayoutInflater.from(context).inflate(R.layout.card_notification, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The list is forced non-null here and in every bind, so the adapter expects a list even
        // when there are no notifications.
        return list!!.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = list!![position].title
        holder.binding.body.text = list!![position].body
        // created_at must be an ISO-8601 UTC timestamp with milliseconds, for example
        // 2020-01-01T10:00:00.000Z, to match this pattern.
        holder.binding.day.text = BaseUtils.getTimeAgo(
                list!![position].created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Notifications tied to an order mark themselves read and open the order details
        holder.binding.root.setOnClickListener {
            // order_id is forced non-null, so a notification without an order id is expected to
            // carry 0 rather than null.
            if (list!![position].order_id!! != 0) {
                if (list!![position].status != null)
                    if (list!![position].status == 1) {
                        notificationFragment.readNotify(list!![position].id!!)
                    }
                DialogUtils.showLoader(context)
                // Each tap registers another observer on whatever LiveData getOrder returns, and
                // that observer stays bound to the fragment's lifecycle.
                notificationFragment.viewModel?.getOrder(context, list!![position].order_id!!)
                        ?.observe(notificationFragment, Observer { orderList ->
                            DialogUtils.dismissLoader()
                            // The detail screen opens only when the response is present, error is
                            // false, and data holds at least one order.
                            if (orderList != null) {
                                if (orderList.error != null) {
                                    if (orderList.error!!) {
                                        UiUtils.showSnack(holder.binding.root, orderList.message!!)
                                    } else {
                                        val data = Bundle()
                                        data.putSerializable("key", orderList.data!![0])
                                        notificationFragment.dashBoardActivity.addFragment(
                                                OrderDetailFragment(), data, -1, -1
                                        )
                                    }
                                }
                            }
                        })
            }
        }
        // Status 1 stands for unread here, matching the check that triggers readNotify on tap.
        if (list!![position].status != null && list!![position].status == 1)
            UiUtils.textViewTextColor(holder.binding.title, SharedHelper(context).primaryColor, null)
        else
            UiUtils.textViewTextColor(holder.binding.title, null, R.color.black)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = CardNotificationBinding.bind(view)
    }
}
