/*
 * Builds the game-name settings row from a GameNameState, labelling each name source with the
 * candidate name it would give. Picking Follow, Scraped or File reports that source straight to
 * onUpdate with a null name, while picking Custom only opens a text dialog, whose commit reports
 * Custom with the typed name.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.TextDialog
import com.k2.consolelauncher.core.presentation.components.settingsChoiceItem
import com.k2.consolelauncher.shortcuts.domain.NameSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService

/**
 * The Game-name row: a choice of [NameSource] (Custom / Follow / Scraped / File), with Custom edited
 * in a text dialog. The dialog is prefilled with [GameNameState.custom], or the current name, and
 * Custom is only set by the dialog's commit.
 */
@Composable
internal fun GameNameRow(
    state: GameNameState,
    onUpdate: (NameSource, String?) -> Unit,
) {
    // Saveable, so an open dialog survives recreation; it is set only by picking Custom and
    // cleared only by the dialog's onDismiss.
    var customEditing by rememberSaveable { mutableStateOf(false) }

    val title = stringResource(R.string.game_name_title)
    val unknown = stringResource(R.string.unknown)
    val names: ShortcutEditService.NameCandidates = state.candidates
    // Options appear in this fixed order, whatever the current source.
    val choices = listOf(NameSource.Custom, NameSource.Follow, NameSource.Scraped, NameSource.File).map { source ->
        Choice(
            value = source,
            label = when (source) {
                NameSource.Custom -> stringResource(R.string.name_source_custom)
                NameSource.Follow -> stringResource(R.string.name_source_follow, names.follow)
                // The scraped candidate is nullable; with none, the label reads the unknown
                // string, e.g. the Scraped option carrying that placeholder instead of a name.
                NameSource.Scraped -> stringResource(R.string.name_source_scraped, names.scraped ?: unknown)
                NameSource.File -> stringResource(R.string.name_source_file, names.file)
            },
        )
    }

    // The row shows the resolved name as its value and marks state.source as the selected choice.
    settingsChoiceItem(
        title = title,
        value = state.shown,
        choices = choices,
        onSelect = { source ->
            if (source == NameSource.Custom) customEditing = true else onUpdate(source, null)
        },
        summary = stringResource(R.string.game_name_summary),
        selected = state.source,
    )

    if (customEditing) {
        TextDialog(
            // Prefill the stored custom name, else the current name.
            value = state.custom ?: state.shown,
            onCommit = { name -> onUpdate(NameSource.Custom, name) },
            onDismiss = { customEditing = false },
            title = title,
        )
    }
}
