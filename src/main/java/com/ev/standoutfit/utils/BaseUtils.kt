package com.ev.standoutfit.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.format.DateUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.CheckoutActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.interface_.DialogCallBack
import com.ev.standoutfit.session.SharedHelper
import org.json.JSONArray
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no state of its own; every helper takes the context or activity it works on.
 */
object BaseUtils {

    /**
     * Request code of the ask to turn the location on; the screens answer it in onActivityResult.
     */
    const val GPS_REQUEST_CODE = 106

    /**
     * Request codes of the camera and gallery pickers, read back through CheckoutActivity's
     * requestCode when its resultLauncher returns.
     */
    const val CAMERA_RESULT_CODE = 101
    const val GALLERY_RESULT_CODE = 102

    /**
     * Today as "yyyy-MM-dd".
     */
    val currentDate: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    /**
     * True only for org.json's JSONArray; a Kotlin List, or a string holding an array, gives
     * false.
     */
    fun isArray(value: Any): Boolean {
        return value is JSONArray
    }

    /**
     * A missing value, or the text "null" that the server sends for one, becomes "".
     */
    fun nullCheckerStr(value: String?): String {
        // The match is exact: "NULL" or " null" pass through unchanged.
        if (value == null || value == "null") return ""
        return value
    }

    /**
     * A missing number reads as 0, so callers cannot tell it from a real 0.
     */
    fun nullCheckerInt(value: Int?): Int {
        return value ?: 0
    }

    /**
     * Rewrites a date from one pattern to another (English names); text that does not match gives "".
     */
    fun getFormattedDate(date: String, inFormat: String, outFormat: String): String {
        // SimpleDateFormat reads from the start and ignores trailing text, and is lenient, so
        // month 13 rolls into the next year rather than failing.
        val parsed = parse(date, inFormat, null) ?: return ""
        return SimpleDateFormat(outFormat, Locale.ENGLISH).format(parsed)
    }

    /**
     * Like getFormattedDate, for a time given in UTC: the result is in the device's time zone.
     */
    fun getFormattedDateUtc(date: String, inFormat: String, outFormat: String): String {
        // Without the UTC zone the text would be read as device time, e.g. on a device at
        // UTC+5:30, 10:00 UTC shows as 15:30.
        val parsed = parse(date, inFormat, TimeZone.getTimeZone("UTC")) ?: return ""
        return SimpleDateFormat(outFormat, Locale.ENGLISH).format(parsed)
    }

