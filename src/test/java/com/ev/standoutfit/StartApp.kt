package com.ev.standoutfit

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not a test; `mvn test -Dtest=StartApp`): launches the app as its host does, on a
 * fresh install, against the backend stand-in started in-process on 127.0.0.1. Each screen it
 * reaches is drawn to target/screens/NN-Name.png and its visible texts are printed; it ends when
 * the app waits for the user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private var count = 0

    @Test
    fun start() {
        val host = Host()
        try {
            // The launch screen is drawn once before the loop; each later one once the app has
            // settled on it.
            var shown = show(host, host.launch())
            while (true) {
                host.runUntilIdle()
                // Compared by identity: a new instance of an earlier screen's class still counts
                // as a new screen.
                if (host.activity === shown) break
                shown = show(host, host.activity)
            }
        } finally {
            host.stop()
        }
    }

    private fun show(host: Host, activity: Activity): Activity {
        val name = activity.javaClass.simpleName
        // The count grows before use and is padded to two digits, so the third screen drawn
        // becomes 03-<class name>.png.
        val file = File("target/screens/%02d-%s.png".format(++count, name))
        host.snapshot(activity, file)
        println("== $name ($file)")
        host.texts(activity).forEach { println("   $it") }
        return activity
    }
}
