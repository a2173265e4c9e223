/*
 * Ties the friends manager to this composable's presence and to the host lifecycle. The manager is
 * fetched once per Koin scope and started with the current screen state on first composition. It
 * is paused on ON_PAUSE, refreshed on ON_RESUME, and told about internet reconnects. Leaving the
 * composition, or getting a new lifecycle owner, runs FriendsLifecycleDisposable, which detaches
 * the observer and pauses the manager.
 */
package com.k2.consolelauncher.feature.home.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.model.ClLog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.networkmonitor.InternetReconnectListener
import com.k2.consolelauncher.feature.home.domain.FriendsManager
import com.k2.consolelauncher.core.model.LogCategory
import org.koin.compose.currentKoinScope

@Composable
fun FriendsLifecycleObserver() {

    val lifecycleOwner = LocalLifecycleOwner.current

    val scope = currentKoinScope()
    val manager = remember(null, scope) { scope.get(FriendsManager::class, null, null) as FriendsManager }
    val state = LocalScreenState.current

    // Keyed on Unit, so start runs once per entry into the composition, not on each recomposition.
    LaunchedEffect(Unit) {
        ClLog.debug(LogCategory.Ui, "FriendsLifecycleObserver", "Starting FriendsManager", null)
        manager.start(state)
    }

    DisposableEffect(lifecycleOwner) {
        // Watch the owner's lifecycle until this effect leaves the composition
        val lifecycle = lifecycleOwner.lifecycle
        // Paused with the screen, refreshed when it comes back.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> manager.pause()
                Lifecycle.Event.ON_RESUME -> manager.refreshFriends()
                else -> Unit
            }
        }
        lifecycle.addObserver(lifecycleObserver)
        // Returned as the effect's result, so Compose calls its dispose when the owner changes or
        // the composable leaves.
        FriendsLifecycleDisposable(lifecycle, lifecycleObserver, manager)
    }

    InternetReconnectListener {
        ClLog.debug(LogCategory.Ui, "FriendsLifecycleObserver", "Internet reconnected", null)
        manager.onInternetReconnected()
    }
}
