/*
 * Builds the confirm dialog shown before a theme is applied. Its title is a chip with the theme
 * name, its body has group check rows, an overwrite count and extra chips, and it has Apply and
 * Cancel buttons. The dialog keeps no selection state: checked groups come in through anySelected
 * and each tap is only reported through options, so a row changes only after the caller passes an
 * updated set. ThemeChip serves both as the title and as each packOptions entry.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListRow
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

// Theme name shown on a chip-coloured surface.
@Composable
fun ThemeChip(themeName: String) {
    // Shape and fill are read from the active theme tokens on each composition, so the chip
    // follows whichever theme is current.
    Surface(
        shape = LocalThemeTokens.current.shapes.chip,
        color = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chip).fill,
    ) {
        Text(
            themeName,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = LocalThemeTokens.current.colorScheme.onSurface,
        )
    }
}

// Confirm dialog for applying a theme; [packOptions] default to none and
// [anySelected] to all of [groups].
@Composable
fun ThemeApplyConfirmDialog(
    themeName: String,
    linkedCount: Int,
    onApply: () -> Unit,
    onDismiss: () -> Unit,
    groups: List<ThemeApplyGroup>,
    packOptions: List<String> = emptyList(),
    anySelected: Set<ThemeApplyGroup>? = groups.toSet(),
    options: (ThemeApplyGroup) -> Unit = remember { { _: ThemeApplyGroup -> } },
) {
    // Remembered so recomposition keeps the same requester that is attached to the Cancel button.
    val dismissFocus = remember { FocusRequester() }
    // The dialog's onDismiss and the Cancel button call the same callback.
    ClAlertDialog(
        onDismiss = onDismiss,
        confirmButton = { ThemeApplyConfirmButton(onApply) },
        dismissButton = { ThemeApplyCancelButton(onDismiss, dismissFocus) },
        title = { ThemeChip(themeName) },
        content = {
            ThemeApplyContent(
                packOptions = packOptions,
                linkedCount = linkedCount,
                groups = groups,
                selected = anySelected,
                onToggle = options,
            )
        },
    )
}

/**
 * The sheet's body, as compiled: the apply groups to check, how many of the user's settings the
 * theme replaces, and the replaced fields as chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ThemeApplyContent(
    packOptions: List<String>,
    linkedCount: Int,
    groups: List<ThemeApplyGroup>,
    selected: Set<ThemeApplyGroup>?,
    onToggle: (ThemeApplyGroup) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        // With no groups, both the heading and the rows are left out.
        if (groups.isNotEmpty()) {
            Text(stringResource(R.string.theme_apply_groups_heading), style = LocalThemeTokens.current.typography.body)
            for (group in groups) {
                // The when has no else, so a new ThemeApplyGroup value will not compile until it
                // gets a label branch here.
                val label = stringResource(
                    when (group) {
                        ThemeApplyGroup.HomeLayout -> R.string.theme_apply_group_home_layout
                        ThemeApplyGroup.Look -> R.string.theme_apply_group_look
                        ThemeApplyGroup.Backgrounds -> R.string.theme_apply_group_backgrounds
                        ThemeApplyGroup.GameArt -> R.string.theme_apply_group_game_art
                    },
                )
                // A null selection shows every row unchecked, because `== true` turns the null
                // result into false. The test tag uses the enum name, for example
                // "applyGroup.Look".
                CheckListRow(label, selected?.contains(group) == true, { onToggle(group) }, Modifier.testTag("applyGroup." + group.name))
            }
        }
        // A count of zero or below hides the line. Otherwise the count fills the format argument
        // of the plural-free string.
        if (linkedCount > 0) {
            Text(stringResource(R.string.theme_apply_overwrite_count, linkedCount))
        }
        // Skipped for the default empty list. FlowRow wraps chips onto further lines when they
        // overflow the width.
        if (packOptions.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                packOptions.forEach { ThemeChip(it) }
            }
        }
    }
}

@Composable
fun ThemeApplyConfirmButton(onApply: () -> Unit) {
    ClDialogButton(stringResource(R.string.dialog_apply), onApply)
}

@Composable
fun ThemeApplyCancelButton(onDismiss: () -> Unit, focus: FocusRequester) {
    // Only Cancel carries the dialog's focus requester.
    ClDialogButton(stringResource(R.string.cancel), onDismiss, ClDialogButtonKind.Text, modifier = Modifier.focusRequester(focus))
}
