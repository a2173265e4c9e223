/*
 * Tracks whether the device's default network has internet capability and pairs that with a
 * foreground flag passed in by the caller. The first value is read at construction time from the
 * active network's capabilities. After that, a default-network callback keeps the value current.
 * It is set to true on availability, recomputed on each capability change, and set to false on
 * loss.
 */
package com.k2.consolelauncher.steam

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.k2.consolelauncher.core.domain.getConnectivityManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AndroidSteamConnectivity(
    context: Context,
    private val foreground: StateFlow<Boolean>
) : SteamConnectivity {

    private val onlineState: MutableStateFlow<Boolean>
    override val online: MutableStateFlow<Boolean>
    /**
     * Connectivity readiness combines this foreground flag with the network flag. It is passed
     * through unchanged and has nothing to do with the network.
     */
    override val state: StateFlow<Boolean>
        get() = foreground

    init {
        val cm = context.getConnectivityManager()
        val initial =
            cm.getNetworkCapabilities(cm.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        onlineState = MutableStateFlow(initial)
        online = onlineState
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // A new network counts as online before its capabilities arrive. The
                // onCapabilitiesChanged call that follows can still set it back to false.
                onlineState.value = true
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                onlineState.value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }

            override fun onLost(network: Network) {
                onlineState.value = false
            }
        })
    }

    companion object
}
