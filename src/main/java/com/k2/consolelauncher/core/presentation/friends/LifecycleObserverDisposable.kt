/*
 * Cleanup handed back from a DisposableEffect. When Compose disposes the effect, it unregisters
 * the lifecycle observer, so no further stop events reach the manager, and then pauses the manager
 * itself.
 */
package com.k2.consolelauncher.core.presentation.friends

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.k2.consolelauncher.core.domain.FriendsManager

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val friendsManager: FriendsManager
) : DisposableEffectResult {
    override fun dispose() {
        Log.d("FriendsLifecycleObserver", "Lifecycle observer disposed")
        lifecycle.removeObserver(observer)
        friendsManager.pause()
    }
}
