/*
 * Fills the home-preview slot with HomePreviewContent, passing the holder alpha and the surface
 * through. The content sits in a Box that applies the caller's modifier before fillMaxSize.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSurface

class HomePreviewHost : HomePreviewSlot {
    @Composable
    override fun render(
        surface: HomePreviewSurface,
        holderAlpha: Float,
        modifier: Modifier,
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            HomePreviewContent(holderAlpha, surface)
        }
    }
}
