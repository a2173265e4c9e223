/*
 * Renders a section title in the large title style, with its font size taken from percentage(4.5)
 * and indented by the theme's header start padding.
 */
package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentage

@Composable
fun SettingsHeader(text: String, isFocusable: Boolean = true) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge.copy(fontSize = percentage(4.5).toSp()),
        modifier = Modifier.focusable(isFocusable).padding(start = Dimensions.headerStart)
    )
}
