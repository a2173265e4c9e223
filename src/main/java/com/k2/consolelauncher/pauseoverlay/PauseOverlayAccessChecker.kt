package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess

/**
 * Holds what is needed to tell whether the pause overlay service is enabled and connected.
 */
class PauseOverlayAccessChecker(
    val packageName: String,
    val enabledServices: () -> String?,
    val connected: () -> Boolean,
) {
    /**
     * Connected while the service runs; Enabled when the system lists one of this package's
     * services ("package/class" entries separated by ':'); NotGranted otherwise.
     */
    fun accessState(): PauseOverlayAccess {
        if (connected()) return PauseOverlayAccess.Connected
        val enabled = enabledServices().orEmpty().split(':').any { it.substringBefore('/') == packageName }
        return if (enabled) PauseOverlayAccess.Enabled else PauseOverlayAccess.NotGranted
    }

    /**
     * Empty companion lets extensions attach factory functions as PauseOverlayAccessChecker.xxx.
     */
    companion object
}
