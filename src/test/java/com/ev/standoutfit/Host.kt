package com.ev.standoutfit

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.razorpay.OpinionatedSoln
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.backend.ShopServer
import java.io.File
import java.time.Duration

/**
 * Plays the host's part for the app under Robolectric: starts the backend stand-in and points the
 * app at it, runs the main looper and the clock, answers permission prompts as a user who allows
 * them, and follows every activity the app starts.
 */
class Host {
    /**
     * The server runs from construction until stop(); its address is handed to the app below,
     * before any screen starts.
     */
    val server: ShopServer = ShopServer.start()
    val app = RuntimeEnvironment.getApplication()
    /**
     * Every screen ever started, in start order; entries are never removed, so destroyed ones stay
     * and are filtered out where it matters.
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()
    /**
     * Screens paused and stopped but not yet restarted; it keeps a screen from being stopped twice
     * and marks which one to bring back when the screen above finishes.
     */
    private val stopped = HashSet<ActivityController<out Activity>>()
    /**
     * Keyed by identity, because lastRequestedPermission keeps returning the same request after it
     * is answered; a new request of equal content still gets its own answer.
     */
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    init {
        // Each run is a fresh process: the view-model factory singleton must not keep an earlier
        // run's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Frames come at the display's rate as the clock moves on, as on a device.
        ShadowChoreographer.setPaused(true)
        // Material keeps the snackbar on show in a static; one left by an earlier run (its timeout
        // lost with that run's looper) would hold back every later snackbar.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps its roots in a static cache; an earlier run's lie in that run's folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // In debug builds Razorpay's SDK first runs an integration check (a network look-up, then
        // a notice dialog) once per process, kept in statics; in one JVM a second run of it never
        // calls back, so no later run could open Razorpay. The notice counts as already shown.
        OpinionatedSoln.alertShownForStatus = true
        // Set before any activity is started, so the first request of a run already goes to this
        // server.
        System.setProperty("standoutfit.baseurl", server.baseUrl())
        // The device has location switched on.
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // Both providers are on, so any provider the app asks for reports enabled; BranchTest
        // switches them off again for its first-start case.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // As the platform does at start, create the content providers the manifest declares
        // (Firebase's initialises Firebase).
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Class.forName throws if a declared provider class is missing from the test
            // classpath.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** The activity on top, the one the user sees. */
    val activity: Activity get() = controllers.last { !it.get().isFinishing }.get()

    /** Starts the activity that the manifest marks MAIN/LAUNCHER. */
    fun launch(): Activity {
        // Throws if the manifest declares no MAIN/LAUNCHER activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /**
     * Follows an intent as a standard launch would: the screen below is stopped, or with
     * CLEAR_TASK every live screen is finished, then the new one is taken up to resumed and
     * visible.
     */
    fun start(intent: Intent): Activity {
        // Only explicit intents can be followed; an intent without a component throws on the
        // component!! below.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val below = controllers.filter { !it.get().isDestroyed }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            // finish() only marks the screens; the next step() tears them down.
            below.forEach { it.get().finish() }
        } else {
            // Only the top live screen is stopped, and not if it is finishing (step() destroys it)
            // or already stopped (stopping twice breaks the lifecycle order).
            below.lastOrNull()?.takeIf { !it.get().isFinishing && it !in stopped }?.let { it.pause().stop(); stopped.add(it) }
        }
        controllers.add(Robolectric.buildActivity(cls, intent).setup())
        return controllers.last().get()
    }

    /** Runs the app until [done] holds, or until [timeoutMs] of real time have passed. */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        // Measured in real time, not the looper's clock: each step sleeps 10 ms and moves the
        // clock 50 ms, so 15000 ms gives at most 1500 steps, about 75 s of app time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            step()
            // The check runs after a step, so at least one step runs even when done() already
            // holds; a timeout of 0 or less runs none and returns false.
            if (done()) return true
        }
        return false
    }

    /** Runs the app until the screen stops changing: the app waits for the user. */
    fun runUntilIdle(quietMs: Long = 1500, timeoutMs: Long = 30000) {
        // No screen gives an empty signature, so the first check always counts as a change and
        // starts the quiet period.
        var last = ""
        var since = System.currentTimeMillis()
        runUntil(timeoutMs) {
            // Only the screen's class and visible texts count; a change in images or other views
            // alone is taken as quiet.
            val now = activity.javaClass.name + texts(activity).joinToString("|")
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            }
            // Quiet means 1500 ms of real time with the same signature; on timeout the method just
            // returns and the caller carries on.
            System.currentTimeMillis() - since > quietMs
        }
    }

    /** One slice of time: the looper and clock move on, prompts are answered, new screens start. */
    fun step() {
        // With the choreographer paused, this also delivers the frames due in these 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Gives other threads real time to run between slices.
        Thread.sleep(10)
        // A copy, because start() below adds to controllers while this loop runs.
        for (controller in controllers.toList()) {
            val shadow = shadowOf(controller.get())
            shadow.lastRequestedPermission?.takeIf { answered.add(it) }?.let { request ->
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            // Taking the next started intent removes it, so each one is followed once; intents
            // outside this app's package, or without a component, are dropped.
            shadow.nextStartedActivity?.let { started ->
                if (started.component?.packageName == app.packageName) start(started)
            }
        }
        // The lifecycle must run in order, so a screen not yet stopped is paused and stopped
        // before it is destroyed.
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            if (it in stopped) it.destroy() else it.pause().stop().destroy()
        }
        // The screen below a finished one comes back.
        controllers.lastOrNull { !it.get().isFinishing }?.takeIf { stopped.remove(it) }?.let { it.restart().start().resume() }
    }

    /** The texts of the visible text views of a screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of the visible text views in [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            // isShown is false if this view or any parent is not VISIBLE, so a whole hidden branch
            // is skipped.
            if (!view.isShown) return
            // Blank texts are left out, so empty labels never show up in a screen's texts.
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the activity's window to a PNG file, once it has been laid out at the screen's size and its views' animations have run. */
    fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        fun animating(view: View): Boolean = view.animation?.hasEnded() == false ||
            (view is ViewGroup && (0 until view.childCount).any { animating(view.getChildAt(it)) })
        // Only the looper moves on, one frame at a time: prompts stay unanswered and no screen starts.
        for (frame in 0 until 200) {
            // A view with no animation counts as done; after 200 frames (3.2 s of app time) the
            // window is drawn as it is.
            if (root.width > 0 && !root.isLayoutRequested && !animating(root)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // createBitmap throws on a zero size, so a window not laid out yet still gives a 1×1
        // image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the folders on the way, so the first snapshot of a run needs none to exist.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun stop() {
        // Newest screens go first, the reverse of start order; already stopped ones are only
        // destroyed.
        controllers.reversed().forEach { if (!it.get().isDestroyed) { if (it !in stopped) it.pause().stop(); it.destroy() } }
        // The server stops only after every screen is destroyed.
        server.stop()
    }
}
