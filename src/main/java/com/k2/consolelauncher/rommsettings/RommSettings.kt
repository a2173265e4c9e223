package com.k2.consolelauncher.rommsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Setting definitions for the RomM entries; every entry except accounts lives on the Accounts page
 * nested under the accounts key.
 */
object RommSettings {
    /**
     * Declared first because accountSetting reads accounts.key during object initialisation;
     * moving it below the others would hand them a null key.
     */
    val accounts = SettingDef(
        key = "accounts.romm",
        page = "Accounts",
        title = R.string.accounts,
        description = R.string.accounts_description,
    )

    /**
     * nestedInRes is only a display label (SettingDef has no field for it); the nesting parent is
     * always accounts.key regardless of this value.
     */
    val connect = accountSetting(
        key = "romm.connect",
        titleRes = R.string.romm_settings_connect,
        descriptionRes = R.string.romm_settings_connect_description,
        nestedInRes = R.string.accounts,
    )

    val signOut = accountSetting(
        key = "romm.signOut",
        titleRes = R.string.romm_settings_sign_out,
    )

    val forget = accountSetting(
        key = "romm.forget",
        titleRes = R.string.romm_settings_forget,
        descriptionRes = R.string.romm_settings_forget_description,
    )

    val saveSync = accountSetting(
        key = "romm.saveSync",
        titleRes = R.string.romm_settings_save_sync,
        descriptionRes = R.string.romm_settings_save_sync_description,
    )

    /**
     * Sits under the save sync entry's label while still nesting under accounts.key like every
     * other entry.
     */
    val syncSaves = accountSetting(
        key = "romm.syncSaves",
        titleRes = R.string.romm_settings_sync_saves,
        nestedInRes = R.string.romm_settings_save_sync,
    )

    val sendToDevice = accountSetting(
        key = "romm.sendToDevice",
        titleRes = R.string.romm_settings_send_to_device,
        descriptionRes = R.string.romm_settings_send_to_device_description,
        nestedInRes = R.string.accounts,
    )

    /**
     * descriptionRes is a raw resource id rather than an R reference, so it must match the
     * generated resource table of this build.
     */
    val collections = accountSetting(
        key = "romm.collections",
        titleRes = R.string.romm_settings_collections,
        descriptionRes = 2131888172,
        nestedInRes = R.string.romm_settings_collections,
    )

    /** Builds a setting on the Accounts page nested under [accounts]. */
    private fun accountSetting(
        key: String,
        titleRes: Int,
        descriptionRes: Int? = null,
        nestedInRes: Int? = null,
    ): SettingDef {
        // Keys must stay unique across all settings, since they identify each entry and serve as
        // nesting targets.
        return SettingDef(
            key = key,
            page = "Accounts",
            title = titleRes,
            description = descriptionRes,
            nestedIn = accounts.key,
        )
    }
}

/** The RomM account status row; refreshes the account when first shown. */
@Composable
fun RommEntryRow() {
    val account = koinInject<RommAccount>()
    val state by account.state.collectAsState()
    // Keyed on the account, so the refresh runs once when the row enters composition and again
    // only if a different account instance is injected, not on every recomposition.
    LaunchedEffect(account) { account.refresh() }
    rommAccountSection(state)
}

/**
 * The RomM settings pane: the sign-in steps, and once connected the library, collections
 * and send-to-device sections.
 */
@Composable
fun RommPane() {
    // All three view models are obtained before the step content, so their state keeps flowing
    // while the sign-in steps are shown and is ready once the connected sections appear.
    val signIn = koinViewModel<RommSignInViewModel>()
    val state by signIn.uiStateFlow.collectAsState()
    val sendToDeviceViewModel = koinViewModel<RommSendToDeviceViewModel>()
    val sendToDevice by sendToDeviceViewModel.state.collectAsState()
    val collectionsViewModel = koinViewModel<RommCollectionsViewModel>()
    val collections by collectionsViewModel.uiState.collectAsState()

    Column {
        // The save-sync section stands among the connected account's rows, before sign-out (the
        // compiled singletons hold it as this pane's third lambda, ComposeContentLambda 20).
        stepContent(state, RommActions.of(signIn)) { RommSaveSyncSection() }

        // Once connected and on the status step: library, collections and send-to-device.
        if (state.account is RommAccountState.Connected && state.step == RommStep.Status) {
            // The library view model is requested only inside the connected, status-step branch,
            // so nothing asks for it before sign-in completes.
            val libraryViewModel = koinViewModel<RommLibraryViewModel>()
            RommLibraryScreen(
                ui = libraryViewModel.state.collectAsState().value,
                actions = RommLibraryActions(
                    libraryViewModel::syncNow,
                    libraryViewModel::openPicker,
                    libraryViewModel::closePicker,
                    libraryViewModel::choose,
                    libraryViewModel::ignore,
                    libraryViewModel::useAutomatic,
                ),
            )
            RommCollectionsSection(
                state = collections,
                // The view model's toggle takes the connected server's id first, then the collection's.
                onAction = { item, shown -> collectionsViewModel.serverId.value?.let { collectionsViewModel.onToggle(it, item.id, shown) } },
                onSelect = collectionsViewModel::onRefresh,
            )
            SendToDeviceSection(
                state = sendToDevice,
                onAction = sendToDeviceViewModel::onToggle,
            )
        }
    }
}
