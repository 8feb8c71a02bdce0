package ch.brivetro.fuw.communication

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.testing.OpenForTesting
import dagger.Reusable
import javax.inject.Inject

/**
 * Checks the network connectivity of the device.
 */
@Reusable
@OpenForTesting @Suppress("CanBeParameter")
class NetworkConnectivityChecker @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Checks the application connectivity via
     * [ConnectivityManager.getNetworkCapabilities] of the active network.
     *
     * @return true if there is a Wi-Fi or cellular connection otherwise false.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the result is false.
        val network = manager.activeNetwork ?: return false

        // Capabilities are null for a network lost since the previous call, and that also yields
        // false.
        val actNw = manager.getNetworkCapabilities(network) ?: return false

        // Availability is judged by transport alone. Ethernet, Bluetooth or VPN-only networks
        // return false.
        return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

}
