package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.ui.theme.ClTheme

/**
 * The current theme's alpha token, read at each call.
 */
object ClAlpha {
    /**
     * Not cached, so a theme change shows on the next recomposition.
     */
    @Composable
    fun disabled(): Float = ClTheme.tokens.alphas.disabled
}
