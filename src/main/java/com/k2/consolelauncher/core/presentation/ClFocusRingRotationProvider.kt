/*
 * Builds the rotation lambda for the focus ring, reading the shader clock only while the ring
 * moves and motion is enabled.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import com.k2.consolelauncher.ui.theme.shaderClockProvider
import unnamed.LocalSettings

/**
 * Rotation source of the focus ring: reads 0f unless [moving] and ring motion is enabled.
 */
@Composable
fun rememberFocusRingRotation(moving: Boolean): () -> Float {
    val clock = shaderClockProvider.current
    // Lets the remembered lambda read the latest moving value without being rebuilt.
    val movingState = rememberUpdatedState(moving)
    val enabled = LocalSettings.current.settings().motionEnabled().collectAsState()
    val density = LocalDensity.current
    return remember(density) {
        {
            // Both states are read when the lambda is called, not when it is built.
            if (!movingState.value || !enabled.value) 0f else clock()
        }
    }
}
