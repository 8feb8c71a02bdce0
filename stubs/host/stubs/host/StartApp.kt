// The host's part of the start command: Robolectric stands in for the device and launches the app against the server stand-in.
package stubs.host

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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * Run by `mvn test -Dtest=StartApp`; -Dfuw.minVersion=X starts the server with that minimum app version.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        // Started before the application is created, because its Dagger graph reads fuw.server.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val server = StandInServer.start(File("stubs/server/data"), 0, System.getProperty("fuw.minVersion", "0"))
            System.setProperty("fuw.server", server.baseUrl)
        }
    }

    @Test
    fun start() {
        // A device creates the manifest's providers at process start; Robolectric leaves that to its host.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ch.brivetro.fuw.androidx-startup")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val root = main.window.decorView
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !loaded(root) &&
            main.navController.currentDestination?.id != R.id.versionBlockerFragment) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        texts(root).forEach(::println)
        val png = File("target/start-screen.png").absoluteFile
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("Screenshot: $png")
    }

    private fun loaded(view: View): Boolean =
        (view is RecyclerView && view.childCount > 1) || (view is ViewGroup && (0 until view.childCount).any { loaded(view.getChildAt(it)) })

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
