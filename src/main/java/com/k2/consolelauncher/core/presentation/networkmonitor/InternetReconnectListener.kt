package com.k2.consolelauncher.core.presentation.networkmonitor

import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Listens to internet connectivity changes and invokes [onReconnect]
 * when the device transitions from disconnected to connected.
 *
 * @param context The [Context] used for network monitoring.
 * Defaults to [LocalContext]'s current value.
 * @param onReconnect Callback triggered when internet reconnects.
 */
@Composable
fun InternetReconnectListener(
  context: Context = LocalContext.current,
  onReconnect: suspend () -> Unit,
) {
  // Kept across recompositions; a changed context argument is not picked up afterwards.
  val networkMonitor = remember { NetworkMonitor(context) }
  val online by networkMonitor.online.collectAsState()

  // Seeded from the current value so starting offline and then connecting counts as a reconnect.
  val reconnectDetector = remember { ReconnectDetector(networkMonitor.online.value) }

  // Keyed on Unit so the callback is registered once and unregistered when the listener leaves
  // composition.
  DisposableEffect(Unit) {
    val requestBuilder = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()

    networkMonitor.connectivityManager.registerNetworkCallback(
      requestBuilder,
      networkMonitor.networkCallback
    )

    onDispose {
      networkMonitor.connectivityManager
        .unregisterNetworkCallback(networkMonitor.networkCallback)
    }
  }

  // Restarts on each change of online; a running onReconnect is cancelled if the state flips
  // again.
  LaunchedEffect(online) {
    val shouldInvoke = if (!online) {
      reconnectDetector.wasDisconnected = true
      false
    } else {
      // Consumes the flag so repeated true values fire onReconnect only once per outage.
      val reconnected = reconnectDetector.wasDisconnected
      reconnectDetector.wasDisconnected = false
      reconnected
    }

    if (shouldInvoke) onReconnect()
  }
}
