package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * When true, animated visuals on the screen should freeze on their current
 * frame; defaults to false so screens animate as usual.
 */
val LocalAnimatedArtPaused = staticCompositionLocalOf { false }
