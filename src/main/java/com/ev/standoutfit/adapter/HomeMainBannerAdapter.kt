/*
 * Supplies a home-page banner slider from a list of Banners, loading each image and turning a tap
 * into navigation. onCreateViewHolder copies the constructor's fragment into homeFragment.
 * onBindViewHolder's click handlers and moveFragment then use that field for the view model and
 * dashBoardActivity. A tap branches on link_type: type 1 asks the view model for sub-categories
 * and chooses a list page from the reply's error flag, type 2 opens a sub-category list at once,
 * and type 3 fetches the product and opens its detail view. Taps that go to the network show a
 * loader, which the observer dismisses when a response arrives.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardBanners1Binding
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.responses.Banners
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.smarteist.autoimageslider.SliderViewAdapter
import java.util.ArrayList

class HomeMainBannerAdapter(
    private val fragment: HomeFragment,
    private val context: Context,
    private val list: ArrayList<Banners>
):
    SliderViewAdapter<HomeMainBannerAdapter.SliderAdapterViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, so it is set before any bind or tap reads it.
     */
    private lateinit var homeFragment: HomeFragment

    /**
     * Keeps the card_banners1 binding so each bind reaches the card and image directly.
     */
    inner class SliderAdapterViewHolder(view: View) : SliderViewAdapter.ViewHolder(view) {
        var binding = CardBanners1Binding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterViewHolder {
        homeFragment = fragment
        return SliderAdapterViewHolder(
            LayoutInflater.from(context).inflate(R.layout.card_banners1, parent, false)
        )
    }

    /**
     * Gives every card the same fixed height, loads the image and attaches the tap handler. The
     * listener captures position and indexes list with it when the tap happens.
     */
    override fun onBindViewHolder(holder: SliderAdapterViewHolder, position: Int) {
        holder.binding.card.layoutParams.apply {
            height = context.resources.getDimensionPixelSize(R.dimen.bannerimageheight1)
            // Reassigning layoutParams makes the view lay itself out again with the new height,
            // which changing the field alone does not request.
            holder.binding.card.layoutParams = this
        }
        UiUtils.loadImageWithCenterCrop(holder.binding.imageViewbanner, list[position].file)
        holder.binding.imageViewbanner.setOnClickListener {
            if(list[position].link_type == 1){
                DialogUtils.showLoader(context)
                // For link_type 1, link_id must be non-null or the !! throws. An error of true
                // opens the category page and false opens the sub-category list. A null response
                // or a null error only dismisses the loader.
                homeFragment.viewModel?.getSubCategory(context,list[position].link_id!!)?.observe(homeFragment){ response->
                    DialogUtils.dismissLoader()
                    if(response!=null){
                        if(response.error!=null){
                            if(response.error == true){
                                moveFragment(position,"load_category_p")
                            }
                            else{
                                moveFragment(position,"load_subcategory_list")
                            }
                        }
                    }
                }

            }
            else if(list[position].link_type == 2){
                // For type 2 no lookup is needed: the list opens with both the category and the
                // sub-category id from the banner.
                moveFragment(position,"load_subcategory_p")
            }
            else if(list[position].link_type == 3){
                DialogUtils.showLoader(context)
                // For link_type 3, an error shows its message as a snackbar on the banner;
                // otherwise the product view opens. Any link_type other than 1, 2 or 3 makes the
                // tap do nothing.
                homeFragment.viewModel?.getProduct(context,list[position].link_id)?.observe(homeFragment){response->
                    DialogUtils.dismissLoader()
                    if(response!=null){
                        if(response.error!=null){
                            if(response.error == true){
                                UiUtils.showSnack(holder.binding.imageViewbanner, response.message!!)
                            }
                            else{
                                val product_data = response.product_data
                                if (!product_data.isNullOrEmpty()) {
                                    val bundle = Bundle()
                                    // Only the first product is passed on; an empty list opens
                                    // nothing.
                                    bundle.putSerializable("key", product_data[0])
                                    homeFragment.dashBoardActivity.addFragment(ProductViewFragment(), bundle, -1, -1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Builds the ProductListFragment arguments. Only "load_subcategory_p" sends category_id as cid
     * and link_id as s_c_id; every other page sends link_id as cid and 0 as s_c_id. For
     * category_id 4 and link_id 9 this gives cid 4, s_c_id 9 on the first path and cid 9, s_c_id 0
     * on the second. Each id it reads must be non-null or the !! throws.
     */
    private fun moveFragment(position: Int,page: String){
        if(page == "load_subcategory_p"){
            val bundle = Bundle()
            bundle.putString("cname", context.getString(R.string.products))
            bundle.putBoolean("is_come", false)
            bundle.putString("page", page)
            bundle.putInt("cid", list[position].category_id!!)
            bundle.putInt("s_c_id", list[position].link_id!!)
            homeFragment.dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }
        else{
            val bundle = Bundle()
            bundle.putString("cname", context.getString(R.string.products))
            bundle.putBoolean("is_come", false)
            bundle.putString("page", page)
            bundle.putInt("cid", list[position].link_id!!)
            bundle.putInt("s_c_id", 0)
            homeFragment.dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }
    }

}
