package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.StartupAnimationMode

/**
 * Defaults start looping with no wait, and the skip button stays hidden until loading completes.
 */
data class StartupUiState(
    val progressText: String = "Loading...",
    val fraction: Float = 0f,
    val deviceType: DeviceType.Type? = null,
    val startupFileResolved: Boolean = false,
    val startupAnimationMode: StartupAnimationMode = StartupAnimationMode.RepeatUntilReady,
    val hasCustomStartup: Boolean = false,
    val isVideo: Boolean = false,
    val loadingComplete: Boolean = false,
    val animationComplete: Boolean = false,
    val shouldWait: Boolean = false,
    val loop: Boolean = true,
    val showSkipButton: Boolean = false,
    val skipHintAlreadyShown: Boolean = false,
    val showSkipHint: Boolean = false,
) {
    /** What the screen reads: the label and bar follow the current step. */
    val message: String get() = progressText
    val progress: Float get() = fraction

    /** Nothing but the background shows until it is known whether a custom startup plays. */
    val isReady: Boolean get() = startupFileResolved
    val showWallpaper: Boolean get() = hasCustomStartup
    val wallpaperEnabled: Boolean get() = true

    /** A key press or a tap skips only while the skip button would show. */
    val canContinue: Boolean get() = showSkipButton

    /** A startup video reports the end of each pass. */
    val wallpaperClickable: Boolean get() = isVideo
    val showContinueHint: Boolean get() = showSkipHint

    /** Recompute loop / wait / skip-button from current fields. */
    fun withLoopState() =
        copy(
            shouldWait = startupAnimationMode != StartupAnimationMode.RepeatUntilReady && isVideo,
            loop = startupAnimationMode != StartupAnimationMode.PlayOnce,
            showSkipButton =
                startupFileResolved &&
                    loadingComplete &&
                    startupAnimationMode != StartupAnimationMode.RepeatUntilReady &&
                    isVideo &&
                    !animationComplete,
        )
}
