package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.StateFlow

/**
 * Access state as a stream to observe, and the system pages that grant it.
 */
interface PauseOverlayGateway {

    val accessState: StateFlow<PauseOverlayAccess>

    /** Opens the app details page; false when it cannot be opened. */
    fun openAppDetails(): Boolean

    /** Opens the accessibility settings; false when they cannot be opened. */
    fun openAccessibilitySettings(): Boolean

    fun requestAccess()

    /** Re-reads the access state from the system and the service bridge. */
    fun refreshAccess()

    fun startTutorial()
}
