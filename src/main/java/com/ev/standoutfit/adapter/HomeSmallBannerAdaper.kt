/*
 * Fills a RecyclerView with the home page's small banners, loading each image and turning a tap
 * into navigation. homeFragment is copied from the constructor in onCreateViewHolder. The tap
 * handlers and moveFragment then use it to reach the view model and dashBoardActivity. The
 * banner's link_type picks the path: a sub-category lookup, a direct sub-category list, or a
 * product fetch that opens the product view. The two lookups show a loader until their observer
 * receives a response.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardBanners1Binding
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.responses.Banners
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import java.util.ArrayList

class HomeSmallBannerAdaper(
    var fragment: HomeFragment,
    var context: Context,
    var list: ArrayList<Banners>
) : RecyclerView.Adapter<HomeSmallBannerAdaper.HomeHeaderViewHolder>() {
    /**
     * Filled in onCreateViewHolder, which always runs before a holder is bound, so taps can rely
     * on it.
     */
    private lateinit var homeFragment: HomeFragment

    /**
     * Wraps the card_banners1 binding so binds reach the image view directly.
     */
    inner class HomeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardBanners1Binding = CardBanners1Binding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHeaderViewHolder {
        homeFragment = fragment
        return HomeHeaderViewHolder(
            LayoutInflater.from(context).inflate(R.layout.card_banners1, parent, false)
        )
    }

    /**
     * One row per banner, so an empty list shows nothing.
     */
    override fun getItemCount(): Int {
       return list.size
    }

    /**
     * Unlike the slider, this adapter leaves the card height as the layout defines it. The click
     * listener reads list at the captured position when tapped.
     */
    override fun onBindViewHolder(holder: HomeHeaderViewHolder, position: Int) {
        UiUtils.loadImageWithCenterCrop(holder.binding.imageViewbanner, list[position].file)
        holder.binding.imageViewbanner.setOnClickListener {
            if(list[position].link_type == 1){
                DialogUtils.showLoader(context)
                // For link_type 1, link_id must be non-null. An error of true leads to
                // "load_category_p" and false to "load_subcategory_list". A null response or null
                // error leaves the user where they are, with the loader gone.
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
                // Type 2 navigates straight away, with no loader or request.
                moveFragment(position,"load_subcategory_p")
            }
            else if(list[position].link_type == 3){
                DialogUtils.showLoader(context)
                // For link_type 3, an error message appears as a snackbar; otherwise the product
                // view opens. Other link_type values ignore the tap.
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
    /**
     * "load_subcategory_p" passes category_id as cid and link_id as s_c_id; any other page passes
     * link_id as cid and 0 as s_c_id. For example, category_id 2 and link_id 15 give cid 2, s_c_id
     * 15, or cid 15, s_c_id 0. Any id it reads must be non-null.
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
