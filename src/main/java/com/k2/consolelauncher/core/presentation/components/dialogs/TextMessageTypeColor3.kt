package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Follows the theme's error color, so it changes with the theme.
 */
internal object TextMessageTypeColor3 {
    @Composable
    operator fun invoke(): Color =
        LocalThemeTokens.current.colors.error
}
