/*
 * Draws a sub-page heading as full-width text in the theme's label style and accent colour, padded
 * 16dp at the sides, 12dp above and 4dp below.
 */
package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

@Composable
fun SettingsSubPageTitle(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so it applies outside the fixed width and
    // padding.
    Text(
        text = title,
        style = LocalThemeTokens.current.typography.label,
        color = LocalThemeTokens.current.colors.accent,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
    )
}
