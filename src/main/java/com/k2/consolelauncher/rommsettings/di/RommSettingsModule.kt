package com.k2.consolelauncher.rommsettings.di

import com.k2.consolelauncher.romm.collections.RommCollectionFolders
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher
import com.k2.consolelauncher.romm.collections.RommCollectionStore
import com.k2.consolelauncher.romm.installs.RommSendToDevice
import kotlinx.coroutines.flow.map
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily at first get(), so the order of declarations here does not
 * matter; RommSendToDevice and the collection singletons may appear after the factories that use
 * them.
 */
val rommSettingsModule = module {
    single { RommServerProfileStore(androidContext()) }
    single { RommConnectionStore(get(), get()) }
    single { RommInstallSessionStore() }
    single { RommNetworkTrafficProbe(androidContext()) }
    single { RommNetworkConnectivityMonitor(androidContext()) }
    factory {
        // Dependencies are resolved once per factory call and captured, so the lambdas below do
        // not hit the container on each invocation.
        val folders = get<RommCollectionFolders>()
        val refresher = get<RommCollectionRefresher>()
        Collections(
            get<RommCollectionStore>()::collections,
            { profileId, collectionId, shown -> folders.setShown(profileId, collectionId, shown) },
            { refresher.refresh(true) },
        )
    }
    // Exposes only the enabled flag of the send-to-device state.
    factory { SendToDeviceEnabled(get<RommSendToDevice>().state.map { it.enabled }) }
    factory {
        val device = get<RommSendToDevice>()
        SetSendToDeviceEnabled { enabled -> device.setEnabled(enabled) }
    }
    // Bound to the RommSendToDevice interface, so get<RommSendToDevice>() in the factories above
    // returns this one shared exporter.
    single<RommSendToDevice> { RommSendToDeviceExporter(androidContext(), get(), get(), get(), get(), get()) }
    single { RommCollectionStore(androidContext(), get()) }
    single { RommCollectionFolders(androidContext(), get()) }
    single { RommCollectionRefresher(get(), get(), get(), get(), get()) }

    factory { ServerFeed(get()) { get<RommConnectionStore>().feed() } }
    // Yields null when no connection is current.
    factory { ActiveServerId { get<RommConnectionStore>().current()?.profileId } }
    factory { ProbeStatus { get<RommNetworkTrafficProbe>().status } }
    // Checks the display list, so an id counts as existing only if listForDisplay includes it.
    factory { ServerExists { id -> get<RommServerProfileStore>().listForDisplay().any { it.id == id } } }
    factory { DownloadConfirmState { get<RommConnectionStore>().activeProfileIdOrNull() } }
    factory { SelectServer(get(), get<RommConnectionStore>()::select) }
    factory { ServerSettingsController }
    factory { BrowserSettingsController(get(), get()) }
}
