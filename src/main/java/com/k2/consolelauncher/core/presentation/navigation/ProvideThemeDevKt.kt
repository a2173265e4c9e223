/*
 * Collects the theme-dev bus's flows and the pack's asset version, builds two image lookups from
 * them, and provides these with the tint, focus targets and slot registry as composition locals.
 * Surface images prefer bus placements over pack logos, while background images read only pack
 * logos; both lookups are recreated when their inputs or the asset version change.
 */
@file:JvmName("ProvideThemeDevKt")

package com.k2.consolelauncher.core.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.presentation.components.ClSurfaceImages
import com.k2.consolelauncher.core.presentation.components.LocalSurfaceImages
import com.k2.consolelauncher.core.presentation.components.localSurfaceImages
import com.k2.consolelauncher.core.presentation.components.LocalThemeSlotRegistry
import com.k2.consolelauncher.core.presentation.components.ThemeSlotRegistry
import com.k2.consolelauncher.core.presentation.focus.LocalThemeDevFocusTargets
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets
import com.k2.consolelauncher.ui.theme.LocalSurfaceTint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides the theme-dev bus's surface images and tint preview, the pack's screen background
 * images, the focus targets and the slot registry to [content].
 */
@Composable
fun ProvideThemeDev(
    bus: ThemeDevBus, targets: ThemeDevFocusTargets,
    registry: ThemeSlotRegistry,
    assets: PackAssets?, content: @Composable () -> Unit,
) {
    // Each new placements value recreates the surface image lookup below.
    val placements by bus.sizeState.collectAsState()
    // The focus target flow's current value is what gets provided as LocalSurfaceTint.
    val surfaceTint by bus.focusTarget.collectAsState()
    // Without pack assets the version stays at 0.
    val versionFlow: StateFlow<Long> = assets?.version ?: remember { MutableStateFlow(0L) }
    val version by versionFlow.collectAsState()
    // The images are rebuilt whenever the pack reports a new asset version.
    val surfaceImages = remember(placements, assets, version) {
        // A placement image wins; otherwise the pack logo's file is used, and the result is null
        // when neither exists.
        ClSurfaceImages { name -> placements.image(name) ?: assets?.getLogo(name)?.file }
    }
    val backgroundImages = remember(assets, version) {
        // Reads pack logos only, so every name gives null when assets is null.
        ClSurfaceImages { name -> assets?.getLogo(name)?.file }
    }
    CompositionLocalProvider(
        LocalSurfaceImages provides surfaceImages,
        localSurfaceImages provides backgroundImages,
        LocalSurfaceTint provides surfaceTint,
        LocalThemeDevFocusTargets provides targets,
        LocalThemeSlotRegistry provides registry,
        content = content)
}
