/*
 * Callable like a composable function, it returns the current Material scheme's error color, so it
 * follows theme changes.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme

internal object WarningMessageColor {
    @Composable
    operator fun invoke(): Color =
        MaterialTheme.colorScheme.error
}
