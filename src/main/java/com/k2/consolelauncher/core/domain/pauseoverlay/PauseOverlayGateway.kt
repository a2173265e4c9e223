package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.StateFlow

/**
 * Access state both as a stream to observe and as snapshot booleans for one-off checks.
 */
interface PauseOverlayGateway {

    val accessState: StateFlow<PauseOverlayAccess>

    val isAccessGranted: Boolean

    val isServiceRunning: Boolean

    fun requestAccess()

    fun openSettings()
}
