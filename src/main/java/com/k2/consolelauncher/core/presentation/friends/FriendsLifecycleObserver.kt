/*
 * Composable with no UI that ties the injected FriendsManager to the screen's lifetime. It starts
 * the manager once with the current screen state, pauses it on every lifecycle stop and tells it
 * when the network comes back.
 */
package com.k2.consolelauncher.core.presentation.friends

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.k2.consolelauncher.core.domain.FriendsManager
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.networkmonitor.NetworkMonitor
import org.koin.compose.koinInject

@Composable
fun FriendsLifecycleObserver() {
    val lifecycleOwner = LocalLifecycleOwner.current
    val friendsManager = koinInject<FriendsManager>()
    val screenState = LocalScreenState.current
    // Keyed on Unit, so start runs once when this enters composition and does not run again if
    // screenState changes later.
    LaunchedEffect(Unit) {
        Log.d("FriendsLifecycleObserver", "Starting FriendsManager")
        friendsManager.start(screenState)
    }

    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        friendsManager.pause()
                    }
                    else -> { /* No action */
                    }
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned object removes the observer and pauses the manager when this leaves
        // composition or the lifecycle owner changes.
        LifecycleObserverDisposable(lifecycleOwner.lifecycle, observer, friendsManager)
    }
    NetworkMonitor(null) {
        Log.d("FriendsLifecycleObserver", "Internet reconnected")
        friendsManager.onInternetReconnected()
    }
}
