/*
 * Builds the sound settings page from a view model's state. SoundsPane collects the model's state,
 * bundles the model's methods into one SoundsActions value and hands both to SoundsPaneContent,
 * which draws only from those two inputs. The content shows an error message that clears itself, a
 * picker for the sound set, a notice while a set installs, one menu row per cue and a reset-all
 * button. Cue rows are matched to catalog definitions by position, so state.cues must follow the
 * catalog's order and may not be longer than soundCueDefs.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.domain.sounds.SoundSource
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsMenuRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.SoundCueText
import com.k2.consolelauncher.settings.presentation.audio.CueRow
import com.k2.consolelauncher.settings.presentation.audio.SoundsActions
import com.k2.consolelauncher.settings.presentation.audio.SoundsMessage
import com.k2.consolelauncher.settings.presentation.audio.SoundsUiState
import com.k2.consolelauncher.settings.presentation.audio.SoundsViewModel
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

/**
 * The settings page for sounds: the sound set picker, one row per sound cue and a row that
 * resets all cues.
 */
@Composable
fun SoundsPane(model: SoundsViewModel = koinViewModel()) {
    LogOnLaunch("SoundsPane")
    // collectAsState is called without an initial value, so uiState is a StateFlow, and each new
    // value it emits recomposes the page.
    val state by model.uiState.collectAsState()
    SettingsPane {
        // Each callback only forwards to the model and holds no state of its own, so rebuilding
        // this value on recomposition changes nothing.
        val actions = SoundsActions(
            onSetChange = model::setSoundSet,
            onPreview = model::preview,
            // Cancelling the picker gives no file, and nothing is changed.
            onFileChosen = { cue, uri -> if (uri != null) model.chooseFile(cue, uri) },
            onReset = model::reset,
            onResetAll = model::resetAll,
            onMessageShown = model::clearMessage,
        )
        // Keeping the content free of the view model lets it be drawn from any state and
        // callbacks.
        SoundsPaneContent(state = state, actions = actions)
    }
}

/**
 * Stateless page body: everything it shows comes from state, and every user action leaves through
 * actions.
 */
