/*
 * Gathers app-wide UI helpers in one singleton: posting stored push notifications, a photo-source
 * picker, a full-screen loader, and quantity, alert and enquiry dialogs. Notifications start from
 * initialNotify (once per day) or showNotify. showNotify filters the stored entries by type,
 * builds the text and picks a target screen. pendingIntent turns that target into a launch intent,
 * and createNotification either posts a text notification at once or posts an image one after
 * Glide loads the picture. The notification id counter and the single loader dialog are shared
 * state used by every caller, and the enquiry dialog wraps its network request in that same
 * loader.
 */
package com.ev.standoutfit.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.LoginActivity
import com.ev.standoutfit.activity.SignupActivity
import com.ev.standoutfit.activity.SplashActivity
import com.ev.standoutfit.adapter.DialogProductQuantityAdapter
import com.ev.standoutfit.interface_.DialogCallBack
import com.ev.standoutfit.interface_.OnClickListener
import com.ev.standoutfit.responses.Quantities
import com.ev.standoutfit.session.SharedHelper

import java.time.LocalDate

import kotlin.math.roundToInt

object DialogUtils {
    /**
     * The one loader shared by showLoader, showCartLoader, dismissLoader and the enquiry dialog.
     * Each call to either show method replaces it with a new Dialog.
     */
    private var loaderDialog: Dialog? = null

    /** The id of the last posted notification; each one posted takes the next. */
    private var notifyId = System.currentTimeMillis().toInt()

