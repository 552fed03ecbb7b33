/*
 * Shows product FAQs as cards tinted with the saved primary colour. Each card keeps its question
 * visible and hides its answer until the question is tapped. A tap toggles the answer and swaps
 * the drop-down arrow at the end of the question for a drop-up one, and back again. The toggle
 * state lives only in the views, so a rebind collapses the row again.
 */
package com.ev.standoutfit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ev.standoutfit.R
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.responses.Faq
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

class FaqAdapter// Constructor of the class
    (
    var fragment: ProductViewFragment,
    var context: Context,
    var list: ArrayList<Faq>?
) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    lateinit var productViewFragment: ProductViewFragment

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // View objects for all the widgets of the card_faq.xml file
        var cardView: CardView = view.findViewById(R.id.faq_cardview)
        var question: TextView = view.findViewById(R.id.question)
        var answer: TextView = view.findViewById(R.id.answer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        productViewFragment = fragment
        val view: View = LayoutInflater.from(context).inflate(R.layout.card_faq, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The list must be non-null once the adapter is attached, because a null list throws here.
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        UiUtils.cardViewBgColor(holder.cardView, SharedHelper(context).primaryColor, null)
        holder.question.text = list!![position].question
        holder.answer.text = list!![position].answer
        // Every row starts collapsed, also in a holder reused from an expanded one.
        holder.answer.visibility = View.GONE
        // The drop-down arrow matches the collapsed state set just above.
        UiUtils.textviewImgDrawable(holder.question, R.drawable.ic_baseline_arrow_drop_down_24, "end")

        // The listener reads the holder's views rather than the list, so it acts on whatever row
        // the holder currently shows.
        holder.question.setOnClickListener{
            // The answer's current visibility is the toggle state, with the arrow icon switched to
            // match.
            if (holder.answer.visibility == View.GONE) {
                UiUtils.textviewImgDrawable(holder.question, R.drawable.ic_baseline_arrow_drop_up_24, "end")
                holder.answer.visibility = View.VISIBLE
            } else {
                UiUtils.textviewImgDrawable(holder.question, R.drawable.ic_baseline_arrow_drop_down_24, "end")
                holder.answer.visibility = View.GONE
            }
        }

    }
}
