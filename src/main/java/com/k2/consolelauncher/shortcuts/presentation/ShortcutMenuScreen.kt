/*
 * Shows a shortcut's menu in two panes, with the entity on the start side and action tabs on the
 * end side. Both panes are drawn from the screen model's state, and startTab is passed through to
 * the actions pane. The screen gets its model from Koin, starts observing the shortcut by id, and
 * reads the state on each composition. When the state reports the shortcut as deleted, the screen
 * shows a message, clears the flag, and pops itself off the navigator.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.dimensionResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.components.TwoPaneView
import com.k2.consolelauncher.shortcuts.domain.ShortcutId

@SuppressLint("UnrememberedMutableState")
class ShortcutMenuScreen(
    val shortcutId: ShortcutId,
    val startTab: ShortcutMenuTab = ShortcutMenuTab.Edit,
) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val model = koinScreenModel<ShortcutMenuScreenModel>()
        // Reading .value here makes Content recompose whenever the model replaces its state.
        val state = model.state.value

        // Subscribes the model to the shortcut; re-keyed only on [shortcutId].
        LaunchedEffect(shortcutId) {
            model.observeShortcut(shortcutId)
        }

        // Once the shortcut is reported as deleted, notify the user and leave this screen.
        LaunchedEffect(state.isDeleted) {
            if (state.isDeleted) {
                val modelState = model.state
                // Re-reads the live state, because the effect body runs after composition and the
                // state may have changed since it was captured.
                if (modelState.value.isDeleted) {
                    val gameDeleted = model.context.getString(R.string.shortcut_delete_finished)
                    NotificationManager.showMessage(gameDeleted)

                    // Copies the shortcut and tabs unchanged and clears only the flag, so the
                    // deletion is handled once.
                    modelState.value = ShortcutMenuState(
                        shortcut = modelState.value.shortcut,
                        tabs = modelState.value.tabs,
                        isDeleted = false,
                    )

                    navigator.pop()
                }
            }
        }

        // The start pane lets the title wrap onto any number of lines and spaces its items by the
        // medium padding.
        TwoPaneView(
            start = {
                PaneEntityBase(
                    data = state.shortcut,
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.padding_medium),
                    ),
                    titleMaxLines = Int.MAX_VALUE,
                )
            },
            end = {
                PaneActions(
                    data = state.shortcut,
                    startTab = startTab,
                    tabs = state.tabs,
                )
            },
        )
    }
}