    /**
     * This shows type 1 notifications at most once per day. The stored value is the date as a
     * yyyyMMdd number.
     */
    fun initialNotify(context: Context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // LocalDate.now().toString() yields ISO yyyy-MM-dd, which matches the input pattern
            // given to getFormattedDate.
            val dateStr = BaseUtils.getFormattedDate(LocalDate.now().toString(), "yyyy-MM-dd", "yyyyMMdd")
            // The day is stored before showNotify runs, so it counts as done even when no type 1
            // entry exists or nothing gets posted.
            if (SharedHelper(context).lastNotify != dateStr.toInt()) {
                SharedHelper(context).lastNotify = dateStr.toInt()
                showNotify(1, context)
            }
        } else {
            // Before API 26 java.time cannot be relied on here, so the date comes from
            // BaseUtils.currentDate. Both branches turn the date into a yyyyMMdd Int.
            val dateStr = BaseUtils.getFormattedDate(BaseUtils.currentDate, "yyyy-MM-dd", "yyyyMMdd")
            if (SharedHelper(context).lastNotify != dateStr.toInt()) {
                SharedHelper(context).lastNotify = dateStr.toInt()
                showNotify(1, context)
            }
        }
    }

    /**
     * Walks every entry in pushNotifyList and posts one notification for each entry whose
     * notification_type equals type and which has both a title and a description. This method does
     * not remove entries, so calling it again posts the same entries again.
     */
    fun showNotify(type: Int, context: Context) {
        //Loop through stored notification list and display notifications based on notification type
        for (data in SharedHelper(context).pushNotifyList) {
            if (data.notification_type == null || data.notification_type != type) {
                continue
            }
            // Title is checked for null here, and the title!! calls below rely on that check.
            if (data.description == null || data.title == null) {
                continue
            }
            // The description is parsed as HTML first and then converted to plain text. A bare
            // <first_name> placeholder is escaped first so the parser keeps it as text; it is
            // replaced afterwards, and is blanked when logged out so the literal tag never shows.
            val spanned = HtmlCompat.fromHtml(data.description.toString().replace("<first_name>", "&lt;first_name&gt;"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // A logged-in user's stored name replaces the placeholder.
            val desc = if (SharedHelper(context).loggedIn) {
                spanned.toString().replace("<first_name>", SharedHelper(context).name)
            } else {
                spanned.toString().replace("<first_name>", "")
            }

            // link_type picks the launch target. Values 0, 3, 4, 5 and 6 open the dashboard. Value
            // 1 opens the dashboard when logged in and login otherwise. Value 2 does the same but
            // with signup. Any other value falls through to splash.
            if (data.link_type == 0) {
                createNotification(
                    pendingIntent(context, DashBoardActivity()),
                    data.title!!,
                    desc,
                    data.file, context
                )
                continue
            }

            if (data.link_type == 1) {
                if (SharedHelper(context).loggedIn) {
                    createNotification(
                        pendingIntent(context, DashBoardActivity()),
                        data.title!!,
                        desc,
                        data.file, context
                    )
                } else {
                    createNotification(
                        pendingIntent(context, LoginActivity()),
                        data.title!!,
                        desc,
                        data.file, context
                    )
                }
                continue
            }

            if (data.link_type == 2) {
                if (SharedHelper(context).loggedIn) {
                    createNotification(
                        pendingIntent(context, DashBoardActivity()),
                        data.title!!,
                        desc,
                        data.file, context
                    )
                } else {
                    createNotification(
                        pendingIntent(context, SignupActivity()),
                        data.title!!,
                        desc,
                        data.file, context
                    )
                }
                continue
            }

            if (data.link_type == 3) {
                createNotification(
                    pendingIntent(context, DashBoardActivity()),
                    data.title!!,
                    desc,
                    data.file, context
                )
                continue
            }

            if (data.link_type == 4) {
                createNotification(
                    pendingIntent(context, DashBoardActivity()),
                    data.title!!,
                    desc,
                    data.file, context
                )
                continue
            }

            if (data.link_type == 5) {
                createNotification(
                    pendingIntent(context, DashBoardActivity()),
                    data.title!!,
                    desc,
                    data.file, context
                )
                continue
            }

            if (data.link_type == 6) {
                createNotification(
                    pendingIntent(context, DashBoardActivity()),
                    data.title!!,
                    desc,
                    data.file, context
                )
                continue
            }

            // Reached for a link_type outside 0 to 6, including null, since comparing null with a
            // number is false.
            createNotification(
                pendingIntent(context, SplashActivity()),
                data.title!!,
                desc,
                data.file,
                context
            )
        }
    }

    /**
     * Only the class of the passed activity matters. Its simple name is compared with that of a
     * freshly constructed DashBoardActivity or SplashActivity, and the intent targets that class.
     * Only dashboard launches carry extras; every target gets CLEAR_TOP and CLEAR_TASK.
     */
    private fun pendingIntent(context: Context, activity: Activity): PendingIntent {
        return when {
            activity.javaClass.simpleName == DashBoardActivity().javaClass.simpleName -> {
                val dashBoardIntent = Intent(context, activity.javaClass)
                // The dashboard launch is marked as coming from a notification and aimed at the
                // dashboard page, not the order or cart views.
                dashBoardIntent.putExtra("is_order", false)
                dashBoardIntent.putExtra("is_cart", false)
                dashBoardIntent.putExtra("is_notify", true)
                dashBoardIntent.putExtra("page", "dashboard")
                dashBoardIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Every branch uses request code 0 with the same target component, so a new
                // pending intent can match one still held by an earlier notification; it stays
                // usable, so each of those notifications still opens the target.
                PendingIntent.getActivity(
                    context,
                    0,
                    dashBoardIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            activity.javaClass.simpleName == SplashActivity().javaClass.simpleName -> {
                val splashIntent = Intent(context, activity.javaClass)
                splashIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                PendingIntent.getActivity(
                    context,
                    0,
                    splashIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            else -> {
                // Login and signup targets land here, with the same flags as the other branches
                // but no extras.
                val intent = Intent(context, activity.javaClass)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

    /**
     * A null or empty imageUrl posts a text notification at once. Otherwise posting waits for
     * Glide, so an image notification can appear after text ones that came later in the list.
     */
    private fun createNotification(
        pendingIntent: PendingIntent,
        title: String,
        body: String,
        imageUrl: String?,
        context: Context
    ) = if (imageUrl.isNullOrEmpty()) {
        simpleNotification(pendingIntent, title, body, context)
    } else {
        createImageNotification(pendingIntent, title, body, imageUrl, context)
    }

    /**
     * Posts a high-priority, expandable text notification on the channel named by
     * notification_channel_id. It uses default vibration, lights and sound, adds a full-screen
     * intent, and is removed when tapped.
     */
    private fun simpleNotification(
        pendingIntent: PendingIntent,
        notificationTitle: String,
        notificationContent: String, context: Context,
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.notification_channel_id)
        )
        builder.setContentText(notificationContent)
            .setContentTitle(notificationTitle)
            .setDefaults(
                Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS or
                        Notification.DEFAULT_SOUND
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notificationTitle)
                    .bigText(notificationContent)
            )
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(Color.parseColor(SharedHelper(context).primaryColor))
            .setFullScreenIntent(pendingIntent, true)
        // Each call takes the next id, so it posts a separate notification instead of replacing
        // the last one.
        notificationManager.notify(++notifyId, builder.build())
    }

    /**
     * Loads the image as a Bitmap and posts only once it is ready. CustomTarget's default
     * onLoadFailed does nothing, so a failed load posts no notification for that entry.
     */
    private fun createImageNotification(
        pendingIntent: PendingIntent,
        title: String,
        body: String,
        imageUrl: String, context: Context
    ) {
        Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                imageNotification(
                    pendingIntent, context, title, body, resource
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Nothing to release: the notification already holds the image.
            }
        })
    }

    /**
     * Can also be called directly with a null image; then it posts without the big-picture style
     * or large icon. Unlike the text notification, it sets only the default notification sound,
     * keeps the default priority and has no full-screen intent.
     */
    fun imageNotification(
        pendingIntent: PendingIntent,
        context: Context,
        notificationTitle: String,
        notificationContent: String,
        image: Bitmap?,
    ) {
        val notificationBuilder =
            NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationBuilder.setContentTitle(notificationTitle)
            .setContentText(notificationContent)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(Color.parseColor(SharedHelper(context).primaryColor))
            .setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // With an image, the picture shows in the expanded view and also as the large icon in both
        // the collapsed and expanded views.
        if (image != null) {
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .bigLargeIcon(image)
            ).setLargeIcon(image)
        }
        // Like text notifications, each image notification gets its own id.
        notificationManager.notify(++notifyId, notificationBuilder.build())
    }

    /**
     * Offers gallery or camera, where item 0 is gallery and item 1 is camera, matching the order
     * of pictureDialogItems. For either item: a granted permission opens the source, a true
     * isDeniedPermission triggers a fresh request, and otherwise the manual-enable dialog is
     * shown.
     */
    fun showPictureDialog(activity: Activity) {
        val pictureDialog = AlertDialog.Builder(activity)
        pictureDialog.setTitle(activity.getString(R.string.choose_your_option))
        val pictureDialogItems = arrayOf(
            activity.getString(R.string.gallery),
            activity.getString(R.string.camera)
        )
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> if (BaseUtils.isPermissionsEnabled(activity, "gallery")) {
                    BaseUtils.openGallery(activity)
                } else if (BaseUtils.isDeniedPermission(
                        activity,
                        "gallery"
                    )
                ) {
                    BaseUtils.permissionsEnableRequest(activity, "gallery")
                } else {
                    BaseUtils.displayManuallyEnablePermissionsDialog(
                        activity,
                        "gallery", null
                    )
                }

                1 -> if (BaseUtils.isPermissionsEnabled(activity, "camera")) {
                    BaseUtils.openCamera(activity)
                } else if (BaseUtils.isDeniedPermission(activity, "camera")) {
                    BaseUtils.permissionsEnableRequest(activity, "camera")
                } else {
                    BaseUtils.displayManuallyEnablePermissionsDialog(
                        activity,
                        "camera", null
                    )
                }
            }
        }
        // The animation style goes on the window attributes after create(), since the window
        // exists only once the dialog is built, and before show().
        val dialog = pictureDialog.create()
        val window = dialog.window
        if (window != null) {
            val windowAttributes = window.attributes
            windowAttributes.windowAnimations = R.style.DialogAnimation
        }
        dialog.show()
    }

    /**
     * Whichever branch runs, loaderDialog ends up as a new non-cancelable Dialog. A loader that is
     * already showing is dismissed first, so repeated calls do not stack two loaders.
     */
    fun showLoader(context: Context) {
        if (loaderDialog == null || loaderDialog?.isShowing == false) {
            loaderDialog = Dialog(context).apply {
                setCancelable(false)
            }
        } else if (loaderDialog?.isShowing == true) {
            loaderDialog?.dismiss()
            loaderDialog = Dialog(context).apply {
                setCancelable(false)
            }
        }
        loaderDialog?.setCanceledOnTouchOutside(false)
        // Full screen with a transparent background, so only the inflated loader image shows over
        // the current screen.
        loaderDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        loaderDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater = LayoutInflater.from(context)
        // The content view must be set before the findViewById calls below, whose !! would throw
        // on a dialog without this layout.
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_loader, null)
        dialogLayout?.let {
            loaderDialog?.setContentView(it)
        }
        // An empty result from nullCheckerStr means the bundled loader_common drawable is used;
        // otherwise Glide loads the shop's loader_common value.
        if (BaseUtils.nullCheckerStr(SharedHelper(context).shopWebData.loader_common) == "") {
            Glide.with(context).load(R.drawable.loader_common)
                .into(loaderDialog!!.findViewById<ImageView>(R.id.image))
        } else {
            Glide.with(context).load(SharedHelper(context).shopWebData.loader_common)
                .into(loaderDialog!!.findViewById<ImageView>(R.id.image))
        }
        // A Dialog created just above is not yet showing, so this shows it.
        if (loaderDialog?.isShowing == false) {
            loaderDialog?.show()
        }
    }

    /**
     * Works like showLoader but uses the shop's loader_cart image, falling back to the bundled
     * cart_loader. Both methods share loaderDialog, so either one replaces a loader shown by the
     * other.
     */
    fun showCartLoader(context: Context) {
        if (loaderDialog == null || loaderDialog?.isShowing == false) {
            loaderDialog = Dialog(context).apply {
                setCancelable(false)
            }
        } else if (loaderDialog?.isShowing == true) {
            loaderDialog?.dismiss()
            loaderDialog = Dialog(context).apply {
                setCancelable(false)
            }
        }
        loaderDialog?.setCanceledOnTouchOutside(false)
        loaderDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        loaderDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater = LayoutInflater.from(context)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_loader, null)
        dialogLayout?.let {
            loaderDialog?.setContentView(it)
        }
        if (BaseUtils.nullCheckerStr(SharedHelper(context).shopWebData.loader_cart) == "") {
            Glide.with(context).load(R.drawable.cart_loader)
                .into(loaderDialog!!.findViewById<ImageView>(R.id.image))
        } else {
            Glide.with(context).load(SharedHelper(context).shopWebData.loader_cart)
                .into(loaderDialog!!.findViewById<ImageView>(R.id.image))
        }
        if (loaderDialog?.isShowing == false) {
            loaderDialog?.show()
        }
    }

    /**
     * Hides whichever loader is up and does nothing when there is none or it is already hidden.
     * The reference is kept, and the next show call replaces it.
     */
    fun dismissLoader() {
        if (loaderDialog != null && loaderDialog?.isShowing == true) {
            loaderDialog?.dismiss()
        }
    }

    /**
     * Shows a cancelable, single-column list of quantity options under the content text. The
     * adapter receives the dialog, callBack and list, and list may be null.
     */
    fun showQuantityDialog(
        context: Context,
        content: String,
        list: ArrayList<Quantities>?,
        callBack: OnClickListener
    ) {
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_quantity)

        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        // 80 percent of the screen width, rounded; for example, a 1080-pixel-wide screen gives
        // 864.
        val width = (context.resources.displayMetrics.widthPixels * 0.8).roundToInt()

        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<TextView>(R.id.name).text = content

        dialog.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        val qtyRecycler = dialog.findViewById<RecyclerView>(R.id.qty_recycler)

        // A grid with a span count of 1 lays the quantities out as a plain vertical list.
        val gridLayoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)

        qtyRecycler.layoutManager = gridLayoutManager
        qtyRecycler.adapter = DialogProductQuantityAdapter(
            dialog,
            callBack,
            context,
            list
        )

        dialog.show()
    }

    /**
     * Shows a two-button confirmation. Ok calls onPositiveClick with an empty string, and cancel
     * calls onNegativeClick; each then dismisses the dialog. Closing by back press or an outside
     * tap calls neither callback.
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        content: String,
        positiveText: String,
        negativeText: String,
        callBack: DialogCallBack
    ) {
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_alert)

        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )

        val header = dialog.findViewById<TextView>(R.id.header)
        val contents = dialog.findViewById<TextView>(R.id.content)
        val cancelButton = dialog.findViewById<Button>(R.id.cancel)
        val okButton = dialog.findViewById<Button>(R.id.ok)

        // An empty content hides the body view; its text is still set to the empty string below.
        if (content == "") {
            contents.visibility = View.GONE
        }
        header.text = title
        contents.text = content
        cancelButton.text = negativeText
        okButton.text = positiveText
        // Both buttons are tinted with the stored primary colour.
        UiUtils.buttonBgColor(
            cancelButton,
            SharedHelper(cancelButton.context).primaryColor,
            null
        )
        UiUtils.buttonBgColor(okButton, SharedHelper(okButton.context).primaryColor, null)
        cancelButton.setOnClickListener {
            callBack.onNegativeClick()
            dialog.dismiss()
        }

        okButton.setOnClickListener {
            callBack.onPositiveClick("")
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Collects a product enquiry for pid and sends it through the dashboard's
     * viewModel.addEnquiry, observing the result on dashBoardActivity's lifecycle. Logged-in users
     * fill in only the description, while guests must also give name, email and mobile.
     */
    fun showEnquiryDialog(
        pid: Int,
        dashBoardActivity: DashBoardActivity,
        context: Context,
        callBack: DialogCallBack
    ) {
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_enquiry)

        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        val width = (context.resources.displayMetrics.widthPixels * 0.8).roundToInt()

        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val ok = dialog.findViewById<TextView>(R.id.ok)
        val desc = dialog.findViewById<EditText>(R.id.desc)
        val name = dialog.findViewById<EditText>(R.id.name)
        val email = dialog.findViewById<EditText>(R.id.email)
        val mobile = dialog.findViewById<EditText>(R.id.mobile)
        val withoutLogin = dialog.findViewById<LinearLayout>(R.id.withoutlogin)
        val close = dialog.findViewById<ImageView>(R.id.close)

        // Guests see the contact fields. For logged-in users those fields are hidden, but their
        // text is still sent.
        if (SharedHelper(context).loggedIn) {
            withoutLogin.visibility = View.GONE
        } else {
            withoutLogin.visibility = View.VISIBLE
        }

        close.setOnClickListener {
            dialog.dismiss()
        }

        cancel.setOnClickListener {
            callBack.onNegativeClick()
            dialog.dismiss()
        }

        // Each tap that passes validation calls addEnquiry again and adds another observer, so
        // repeated taps can send more than one enquiry.
        ok.setOnClickListener {
            if (SharedHelper(context).loggedIn) {
                if (desc.text.toString().isNotEmpty()) {
                    // The shared loader covers the request and is dismissed on every value the
                    // observer receives.
                    showLoader(context)
                    dashBoardActivity.viewModel.addEnquiry(
                        context,
                        pid,
                        desc.text.toString(),
                        name.text.toString(),
                        email.text.toString(),
                        mobile.text.toString()
                    ).observe(dashBoardActivity) { t ->
                        dismissLoader()
                        // Both error values lead to the same outcome: the server message goes to
                        // onPositiveClick and the dialog closes. A null result or null error
                        // leaves the dialog open with the loader gone.
                        t?.let { data ->
                            data.error?.let {
                                if (it) {
                                    callBack.onPositiveClick(data.message!!)
                                    dialog.dismiss()
                                } else {
                                    callBack.onPositiveClick(data.message!!)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                } else {
                    desc.error = context.getString(R.string.please_fill)
                }
            } else {
                // Guests need all four fields non-empty before anything is sent.
                if (desc.text.toString().isNotEmpty() &&
                    name.text.toString().isNotEmpty() &&
                    email.text.toString().isNotEmpty() &&
                    mobile.text.toString().isNotEmpty()
                ) {
                    showLoader(context)
                    dashBoardActivity.viewModel.addEnquiry(
                        context,
                        pid,
                        desc.text.toString(),
                        name.text.toString(),
                        email.text.toString(),
                        mobile.text.toString()
                    ).observe(dashBoardActivity) { t ->
                        dismissLoader()
                        t?.let { data ->
                            data.error?.let {
                                if (it) {
                                    callBack.onPositiveClick(data.message!!)
                                    dialog.dismiss()
                                } else {
                                    callBack.onPositiveClick(data.message!!)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                } else {
                    // This branch runs only when at least one field is empty, so first always
                    // finds a match. Only the first empty field in the order description, name,
                    // email, mobile gets the error.
                    listOf(desc, name, email, mobile).first { it.text.toString().isEmpty() }.error = context.getString(R.string.please_fill)
                }
            }
        }

        dialog.show()
    }

}
