/*
 * Draws an account logo badge for settings rows. SettingsAccountBadge puts AccountBadgeContent
 * inside accountBadgeContainer, a centred rounded square whose dp size comes from a single float
 * and whose fill is the theme's pane background. The logo is drawn smaller than the square and
 * tinted only when a color is given.
 */
package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Badge for an account in a settings row, drawn inside [accountBadgeContainer].
 */
@Composable
fun SettingsAccountBadge(
    stream: Painter,
    colors: Color?,
    modifier: Modifier,
    size: Float = 36f,
) {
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
    // Size is applied before background, so the fill covers exactly the size.dp square; the 12dp
    // corner radius stays fixed whatever the size.
    Box(
        modifier = modifier
            .size(size.dp)
            .background(LocalThemeTokens.current.colors.paneBackground, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** The badge's logo, tinted when a tint is given, inside the badge's padding. */
@Composable
private fun AccountBadgeContent(painter: Painter, tint: Color?, size: Float) {
    // With the default size 36 the logo is 21.6dp, leaving 7.2dp on each side once centred; a null
    // tint gives no color filter.
    Image(painter, null, Modifier.size((size * 0.6f).dp), colorFilter = tint?.let { ColorFilter.tint(it) })
}
