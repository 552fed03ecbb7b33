/*
 * Shows sub-category cards for the product list with one card highlighted, the first to begin
 * with. A tap on another card moves the highlight, rebinds every row and asks the fragment to load
 * products for its categoryid and the tapped entry's id.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardSubcategoryBinding
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.CategoryList
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

class SubCategoryAdapter(var fragment: ProductListFragment, var context: Context, var list: ArrayList<CategoryList>) :
    RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {
    var sharedHelper: SharedHelper? = null
    var viewModel: ViewModel? = null
    lateinit var productListFragment: ProductListFragment

    /**
     * Index of the highlighted card; 0 highlights the first card before any tap.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        productListFragment = fragment
        sharedHelper = SharedHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.card_subcategory, parent, false)
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so a holder is only reused at
        // the same position.
        return position
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectedPosition == position) {
            // The highlighted card is made unclickable, so a second tap on it does not reload the
            // same products.
            holder.binding.root.isClickable = false
            holder.binding.name.setText(list.get(position).name)
            UiUtils.cardViewBgTint(
                holder.binding.card,
                SharedHelper(context).primaryColor,
                null
            )
            holder.binding.name.setTextColor(Color.WHITE)
        }
        else {
            holder.binding.card.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_ATOP
                )
            holder.binding.name.setText(list.get(position).name)
            holder.binding.name.setTextColor(Color.BLACK)
            holder.binding.root.isClickable = true
            holder.binding.root.setOnClickListener {
                // Example: with three cards and the first highlighted, tapping the third sets this
                // to 2; the refresh repaints card 0 white with black text and card 2 in the
                // primary colour, then products load for list[2].id.
                selectedPosition = position
                notifyDataSetChanged()
                productListFragment.loadSubCategoryProducts(productListFragment.categoryid,list.get(position).id!!)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var binding: CardSubcategoryBinding

        init {
            binding = CardSubcategoryBinding.bind(view)
        }

    }


}
