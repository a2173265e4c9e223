package com.k2.consolelauncher.profiles.presentation

import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.themeSlot
import com.k2.consolelauncher.profiles.ProfileSwitcherState
import com.k2.consolelauncher.ui.theme.ClTheme

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * Opens the switcher as a full-window dialog without the platform default width, so the menu sets
 * its own width. Dismissing it first cancels an open PIN prompt, then an add in progress, and
 * only otherwise calls onClose.
 */
@Composable
fun ProfileSwitcherDialog(
    state: ProfileSwitcherState,
    actions: ProfileSwitcherActions,
) {
    ClDialog(
        {
            when {
                state.pin != null -> actions.onPinCancel()
                state.adding -> actions.onCancelAdd()
                else -> actions.onClose()
            }
        },
        DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        profileSwitcherMenu(state, actions)
    }
}

/**
 * Menu surface without dialog chrome, so the same content can be shown outside a dialog. A
 * pending PIN comes first, then the add-person form, then the profile list.
 */
@Composable
fun profileSwitcherMenu(
    state: ProfileSwitcherState,
    actions: ProfileSwitcherActions,
) {
    val shape = ClTheme.tokens.shapes.card
    val color = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Menu).fill
    Surface(
        modifier = Modifier.themeSlot("surfaces.menu"),
        shape = shape,
        color = color,
    ) {
        val pin = state.pin
        if (pin != null) {
            PinContent(pin, actions.onPinEntry, actions.onPinConfirm, actions.onPinCancel)
        } else if (state.adding) {
            AddPersonContent(state, actions.onNameChange, actions.onAvatarChange, actions.onCreate, actions.onCancelAdd)
        } else {
            ProfileSwitcherContent(
                state,
                onSelect = { actions.onSelect(it) },
                onCreate = { actions.onStartAdd() },
            )
        }
    }
}
