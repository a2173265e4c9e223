/*
 * A second pause-or-dispose result for a resume/pause lifecycle effect; it runs on pause or
 * disposal and has nothing to release.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class OnPauseOrDisposeEffect2(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
