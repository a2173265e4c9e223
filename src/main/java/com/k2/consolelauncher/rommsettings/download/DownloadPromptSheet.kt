/*
 * Shows one download question in a bottom sheet with a message, an optional note and two
 * full-width buttons. PromptSheet picks the message and note from the kind of DownloadPrompt, then
 * wires the buttons. For a keep-permission prompt, the first button opens the folder picker and
 * the second answers just once. For every other prompt, the buttons answer yes or no. PromptText
 * draws the centred message and, when one is given, a smaller note below it.
 */
package com.k2.consolelauncher.rommsettings.download

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClBottomSheet
import com.k2.consolelauncher.romm.download.DownloadPrompt
import unnamed.ClTheme
import unnamed.Slot1Item
import unnamed.Slot2Item

@Composable
fun PromptSheet(
    prompt: DownloadPrompt,
    onOpen: (Intent) -> Unit,
    onPickFolder: () -> Unit,
    onAnswer: (Boolean, Boolean) -> Unit,
    onKeepAnswer: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    ClBottomSheet(
        onDismiss = onDismiss,
        modifier = Modifier.testTag("romm-dl-sheet"),
    ) {
        // Any other DownloadPrompt kind shows no message, only the two buttons.
        when (prompt) {
            is DownloadPrompt.AddToList -> PromptText(
                text = stringResource(R.string.rommsettings_download_add_to_list_prompt),
                note = prompt.game.name,
            )
            is DownloadPrompt.Archive -> PromptText(
                text = stringResource(R.string.rommsettings_download_archive_prompt),
                note = prompt.archiveName,
            )
            is DownloadPrompt.KeepPermission -> PromptText(
                text = stringResource(R.string.rommsettings_download_keep_permission_prompt),
                note = null,
            )
            else -> Unit
        }
        // The first button reads "keep forever" for a keep-permission prompt and OK otherwise. Its
        // other branch calls onAnswer(true, false), so this sheet always passes false as the
        // second flag.
        Slot1Item(
            text = if (prompt is DownloadPrompt.KeepPermission) {
                stringResource(R.string.rommsettings_download_keep_forever)
            } else {
                stringResource(android.R.string.ok)
            },
            onClick = {
                if (prompt is DownloadPrompt.KeepPermission) onPickFolder() else onAnswer(true, false)
            },
            modifier = Modifier.fillMaxWidth(),
        )
        // The second button mirrors the first: "just once" passes false to onKeepAnswer, while
        // cancel calls onAnswer(false, false).
        Slot2Item(
            text = if (prompt is DownloadPrompt.KeepPermission) {
                stringResource(R.string.rommsettings_download_just_once)
            } else {
                stringResource(android.R.string.cancel)
            },
            onClick = {
                if (prompt is DownloadPrompt.KeepPermission) onKeepAnswer(false) else onAnswer(false, false)
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun PromptText(
    text: String,
    note: String?,
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = ClTheme.colors.text,
            style = ClTheme.sizes.text,
        )
        // A null note, as the keep-permission prompt passes, leaves out the second line entirely.
        if (note != null) {
            Text(
                text = note,
                color = ClTheme.colors.textNote,
                style = ClTheme.sizes.note,
            )
        }
    }
}
