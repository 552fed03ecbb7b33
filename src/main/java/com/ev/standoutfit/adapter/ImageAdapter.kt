/*
 * Shows each image reference in an array as a thumbnail card in a list, and tapping one loads the
 * same reference into the main product image of the owning ProductViewFragment. The fragment
 * passed to the constructor is copied into a lateinit field when a view holder is created, and the
 * click handlers read it from there.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardImageBinding
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.utils.UiUtils

class ImageAdapter(var fragment: ProductViewFragment, var context: Context, var list: Array<String>) :
        RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    lateinit var productViewFragment: ProductViewFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Assigned before any bind, so the click handler set in onBindViewHolder never reads the
        // lateinit field unset.
        productViewFragment = fragment
        val itemView = LayoutInflater.from(context).inflate(R.layout.card_image, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        UiUtils.loadImage(holder.binding.image,
                list[position])

        // Tapping a thumbnail shows it as the main product image
        holder.binding.image.setOnClickListener {
            // Uses the position captured when this row was bound, so the main image shows that
            // thumbnail's reference.
            UiUtils.loadImage(productViewFragment.binding!!.productImage,
                    list[position])
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = CardImageBinding.bind(view)
    }
}
