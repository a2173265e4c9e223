package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Follows the theme's primary color, so it changes with the theme.
 */
internal object TextMessageTypeColor2 {
    @Composable
    operator fun invoke(): Color =
        LocalThemeTokens.current.colors.primary
}
