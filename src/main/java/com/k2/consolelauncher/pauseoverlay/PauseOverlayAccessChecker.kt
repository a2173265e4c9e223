package com.k2.consolelauncher.pauseoverlay

/**
 * Holds what is needed to tell whether the pause overlay service is enabled and connected.
 */
class PauseOverlayAccessChecker(
    val packageName: String,
    val enabledServices: () -> String?,
    val connected: () -> Boolean,
) {
    /**
     * Empty companion lets extensions attach factory functions as PauseOverlayAccessChecker.xxx.
     */
    companion object
}
