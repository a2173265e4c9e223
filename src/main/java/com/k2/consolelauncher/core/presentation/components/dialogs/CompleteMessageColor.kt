package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme

/**
 * Also the theme's primary color, the same as SuccessMessageColor.
 */
internal object CompleteMessageColor {
    @Composable
    operator fun invoke(): Color =
        MaterialTheme.colorScheme.primary
}
