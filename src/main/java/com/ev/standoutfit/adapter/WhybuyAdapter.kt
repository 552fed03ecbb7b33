/*
 * Shows the product page's why-buy cards, each with a heading, a description and an optional
 * image, on a card coloured with the primary colour from SharedHelper. Every field is set again on
 * each bind, so nothing carries over from a recycled holder.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardWhybuyBinding
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.responses.Pwb
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

class WhybuyAdapter(var fragment: ProductViewFragment, var context: Context, var list: ArrayList<Pwb>) : RecyclerView.Adapter<WhybuyAdapter.ViewHolder>() {
    lateinit var productViewFragment: ProductViewFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Taken from the constructor's fragment when a holder is created.
        productViewFragment=fragment
        val view = LayoutInflater.from(context).inflate(R.layout.card_whybuy, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new SharedHelper is read on every bind, so each card picks up the currently saved
        // primary colour.
        UiUtils.cardViewBgColor(holder.binding.card, SharedHelper(context).primaryColor, null)
        holder.binding.head.setText(list[position].heading.toString())
        holder.binding.body.setText(list[position].description.toString())
        // Images load only for a non-empty path; otherwise the image view is cleared, so a
        // recycled one does not keep its previous picture.
        if (list[position].file != null &&
                       !list[position].file.equals("")) {
            UiUtils.loadImage(holder.binding.img, list[position].file)
        } else {
            Glide.with(holder.binding.img).clear(holder.binding.img)
        }
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardWhybuyBinding

        init {
            binding = CardWhybuyBinding.bind(view)
        }

    }
}
