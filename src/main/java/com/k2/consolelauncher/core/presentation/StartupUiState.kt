/*
 * Holds the startup screen's state as an immutable value, where shouldWait, loop and
 * showSkipButton are derived from the mode, video and progress fields by withPlaybackFlags and
 * stay stale in a copy until it is called again.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.settings.data.DeviceType
import com.k2.consolelauncher.settings.data.StartupAnimationMode
import io.github.vinceglb.filekit.PlatformFile

data class StartupUiState(
    val progressText: String = "Loading...",
    val deviceType: DeviceType.Type? = null,
    val startupFile: PlatformFile? = null,
    val startupFileResolved: Boolean = true,
    val startupAnimationMode: StartupAnimationMode = StartupAnimationMode.RepeatUntilReady,
    val delayMusicForStartupVideo: Boolean = false,
    val hasCustomStartup: Boolean = false,
    val isVideo: Boolean = false,
    val loadingComplete: Boolean = false,
    val animationComplete: Boolean = false,
    val shouldWait: Boolean = false,
    val loop: Boolean = true,
    val showSkipButton: Boolean = false,
) {
    /**
     * Example: PlayOnce with a resolved video, loading complete and the animation still running
     * gives shouldWait true, loop false and a visible skip button.
     */
    fun withPlaybackFlags(): StartupUiState {
        // Only a video that is not repeated until loading ends has to be waited for.
        val shouldWait = startupAnimationMode != StartupAnimationMode.RepeatUntilReady && isVideo
        // The skip button reads the freshly computed shouldWait, not the stored one.
        return copy(
            shouldWait = shouldWait,
            loop = startupAnimationMode != StartupAnimationMode.PlayOnce,
            showSkipButton = startupFileResolved && loadingComplete && shouldWait && !animationComplete,
        )
    }
}
