/*
 * Builds the Edit tab of a shortcut's menu from a ShortcutEditState and the loaded shortcut. Flags
 * in the state decide which rows appear. Each change is launched as a coroutine in the
 * composition's scope, using the model read at that composition. The launch screen chooser expands
 * inline under its row, and its open state is kept locally. The uninstall confirmation is shown
 * for as long as state.showUninstallDialog is true.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.launch

/**
 * The Edit tab of a shortcut's menu: its title, the game and hidden flags, the favorite flag, the
 * launch screen and the uninstall (or remove) action with its confirmation. Every change is handed
 * to the callbacks with the loaded shortcut; [onTab1] opens the confirmation, [onTab2] closes it
 * and [onTab3] confirms it.
 */
@Composable
internal fun ShortcutEditTabUi(
    state: ShortcutEditState,
    isGame: Boolean,
    onTitleChange: suspend (ShortcutData, String) -> Unit,
    onHiddenChange: suspend (ShortcutData, Boolean) -> Unit,
    onGameToggle: suspend (ShortcutData, Boolean) -> Unit,
    onBack: () -> Unit,
    onTab1: () -> Unit,
    onTab2: () -> Unit,
    onTab3: () -> Unit,
    onScreenChange: (ShortcutData, StableDisplayId) -> Unit,
    onFavoriteChange: suspend (ShortcutData, Boolean) -> Unit,
) {
    // Nothing is composed until the shortcut has loaded. The early return also comes before
    // BackHandler, so back is not intercepted while the model is null.
    val model = state.model ?: return
    // Coroutines in this scope are cancelled when the tab leaves composition, so a change still in
    // flight at that moment is cancelled too.
    val scope = rememberCoroutineScope()
    // Whether the list of launch screens is expanded; it is saveable, so it survives recreation.
    var showScreens by rememberSaveable { mutableStateOf(false) }

    BackHandler(onBack = onBack)

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(defaultPadding),
    ) {
        if (state.showTitle) {
            TruncatedDescriptionItem(R.string.shortcut_edit_title, R.string.game_info_not_set, state.editTitle, { title ->
                scope.launch { onTitleChange(model, title) }
            })
        }
        // When gameToggleLocked is set, the switch is still shown with its current value but
        // cannot be changed.
        if (state.showGameToggle) {
            settingsMenu(
                title = stringResource(R.string.shortcut_edit_is_game),
                checked = isGame,
                enabled = !state.gameToggleLocked,
                onCheckedChange = { enabled -> scope.launch { onGameToggle(model, enabled) } },
            )
        }
        // The hidden row is always present, and its checked value comes from the model's metadata
        // rather than from a separate state flag.
        settingsMenu(
            title = stringResource(R.string.shortcut_edit_hidden),
            checked = model.metadata.commonMetadata.hidden,
            onCheckedChange = { hidden -> scope.launch { onHiddenChange(model, hidden) } },
        )
        if (state.showFavorite) {
            settingsMenu(
                title = stringResource(R.string.shortcut_edit_favorite),
                checked = state.favorite,
                onCheckedChange = { favorite -> scope.launch { onFavoriteChange(model, favorite) } },
            )
        }
        // With no launch screens, the whole launch screen section is left out.
        if (state.launchScreens.isNotEmpty()) {
            val fallback = stringResource(R.string.shortcut_edit_launch_screen_default)
            // The chosen screen is shown by its name; none chosen, or one that is gone, shows the
            // fallback.
            val current = state.launchScreens.firstOrNull { it.stableDisplayId == state.launchScreen }?.name ?: fallback
            // Each click on this row expands or collapses the list of screens below it.
            settingsMenu(
                title = stringResource(R.string.shortcut_edit_launch_screen),
                subtitle = current,
                onClick = { showScreens = !showScreens },
            )
            if (showScreens) {
                // The chosen screen is marked active; picking any screen, including the current
                // one, collapses the list and reports it directly, since onScreenChange is not
                // suspend.
                state.launchScreens.forEach { screen ->
                    settingsMenu(
                        title = screen.name,
                        active = screen.stableDisplayId == state.launchScreen,
                        onClick = {
                            showScreens = false
                            onScreenChange(model, screen.stableDisplayId)
                        },
                    )
                }
            }
        }
        // Widgets and the add tile have nothing to uninstall or remove.
        if (state.uninstallMessage.isNotEmpty()) {
            // This row only calls onTab1; the dialog itself appears once the state reports
            // showUninstallDialog.
            settingsMenu(
                title = stringResource(R.string.shortcut_edit_uninstall),
                onClick = onTab1,
            )
        }
    }

    // The dialog sits outside the scrolling Column and shows uninstallMessage as its body.
    if (state.showUninstallDialog) {
        ConfirmationDialog(
            onDismiss = onTab2,
            onConfirm = onTab3,
            isDestructive = true,
            title = stringResource(R.string.shortcut_edit_uninstall),
            text = { Text(state.uninstallMessage) },
            footer = {},
        )
    }
}
