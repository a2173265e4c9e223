package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog
import com.k2.consolelauncher.core.presentation.settings.sectionHeader
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState
import com.k2.consolelauncher.settings.presentation.general.rememberGeneralMenuWiring

/**
 * The Storage settings page. While a migration is in flight a [ProgressDialog] shows its progress.
 */
@Composable
fun StoragePane() {
    // State and actions come from the shared general menu wiring, so this page and the general
    // menu read the same state.
    val wiring = rememberGeneralMenuWiring()
    StorageContent(state = wiring.state, actions = wiring.actions)
}

/** Static content at the top of the page. */
private val dataLocationMenu: @Composable () -> Unit = { DataLocationMenu() }

@Composable
internal fun StorageContent(state: GeneralMenuState, actions: GeneralMenuActions) {
    dataLocationMenu()
    sectionHeader(
        title = stringResource(R.string.settings_storage_title),
        key = SettingsCatalog.Storage.backupSection.id,
    )
    // Only the storage items flagged advanced are listed in this section.
    settingsListSection(SettingsCatalog.Storage.storageItems.filter { it.advanced }, null) {
        // The STORAGE confirm page makes the shared section show its storage confirmations.
        GeneralMenuSection(state, actions, CardConfirmPage.STORAGE)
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
