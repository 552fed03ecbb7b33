/*
 * Shows saved addresses in one of two modes chosen by view. In mode 1, used for checkout, one row
 * at a time is styled as selected and its fields are copied into the checkout activity. In mode 0
 * the row's text is only filled in. In mode 1 the selected index lives in
 * checkoutActivity.selectedDeliveryPosition. Tapping an unselected card changes that index and
 * rebinds every row, so both the styling and the copied address follow it.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DeliveryAddressActivity
import com.ev.standoutfit.databinding.CardListaddressBinding
import com.ev.standoutfit.responses.AddressData
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils
import java.util.ArrayList

/**
 * Mode 1 needs activity1 to be non-null, because the checkout branches read checkoutActivity,
 * which is only assigned from it. The list must be non-null before any count or bind.
 */
class AddressListAdapter(
    var view: Int,
    private var activity1: CheckoutActivity?,
    private var activity2: DeliveryAddressActivity?,
    var context: Context,
    var list: ArrayList<AddressData>?
) : RecyclerView.Adapter<AddressListAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so it can only be read after the first holder is created.
     * Reading it while it is still unassigned throws.
     */
    private lateinit var checkoutActivity: CheckoutActivity
    private lateinit var deliveryAddressActivity: DeliveryAddressActivity

    /**
     * Each position gets its own view type, so a holder is only reused for the same position. It
     * never carries another row's styling or click listener to a different index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardListaddressBinding = CardListaddressBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        activity1?.let { checkoutActivity = it }
        activity2?.let { deliveryAddressActivity = it }
        val v = LayoutInflater.from(context).inflate(R.layout.card_listaddress, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null list throws here instead of showing zero rows.
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In mode 1, load runs before the styling pass so that the hidden deliveryhere and the
        // reset landmark are in place before selected or unselected recolors them. Values of view
        // other than 1 and 0 leave the inflated card unfilled.
        if (view == 1) {
            if (checkoutActivity.selectedDeliveryPosition == position) {
                load(holder, position)
                selected(holder, position)
            } else {
                load(holder, position)
                unselected(holder, position)
            }

            // Size the checkout list to show two cards when there are several addresses, otherwise wrap it
            if (list!!.size > 1) {
                // Each bind sizes the list once, on the next layout pass.
                UiUtils.onNextGlobalLayout(holder.binding.card) {
                    val params: ViewGroup.LayoutParams = checkoutActivity.binding.swiperefresh.layoutParams
                    // For example, a card measured at 120 px makes the list area 240 px tall,
                    // which leaves room for two cards and lets the rest scroll.
                    params.height = holder.binding.card.height * 2
                    checkoutActivity.binding.swiperefresh.layoutParams = params
                }
            } else {
                UiUtils.onNextGlobalLayout(holder.binding.card) {
                    val params: ViewGroup.LayoutParams = checkoutActivity.binding.swiperefresh.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    checkoutActivity.binding.swiperefresh.layoutParams = params
                }
            }
        } else if (view == 0) {
            load(holder, position)
        }
    }

    fun load(holder: ViewHolder, position: Int) {
        holder.binding.name.text = list!![position].location_name
        holder.binding.location.text = list!![position].address
        holder.binding.pincode.text = list!![position].pincode
        holder.binding.deliveryhere.visibility = View.GONE
        // The landmark row is hidden only when the value is null. An empty string still shows the
        // row, just blank.
        if (list!![position].land_mark != null) {
            holder.binding.landmark.visibility = View.VISIBLE
            holder.binding.landmark.text = list!![position].land_mark
        } else {
            holder.binding.landmark.visibility = View.GONE
        }
    }

    /**
     * Highlights the row with the stored primary color and a rounded, bordered background, then
     * makes this address the checkout's delivery choice.
     */
    private fun selected(holder: ViewHolder, position: Int) {
        holder.binding.run {
            UiUtils.textViewBgTint(
                deliveryhere,
                SharedHelper(context).primaryColor,
                null
            )
            deliveryhere.setTextColor(Color.WHITE)
            selected.visibility = View.VISIBLE
            UiUtils.setTextViewDrawableColor(
                pincode,
                SharedHelper(context).primaryColor,
                null
            )
            UiUtils.setTextViewDrawableColor(
                landmark,
                SharedHelper(context).primaryColor,
                null
            )
            UiUtils.textViewTextColor(
                name,
                SharedHelper(context).primaryColor,
                null
            )
            UiUtils.imageViewTint(
                selected,
                SharedHelper(context).primaryColor,
                null
            )
            card.background = UiUtils.getAngleDrawable(
                context,
                R.color.bg_color, floatArrayOf(5F, 5F, 5F, 5F, 5F, 5F, 5F, 5F), 1, SharedHelper(context).primaryColor
            )

        }

        // Binding the selected row also copies its fields into the activity, so the selection is
        // written whenever that row is bound. A null field other than the landmark becomes the
        // text "null" through toString; a missing landmark is sent empty.
        checkoutActivity.deliveryid = list!![position].id.toString() + ""
        checkoutActivity.locationname = list!![position].location_name.toString() + ""
        checkoutActivity.spincode = list!![position].pincode.toString() + ""
        checkoutActivity.address = list!![position].address.toString() + ""
        checkoutActivity.landmark = list!![position].land_mark ?: ""
        // Marks the checkout as using an existing, chosen address rather than adding a new one.
        checkoutActivity.isaddaddress = false
        checkoutActivity.isselectedaddress = true
        // The text "undefined" and a missing latitude or longitude fall back to 0.0; a
        // non-numeric one throws here.
        if (list!![position].location_lat != "undefined") {
            checkoutActivity.flat = list!![position].location_lat?.toDouble() ?: 0.0
            checkoutActivity.flng = list!![position].location_long?.toDouble() ?: 0.0
        } else {
            checkoutActivity.flat = 0.0
            checkoutActivity.flng = 0.0
        }

    }

    /**
     * Restores the plain look with fixed black and grey colors and makes the card clickable so it
     * can become the selection.
     */
    private fun unselected(holder: ViewHolder, position: Int) {
        holder.binding.run {
            deliveryhere.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_ATOP
                )
            UiUtils.textViewTextColor(
                deliveryhere,
                SharedHelper(context).primaryColor,
                null
            )
            selected.visibility = View.INVISIBLE
            UiUtils.textViewTextColor(
                name,
                null,
                R.color.black
            )
            UiUtils.setTextViewDrawableColor(
                pincode,
                null,
                R.color.grey
            )
            UiUtils.setTextViewDrawableColor(
                landmark,
                null,
                R.color.grey
            )
            card.background = AppCompatResources.getDrawable(context, R.drawable.border_address)
            card.setOnClickListener {
                // The position captured at bind time stays valid for this holder, because holders
                // are never reused across positions.
                checkoutActivity.selectedDeliveryPosition = position
                // Rebinding every row lets the newly chosen row run selected, which writes its
                // address into the checkout, while the previously chosen row falls back to
                // unselected.
                notifyDataSetChanged()
            }
        }
    }
}
