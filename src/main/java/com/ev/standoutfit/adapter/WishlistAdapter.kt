/*
 * Shows each wishlist entry as a card with its product name and first image, and sends card
 * actions back to the owning WishlistFragment. The delete button hands the card's position to the
 * fragment's deleteWishlist. Tapping a card shows a loader, asks the fragment's view model for the
 * product by product_id, and, if products come back, opens ProductViewFragment through the
 * fragment's dashboard activity. The click handlers read wishlistFragment, which is only set once
 * onCreateViewHolder has run.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardWishlistBinding
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.fragment.WishlistFragment
import com.ev.standoutfit.responses.Wishlist
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class WishlistAdapter(
    var fragment: WishlistFragment,
    var context: Context,
    var list: ArrayList<Wishlist>
) : RecyclerView.Adapter<WishlistAdapter.ViewHolder>() {

    /**
     * Lateinit, copied from fragment on each holder creation; reading it before any holder is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var wishlistFragment: WishlistFragment

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardWishlistBinding = CardWishlistBinding.bind(view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        wishlistFragment = fragment
        val view = LayoutInflater.from(context).inflate(R.layout.card_wishlist, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int { return list!!.size }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.binding.text.text = list!![position].product!!.name.toString()

        // An empty files list falls back to the default image; otherwise only the first file is
        // loaded.
        if (list!![position].product!!.files!!.isNotEmpty()) {
            UiUtils.loadImage(holder.binding.imageViewbanner, list!![position].product!!.files!![0])
        } else {
            UiUtils.loadDefaultImage(holder.binding.imageViewbanner)
        }

        //remove from wishlist
        holder.binding.delete.setOnClickListener {
            // The position captured at bind time is what the fragment receives.
            wishlistFragment.deleteWishlist(position)
        }
        holder.binding.root.setOnClickListener {
            DialogUtils.showLoader(context)
            // Each tap registers a further observer on the returned data, with the fragment as
            // lifecycle owner.
            wishlistFragment.viewModel?.getProduct(context, list!![position].product_id)
                ?.observe(wishlistFragment) { response ->

                    if (response != null) {
                        // The loader is dismissed here on error or when no product came; on
                        // success it stays up while the product screen opens.
                        if (response.error == true) {
                            DialogUtils.dismissLoader()
                            UiUtils.showSnack(holder.binding.root, response.message!!)
                        } else if (response.error == false) {
                            // A null or empty product_data only dismisses the loader and opens
                            // nothing.
                            if (response.product_data.isNullOrEmpty()) DialogUtils.dismissLoader()
                            else response.product_data?.let {

                                    val args = Bundle()
                                    // Only the first product of the response is passed on, under
                                    // "key".
                                    args.putSerializable("key", response.product_data!![0])
                                    // The product screen is added on top of the dashboard with the
                                    // bundle built above.
                                    wishlistFragment.dashBoardActivity!!.addFragment(ProductViewFragment(), args, -1, -1)

                            }
                        }
                    }
                }
        }

    }
}
