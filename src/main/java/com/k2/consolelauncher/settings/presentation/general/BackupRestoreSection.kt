/*
 * Shows the backup block of the storage settings: a section header, an export row, a restore row,
 * and a dialog that chooses what an export includes. Export goes in order: the row opens the
 * dialog, and confirming closes it and opens a system create-document picker for a zip. The picked
 * location then goes to the view model together with the two option flags. Restore asks for
 * confirmation in the row itself, opens a document picker limited to zips, and hands the chosen
 * file to the view model. Both rows stay disabled while the view model reports busy.
 */
package com.k2.consolelauncher.settings.presentation.general

import android.content.ActivityNotFoundException
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import org.koin.androidx.compose.koinViewModel

/**
 * Holds no state of its own: the two option values come in, and changes go out through callbacks,
 * so the caller owns and stores them. Each row's click passes the negation of the current value;
 * for example, includeSettings true sends false to onIncludeSettingsChange.
 */
@Composable
private fun BackupConfirmDialog(
    includeSettings: Boolean,
    includeCache: Boolean,
    onIncludeSettingsChange: (Boolean) -> Unit,
    onIncludeCacheChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.action_export)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
        title = { Text(stringResource(R.string.settings_backup_export_title)) },
        text = {
            Column {
                // A plain text line above the two option rows, styled from the theme tokens rather
                // than the Material theme.
                Text(
                    text = stringResource(R.string.settings_storage_backup_options),
                    style = LocalThemeTokens.current.typography.bodyLarge,
                    color = LocalThemeTokens.current.colors.text,
                )
                SettingsRow(
                    title = stringResource(R.string.settings_storage_backup_opt_settings),
                    onClick = { onIncludeSettingsChange(!includeSettings) },
                    trailing = { SettingsCheckIcon(includeSettings, Modifier) },
                )
                SettingsRow(
                    title = stringResource(R.string.settings_storage_backup_opt_cache),
                    onClick = { onIncludeCacheChange(!includeCache) },
                    trailing = { SettingsCheckIcon(includeCache, Modifier) },
                )
                // Separates the option rows from the hint text below them.
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.settings_storage_backup_opt_hint),
                    style = LocalThemeTokens.current.typography.bodySmall,
                    color = LocalThemeTokens.current.colors.secondaryText,
                )
            }
        },
    )
}

@Composable
internal fun BackupRestoreSection(model: BackupSettingsViewModel = koinViewModel()) {
    // Resources are read here during composition because click handlers and picker callbacks run
    // outside composition, where stringResource cannot be called.
    val resources = LocalResources.current
    // Dialog and option state survive configuration changes.
    var showExport by rememberSaveable { mutableStateOf(false) }
    // Settings start included and cache starts excluded on first composition; after that, the
    // saved choice is kept.
    var includeSettings by rememberSaveable { mutableStateOf(true) }
    var includeCache by rememberSaveable { mutableStateOf(false) }

    // The callback reads includeSettings and includeCache when the picker returns, so it uses the
    // choice that was current at confirmation. A null uri means the picker was cancelled, and
    // nothing is exported.
    val exportLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
            if (uri != null) model.onExportBackup(uri, includeSettings, includeCache)
        }
    // Same rule as export: a cancelled picker gives null and nothing is restored.
    val restoreLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) model.onRestoreBackup(uri)
        }

    SettingsSectionHeader(
        title = stringResource(R.string.settings_storage_section_backup),
        key = SettingsCatalog.Storage.backupSection.key,
    )
    // The row only opens the dialog; no picker is launched until the dialog is confirmed.
    SettingsButtonRow(
        title = stringResource(R.string.settings_storage_backup_export),
        description = stringResource(R.string.settings_storage_backup_export_desc),
        enabled = !model.busy,
        modifier = Modifier.searchTarget(SettingsCatalog.Storage.backupExport),
        onClick = { showExport = true },
    )
    SettingsButtonRow(
        title = stringResource(R.string.settings_storage_backup_restore),
        description = stringResource(R.string.settings_storage_backup_restore_desc),
        confirmMessage = stringResource(R.string.settings_storage_backup_restore_confirm),
        enabled = !model.busy,
        modifier = Modifier.searchTarget(SettingsCatalog.Storage.backupRestore),
        onClick = {
            try {
                // OpenDocument takes an array of accepted MIME types, and only zip is offered. If
                // no activity can handle the request, launch throws, and an error notification is
                // shown instead.
                restoreLauncher.launch(arrayOf("application/zip"))
            } catch (e: ActivityNotFoundException) {
                NotificationManager.showError(
                    resources.getString(R.string.settings_backup_no_picker),
                    NotificationDuration.Normal,
                )
            }
        },
    )

    // rememberSaveable keeps the dialog open across configuration changes.
    if (showExport) {
        BackupConfirmDialog(
            includeSettings = includeSettings,
            includeCache = includeCache,
            onIncludeSettingsChange = { includeSettings = it },
            onIncludeCacheChange = { includeCache = it },
            onDismiss = { showExport = false },
            onConfirm = {
                showExport = false
                if (!model.busy) {
                    // Busy is checked again because an export or restore may have started after
                    // the dialog opened. The string becomes the suggested file name in the picker.
                    exportLauncher.launch(resources.getString(R.string.settings_backup_file_name))
                }
            },
        )
    }
}

/** The check mark beside an export option: a filled box when [checked], an empty one otherwise. */
@Composable
private fun SettingsCheckIcon(checked: Boolean, modifier: Modifier) {
    // A null contentDescription gives the icon no accessibility label of its own.
    Icon(if (checked) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank, contentDescription = null, modifier = modifier)
}
