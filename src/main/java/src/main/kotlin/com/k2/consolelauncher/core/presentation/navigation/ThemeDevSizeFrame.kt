package com.k2.consolelauncher.core.presentation.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.ui.theme.ClWindowOverride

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
