/*
 * Lists branches by name and location. A tap makes the tapped branch the current shop and opens
 * the dashboard. When the activity's helper reports that showBranch is off, the tapped branch is
 * also stored as the only entry in the saved shop list. That happens before the shop id is
 * written.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.BranchActivity
import com.ev.standoutfit.databinding.CardBranchBinding
import com.ev.standoutfit.responses.Branches
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils
import java.util.ArrayList

class BranchAdapter(
    var activity: BranchActivity,
    var context: Context,
    var list: ArrayList<Branches>,
) : RecyclerView.Adapter<BranchAdapter.HomeHeaderViewHolder>() {
    /**
     * Copied from activity when holders are created. Only the click handler reads it.
     */
    private lateinit var branchActivity: BranchActivity

    inner class HomeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardBranchBinding = CardBranchBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        branchActivity = activity
        val view = LayoutInflater.from(context).inflate(R.layout.card_branch, parent, false)
        return HomeHeaderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {

        // A branch with no branchShop throws here. On tap, a missing id throws as well.
        holder.binding.name1.text = list[position].branchShop!!.name
        holder.binding.name2.text = list[position].branchShop!!.location

        holder.binding.root.setOnClickListener {

            if (!branchActivity.sharedHelper.showBranch) {
                val branchList = ArrayList<Branches>()
                branchList.add(list[position])
                SharedHelper(branchActivity).setShopList(branchList)
            }

            // Written on every tap, whether or not the shop list was replaced above.
            SharedHelper(context).shopId = list[position].branchShop!!.id!!
            BaseUtils.startDashboardActivity(
                branchActivity,
                isLocationArrived = true,
                ""
            )
        }

        // Rows without a logo show the default image in place of a recycled holder's logo.
        if (list[position].logo != null && list[position].logo != "") {
            UiUtils.loadImage(
                holder.binding.branchImg,
                list[position].logo
            )
        } else {
            UiUtils.loadDefaultImage(holder.binding.branchImg)
        }
    }
}
