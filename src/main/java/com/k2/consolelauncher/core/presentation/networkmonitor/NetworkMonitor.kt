/*
 * Exposes online status as a StateFlow, seeded from the active network's internet capability and
 * then updated by its callback, which the caller must register and unregister.
 */
package com.k2.consolelauncher.core.presentation.networkmonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.k2.consolelauncher.core.domain.getConnectivityManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkMonitor(context: Context) {

  val connectivityManager = context.getConnectivityManager()

  /**
   * Starts false when there is no active network or its capabilities are null.
   */
  private val mutableOnline = MutableStateFlow<Boolean>(
    connectivityManager.activeNetwork
      ?.let { connectivityManager.getNetworkCapabilities(it) }
      ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
  )

  val online: StateFlow<Boolean> = mutableOnline

  // Not registered here; the caller registers and unregisters it.
  val networkCallback = object : ConnectivityManager.NetworkCallback() {
    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
      availableNetworks.add(network)
      mutableOnline.value = true
    }

    override fun onLost(network: Network) {
      availableNetworks.remove(network)
      // Stays true until every network seen by onAvailable is lost, so losing one of two keeps it
      // true.
      mutableOnline.value = availableNetworks.isNotEmpty()
    }
  }
}
