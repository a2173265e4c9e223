package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Also the theme's primary color, the same as TextMessageTypeColor2.
 */
internal object TextMessageTypeColor4 {
    @Composable
    operator fun invoke(): Color =
        LocalThemeTokens.current.colors.primary
}
