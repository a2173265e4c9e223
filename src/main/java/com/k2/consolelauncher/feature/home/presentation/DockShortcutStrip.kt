package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamButton
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamDockButtons

/**
 * The dock's shortcut buttons (while [expanded], i.e. the dock has buttons assigned), followed by
 * one button that draws [trailing] in its tint and runs [onOpen]. Called in a row's content.
 */
@Composable
fun DockShortcutStrip(
    dockState: DockState,
    expanded: Boolean,
    colors: ColorScheme,
    onOpen: () -> Unit,
    trailing: @Composable (Color) -> Unit,
) {
    if (expanded) {
        StreamDockButtons(dockState, tint = colors.onSurface)
    }
    StreamButton(stringResource(R.string.home_action_settings), colors.onSurface, onOpen) { tint ->
        trailing(tint)
    }
}
