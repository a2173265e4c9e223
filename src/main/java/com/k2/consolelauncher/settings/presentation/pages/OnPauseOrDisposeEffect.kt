/*
 * Pause-or-dispose result for a Compose resume/pause lifecycle effect; it runs when the lifecycle
 * pauses or the effect leaves composition, and releases nothing.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class OnPauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
