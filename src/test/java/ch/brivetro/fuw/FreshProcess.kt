// Test environment: each test's application starts a new process, as on a device, though Robolectric keeps the libraries' statics between tests.
package ch.brivetro.fuw

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Runs before each test's application is created: the startup initializers run again for it, and
 * the process lifecycle starts anew, without the observers and activity counts of earlier tests.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        mapOf("registry" to LifecycleRegistry(owner), "startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
    }
}
