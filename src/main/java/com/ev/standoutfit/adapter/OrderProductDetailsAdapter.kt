/*
 * Binds each Order to a product card showing ordered quantity, pack size, brand and product name,
 * first image, price and a category header with item count. Every method dereferences the nullable
 * list with !!, so it must be set before the RecyclerView asks for the item count or binds a row.
 * Because holders are recycled, every bind sets the visibility of the offer badge and the category
 * header in both branches. Whether the header shows depends on the previous row, so each row's
 * look depends on list order.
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
import com.ev.standoutfit.databinding.CardProductdetailsBinding
import com.ev.standoutfit.fragment.OrderDetailFragment
import com.ev.standoutfit.responses.Order
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

/**
 * The context is used for inflating rows, reading string resources and creating SharedHelper to
 * get the primary colour.
 */
class OrderProductDetailsAdapter(
    var fragment: OrderDetailFragment,
    var context: Context,
    var list: ArrayList<Order>?
) : RecyclerView.Adapter<OrderProductDetailsAdapter.HomeHeaderViewHolder>() {

    private lateinit var orderDetailFragment: OrderDetailFragment

    inner class HomeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardProductdetailsBinding = CardProductdetailsBinding.bind(view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        orderDetailFragment = fragment
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_productdetails, parent, false)
        return HomeHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {
        // The number comes first, then the quantity string resource, e.g. a quantity of 2 gives "2
        // " followed by that resource.
        val orderedQuantity = "${list!![position].quantity} "+context.getString(R.string.quantity)
        // Joins the pack amount and its unit name with a space, e.g. 500 and a unit named "g" give
        // "500 g"; quantities and product_unit must both be non-null.
        val packSize = "${list!![position].quantities!!.quantity} ${list!![position].quantities!!.product_unit!!.name}"
        holder.binding.qty.text = orderedQuantity
        holder.binding.details.text = packSize
        holder.binding.category.text = list!![position].product!!.category!!.name

        // The brand prefix is used only when brand_id is not 0 and the brand name is non-empty;
        // otherwise the product name is shown alone.
        if(list!![position].product!!.brand_id!=0 && list!![position].product!!.brand.name.isNotEmpty()) {
            holder.binding.text.text = "${list!![position].product!!.brand.name} - ${list!![position].product!!.name}"
        }else{
            holder.binding.text.text = "${list!![position].product!!.name}"
        }

        // Only the first file is loaded; an empty files list falls back to the default image.
        if (list!![position].product!!.files!!.isNotEmpty()) {
            UiUtils.loadImageWithCenterCrop(
                holder.binding.imageViewbanner,
                list!![position].product!!.files!![0]
            )
        } else {
            UiUtils.loadDefaultImage(holder.binding.imageViewbanner)
        }

        // Savings are detected by comparing the formatted save_value with "0.00". Any other result
        // shows the badge tinted with the stored primary colour and prices the row at offer_price.
        // Otherwise the badge is hidden and the plain amount is shown.
        if (UiUtils.formattedValues(list!![position].save_value) != "0.00") {
            holder.binding.offer.visibility = VISIBLE
            UiUtils.textViewBgTint(holder.binding.offer, SharedHelper(context).primaryColor,null)
            holder.binding.offer.text = "${Constants.Common.CURRENCY}${list!![position].save_value} " +
                    "${context.getString(R.string.saved)}"
            holder.binding.price.text = "${Constants.Common.CURRENCY}${list!![position].quantities!!.offer_price}"
        }else{
            holder.binding.offer.visibility = GONE
            holder.binding.price.text = "${Constants.Common.CURRENCY}${list!![position].quantities!!.amount}"
        }

        // Row 0 has no previous row to compare with, so its category header always shows; later
        // rows show it only where the category changes.
        if (position != 0) {
            holder.binding.category.text = list!![position].product!!.category!!.name
            // Only a count of exactly 1 uses the singular item resource; null and every other
            // value go to the plural branch.
            if(list!![position].product!!.category!!.ccount!=null && list!![position].product!!.category!!.ccount==1){
                holder.binding.count.text = "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.item)}"
            }else {
                holder.binding.count.text =
                    "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.items)}"
            }
            // Show the category header only where the category changes from the previous row
            if (list!![position - 1].product!!.category!!.name == list!![position].product!!.category!!.name) {
                // Rows are grouped only by category name. Two adjacent rows whose categories share
                // a name show one header between them, and a category that appears again after a
                // different one gets a second header.
                holder.binding.linearCat.visibility = GONE
            } else {
                holder.binding.linearCat.visibility = VISIBLE
            }
        } else {
            // Set explicitly because this holder may have been recycled from a row whose header
            // was hidden.
            holder.binding.linearCat.visibility = VISIBLE
            holder.binding.category.text = list!![position].product!!.category!!.name
            if(list!![position].product!!.category!!.ccount!=null && list!![position].product!!.category!!.ccount==1){
                holder.binding.count.text = "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.item)}"
            }else {
                holder.binding.count.text =
                    "${list!![position].product!!.category!!.ccount} ${context.getString(R.string.items)}"
            }
        }
    }
}
