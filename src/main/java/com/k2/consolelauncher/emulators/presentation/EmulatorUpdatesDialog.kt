/*
 * Shows a dialog listing the emulators that have an update available and lets the user start
 * updates one at a time or all at once. EmulatorUpdatesContent gets the update manager and
 * controller from Koin and collects their state flows. It turns statuses in the UPDATE_AVAILABLE
 * state into EmulatorUpdateUi entries and passes them to ShowEmulatorUpdatesDialog. The dialog
 * draws one EmulatorUpdateRow per entry and looks up each row's progress in the controller's
 * row-state map by package name. Every button sends a package name back to the controller's update
 * method.
 */
package com.k2.consolelauncher.emulators.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.emulators.EmulatorUpdateState
import com.k2.consolelauncher.emulators.InstalledEmulator
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager
import org.koin.compose.koinInject
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

@Composable
fun ShowEmulatorUpdatesDialog(
    updates: List<EmulatorUpdateUi>,
    rowStates: Map<String, EmulatorUpdatesController.RowState>,
    showUpdateAll: Boolean,
    onUpdate: (String) -> Unit,
    onUpdateAll: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The requester is attached only to the update-all button and nothing in this function asks it
    // for focus.
    val focusRequester = remember { FocusRequester() }
    // Update all is offered only when installs are permitted and at least one update exists, so an
    // empty list leaves a lone close button.
    val showUpdateAllButton = showUpdateAll && updates.isNotEmpty()
    // This is held as a lambda so the same close button can fill whichever slot the layout below
    // picks.
    val closeButton: @Composable () -> Unit = {
        ClDialogButton(text = stringResource(R.string.close), onClick = onDismiss)
    }
    // When "update all" is offered it takes the confirm slot and the close button moves to the dismiss slot
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (showUpdateAllButton) {
                ClDialogButton(
                    text = stringResource(R.string.emulator_update_all),
                    onClick = onUpdateAll,
                    modifier = Modifier.focusRequester(focusRequester),
                )
            } else {
                closeButton()
            }
        },
        dismissButton = if (showUpdateAllButton) {
            { closeButton() }
        } else {
            null
        },
        title = { Text(text = stringResource(R.string.emulator_updates_title)) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                // A package with no entry in rowStates gets a null state, which the row treats as
                // not yet started.
                updates.forEachIndexed { index, update ->
                    EmulatorUpdateRow(
                        update = update,
                        rowState = rowStates[update.packageName],
                        canInstall = showUpdateAll,
                        onUpdate = { onUpdate(update.packageName) },
                    )
                    // Gaps go only between rows: with three updates, indexes 0 and 1 are followed
                    // by a spacer and index 2 is not.
                    if (index < updates.lastIndex) {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        },
        onKeyEvent = { false },
    )
}

@Composable
fun EmulatorUpdatesContent(onDismiss: () -> Unit) {
    val updateManager: EmulatorUpdateManager = koinInject()
    val updatesController: EmulatorUpdatesController = koinInject()
    val statuses by updateManager.statuses.collectAsState()
    val rowStates by updatesController.rowStates.collectAsState()
    // The list is rebuilt only when statuses changes, so row-state updates recompose the dialog
    // without rebuilding the list.
    val updates = remember(statuses) {
        statuses.filter { it.state == EmulatorUpdateState.UPDATE_AVAILABLE }.map { status ->
            val entry = status.entry
            val installed: InstalledEmulator? = status.installed
            // A missing or blank version shows as a dash, so an installed versionName of "" paired
            // with a latest version of "2.0" reads "— → 2.0".
            val fromVersion = installed?.versionName?.takeIf { it.isNotBlank() } ?: "—"
            val toVersion = entry.latestVersionName?.takeIf { it.isNotBlank() } ?: "—"
            EmulatorUpdateUi(
                packageName = entry.packageName,
                displayName = entry.displayName,
                fromVersion = fromVersion,
                toVersion = toVersion,
            )
        }
    }
    // This is read from the package manager on each recomposition and gates both the update-all
    // button and the idle label of each row.
    val showUpdateAll = LocalContext.current.packageManager.canRequestPackageInstalls()
    ShowEmulatorUpdatesDialog(
        updates = updates,
        rowStates = rowStates,
        showUpdateAll = showUpdateAll,
        onUpdate = updatesController::update,
        onUpdateAll = { updates.forEach { updatesController.update(it.packageName) } },
        onDismiss = onDismiss,
    )
}

@Composable
private fun EmulatorUpdateRow(
    update: EmulatorUpdateUi,
    rowState: EmulatorUpdatesController.RowState?,
    canInstall: Boolean,
    onUpdate: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the name and version column take the width the button leaves free.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = update.displayName,
                color = LocalThemeTokens.current.colors.primary,
                style = LocalThemeTokens.current.typography.label,
            )
            Text(
                text = "${update.fromVersion} → ${update.toVersion}",
                color = LocalThemeTokens.current.colors.textSecondary,
                style = LocalThemeTokens.current.typography.caption,
            )
        }
        // The label resource follows the row state, and the idle case also depends on canInstall,
        // so a row with no state shows a different label when installs are not permitted.
        val buttonRes = when (rowState) {
            null -> if (canInstall) 2131886708 else 2131886707
            EmulatorUpdatesController.RowState.INSTALLING -> 2131886709
            EmulatorUpdatesController.RowState.STARTED -> 2131886706
            EmulatorUpdatesController.RowState.FAILED -> 2131886705
        }
        ClDialogButton(
            text = stringResource(buttonRes),
            onClick = onUpdate,
            kind = ClDialogButtonKind.Tonal,
            enabled = rowState != EmulatorUpdatesController.RowState.INSTALLING,
        )
    }
}
