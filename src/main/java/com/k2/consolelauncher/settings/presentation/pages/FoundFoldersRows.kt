/*
 * Builds the settings rows and the dialog for locating game folders. GameFolders picks what to
 * show from FoundFoldersState: nothing when the search is unavailable, a find button when
 * all-files access is granted, and the access button otherwise. It also shows the FoundFoldersList
 * dialog whenever the state carries a list of choices. The dialog reports each row by its full
 * path through onToggle and closes through onConfirm or onDismiss, so the selection itself lives
 * in the state and not here. All callbacks come from one FoundFoldersActions instance shared by
 * the rows and the dialog.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.domain.FoundFolderChoice
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.coveredModifier
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.frontend.presentation.FoundFoldersState
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/** The button that grants all-files access, shown where the find button would
 *  otherwise be. */
@Composable
fun AllFilesButton(onOpenAccess: () -> Unit) {
    // (spacing tokens absent: 8/12 dp and the nearest built tokens stand for them, a guess)
    val theme = LocalThemeTokens.current
    // The whole surface is the click target, so tapping either text runs onOpenAccess, and the
    // test tag lets UI tests find it.
    Surface(
        onClick = onOpenAccess,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .coveredModifier()
                .testTag("settings-all-files"),
        shape = theme.shapes.control,
        color = theme.colors.surface,
        contentColor = theme.colors.onSurface,
    ) {
        Row {
            // Marked as a heading for accessibility services, so the title is announced apart from
            // the caption beside it.
            Text(
                stringResource(R.string.settings_grant_all_files),
                style = LocalThemeTokens.current.typography.label,
                modifier = Modifier.semantics { heading() },
            )
            Spacer(Modifier.width(8.dp))
            Text(
                stringResource(R.string.settings_grant_all_files_desc),
                style = LocalThemeTokens.current.typography.caption,
                color = LocalThemeTokens.current.colors.outline,
            )
        }
    }
}

/**
 * The dialog listing the folders a search found. The confirm button only
 * appears when there is something to confirm.
 */
@Composable
fun FoundFoldersList(
    candidates: List<FoundFolderChoice>,
    actions: FoundFoldersActions,
) {
    // The dismiss request and the cancel button share onDismiss, so both ways out of the dialog
    // end it the same way.
    ClAlertDialog(
        onDismissRequest = actions.onDismiss,
        title = { Text(stringResource(R.string.settings_found_folders)) },
        modifier = Modifier.testTag("settings-found-folders"),
        confirmButton =
            if (candidates.isEmpty()) {
                null
            } else {
                { ClDialogButton(stringResource(R.string.action_confirm), onClick = actions.onConfirm) }
            },
        dismissButton = { ClDialogButton(stringResource(android.R.string.cancel), onClick = actions.onDismiss) },
        text = {
            Column {
                Text(stringResource(R.string.settings_found_folders_desc))
                if (candidates.isEmpty()) {
                    Text(
                        stringResource(R.string.settings_find_nothing),
                        modifier = Modifier.padding(top = 12.dp),
                    )
                } else {
                    // Counted again on each recomposition from the candidates. With 5 found and 2
                    // checked, the line reads the plural text for 5 followed by the selected text
                    // for 2.
                    val selected = candidates.count { it.selected }
                    Text(
                        pluralStringResource(R.plurals.settings_find_count, candidates.size, candidates.size)
                            + stringResource(R.string.settings_find_count_selected, selected),
                        modifier = Modifier.padding(top = 12.dp),
                    )
                    // Only the folder rows scroll, so a long list stays inside the dialog while
                    // the description and count above it stay in place.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        // The row title is the last path segment, so /a/b/Games shows Games with
                        // the full path below it. The checkbox has no handler of its own, so only
                        // a click on the row toggles it.
                        for (folder in candidates) {
                            // Each row toggles by the folder's whole path rather than its name, so
                            // two folders with the same name stay distinct.
                            SettingsRow(
                                title = folder.root.path.substringAfterLast('/'),
                                description = folder.root.path,
                                modifier = Modifier,
                                onClick = { actions.onToggle(folder.root.path) },
                                leading = { Checkbox(checked = folder.selected, onCheckedChange = null) },
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * The rows for finding game folders: the find button once all-files access is
 * granted, otherwise the button that grants it, followed by the list of found
 * folders once a search has produced one. Nothing is shown while the search is
 * unavailable.
 */
@Composable
fun GameFolders(
    state: FoundFoldersState,
    actions: FoundFoldersActions,
) {
    // Returning early draws nothing at all while the search is unavailable, including any
    // found-folders dialog.
    if (!state.available) return
    val library = SettingsCatalog.Library
    // While a search runs, the find button is disabled and its value text switches to the finding
    // label, so a second search cannot start on top of it.
    if (state.granted) {
        SettingsButtonRow(
            stringResource(library.findGameFolders.title),
            actions.onFind,
            description = library.findGameFolders.description?.let { stringResource(it) },
            enabled = !state.finding,
            value = stringResource(if (state.finding) R.string.settings_button_finding_folders else R.string.settings_button_find_folders),
            modifier = Modifier.searchTarget(library.findGameFolders).testTag("settings-find-folders"),
            leading = { Icon(Icons.Filled.Search, contentDescription = null) },
        )
    } else {
        AllFilesButton(onOpenAccess = actions.onOpenAccess)
    }
    // Independent of the grant check: a non-null list, even an empty one, opens the dialog, while
    // a null list shows none.
    state.choices?.let { candidates ->
        FoundFoldersList(candidates, actions)
    }
}
