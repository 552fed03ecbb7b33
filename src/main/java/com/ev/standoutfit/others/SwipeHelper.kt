/*
 * Gives a RecyclerView rows that slide left to show underlay buttons. attachSwipe must be called
 * once to install both the ItemTouchHelper and the tap listener. onSwiped records the swiped row
 * and its buttons. onChildDraw scales the slide to the total button width and draws each button,
 * which also sets that button's click region. While a row is swiped, the gesture detector checks
 * each tap against those regions, then recoverSwipedItem clears the state and rebinds the row.
 * Buttons are cached per adapter position in buttonsBuffer so that draws and clicks use the same
 * objects.
 */
package com.ev.standoutfit.others

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left slides it aside and shows the buttons that instantiateUnderlayButton
 * gives for that row. A tap on a button calls its listener with the row's adapter position; a tap
 * anywhere else puts the row back.
 */
abstract class SwipeHelper(context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * This is 80 dp converted to pixels; each button gets this width at full swipe.
     */
    private val buttonWidth = 80 * context.resources.displayMetrics.density
    private var buttons = ArrayList<UnderlayButton>()
    /**
     * -1 means no row is swiped, and taps are then ignored.
     */
    private var swipedPos = -1
    private val buttonsBuffer = HashMap<Int, ArrayList<UnderlayButton>>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The position is captured before the listeners run, so the row restored is the one
            // that was swiped when the tap began.
            val pos = swipedPos
            for (button in buttons) {
                // At most one button handles a tap, the first whose region contains it.
                if (button.onClick(e.x, e.y)) break
            }
            recoverSwipedItem(pos)
            return true
        }
    })

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returning false leaves the event to the rows and the ItemTouchHelper; the detector
            // only watches the event.
            if (swipedPos >= 0) gestureDetector.onTouchEvent(e)
            return false
        }
    }

    /**
     * Buttons are drawn right to left in list order, so the first one added sits at the row's
     * right edge.
     */
    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: ArrayList<UnderlayButton>)

    fun attachSwipe() {
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(touchListener)
    }

    /**
     * Dragging is off, since the drag directions given to SimpleCallback are 0.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Swiping a second row puts the first one back.
        if (swipedPos >= 0 && swipedPos != pos) recoverSwipedItem(swipedPos)
        swipedPos = pos
        buttons = buttonsFor(viewHolder, pos)
        // Only the swiped row keeps its buttons: later draws place the same ones, so their click
        // regions stay current.
        buttonsBuffer.clear()
        buttonsBuffer[pos] = buttons
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // Only left swipes of a row that is still in the adapter and has been measured get
        // buttons; anything else is drawn with the raw dX.
        if (pos >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && itemView.width > 0) {
            val rowButtons = buttonsFor(viewHolder, pos)
            // The row moves only as far as its buttons are wide.
            translationX = dX * rowButtons.size * buttonWidth / itemView.width
            var right = itemView.right.toFloat()
            // For example, with a 1000 px row, a density of 2 and two buttons, a full swipe of dX
            // -1000 gives a translationX of -320 and buttons 160 px wide each.
            val width = -translationX / rowButtons.size
            for (button in rowButtons) {
                val left = right - width
                button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos, recyclerView.context)
                right = left
            }
        }
        // The scaled translation is passed on, so the row stops at the edge of its buttons.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /**
     * instantiateUnderlayButton runs once per position until that entry is cleared by onSwiped or
     * recoverSwipedItem.
     */
    private fun buttonsFor(viewHolder: RecyclerView.ViewHolder, pos: Int): ArrayList<UnderlayButton> {
        return buttonsBuffer.getOrPut(pos) {
            val list = ArrayList<UnderlayButton>()
            instantiateUnderlayButton(viewHolder, list)
            list
        }
    }

    /**
     * The swiped state is cleared only when pos is the current row; the cache entry is always
     * dropped, and the rebind redraws the row in place.
     */
    private fun recoverSwipedItem(pos: Int) {
        if (swipedPos == pos) {
            swipedPos = -1
            buttons = ArrayList()
        }
        buttonsBuffer.remove(pos)
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }

    /**
     * A button behind a row: its colour as background, the image (imageResId 0 for none) above
     * the text, both in white.
     */
    class UnderlayButton(
        private val text: String,
        private val imageResId: Int,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        /**
         * Stays -1 until the first draw; it is the position handed to the listener.
         */
        private var pos = -1
        /**
         * Stays null until drawn, so onClick returns false before the button has been shown.
         */
        private var clickRegion: RectF? = null

        fun draw(c: Canvas, rect: RectF, pos: Int, context: Context) {
            val density = context.resources.displayMetrics.density
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            c.drawRect(rect, paint)

            paint.color = Color.WHITE
            paint.textSize = 14 * context.resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            // Offsetting by the mean of descent and ascent centres the text vertically in the
            // rect.
            var textY = rect.centerY() - (paint.descent() + paint.ascent()) / 2
            // mutate keeps the white tint from changing other users of the same drawable.
            val image = if (imageResId != 0) AppCompatResources.getDrawable(context, imageResId)?.mutate() else null
            if (image != null) {
                // The icon is a 24 dp square whose bottom sits on the rect's centre line; the text
                // is then moved to start 4 dp below that line.
                val size = (24 * density).toInt()
                val left = (rect.centerX() - size / 2).toInt()
                val top = (rect.centerY() - size).toInt()
                image.setBounds(left, top, left + size, top + size)
                image.setTint(Color.WHITE)
                image.draw(c)
                textY = rect.centerY() + 4 * density - paint.ascent()
            }
            c.drawText(text, rect.centerX(), textY, paint)

            // The rect is in RecyclerView coordinates, which match the x and y of the MotionEvent
            // seen by the intercepting listener.
            this.clickRegion = rect
            this.pos = pos
        }

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion != null && clickRegion!!.contains(x, y)) {
                clickListener.onClick(pos)
                return true
            }
            return false
        }
    }

    /**
     * Being a fun interface, it can be given as a Kotlin lambda.
     */
    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }
}
