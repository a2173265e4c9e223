package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Badge for an account in a settings row, drawn inside [accountBadgeContainer].
 */
@Composable
fun SettingsAccountBadge(
    stream: Stream,
    colors: ColorOps,
    modifier: Modifier,
    size: Float = 36f,
) {
    // The container owns the size and background, so content only has to draw within the given
    // size.
    accountBadgeContainer(modifier, size) {
        AccountBadgeContent(stream, colors, size)
    }
}

/**
 * Rounded square container used by [SettingsAccountBadge].
 */
@Composable
fun accountBadgeContainer(
    modifier: Modifier,
    size: Float = 36f,
    content: @Composable () -> Unit,
) {
    // The same size value becomes dp on the box, so a default of 36 gives a 36dp square with 12dp
    // corners.
    Box(
        modifier = modifier
            .size(size.dp)
            .background(LocalThemeTokens.current.bg.card, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) { content() }
}
