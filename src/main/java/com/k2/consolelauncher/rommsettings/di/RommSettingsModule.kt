package com.k2.consolelauncher.rommsettings.di

import com.k2.consolelauncher.romm.collections.RommCollectionFolders
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher
import com.k2.consolelauncher.romm.collections.RommCollectionStore
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.installs.RommSendToDevice
import com.k2.consolelauncher.romm.installs.SendToDeviceSettings
import com.k2.consolelauncher.romm.library.RommLibrary
import com.k2.consolelauncher.romm.download.DownloadHost
import com.k2.consolelauncher.rommsettings.download.ServiceDownloadHost
import org.koin.android.ext.koin.androidContext
import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsContribution
import com.k2.consolelauncher.rommsettings.RommCollectionsViewModel
import com.k2.consolelauncher.rommsettings.RommEntryRow
import com.k2.consolelauncher.rommsettings.RommPane
import com.k2.consolelauncher.rommsettings.RommSettings
import com.k2.consolelauncher.rommsettings.RommLibraryViewModel
import com.k2.consolelauncher.rommsettings.RommSaveSyncViewModel
import com.k2.consolelauncher.rommsettings.RommSendToDeviceViewModel
import com.k2.consolelauncher.rommsettings.RommSignInViewModel
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily at first get(), so the order of declarations here does not
 * matter. The definitions still waiting on their classes are in RommSettingsModulePending.kt.pending.
 */
val rommSettingsModule = module {
    // The RomM rows of the Accounts page: the account row and its pane; shown only where the
    // release has the not-for-next-release features (unnamed/RommModuleDefinitions case 7,
    // DispatchFunction2 case 9).
    single(named("settings.romm")) {
        SettingsRowsContribution(
            "Accounts",
            "accounts.contributed",
            listOf(
                RommSettings.accounts, RommSettings.connect, RommSettings.signOut, RommSettings.forget,
                RommSettings.collections, RommSettings.sendToDevice, RommSettings.saveSync, RommSettings.syncSaves,
            ),
            mapOf(RommSettings.accounts.key to @Composable { RommPane() }),
            { features -> features.notForNextRelease },
        ) { RommEntryRow() }
    }
    // Hosts DefaultRommDownloads' runs (unnamed/RommModuleDefinitions case 9).
    single<DownloadHost> { ServiceDownloadHost(androidContext()) }
    viewModel { RommSignInViewModel(get()) }
    viewModel { RommSaveSyncViewModel(get()) }
    // The library is looked up by its concrete binding and used as its controls interface.
    viewModel { RommLibraryViewModel(get<RommLibrary>(), get<RommAccount>().state) }
    viewModel {
        // Dependencies are resolved once per factory call and captured, so the lambdas below do
        // not hit the container on each invocation.
        val folders = get<RommCollectionFolders>()
        val refresher = get<RommCollectionRefresher>()
        RommCollectionsViewModel(
            get(),
            get<RommCollectionStore>()::collections,
            { profileId, collectionId, shown -> folders.setShown(profileId, collectionId, shown) },
            { refresher.refresh(true) },
        )
    }
    // Exposes only the enabled flag of the send-to-device state.
    viewModel {
        val device = get<RommSendToDevice>()
        RommSendToDeviceViewModel(get<SendToDeviceSettings>().state.map { it.enabled }) { enabled -> device.setEnabled(enabled) }
    }
}
