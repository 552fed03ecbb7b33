package com.ev.standoutfit.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.ev.standoutfit.R
import com.ev.standoutfit.interface_.AnimationCallBack
import com.ev.standoutfit.session.SharedHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * View helpers. The colour setters take the shop's colour as a string ("#A3A3A3") or, when that
 * is null, a colour resource; with neither they leave the view as it is.
 */
object UiUtils {

    /**
     * colorStr wins over colorRes; parseColor throws IllegalArgumentException for text without '#'
     * that is not a known colour name.
     */
    private fun color(context: Context, colorStr: String?, colorRes: Int?): Int? {
        return when {
            colorStr != null -> Color.parseColor(colorStr)
            colorRes != null -> ContextCompat.getColor(context, colorRes)
            else -> null
        }
    }

    private fun colorList(context: Context, colorStr: String?, colorRes: Int?): ColorStateList? {
        // The same colour for every state.
        return color(context, colorStr, colorRes)?.let { ColorStateList.valueOf(it) }
    }

    /**
     * Runs action once, on the next global layout pass of view's window, and then removes the
     * listener, so a list sized from a bound card is sized once per bind.
     */
    fun onNextGlobalLayout(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before action runs, so a layout that action triggers does not call it
                // again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    /**
     * Plays the animation on view; visible true shows the view for it, false hides it at the end.
     */
    fun animation(context: Context, view: View, animRes: Int, visible: Boolean) {
        val anim = AnimationUtils.loadAnimation(context, animRes)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // With visible false the view stays shown while the animation runs, then goes GONE
                // (not INVISIBLE) and frees its space.
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // Shown before starting, so an entering animation is seen from its first frame.
        if (visible) view.visibility = View.VISIBLE
        view.startAnimation(anim)
    }

    /**
     * Only passes the animation's events on; visibility is left to the callback.
     */
    fun animationWithCallback(context: Context, view: View, animRes: Int, callBack: AnimationCallBack) {
        val anim = AnimationUtils.loadAnimation(context, animRes)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                callBack.onAnimationStart()
            }

            override fun onAnimationEnd(animation: Animation?) {
                callBack.onAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                callBack.onAnimationRepeat()
            }
        })
        view.startAnimation(anim)
    }

    fun buttonBgColor(button: Button, colorStr: String?, colorRes: Int? = null) {
        color(button.context, colorStr, colorRes)?.let { button.setBackgroundColor(it) }
    }

    fun buttonBgTint(button: Button, colorStr: String?, colorRes: Int? = null) {
        colorList(button.context, colorStr, colorRes)?.let { button.backgroundTintList = it }
    }

    fun cardViewBgColor(cardView: CardView, colorStr: String?, colorRes: Int? = null) {
        // setCardBackgroundColor keeps the card's rounded corners and elevation.
        color(cardView.context, colorStr, colorRes)?.let { cardView.setCardBackgroundColor(it) }
    }

    fun cardViewBgTint(cardView: CardView, colorStr: String?, colorRes: Int? = null) {
        colorList(cardView.context, colorStr, colorRes)?.let { cardView.backgroundTintList = it }
    }

    fun checkBoxTint(checkBox: CheckBox, colorStr: String?, colorRes: Int? = null) {
        // CompoundButtonCompat applies the tint on older API levels too.
        colorList(checkBox.context, colorStr, colorRes)?.let { CompoundButtonCompat.setButtonTintList(checkBox, it) }
    }

    fun radioButtonTint(radio: RadioButton, colorStr: String?, colorRes: Int? = null) {
        colorList(radio.context, colorStr, colorRes)?.let { CompoundButtonCompat.setButtonTintList(radio, it) }
    }

    /**
     * The shop's HTML pages (about, contact, policies) as styled text.
     */
    fun convertHtml(text: String): Spanned {
        // Legacy mode puts a blank line between block elements such as paragraphs.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Colours the outline and the hint of a text field.
     */
    fun editTextColor(layout: TextInputLayout, colorStr: String?, colorRes: Int? = null) {
        val c = color(layout.context, colorStr, colorRes) ?: return
        // Both colours apply while the field is focused; the unfocused outline keeps the theme's
        // colour.
        layout.boxStrokeColor = c
        layout.hintTextColor = ColorStateList.valueOf(c)
    }

    /**
     * An amount with two decimals, e.g. "12.5" gives "12.50"; a missing, blank or non-numeric
     * value gives "0.00".
     */
    fun formattedValues(value: String?): String {
        // Trimmed so " 12.5 " still parses; "1,200" does not parse and gives "0.00".
        val number = value?.trim()?.toDoubleOrNull()
        // "NaN" and "Infinity" parse as numbers, so they are turned into "0.00" too.
        if (number == null || number.isNaN() || number.isInfinite()) return "0.00"
        // Locale.ENGLISH keeps the dot as the decimal mark and adds no grouping, e.g. 1234.5 gives
        // "1234.50".
        return String.format(Locale.ENGLISH, "%.2f", number)
    }

    /**
     * A rectangle filled with solidColorRes, with the given corner radii and a stroke in
     * strokeColor (radii and stroke width in dp).
     */
    fun getAngleDrawable(context: Context, solidColorRes: Int, radii: FloatArray, strokeWidth: Int, strokeColor: String): Drawable {
        // dp times density gives pixels, e.g. 8 dp at xhdpi (2.0) is 16 px.
        val density = context.resources.displayMetrics.density
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(ContextCompat.getColor(context, solidColorRes))
        // GradientDrawable wants 8 values, an x and a y radius per corner: top-left, top-right,
        // bottom-right, bottom-left.
        drawable.cornerRadii = FloatArray(radii.size) { radii[it] * density }
        // toInt truncates, e.g. 1 dp at density 1.5 is 1 px; strokeColor must parse or parseColor
        // throws.
        drawable.setStroke((strokeWidth * density).toInt(), Color.parseColor(strokeColor))
        return drawable
    }

    /**
     * Bottom navigation colours: the checked item in color, the others in a paler color.
     */
    fun getNavIconColorStates(color: String): ColorStateList {
        // Alpha 0x99 is 153 of 255, about 60% opaque, for the unchecked items.
        val c = Color.parseColor(color)
        // The empty state set matches any state, so it must come after state_checked.
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(c, Color.argb(0x99, Color.red(c), Color.green(c), Color.blue(c)))
        )
    }

    fun imageViewTint(imageView: ImageView, colorStr: String?, colorRes: Int? = null) {
        colorList(imageView.context, colorStr, colorRes)?.let { ImageViewCompat.setImageTintList(imageView, it) }
    }

    fun imageviewDrawable(imageView: ImageView, drawableRes: Int) {
        // AppCompatResources also inflates vector drawables on older API levels.
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, drawableRes))
    }

    /**
     * Ends the loading state of an icon button: enabled again, with iconRes as its icon when
     * given.
     */
    fun imgBtnLoadingEnd(button: MaterialButton, iconRes: Int? = null) {
        (button.icon as? CircularProgressDrawable)?.stop()
        // Without iconRes the stopped circle stays as the icon.
        if (iconRes != null) button.icon = AppCompatResources.getDrawable(button.context, iconRes)
        button.isEnabled = true
    }

    /**
     * Puts a text button in the loading state: a spinning circle instead of its text, disabled.
     */
    fun txtBtnLoadingStart(button: MaterialButton) {
        val progress = CircularProgressDrawable(button.context)
        progress.setStyle(CircularProgressDrawable.DEFAULT)
        // Drawn in the current text colour, so it matches the label it replaces.
        progress.setColorSchemeColors(button.currentTextColor)
        // With empty text, TEXT_START gravity and no padding, the icon sits centred in the button.
        button.text = ""
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        button.iconPadding = 0
        // 24 dp in pixels, e.g. 48 at xhdpi.
        button.iconSize = (24 * button.resources.displayMetrics.density).toInt()
        button.icon = progress
        progress.start()
        // Disabled so a second tap cannot repeat the action while loading.
        button.isEnabled = false
    }

    /**
     * Ends the loading state of a text button: text back, enabled again.
     */
    fun txtBtnLoadingEnd(button: MaterialButton, text: String) {
        (button.icon as? CircularProgressDrawable)?.stop()
        // Only icon, text and enabled are reset; the icon gravity, padding and size set by
        // txtBtnLoadingStart stay.
        button.icon = null
        button.text = text
        button.isEnabled = true
    }

    fun linearLayoutBgColor(layout: LinearLayout, colorStr: String?, colorRes: Int? = null) {
        // setBackgroundColor swaps a non-colour background for a plain colour, losing its shape
        // and corners; the Tint variants keep the drawable.
        color(layout.context, colorStr, colorRes)?.let { layout.setBackgroundColor(it) }
    }

    fun linearLayoutBgTint(layout: LinearLayout, colorStr: String?, colorRes: Int? = null) {
        // A tint has nothing to show when the layout has no background.
        colorList(layout.context, colorStr, colorRes)?.let { layout.backgroundTintList = it }
    }

    fun relativeLayoutBgColor(layout: RelativeLayout, colorStr: String?, colorRes: Int? = null) {
        color(layout.context, colorStr, colorRes)?.let { layout.setBackgroundColor(it) }
    }

    fun relativeLayoutBgTint(layout: RelativeLayout, colorStr: String?, colorRes: Int? = null) {
        colorList(layout.context, colorStr, colorRes)?.let { layout.backgroundTintList = it }
    }

    fun textViewBgTint(textView: TextView, colorStr: String?, colorRes: Int? = null) {
        colorList(textView.context, colorStr, colorRes)?.let { textView.backgroundTintList = it }
    }

    fun viewBgTint(view: View, colorStr: String?, colorRes: Int? = null) {
        colorList(view.context, colorStr, colorRes)?.let { view.backgroundTintList = it }
    }

    fun textViewTextColor(textView: TextView, colorStr: String?, colorRes: Int? = null) {
        color(textView.context, colorStr, colorRes)?.let { textView.setTextColor(it) }
    }

    /**
     * Tints the icons beside a text (e.g. a back arrow).
     */
    fun setTextViewDrawableColor(textView: TextView, colorStr: String?, colorRes: Int? = null) {
        colorList(textView.context, colorStr, colorRes)?.let { TextViewCompat.setCompoundDrawableTintList(textView, it) }
    }

    /**
     * Sets drawableRes as the background of a text, e.g. the line that strikes out an old price.
     */
    fun textviewCustomDrawable(textView: TextView, drawableRes: Int) {
        textView.background = AppCompatResources.getDrawable(textView.context, drawableRes)
    }

    /**
     * Puts drawableRes at the "start" or "end" of a text; a null drawableRes removes it.
     */
    fun textviewImgDrawable(textView: TextView, drawableRes: Int?, position: String) {
        // 0 means no drawable for these setters.
        val res = drawableRes ?: 0
        // Every call sets all four sides, so the other sides are cleared; any other position
        // clears them all.
        when (position) {
            "start" -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            "end" -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
            else -> textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Loads an image from a file path on the device (a picked or taken photo).
     */
    fun loadCustomImage(imageView: ImageView, path: String?) {
        // A new load into the same view cancels the earlier one, so reused list rows show the
        // right image.
        Glide.with(imageView).load(path).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageView)
    }

    fun loadDefaultImage(imageView: ImageView) {
        Glide.with(imageView).load(R.drawable.no_image).into(imageView)
    }

    /**
     * Loads an image from a URL; the placeholder shows while it loads and when there is none.
     */
    fun loadImage(imageView: ImageView, url: String?) {
        // A null url shows no_image.
        Glide.with(imageView).load(url).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageView)
    }

    fun loadImageWithCenterCrop(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageView)
    }

    /**
     * Colours the status bar.
     */
    fun notificationBar(activity: Activity, colorStr: String?, colorRes: Int? = null) {
        val c = color(activity, colorStr, colorRes) ?: return
        // statusBarColor only takes effect with this flag set.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = c
    }

    /**
     * Styles a plus or minus stepper button in the shop's colour.
     */
    fun plusMinus(button: MaterialButton) {
        // The shop colour from the session; parseColor throws when it is not a colour string.
        val c = ColorStateList.valueOf(Color.parseColor(SharedHelper(button.context).getPrimaryColor()))
        button.iconTint = c
        button.strokeColor = c
    }

    fun removeSpace(text: String): String {
        // Only plain spaces are removed; tabs and other white space stay.
        return text.replace(" ", "")
    }

    fun stringCon(vararg parts: String): String {
        // One space between parts; an empty part still adds its space.
        return parts.joinToString(" ")
    }

    fun showLog(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun showSnack(view: View, message: String) {
        // Snackbar.make looks up a suitable parent layout from view to attach to.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