    /**
     * How long ago a UTC time was, e.g. "5 minutes ago"; text that does not match gives "".
     */
    fun getTimeAgo(date: String, format: String): CharSequence {
        val parsed = parse(date, format, TimeZone.getTimeZone("UTC")) ?: return ""
        // Minutes are the finest unit, so seconds are never shown; a time still ahead reads as "in
        // …".
        return DateUtils.getRelativeTimeSpanString(parsed.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
    }

    /** The date read with format (English names), in zone or the device's; null when it does not match. */
    private fun parse(date: String, format: String, zone: TimeZone?): Date? {
        return try {
            val input = SimpleDateFormat(format, Locale.ENGLISH)
            // A null zone keeps SimpleDateFormat's default, the device's zone.
            if (zone != null) input.timeZone = zone
            input.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun closeKeyBoard(editText: EditText, context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token; nothing happens when the field is not attached to a
        // window.
        manager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Starts the activity of to's class (to is only used for its class), with bundle as extras,
     * and closes from when finish is set.
     */
    fun startActivity(from: Activity, to: Activity, bundle: Bundle?, finish: Boolean) {
        // Only to's class is read; the to instance itself is never shown.
        val intent = Intent(from, to.javaClass)
        if (bundle != null) intent.putExtras(bundle)
        from.startActivity(intent)
        // finish comes after startActivity, so the new screen is queued before this one closes.
        if (finish) from.finish()
    }

    /**
     * Starts the dashboard as the only screen of the task. page ("is_cart" or "is_order") names
     * the screen it opens on, as a boolean extra set to true; "" opens home.
     */
    fun startDashboardActivity(activity: Activity, isLocationArrived: Boolean, page: String) {
        val intent = Intent(activity, DashBoardActivity::class.java)
        intent.putExtra("isLocationArrived", isLocationArrived)
        // The page string itself is the extra key, e.g. "is_cart" gives putExtra("is_cart", true).
        if (page.isNotEmpty()) intent.putExtra(page, true)
        // CLEAR_TASK with NEW_TASK drops every screen below, so Back from the dashboard leaves the
        // app.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    private fun permissions(type: String): Array<String> {
        // From Android 13, image access is asked for by media type; READ_MEDIA_IMAGES takes the
        // place of READ_EXTERNAL_STORAGE there.
        val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Any type other than these three, e.g. "all", asks for everything.
        return when (type) {
            "location" -> location
            "camera" -> arrayOf(Manifest.permission.CAMERA)
            "gallery" -> arrayOf(images)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // POST_NOTIFICATIONS exists only from Android 13, so earlier versions leave it
                // out.
                location + arrayOf(Manifest.permission.CAMERA, images, Manifest.permission.POST_NOTIFICATIONS)
            else
                location + arrayOf(Manifest.permission.CAMERA, images)
        }
    }

    private fun permissionsRequestCode(type: String): Int {
        // Separate codes let onRequestPermissionsResult tell the asks apart; 201 and 202 differ
        // from the picker codes 101 and 102.
        return when (type) {
            "location" -> 107
            "camera" -> 201
            "gallery" -> 202
            else -> 200
        }
    }

    /**
     * type is "all", "location", "camera" or "gallery".
     */
    fun isPermissionsEnabled(context: Context, type: String): Boolean {
        return permissions(type).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun permissionsEnableRequest(activity: Activity, type: String) {
        ActivityCompat.requestPermissions(activity, permissions(type), permissionsRequestCode(type))
    }

    /**
     * True when a permission of the type was refused but may still be asked for; false once the
     * user has told the system not to ask again (then only the settings screen can grant it).
     */
    fun isDeniedPermission(activity: Activity, type: String): Boolean {
        // One permission that may still be asked for is enough for true.
        return permissions(type).any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * Explains that the permission must be allowed in the settings, and opens the app's settings
     * screen on OK.
     */
    fun displayManuallyEnablePermissionsDialog(activity: Activity, type: String, callBack: DialogCallBack?) {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.dialog_permission_settings))
            .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens this app's own details page.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                // The callback runs after the settings screen has been started.
                callBack?.onPositiveClick(type)
            }
            .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                callBack?.onNegativeClick()
            }
            .show()
    }

    fun grantResults(grantResults: IntArray): Boolean {
        // An empty array, as when the request is interrupted, counts as granted.
        return grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    fun isGpsEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Network location alone counts as enabled too.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks to turn the location on; the answer comes to onActivityResult with code 106. Where the
     * location settings client cannot ask, the system's location settings open instead, under the
     * same code.
     */
    @Suppress("DEPRECATION")
    fun gpsEnableRequest(activity: Activity) {
        // The listener also hears true when location is already on or the check succeeds; nothing
        // is done then.
        GpsUtils(activity).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (!isGPSEnable) {
                    // Uses code 106, so the same onActivityResult branch handles both ways of
                    // turning location on.
                    activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE)
                }
            }
        })
    }

    /**
     * Takes a photo into a new file of the app; the file's path is kept in the session, where the
     * checkout reads it back when the camera returns (request 101).
     */
    fun openCamera(activity: Activity) {
        // The app's own external Pictures folder needs no storage permission; the timestamp keeps
        // names apart.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_${System.currentTimeMillis()}.jpg")
        // Stored before launching, because the camera returns no path and the activity may be
        // recreated meanwhile.
        SharedHelper(activity).setImageUploadPath(file.absolutePath)
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The camera app writes the photo through the content URI, so it needs write access.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only works from CheckoutActivity; any other activity fails this cast.
        val checkoutActivity = activity as CheckoutActivity
        // Set before launching; the result callback reads requestCode to know which picker
        // returned.
        checkoutActivity.requestCode = CAMERA_RESULT_CODE
        checkoutActivity.resultLauncher.launch(intent)
    }

    /**
     * Picks an image; the checkout gets it back as request 102.
     */
    fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        val checkoutActivity = activity as CheckoutActivity
        checkoutActivity.requestCode = GALLERY_RESULT_CODE
        checkoutActivity.resultLauncher.launch(intent)
    }

    /**
     * The file path the media store gives for uri; where it gives none, the path of a copy
     * (getRealPathFromUriNew).
     */
    @Suppress("DEPRECATION")
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        // A file URI already holds the path.
        if (uri.scheme == "file") return uri.path
        try {
            // The DATA column is often missing or empty on newer Android, hence the copy fallback
            // below.
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                // Index -1 means the provider has no such column; an empty cursor has no first
                // row.
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (path != null) return path
                }
            }
        } catch (e: Exception) {
            // providers without a data column refuse the query
        }
        // Reached on any miss: no row, a null path, or a refused query.
        return getRealPathFromUriNew(context, uri)
    }

    /**
     * A readable file with the content of uri: the file itself for a file uri, else a copy in the
     * app's cache (one per uri); null when the content cannot be read.
     */
    fun getRealPathFromUriNew(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // Named from the URI's hash, so picking the same URI again overwrites its copy; two
            // URIs with equal hashes share one file.
            val file = File(context.cacheDir, "picked_${uri.toString().hashCode()}.jpg")
            // Both streams close even when the copy fails; a failed copy may leave a partial file.
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            // Any failure, e.g. a revoked permission or an I/O error, gives null.
            null
        }
    }
}
