/*
 * Undoes the lifecycle wiring set up by FriendsLifecycleObserver when its DisposableEffect ends:
 * the observer is detached from the lifecycle, then the friends manager is paused.
 */
package com.k2.consolelauncher.feature.home.presentation.friends

import androidx.compose.runtime.DisposableEffectResult
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.feature.home.domain.FriendsManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.k2.consolelauncher.core.model.LogCategory

class FriendsLifecycleDisposable(
    private val lifecycleOwner: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver,
    private val manager: FriendsManager
) : DisposableEffectResult {

    override fun dispose() {
        ClLog.debug(LogCategory.Ui, "FriendsLifecycleObserver", "Lifecycle observer disposed", null)
        // Detaching stops further ON_PAUSE and ON_RESUME events from reaching the manager.
        lifecycleOwner.removeObserver(lifecycleObserver)
        manager.pause()
    }
}
