package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether some other app is actively playing audio. Defaults to `true`
 * (assume something is playing) where no value is provided.
 */
val LocalExternalMediaPlaying = staticCompositionLocalOf { true }
