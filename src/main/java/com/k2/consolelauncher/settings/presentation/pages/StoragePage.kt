/*
 * Draws the Storage settings page from the general menu's state and actions. StoragePane takes
 * both from one rememberGeneralMenuWiring call and passes them to StorageContent. StorageContent
 * shows the backup and restore section, a header, a list section with the public-folder switch and
 * a clear-cache button, and then a progress dialog. The switch follows state.isMigrating, while
 * the dialog appears only when state.migrationMessage is not null.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.general.BackupRestoreSection
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState
import com.k2.consolelauncher.settings.presentation.general.rememberGeneralMenuWiring

/**
 * The Storage settings page. While a migration is in flight a [ProgressDialog] shows its progress.
 */
@Composable
fun StoragePane() {
    // State and actions come from the same wiring, so toggles and clears go back to the source
    // that produces this state.
    val wiring = rememberGeneralMenuWiring()
    StorageContent(state = wiring.state, actions = wiring.actions)
}

/** Static content at the top of the page. */
private val dataLocationMenu: @Composable () -> Unit = { BackupRestoreSection() }

/**
 * Stateless body: it reads only state and sends every user action out through actions.
 */
@Composable
internal fun StorageContent(state: GeneralMenuState, actions: GeneralMenuActions) {
    dataLocationMenu()
    // The header's key comes from the catalog's backup section.
    SettingsSectionHeader(
        title = stringResource(R.string.settings_storage_title),
        key = SettingsCatalog.Storage.backupSection.key,
    )
    // The section gets only the storage catalog items whose advanced flag is set; the rows in the
    // lambda are its content.
    settingsListSection(SettingsCatalog.Storage.storageItems.filter { it.advanced }, Modifier) {
        // The public-folder switch is off limits while a migration is running; its summary names
        // the application id when the external public folder is in use.
        val storageSummary = if (!state.useExternalPublicFolder) {
            stringResource(R.string.storage_public_folder_internal)
        } else {
            stringResource(R.string.storage_public_folder_external, state.applicationId)
        }
        // checked comes from the state, so a tap only calls onPublicStorageToggle, and the switch
        // changes only when the new state arrives.
        SettingsSwitchRow(
            title = stringResource(R.string.storage_public_folder_title),
            checked = state.useExternalPublicFolder,
            onCheckedChange = actions.onPublicStorageToggle,
            modifier = Modifier.searchTarget(SettingsCatalog.Storage.publicStorage),
            description = storageSummary,
            enabled = !state.isMigrating,
        )
        // This row gets no enabled flag, so clearing the cache stays available during a migration.
        SettingsButtonRow(
            title = stringResource(R.string.storage_clear_cache_title),
            onClick = actions.onClearCache,
            modifier = Modifier.searchTarget(SettingsCatalog.Storage.clearCache),
            description = stringResource(R.string.storage_clear_cache_desc),
        )
    }
    // Shown while a migration is running.
    state.migrationMessage?.let { message ->
        ProgressDialog(
            title = stringResource(R.string.settings_storage_moving_title),
            progress = state.migrationProgress,
            message = message,
        )
    }
}
