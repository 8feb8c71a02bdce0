// The host's part of the start command: Robolectric stands in for the device and launches the app against the server stand-in.
package stubs.host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.MainActivity
import ch.brivetro.fuw.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * Starts the server stand-in and points the app at it (fuw.server). Call it before the application
 * is created (a @BeforeClass), because the app's Dagger graph reads the setting then.
 */
fun startServer(minimumVersion: String = "0", data: File = File("stubs/server/data")): StandInServer =
    StandInServer.start(data, 0, minimumVersion).also { System.setProperty("fuw.server", it.baseUrl) }

/**
 * The main activity's controller from the last [launch], to pause, stop or resume it as a user would.
 */
lateinit var mainController: ActivityController<MainActivity>

/**
 * Launches the app as its launcher icon would, with [intent]'s data and extras, and returns the
 * main activity once it is resumed.
 */
fun launch(intent: Intent = Intent()): MainActivity {
    // A device creates the manifest's providers at process start; Robolectric leaves that to its host.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "ch.brivetro.fuw.androidx-startup")
    // The splash finishes in onCreate, so, as on a device, it is neither started nor resumed.
    val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).create().get()
    mainController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    return mainController.get()
}

/**
 * Runs the main looper, while the app's background work goes on, until [done] holds (or 30 s pass).
 */
fun waitUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return true
}

/**
 * The texts the screen shows, in layout order.
 */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun frontLoaded(view: View): Boolean =
    (view is RecyclerView && view.childCount > 1) || (view is ViewGroup && (0 until view.childCount).any { frontLoaded(view.getChildAt(it)) })

/**
 * Run by `mvn test -Dtest=StartApp`; -Dfuw.minVersion=X starts the server with that minimum app version.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            startServer(System.getProperty("fuw.minVersion", "0"))
        }
    }

    @Test
    fun start() {
        val main = launch()
        val root = main.window.decorView
        waitUntil { frontLoaded(root) || main.navController.currentDestination?.id == R.id.versionBlockerFragment }
        texts(root).forEach(::println)
        val png = File("target/start-screen.png").absoluteFile
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("Screenshot: $png")
    }
}
