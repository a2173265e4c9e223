package com.k2.consolelauncher.core.presentation.networkmonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.domain.getConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A [CompositionLocal] to check online status.
 *
 * By default, has `null` value. Can be provided through some
 * module or dependency.
 *
 * Prefer to use [isDefaultNetworkOnline] or
 * [NetworkMonitor] to get actual value.
 */
val NetworkOnlineLocal: ProvidableCompositionLocal<Boolean?> = staticCompositionLocalOf { null }

/**
 * Reports false when there is no active network or its capabilities are unavailable.
 */
fun hasInternetCapability(context: Context): Boolean {
  val connectivityManager: ConnectivityManager = context.getConnectivityManager()

  val network = connectivityManager.activeNetwork ?: return false

  val capabilities = connectivityManager.getNetworkCapabilities(network)

  return capabilities
    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    ?: false
}

/**
 * Listen for [ConnectivityManager]'s network `callback API`s and returns [Flow] of
 * current internet connectivity status of the device.
 *
 * **Note**: Android's default network is the network to which all apps connect by default.
 *
 * Note that, [callbackFlow] is used to connect `callback` based APIs to Flow, new states will be
 * posted to [Flow] through `trySend` method. Initially, [hasInternetCapability] checks if device
 * has default network connected to internet or not, and [NetworkCallback.onCapabilitiesChanged]
 * emits whether the default network has internet capability. In case of [NetworkCallback.onLost]
 * method is called, it simply emits `false`.
 *
 * @param appContext The application context.
 * @return A [Flow] emitting `true` if the device is connected to the internet, `false` otherwise.
 */
fun defaultNetworkOnline(
  appContext: Context,
): Flow<Boolean> {

  return callbackFlow<Boolean> {
    val connectivityManager: ConnectivityManager = appContext.getConnectivityManager()

    val callback = object : NetworkCallback() {
      override fun onLost(network: Network) {
        // Losing the default network means offline even if another network is still up.
        trySend(false)
      }

      override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
      ) {
        val hasInternet = networkCapabilities
          .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        // trySend drops the value rather than suspending if the channel cannot accept it.
        trySend(hasInternet)
      }
    }

    // Registered before the initial check so a change between the check and registration is still
    // delivered.
    connectivityManager.registerDefaultNetworkCallback(callback)

    // Seeds the flow with the current state, since the callback may not fire until something
    // changes.
    trySend(hasInternetCapability(appContext))

    // Unregisters when the collector cancels, so each collection owns exactly one callback.
    awaitClose {
      connectivityManager.unregisterNetworkCallback(callback)
    }
  }
}

/**
 * Returns [Boolean] that specifies whether the "DefaultNetwork" of `Android` device is `Online` or
 * not.
 *
 * This function is `composable` function. Therefor, it should be invoked under `Composition`.
 *
 * @return `true` if the default network is online, `false` otherwise.
 */
@Composable
fun isDefaultNetworkOnline(): Boolean {
  val isOnlineValueProvided = NetworkOnlineLocal.current

  // A provided value takes precedence and skips the system listener entirely.
  if (isOnlineValueProvided != null) {
    return isOnlineValueProvided
  }

  val appContext = LocalContext.current.applicationContext

  // Built once per application context so recomposition does not register a new callback.
  val isOnlineFlow = remember(appContext) {
    defaultNetworkOnline(appContext).distinctUntilChanged()
  }

  // Read synchronously so the first frame shows the real state instead of a guessed default.
  val initialOnline = remember(appContext) {
    hasInternetCapability(appContext)
  }

  return isOnlineFlow.collectAsState(
    initial = initialOnline
  ).value
}