@Composable
internal fun SoundsPaneContent(state: SoundsUiState, actions: SoundsActions) {
    val sets = state.sets
    val masterVolume = SettingsCatalog.Audio.volumeSection

    val message = state.message
    // With no message, no text and no timer are added.
    if (message != null) {
        // Dismiss the message after five seconds.
        LaunchedEffect(message) {
            // The effect is keyed on the message, so a different message restarts the timer, while
            // an equal message keeps the running one; leaving the page before the delay ends
            // cancels the clear.
            delay(5_000)
            // The text goes away only when the state owner sets the message back to null.
            actions.onMessageShown()
        }
        // The when is used as a value, so it must cover every SoundsMessage case; adding a case
        // forces a string to be chosen here.
        val text = stringResource(
            when (message) {
                SoundsMessage.Format -> R.string.settings_sounds_msg_format
                SoundsMessage.TooLarge -> R.string.settings_sounds_msg_too_large
                SoundsMessage.TooLong -> R.string.settings_sounds_msg_too_long
                SoundsMessage.Unreadable -> R.string.settings_sounds_msg_unreadable
                SoundsMessage.AddFailed -> R.string.settings_sounds_msg_file_failed
                SoundsMessage.InstallFailed -> R.string.settings_sounds_msg_install_failed
            },
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = LocalThemeTokens.current.typography.bodyMedium,
            color = LocalThemeTokens.current.colors.error,
        )
    }

    // Sound set picker.
    val setDef = SettingsCatalog.Audio.soundSet
    val setTitle = stringResource(setDef.title)
    val setDescription = setDef.description?.let { stringResource(it) }
    // For example, id "default" always gets the fixed default label, an installed set with a null
    // name and id "retro" shows "retro", and a set that is not installed, named "Retro", gets the
    // pack string filled with "Retro".
    val setChoices = sets.map { option ->
        val label = when {
            // The default check comes first, so the default set never takes the installed or pack
            // wording.
            option.id == "default" ->
                stringResource(R.string.settings_sounds_set_default)
            // Installed sets show their own name, or the id when the name is null, without the pack
            // wording.
            option.installed -> option.name ?: option.id
            else -> {
                val packName = option.name ?: option.id
                stringResource(R.string.settings_sounds_source_pack, packName)
            }
        }
        // The choice's value is the set id, which the row compares with state.setId to mark the
        // selection.
        Choice(value = option.id, label = label)
    }
    // onSelect passes the chosen id straight to the model's setSoundSet.
    SettingsChoiceRow(
        title = setTitle,
        choices = setChoices,
        selected = state.setId,
        onSelect = actions.onSetChange,
        modifier = Modifier.searchTarget(setDef),
        description = setDescription,
    )

    // The lookup falls back to the raw id when the set is missing from the list or has no name.
    state.installing?.let { installingId ->
        val installingName = sets.firstOrNull { it.id == installingId }?.name ?: installingId
        // Names the set that is being installed.
        Text(
            text = stringResource(R.string.settings_sounds_installing, installingName),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            style = LocalThemeTokens.current.typography.bodySmall,
            color = LocalThemeTokens.current.colors.onSurfaceVariant,
        )
    }

    // One row per cue, paired with its catalog definition by index.
    state.cues.forEachIndexed { index, cue -> renderCueRow(cue, SettingsCatalog.Audio.soundCueDefs[index], actions) }

    // The value slot shows a fixed label instead of a current setting.
    val resetAll = SettingsCatalog.Audio.resetAllSounds
    SettingsButtonRow(
        title = stringResource(resetAll.title),
        onClick = actions.onResetAll,
        modifier = Modifier.searchTarget(resetAll),
        description = resetAll.description?.let { stringResource(it) },
        value = stringResource(R.string.settings_sounds_reset_all_value),
    )
}

/** One cue row: the cue's title, its current source in the value slot, and its actions. */
@Composable
internal fun renderCueRow(row: CueRow, def: SettingDef, actions: SoundsActions) {
    // The cue is captured here, so a file chosen from this row goes to this row's cue; a null uri
    // is then dropped by the pane's onFileChosen.
    val onClick = rememberOnClick { uri -> actions.onFileChosen(row.cue, uri) }
    val title = stringResource(SoundCueText.getCueLabelRes(row.cue))
    // The when covers every SoundSource case; a pack source with a null packName is shown as the
    // file-prefix string filled with an empty name.
    val sourceValue = when (row.source) {
        SoundSource.Default -> stringResource(R.string.settings_sounds_cue_default)
        SoundSource.Pack -> stringResource(R.string.settings_sounds_file_prefix, row.packName ?: "")
        SoundSource.Custom -> stringResource(R.string.settings_sounds_cue_custom)
    }
    // The trailing lambda supplies the row's menu items; each one acts on this row's cue only.
    SettingsMenuRow(
        title = title,
        value = sourceValue,
        modifier = Modifier.searchTarget(def),
    ) {
        CueActionsTrigger(
            onPreview = { actions.onPreview(row.cue) },
            onChooseFile = onClick,
            onReset = { actions.onReset(row.cue) },
        )
    }
}

/** The actions of a cue row's menu: hear the cue, pick a file for it, or go back to its default. */
@Composable
private fun CueActionsTrigger(onPreview: () -> Unit, onChooseFile: () -> Unit, onReset: () -> Unit) {
    DropdownMenuItem(text = { Text(stringResource(R.string.settings_sounds_action_preview)) }, onClick = onPreview)
    DropdownMenuItem(text = { Text(stringResource(R.string.settings_sounds_action_choose_file)) }, onClick = onChooseFile)
    DropdownMenuItem(text = { Text(stringResource(R.string.settings_sounds_action_reset)) }, onClick = onReset)
}
