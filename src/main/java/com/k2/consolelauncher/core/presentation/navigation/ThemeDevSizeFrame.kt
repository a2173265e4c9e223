package com.k2.consolelauncher.core.presentation.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClWindowOverride
import com.k2.consolelauncher.ui.theme.LocalClWindowOverride

/**
 * A null [windowDescriptor] composes the content directly; a non-null one renders the content
 * through the window override inside a full-size Box.
 */
@Composable
fun ThemeDevSizeFrame(
    windowDescriptor: ClWindowOverride?,
    content: @Composable () -> Unit,
) {
    // Without an override, no wrapping Box is added, so content keeps its own layout.
    if (windowDescriptor == null) {
        content()
    } else {
        // Full size with centered alignment, so a smaller override window sits in the middle.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            renderWindowOverride(windowDescriptor, content)
        }
    }
}

/** Lays the content out in a window of the override's size and density, and publishes the override. */
@Composable
private fun renderWindowOverride(window: ClWindowOverride, content: @Composable () -> Unit) {
    Box(modifier = Modifier.size(window.widthDp.dp, window.heightDp.dp)) {
        CompositionLocalProvider(
            LocalClWindowOverride provides window,
            LocalDensity provides Density(window.density, LocalDensity.current.fontScale),
        ) { content() }
    }
}
