package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.domain.ReleaseFeatures

/**
 * The build's release-feature gates, provided to the composition.
 */
val LocalReleaseFeatures = staticCompositionLocalOf { ReleaseFeatures.NONE }
