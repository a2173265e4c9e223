/*
 * Shows the game folders already added and asks before removing one. GameFoldersList draws a row
 * for each folder, marking unreadable ones with a warning icon and the broken text, then ends with
 * an add row. Each removal request passes the folder to onRemove. RemoveFolderDialog wraps
 * RemoveFolderMessage in a destructive confirmation dialog, and its text depends on how many games
 * the prompt says will leave.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.coveredModifier
import com.k2.consolelauncher.frontend.presentation.FolderRemovalPrompt

/** Asks before forgetting a game folder. */
@Composable
fun RemoveFolderDialog(
    prompt: FolderRemovalPrompt,
    folderName: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The dialog only reports confirm or dismiss and leaves the removal itself to the caller's
    // onConfirm.
    ConfirmationDialog(
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isDestructive = true,
        title = stringResource(R.string.action_remove),
    ) {
        RemoveFolderMessage(prompt, folderName)
    }
}

/**
 * Lists the added game folders, each of which can be removed, followed by the
 * row that adds another.
 */
@Composable
internal fun GameFoldersList(
    folders: ArrayList<GameFolder>,
    onAdd: () -> Unit,
    onRemove: (GameFolder) -> Unit,
    modifier: Modifier,
) {
    // The sound player comes from the composition local, so the rows use whichever player an
    // ancestor provides.
    val feedback = LocalSoundEffectsPlayer.current
    for (folder in folders) {
        // Built for each folder, so the delete icon's spoken description names that folder.
        val removeLabel = stringResource(R.string.settings_remove_game_folder, folder.label)
        SettingsRow(
            title = folder.label,
            description = if (folder.broken) {
                stringResource(R.string.settings_game_folder_broken)
            } else {
                folder.detail
            },
            modifier = Modifier.coveredModifier(),
            onClick = remember(feedback, onRemove, folder) {
                {
                    feedback.playToggleButton()
                    onRemove(folder)
                }
            },
            leading = {
                Icon(if (folder.broken) Icons.Filled.Warning else Icons.Filled.Check, contentDescription = null)
            },
            trailing = {
                IconButton(onClick = { onRemove(folder) }) {
                    Icon(Icons.Filled.Delete, contentDescription = removeLabel)
                }
            },
        )
    }

    // Always drawn after the list, so with no folders the add row is the only row. It is also the
    // only row that takes the caller's modifier.
    SettingsButtonRow(
        stringResource(R.string.settings_add_game_folder),
        onAdd,
        modifier,
        stringResource(R.string.settings_add_game_folder_desc),
        leading = { Icon(Icons.Filled.Add, contentDescription = null) },
    )
}

/** The question of the removal prompt: one game leaving, or how many. */
@Composable
internal fun RemoveFolderMessage(prompt: FolderRemovalPrompt, folderName: String?) {
    // Exactly one game takes the singular text; any other count, 0 included, the counted one.
    Text(
        if (prompt.gameCount == 1) {
            stringResource(R.string.settings_remove_folder_one_game, folderName.orEmpty())
        } else {
            stringResource(R.string.settings_remove_folder_games, folderName.orEmpty(), prompt.gameCount)
        },
    )
}
