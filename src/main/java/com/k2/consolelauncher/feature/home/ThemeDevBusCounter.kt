package com.k2.consolelauncher.feature.home

import androidx.compose.runtime.withFrameNanos
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus
import kotlinx.coroutines.flow.update

/**
 * Theme Fiddling Dev Tool state: increments [ThemeDevBus.renderedFrames] once per frame,
 * for as long as the calling coroutine runs.
 */
internal suspend fun advanceDelayFrames(devBus: ThemeDevBus) {
    // Counts frames, not time: for example, sixty iterations at 60 Hz advance renderedFrames by 60.
    while (true) {
        // Suspends until the next frame; outside a frame-clock context this call cannot be used.
        withFrameNanos { }
        devBus.renderedFrames.update { it + 1 }
    }
}
