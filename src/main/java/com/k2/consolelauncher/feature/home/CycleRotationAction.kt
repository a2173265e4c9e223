package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker

/** Cycles the active display's screen rotation. */
internal class CycleRotationAction(
    private val tracker: ActiveDisplayTracker,
) : () -> Unit {
    /**
     * Exposed as a function type so it can be remembered and passed as a stable callback.
     */
    override fun invoke() { tracker.rotateDisplays() }
}
