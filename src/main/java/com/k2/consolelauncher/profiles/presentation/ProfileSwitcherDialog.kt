package com.k2.consolelauncher.profiles.presentation

import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogBody
import com.k2.consolelauncher.core.presentation.components.themeSlotTag
import com.k2.consolelauncher.profiles.ProfileSwitcherState
import com.k2.consolelauncher.ui.theme.ClTheme

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * Opens the switcher as a full-window dialog without the platform default width, so the menu sets
 * its own width; dismissing it calls onClose.
 */
@Composable
fun profileSwitcherDialog(
    state: ProfileSwitcherState,
    actions: ProfileSwitcherActions,
) {
    ClDialogBody(
        { actions.onClose() },
        DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        profileSwitcherMenu(state, actions)
    }
}

/**
 * Menu surface without dialog chrome, so the same content can be shown outside a dialog.
 */
@Composable
fun profileSwitcherMenu(
    state: ProfileSwitcherState,
    actions: ProfileSwitcherActions,
) {
    val shape = ClTheme.value.shapes.menu
    val color = ClTheme.value.surfaces.forKind(SurfaceKind.Menu).color
    Surface(
        modifier = Modifier.themeSlotTag("surfaces.menu"),
        shape = shape,
        color = color,
    ) {
        ProfileSwitcherContent(
            state,
            onSelect = { actions.onSelect(it) },
            onCreate = { actions.onCreate() },
        )
    }
}
