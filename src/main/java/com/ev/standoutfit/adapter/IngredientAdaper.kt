/*
 * Renders a list of Ingredient entries as cards, each with a heading and a description. Every card
 * is tinted with the primary colour read from SharedHelper at bind time. The list is used as
 * given, so the number of cards equals its size and an empty list shows none.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.CardIngredientdBinding
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.responses.Ingredient
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

import java.util.ArrayList

class IngredientAdaper(var fragment: ProductViewFragment, var context: Context, var list: ArrayList<Ingredient>) :
        RecyclerView.Adapter<IngredientAdaper.ViewHolder>() {

    lateinit var productViewFragment: ProductViewFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        productViewFragment = fragment
        val itemView = LayoutInflater.from(context).inflate(R.layout.card_ingredientd, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new SharedHelper is built on every bind to read the primary colour, which goes in the
        // second argument while the third stays null.
        UiUtils.cardViewBgColor(holder.binding.card, SharedHelper(context).primaryColor, null)
        // If heading or description is a nullable string, toString() turns a null value into the
        // text "null" instead of failing.
        holder.binding.head.text = list[position].heading.toString()
        holder.binding.body.text = list[position].description.toString()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = CardIngredientdBinding.bind(view)
    }
}
