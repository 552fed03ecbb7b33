/*
 * Shows a list of category entries as cards in one of six display modes. The constructor's view
 * value picks the mode, and every row uses that same view type. onCreateViewHolder inflates one of
 * three card layouts, ViewHolder binds it into one of four binding fields by type, and
 * onBindViewHolder picks that field again by mode. It then fills in the name, image and offer
 * label, and in grid modes sets 1-pixel margins so neighbouring cards share single divider lines.
 * A tap goes through rootClick, which builds a Bundle and has the DashBoardActivity add a
 * ProductListFragment. The activity and HomeFragment are copied into lateinit fields when a holder
 * is created, so modes 2 and 5 need a non-null HomeFragment.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.databinding.CardPopularCategory1Binding
import com.ev.standoutfit.databinding.CardPopularCategory2Binding
import com.ev.standoutfit.databinding.CardPopularCategory3Binding
import com.ev.standoutfit.fragment.CategoryListFragment
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.responses.CategoryList
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils
import java.util.ArrayList

/**
 * The view value fixes the display mode for the whole list, and list is read by position on every
 * bind and click. fragment1 must be non-null in modes 2 and 5, because their last card resizes a
 * view inside it. fragment2 is only copied into a field.
 */
class CategoryListAdapter(
    var activity: DashBoardActivity,
    var view: Int,
    private var fragment1: HomeFragment?,
    private var fragment2: CategoryListFragment?,
    var context: Context,
    var list: ArrayList<CategoryList>
) :
    RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {
    /**
     * Assigned from activity in onCreateViewHolder and read by rootClick. A click can only come
     * from a holder that was already created, so the field is set by the time it is read.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Set only when fragment1 is non-null. It is read inside the layout callbacks of modes 2 and
     * 5, where an unset value throws UninitializedPropertyAccessException.
     */
    private lateinit var homeFragment: HomeFragment
    /**
     * Set from fragment2 when that is non-null.
     */
    private lateinit var categoryListFragment: CategoryListFragment

    /**
     * Type 1 inflates the category1 layout, type 3 the category3 layout, and every other type, 0
     * included, the category2 layout. The type number is passed on to ViewHolder, which decides
     * from it which binding field to fill.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        dashBoardActivity = activity
        // Runs on every holder creation and writes the same constructor value each time, so the
        // order of creations does not matter.
        fragment1?.let {
            homeFragment = it
        }
        fragment2?.let {
            categoryListFragment = it
        }
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_popular_category1, parent, false)
                ViewHolder(view, 1)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.card_popular_category2,
                    parent, false
                )
                ViewHolder(view, 2)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_popular_category3, parent, false)
                ViewHolder(view, 3)
            }
            // Modes 4, 5 and 6 reuse the category2 layout; what differs from mode 2 is the binding
            // field, the click target and the margin pattern used in onBindViewHolder.
            4 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.card_popular_category2,
                    parent, false
                )
                ViewHolder(view, 4)
            }
            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.card_popular_category2, parent, false)
                ViewHolder(view, 5)
            }
            6 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.card_popular_category2,
                    parent, false
                )
                ViewHolder(view, 6)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.card_popular_category2,
                    parent, false
                )
                // Any mode outside 1 to 6 arrives here as type 0 and ends up in binding2 through
                // ViewHolder's else branch.
                ViewHolder(view, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ignores position, so all items share one view type and RecyclerView never mixes card layouts
     * within one list. Any mode outside 1 to 6 maps to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (view) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> 0
        }
    }

    /**
     * Branches on view rather than on the holder's type. Because getItemViewType returns view for
     * every position, the field read here is the one ViewHolder filled: binding1 for mode 1,
     * binding2 for modes 2 and 5, binding3 for mode 3 and binding4 for modes 4 and 6. Mode 0
     * matches no branch, so those cards keep their inflated content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (view == 1) {
            holder.binding1!!.text.setText(list[position].name)
            // With no file given, the default image replaces whatever a recycled holder last
            // showed.
            if (list[position].file != null) {
                UiUtils.loadImage(holder.binding1!!.imageViewbanner, list[position].file!!)
            } else {
                UiUtils.loadDefaultImage(holder.binding1!!.imageViewbanner)
            }
            // The lambda captures the position passed to this bind and indexes list with it when
            // tapped.
            holder.binding1!!.root.setOnClickListener {
                rootClick(position, false)
            }
        } else if (view == 2) {
            holder.binding2!!.text.setText(list[position].name)
            if (list[position].file != null) {
                UiUtils.loadImage(holder.binding2!!.imageViewbanner, list[position].file!!)
            } else {
                UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
            }

            // When BaseUtils.nullCheckerStr returns an empty string for the offer, the whole offer
            // row is hidden. Visibility is set in both branches, so a recycled holder never keeps
            // the previous item's state.
            if (BaseUtils.nullCheckerStr(list[position].offer).isEmpty()) {
                holder.binding2!!.offerLinear.visibility = View.GONE
            } else {
                holder.binding2!!.offerLinear.visibility = View.VISIBLE
                holder.binding2!!.offer.setText((list[position].offer))
            }

            holder.binding2!!.root.setOnClickListener {
                rootClick(position, false)
            }

            // Margins laid out for three cards per row. Every card gets 1 px on the right and
            // bottom, the top margin goes only to positions 0 to 2 and the left margin only where
            // position % 3 == 0, so neighbouring cards never double a line. Example: position 3
            // gets (1,0,1,1) and position 5 gets (0,0,1,1).
            if (position == 0) {
                // A new MATCH_PARENT params object replaces whatever params mainRelative had,
                // because a recycled holder would otherwise keep margins from its earlier
                // position.
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(1, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding2!!.mainRelative.layoutParams = param
            } else if (position == 1) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(0, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding2!!.mainRelative.layoutParams = param
            } else if (position == 2) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(0, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding2!!.mainRelative.layoutParams = param
            } else {
                if (position % 3 == 0) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(1, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding2!!.mainRelative.layoutParams = param
                } else if (position % 3 == 2) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding2!!.mainRelative.layoutParams = param
                } else if (position % 3 == 1) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding2!!.mainRelative.layoutParams = param
                }

            }
            // Only the last card triggers the resize, and only when there are more than three
            // items. With four items, position 3 triggers it; with three or fewer, popular keeps
            // its existing height.
            if (position == list.size - 1 && list.size>3) {
                // Runs on the next global layout pass only, so the height of `popular` is set once
                // per bind. It depends on homeFragment having been set; with a null fragment1 the
                // lateinit access throws. Example: a card 150 px tall makes the list 300 px, two
                // rows.
                UiUtils.onNextGlobalLayout(holder.binding2!!.mainRelative) {
                    val params =
                        homeFragment.binding.popular.getLayoutParams()
                    params.height =
                        holder.binding2!!.mainRelative.height * 2
                    homeFragment.binding.popular.setLayoutParams(params)
                }
            }
        } else if (view == 3) {
            // Mode 3 sets only the name, the image and the click; it has no offer row and no
            // margin handling.
            holder.binding3!!.text.setText(list[position].name)
            if (list[position].file != null) {
                UiUtils.loadImage(holder.binding3!!.imageViewbanner, list[position].file!!)
            } else {
                UiUtils.loadDefaultImage(holder.binding3!!.imageViewbanner)
            }

            holder.binding3!!.root.setOnClickListener {
                rootClick(position, false)
            }
        } else if (view == 4) {
            // Mode 4 fills the same fields as mode 2 but uses binding4 and a two-per-row margin
            // pattern, and it does no resizing.
            holder.binding4!!.text.setText(list[position].name)
            if (list[position].file != null) {
                UiUtils.loadImage(holder.binding4!!.imageViewbanner, list[position].file!!)
            } else {
                UiUtils.loadDefaultImage(holder.binding4!!.imageViewbanner)
            }

            if (BaseUtils.nullCheckerStr(list[position].offer).isEmpty()) {
                holder.binding4!!.offerLinear.visibility = View.GONE
            } else {
                holder.binding4!!.offerLinear.visibility = View.VISIBLE
                holder.binding4!!.offer.setText((list[position].offer))
            }

            holder.binding4!!.root.setOnClickListener {
                rootClick(position, false)
            }

            // Margins for two cards per row: positions 0 and 1 get the top margin and even
            // positions get the left margin. Example: position 4 gets (1,0,1,1) and position 7
            // gets (0,0,1,1).
            if (position == 0) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(1, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding4!!.mainRelative.layoutParams = param
            } else if (position == 1) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(0, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding4!!.mainRelative.layoutParams = param
            } else {
                if (position % 2 == 0) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(1, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding4!!.mainRelative.layoutParams = param
                } else if (position % 2 == 1) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding4!!.mainRelative.layoutParams = param
                }

            }

        } else if (view == 5) {
            // Mode 5 repeats mode 2's binding and three-per-row margins, but taps open the brand
            // listing and the view it resizes is brandRecycler.
            holder.binding2!!.text.setText(list[position].name)
            if (list[position].file != null) {
                UiUtils.loadImage(holder.binding2!!.imageViewbanner, list[position].file!!)
            } else {
                UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
            }

            if (BaseUtils.nullCheckerStr(list[position].offer).isEmpty()) {
                holder.binding2!!.offerLinear.visibility = View.GONE
            } else {
                holder.binding2!!.offerLinear.visibility = View.VISIBLE
                holder.binding2!!.offer.setText((list[position].offer))
            }

            holder.binding2!!.root.setOnClickListener {
                // Passing true sends rootClick down the brand path no matter what
                // subcategory_count is.
                rootClick(position, true)
            }

            if (position == 0) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(1, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding2!!.mainRelative.layoutParams = param
            } else if (position == 1) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(0, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding2!!.mainRelative.layoutParams = param
            } else if (position == 2) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(0, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding2!!.mainRelative.layoutParams = param
            } else {
                if (position % 3 == 0) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(1, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding2!!.mainRelative.layoutParams = param
                } else if (position % 3 == 2) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding2!!.mainRelative.layoutParams = param
                } else if (position % 3 == 1) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding2!!.mainRelative.layoutParams = param
                }
            }
            // The same two-card-height sizing as mode 2, applied to
            // homeFragment.binding.brandRecycler. Here too fragment1 must have been non-null.
            if (position == list.size - 1 && list.size>3) {
                UiUtils.onNextGlobalLayout(holder.binding2!!.mainRelative) {
                    val params =
                        homeFragment.binding.brandRecycler.getLayoutParams()
                    params.height =
                        holder.binding2!!.mainRelative.height * 2
                    homeFragment.binding.brandRecycler.setLayoutParams(params)
                }
            }
        } else if (view == 6) {
            // Mode 6 repeats mode 4's binding and two-per-row margins, but taps open the brand
            // listing.
            holder.binding4!!.text.setText(list[position].name)
            if (list[position].file != null) {
                UiUtils.loadImage(holder.binding4!!.imageViewbanner, list[position].file!!)
            } else {
                UiUtils.loadDefaultImage(holder.binding4!!.imageViewbanner)
            }

            if (BaseUtils.nullCheckerStr(list[position].offer).isEmpty()) {
                holder.binding4!!.offerLinear.visibility = View.GONE
            } else {
                holder.binding4!!.offerLinear.visibility = View.VISIBLE
                holder.binding4!!.offer.setText((list[position].offer))
            }

            holder.binding4!!.root.setOnClickListener {
                rootClick(position, true)
            }

            if (position == 0) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(1, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding4!!.mainRelative.layoutParams = param
            } else if (position == 1) {
                val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                param.setMargins(0, 1, 1, 1) //substitute parameters for left, top, right, bottom
                holder.binding4!!.mainRelative.layoutParams = param
            } else {
                if (position % 2 == 0) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(1, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding4!!.mainRelative.layoutParams = param
                } else if (position % 2 == 1) {
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 1, 1) //substitute parameters for left, top, right, bottom
                    holder.binding4!!.mainRelative.layoutParams = param
                }

            }

        }
    }

    /**
     * isBrand selects the brand listing (modes 5 and 6). Otherwise a subcategory_count of 0 opens
     * products directly, and any other count opens the subcategory list. The id must be non-null
     * or `!!` throws. s_c_id is always 0 and is_come always false here.
     */
    private fun rootClick(position: Int, isBrand: Boolean) {

        // All three branches put the same keys (cname, is_come, page, cid, s_c_id) and add a fresh
        // ProductListFragment. Only the page string differs between them.
        if (isBrand){
            val bundle = Bundle()
            bundle.putString("cname", list[position].name)
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "load_brand_p")
            bundle.putInt("cid", list[position].id!!)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }else{
            // Compared with 0 exactly; any other count sends the tap to the subcategory list page.
            if (list[position].subcategory_count==0){
                val bundle = Bundle()
                bundle.putString("cname", list[position].name)
                bundle.putBoolean("is_come", false)
                bundle.putString("page", "load_category_p")
                bundle.putInt("cid", list[position].id!!)
                bundle.putInt("s_c_id", 0)
                dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
            }else{
                val bundle = Bundle()
                bundle.putString("cname", list[position].name)
                bundle.putBoolean("is_come", false)
                bundle.putString("page", "load_subcategory_list")
                bundle.putInt("cid", list[position].id!!)
                bundle.putInt("s_c_id", 0)
                dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
            }

        }
    }

    /**
     * Exactly one of the four binding fields is set, chosen by the type passed in, and the rest
     * stay null, so onBindViewHolder's !! on any other field would throw. binding2 and binding4
     * both wrap the category2 layout and differ only in which modes read them.
     */
    inner class ViewHolder(view: View, type: Int) : RecyclerView.ViewHolder(view) {
        var binding2: CardPopularCategory2Binding? = null
        var binding4: CardPopularCategory2Binding? = null
        var binding3: CardPopularCategory3Binding? = null
        var binding1: CardPopularCategory1Binding? = null

        /**
         * bind runs once per holder, so later rebinds of a recycled holder reuse the same binding
         * object.
         */
        init {
            when (type) {
                1 -> binding1 = CardPopularCategory1Binding.bind(view)

                2 -> binding2 = CardPopularCategory2Binding.bind(view)

                3 -> binding3 = CardPopularCategory3Binding.bind(view)

                4 -> binding4 = CardPopularCategory2Binding.bind(view)

                5 -> binding2 = CardPopularCategory2Binding.bind(view)

                6 -> binding4 = CardPopularCategory2Binding.bind(view)

                else -> binding2 = CardPopularCategory2Binding.bind(view)

            }
        }
    }
}
