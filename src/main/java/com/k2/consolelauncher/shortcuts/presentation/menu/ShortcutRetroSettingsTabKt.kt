/*
 * Lays out the retro settings as a scrollable, padded column holding one SettingsPage of content,
 * plus a text dialog for the RetroAchievements id. The only local state is whether that dialog is
 * open. All data arrives as parameters, and every change leaves through the callbacks.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.core.presentation.components.SettingsPage
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

@Composable
fun RetroSettingsPage(
    choices: List<PlayerChoice>,
    playersLoaded: Boolean,
    retroAchievementId: String?,
    retroFiles: ArrayList<RetroGameFile>?,
    onPlayerSelected: (PlayerId?) -> Unit,
    onRetroAchievementIdChange: (String) -> Unit,
    onOpenFileLocation: () -> Unit
) {
    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    var retroAchievementIdDialogOpen by rememberSaveable { mutableStateOf(false) }
    // This is the first choice flagged selected, or null if none is. It is passed on separately
    // from the full list.
    val selectedChoice = choices.firstOrNull { it.selected }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(defaultPadding)
    ) {
        SettingsPage(1) {
            // The fourth argument only sets the dialog flag, so the id itself is edited in the
            // dialog below.
            ShortcutRetroSettingsContent(
                retroFiles,
                playersLoaded,
                retroAchievementId,
                { retroAchievementIdDialogOpen = true },
                selectedChoice,
                choices,
                onPlayerSelected,
                onOpenFileLocation
            )
        }
    }

    // The text dialog that edits the RetroAchievements id. Dismissing it only clears the flag.
    // Changes reach the view model through onRetroAchievementIdChange.
    if (retroAchievementIdDialogOpen) {
        // A null id opens the dialog with an empty field.
        TextInputDialog(
            retroAchievementId.orEmpty(),
            onRetroAchievementIdChange,
            { retroAchievementIdDialogOpen = false },
            title = stringResource(2131888899)
        )
    }
}
