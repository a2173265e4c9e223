/*
 * Callable like a composable function, it returns fixed white whatever the active color scheme.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NormalMessageColor {
    @Composable
    operator fun invoke(): Color =
        Color.White
}
