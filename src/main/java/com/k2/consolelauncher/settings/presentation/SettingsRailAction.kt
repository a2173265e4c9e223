/*
 * Holds one rail button's title, icon painter and click callback.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.ui.graphics.painter.Painter

internal data class SettingsRailAction(
    val title: String,
    val icon: Painter,
    val onClick: () -> Unit,
)
