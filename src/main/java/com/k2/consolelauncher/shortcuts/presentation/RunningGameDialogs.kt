/*
 * Holds three alert dialogs about running games. The first offers to switch to one running game.
 * The second lists several running games and offers to stop them. The third reports a failed
 * close. The first two attach a FocusRequester to the confirm button and request focus from a
 * LaunchedEffect in the text slot, so focus lands there once, when the dialog first composes. Each
 * dialog only calls back; the caller decides when to stop showing it.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog

/**
 * Tapping outside always calls onCancel. The Cancel button instead calls onViewRunningGame when
 * one is given, and falls back to onCancel only when it is null.
 */
@Composable
internal fun RunningGameDialog(
    title: String,
    onSwitchToGame: () -> Unit,
    onCancel: () -> Unit,
    onViewRunningGame: (() -> Unit)? = null,
) {
    // The requester is remembered, so focus is requested once per time the dialog enters
    // composition, not on every recomposition.
    val initialFocus = remember { FocusRequester() }
    ClAlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = onSwitchToGame, modifier = Modifier.focusRequester(initialFocus)) {
                Text(stringResource(R.string.running_game_switch))
            }
        },
        dismissButton = {
            TextButton(onClick = onViewRunningGame ?: onCancel) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(title) },
        text = {
            LaunchedEffect(Unit) { initialFocus.requestFocus() }
            Text(stringResource(R.string.running_game_message))
        },
    )
}

/**
 * Tapping outside and pressing Cancel both call onViewRunningGames. onCancel runs only after
 * onStopRunningGame, and in that order, on the confirm path.
 */
@Composable
internal fun RunningGamesDialog(
    games: ArrayList<RunningGameRef>,
    title: String,
    onStopRunningGame: () -> Unit,
    onCancel: () -> Unit,
    onViewRunningGames: () -> Unit,
) {
    val initialFocus = remember { FocusRequester() }
    ClAlertDialog(
        onDismissRequest = onViewRunningGames,
        confirmButton = {
            TextButton(
                onClick = {
                    onStopRunningGame()
                    onCancel()
                },
                modifier = Modifier.focusRequester(initialFocus),
            ) {
                Text(stringResource(R.string.running_games_stop))
            }
        },
        dismissButton = {
            TextButton(onClick = onViewRunningGames) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Column {
                Text(title)
                // Lists each game's title under the main title, in list order. With an empty list,
                // only the title is shown.
                games.forEach { game -> Text(game.title) }
            }
        },
        text = {
            LaunchedEffect(Unit) { initialFocus.requestFocus() }
            Text(stringResource(R.string.running_games_message))
        },
    )
}

/**
 * Tells that the game [title] could not be closed: the confirm button opens its system page, the
 * dismiss button reports it closed by hand, and dismissing from outside only hides the dialog.
 */
@Composable
internal fun RunningGameDialogs(
    title: String,
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit,
    onClosedByHand: () -> Unit,
) {
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onOpenSettings) {
                Text(stringResource(R.string.running_game_open_settings))
            }
        },
        dismissButton = {
            TextButton(onClick = onClosedByHand) {
                Text(stringResource(R.string.running_game_closed_by_hand))
            }
        },
        title = { Text(title) },
        text = { Text(stringResource(R.string.running_game_close_failed)) },
    )
}
