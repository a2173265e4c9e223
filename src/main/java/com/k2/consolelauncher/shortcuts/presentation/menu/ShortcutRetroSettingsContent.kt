package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

/**
 * The rows of a game's retro settings: its player (the choices open under the row once the
 * installed players are loaded), its RetroAchievements id and its files, each of which opens the
 * folder it lies in.
 */
@Composable
internal fun ShortcutRetroSettingsContent(
    retroFiles: ArrayList<RetroGameFile>?,
    playersLoaded: Boolean,
    retroAchievementId: String?,
    onEditRetroAchievementId: () -> Unit,
    selectedChoice: PlayerChoice?,
    choices: List<PlayerChoice>,
    onPlayerSelected: (PlayerId?) -> Unit,
    onOpenFileLocation: () -> Unit,
) {
    var playersOpen by rememberSaveable { mutableStateOf(false) }
    settingsMenu(
        title = stringResource(R.string.shortcut_setting_player),
        subtitle = selectedChoice?.label,
        enabled = playersLoaded,
        onClick = { playersOpen = !playersOpen },
    )
    if (playersOpen && playersLoaded) {
        choices.forEach { choice ->
            settingsMenu(
                title = choice.label,
                active = choice.selected,
                onClick = {
                    playersOpen = false
                    onPlayerSelected(choice.playerId)
                },
            )
        }
    }
    settingsMenu(
        title = stringResource(2131888899),
        subtitle = retroAchievementId ?: stringResource(R.string.game_info_not_set),
        onClick = onEditRetroAchievementId,
    )
    retroFiles?.forEach { file ->
        settingsMenu(
            title = file.fileName,
            onClick = onOpenFileLocation,
        )
    }
}
