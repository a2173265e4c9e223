/*
 * Builds the settings feature's Koin graph. It binds settings adapters to gateway interfaces,
 * registers view model factories whose positional get() calls are resolved by constructor
 * parameter type, and supplies fallbacks where a dependency may be absent. It also registers,
 * under a named qualifier, the AppEntries that turns a SharedScreen.Settings key into the settings
 * screen. That entry turns the key's tab string into a SettingsPageId before calling
 * SettingsScreen.
 */
package com.k2.consolelauncher.settings.di

import android.net.Uri
import com.k2.consolelauncher.core.data.ThemeApplyService
import com.k2.consolelauncher.core.data.ThemedSettingsWriter
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.NoOpSlotScrapeTrigger
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SlotScrapeTrigger
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.platforms.PlatformGenerationViewModel
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel
import com.k2.consolelauncher.core.presentation.slots.RetroArchAccess
import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel
import com.k2.consolelauncher.frontend.presentation.GameFolderLibraryGateway
import com.k2.consolelauncher.frontend.presentation.GameFolderLibraryGatewayAdapter
import com.k2.consolelauncher.frontend.presentation.HiddenGamesGateway
import com.k2.consolelauncher.frontend.presentation.HiddenGamesGatewayAdapter
import com.k2.consolelauncher.frontend.presentation.HiddenGamesViewModel
import com.k2.consolelauncher.frontend.presentation.AllPlatformsViewModel
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel
import com.k2.consolelauncher.frontend.presentation.PlatformsGateway
import com.k2.consolelauncher.frontend.presentation.PlatformsGatewayAdapter
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel
import com.k2.consolelauncher.settings.data.ArtworkPageGatewayAdapter
import com.k2.consolelauncher.settings.data.DeviceTypeInfoRepository
import com.k2.consolelauncher.settings.data.CustomizeGatewayAdapter
import com.k2.consolelauncher.settings.data.FileBulkScrapeProgress
import com.k2.consolelauncher.settings.data.GeneralMenuGatewayAdapter
import com.k2.consolelauncher.settings.data.PlayerInstallGatewayAdapter
import com.k2.consolelauncher.settings.data.SettingsMediaLayoutsProvider
import com.k2.consolelauncher.settings.data.SettingsSearchGatewayAdapter
import com.k2.consolelauncher.settings.data.WallpaperMediaGatewayAdapter
import com.k2.consolelauncher.settings.domain.ArtworkPageGateway
import com.k2.consolelauncher.settings.domain.BulkScrapeProgress
import com.k2.consolelauncher.settings.domain.CacheResetter
import com.k2.consolelauncher.settings.domain.CustomizeGateway
import com.k2.consolelauncher.settings.domain.CastAccess
import com.k2.consolelauncher.settings.domain.DeviceInfoRepository
import com.k2.consolelauncher.settings.domain.DeviceLinkService
import com.k2.consolelauncher.settings.domain.EntitlementsManager
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway
import com.k2.consolelauncher.settings.domain.LaunchableAppsGateway
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.pageAliases
import com.k2.consolelauncher.settings.presentation.SettingsScreen
import com.k2.consolelauncher.settings.data.PackageLaunchableAppsGateway
import com.k2.consolelauncher.settings.domain.SteamAccountViewModel
import com.k2.consolelauncher.settings.domain.AccountsViewModel
import com.k2.consolelauncher.core.presentation.slots.AccountPanel
import com.k2.consolelauncher.settings.presentation.accounts.SettingsAccountPanel
import com.k2.consolelauncher.core.domain.ExternalGameDetectionGateway
import com.k2.consolelauncher.core.domain.online.OnlineCredentials
import com.k2.consolelauncher.settings.domain.WallpaperMediaGateway
import com.k2.consolelauncher.settings.logexport.AndroidLogExportSource
import com.k2.consolelauncher.settings.logexport.AndroidLogStreamOpener
import com.k2.consolelauncher.settings.logexport.LogExport
import com.k2.consolelauncher.settings.logexport.LogExportViewModel
import com.k2.consolelauncher.settings.logexport.LogExportSource
import com.k2.consolelauncher.settings.logexport.LogRecorder
import com.k2.consolelauncher.settings.logexport.RollingLogStore
import com.k2.consolelauncher.settings.logexport.WarningsJournal
import com.k2.consolelauncher.settings.presentation.SettingsCompanion
import com.k2.consolelauncher.settings.presentation.about.AboutViewModel
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel
import com.k2.consolelauncher.settings.presentation.audio.ContentSoundFileSource
import com.k2.consolelauncher.settings.presentation.audio.SoundFileSource
import com.k2.consolelauncher.settings.presentation.audio.SoundsViewModel
import com.k2.consolelauncher.settings.presentation.customize.DockThemeViewModel
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeViewModel
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoViewModel
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel
import com.k2.consolelauncher.settings.presentation.frontend.PlayerInstallViewModel
import com.k2.consolelauncher.settings.presentation.frontend.SettingsPlayerInstallPanel
import com.k2.consolelauncher.settings.presentation.frontend.SettingsRetroArchAccess
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailViewModel
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackListViewModel
import com.k2.consolelauncher.settings.presentation.general.BackupSettingsViewModel
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel
import com.k2.consolelauncher.settings.presentation.general.GeneralSettingsViewModel
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorViewModel
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel
import com.k2.consolelauncher.settings.presentation.media.MixImagesViewModel
import com.k2.consolelauncher.settings.presentation.media.SlotPickViewModel
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel
import com.k2.consolelauncher.settings.presentation.pages.DeviceLinkServiceViewModel
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenViewModel
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.Composable
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The settings gateways and stores are singletons; the view models are built anew per request.
 */
val settingsModule = module {
    // One companion serves lookups by its own type and by the slot type.
    single { SettingsCompanion() } bind SettingsCompanionSlot::class
    // single<DeviceInfoRepository> registers the repository only under the interface type, so a
    // lookup by DeviceTypeInfoRepository itself finds no definition.
    single<DeviceInfoRepository> { DeviceTypeInfoRepository(get()) }
    // No GitHub flavour is built here, so the store purchase is always checked.
    single { EntitlementsManager(get(), get(), get(), isGithubBuild = false) }
    // One adapter is shared, but each call to its methods still builds a fresh flow.
    single<WallpaperMediaGateway> { WallpaperMediaGatewayAdapter(get()) }
    // androidContext() only works if Koin was started with an Android context; otherwise it throws
    // on the first resolution.
    single<LaunchableAppsGateway> { PackageLaunchableAppsGateway(androidContext()) }
    single<PlayerInstallGateway> {
        // The ten get() calls are resolved in constructor order, by parameter type; any type with
        // no definition in the loaded modules makes this resolution throw on first use.
        PlayerInstallGatewayAdapter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // This and the next two lines bind settings implementations to the core slot interfaces, so
    // core code reaches them through those types only.
    single<PlayerInstallPanel> { SettingsPlayerInstallPanel() }
    single<RetroArchAccess> { SettingsRetroArchAccess() }
    single<AccountPanel> { SettingsAccountPanel() }
    viewModel { HomeEditorViewModel(handle = get()) }
    // A single instance, so the resetter captured by CustomizeViewModel's callback is the same one
    // every other consumer gets.
    single { CacheResetter(get(), get(), get()) }
    single<CustomizeGateway> { CustomizeGatewayAdapter(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel {
        // The resetter is fetched first and handed on as the cache-rebirth callback.
        val resetter = get<CacheResetter>()
        // The lambda captures the resolved resetter; clearAndRestart runs only when the view model
        // calls the callback, not when the view model is built.
        CustomizeViewModel(get(), get(), get(), get(), { resetter.clearAndRestart() }, get())
    }
    // getAll gathers every definition of the parameter's element type across all loaded modules,
    // giving an empty list if no module contributes one.
    single { SettingsContributions(pages = getAll(), rows = getAll()) }
    // The contributions are passed as a lambda, so SettingsContributions, and the getAll lists
    // inside it, are resolved only when the gateway calls it rather than when the gateway is
    // built.
    single<SettingsSearchGateway> { SettingsSearchGatewayAdapter(androidContext(), { get<SettingsContributions>() }, get()) }
    viewModel { GeneralSettingsViewModel(get(), get(), get(), get(), get()) }
    single<GeneralMenuGateway> {
        // Twelve dependencies, each resolved by its constructor parameter type.
        GeneralMenuGatewayAdapter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { GeneralMenuViewModel(get(), get()) }
    viewModel { BackupSettingsViewModel(get(), get(), get()) }
    viewModel {
        // Both dependencies are optional; when no module defines them, the None and Default
        // fallbacks keep the arguments non-null.
        DeviceLinkServiceViewModel(
            getOrNull<DeviceLinkService>() ?: DeviceLinkService.None,
            getOrNull<CastAccess>() ?: CastAccess.Default,
        )
    }
    viewModel { AboutViewModel(get()) }
    // The logs sit in the no-backup directory, and the journal inside the same logs directory.
    single { RollingLogStore(File(androidContext().noBackupFilesDir, "logs")) }
    single { WarningsJournal(File(androidContext().noBackupFilesDir, "logs/warnings.txt")) }
    // The recorder writes the app's logcat into that store and journal (started by DeferredLogRecording).
    single { LogRecorder(AndroidLogStreamOpener(), get(), get()) }
    single<LogExportSource> {
        AndroidLogExportSource(androidContext(), get(), get(), get(), get(), get(), get())
    }
    // The export writes into the document the user picked; a uri that opens no stream fails it.
    viewModel {
        // LogExport is built anew for each view model. The uri string is parsed with Uri.parse,
        // and a null stream makes error() throw IllegalStateException inside the callback, so the
        // failure surfaces wherever LogExportViewModel calls it.
        LogExportViewModel(LogExport(get()), { uri ->
            androidContext().contentResolver.openOutputStream(Uri.parse(uri)) ?: error("Could not open the file")
        })
    }
    viewModel { TopScreenViewModel(get()) }
    viewModel { StartupVideoViewModel(get(), get(), get()) }
    viewModel { WallpaperPackListViewModel(get(), get()) }
    viewModel { WallpaperPackDetailViewModel(get(), get()) }
    viewModel { DockThemeViewModel(get(), get(), get(), get(), get()) }
    viewModel { MetaThemeViewModel(get(), get(), get(), get()) }
    viewModel {
        // The suppressor is resolved once, when the view model is created. The callback passed
        // below only ever sets suppression to true; nothing in this definition clears it.
        val resumeResetSuppressor = get<ResumeResetSuppressor>()
        ThemePackViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            { resumeResetSuppressor.setSuppressed(true) },
        )
    }
    viewModel { PlatformSettingsViewModel(get(), get(), get()) }
    viewModel { RetroArchSettingsViewModel(get(), get()) }
    single<PlatformsGateway> { PlatformsGatewayAdapter(get(), get(), get(), get(), get()) }
    viewModel { AllPlatformsViewModel(get()) }
    single<GameFolderLibraryGateway> { GameFolderLibraryGatewayAdapter(get()) }
    viewModel { FrontendSettingsViewModel(get(), get(), get(), get()) }
    // Folder finding is optional; without a finder the view model finds nothing.
    viewModel { FoundFoldersViewModel(getOrNull(), get(), get()) }
    single<HiddenGamesGateway> { HiddenGamesGatewayAdapter(get(), get()) }
    viewModel { HiddenGamesViewModel(get()) }
    viewModel { MediaImportViewModel(get()) }
    viewModel { SteamAccountViewModel(get()) }
    viewModel {
        // Seven required dependencies come first. OnlineCredentials and
        // ExternalGameDetectionGateway fall back to their None objects, while the ninth argument
        // is passed as null when it is missing.
        AccountsViewModel(
            get(), get(), get(), get(), get(), get(), get(),
            getOrNull<OnlineCredentials>() ?: OnlineCredentials.None,
            getOrNull(),
            getOrNull<ExternalGameDetectionGateway>() ?: ExternalGameDetectionGateway.None,
        )
    }
    // Unlike the logs, the progress file sits in filesDir rather than noBackupFilesDir.
    single<BulkScrapeProgress> { FileBulkScrapeProgress(File(androidContext().filesDir, "bulk_scrape_progress.txt")) }
    // The SupervisorJob scope is created once with this singleton, so a failing child coroutine
    // does not cancel its siblings. When a tracker is present, each emitted set of display ids
    // becomes its size; for example, a set of two ids gives 2.
    single<MediaLayoutsProvider> {
        // Without a display tracker the layouts are worked out for one display.
        val displayCount = getOrNull<ActiveDisplayTracker>()?.activeDisplayIdsFlow?.map { it.size } ?: flowOf(1)
        SettingsMediaLayoutsProvider(
            get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default), displayCount,
            get<ReleaseFeatures>().notForNextRelease,
        )
    }
    // Slot scraping is bound to the no-op object here, so a SlotScrapeTrigger requested through
    // this module does nothing.
    single<SlotScrapeTrigger> { NoOpSlotScrapeTrigger }
    viewModel { MixImagesViewModel(get(), get()) }
    viewModel { MediaSettingsViewModel(get(), get(), get(), get()) }
    viewModel { SlotPickViewModel(get(), get(), get()) }
    single<SoundFileSource> { ContentSoundFileSource(androidContext()) }
    // The sound effects are the app's player, bound under its own type.
    viewModel { SoundsViewModel(get(), get(), get(), get(), get(), get<SoundEffectsPlayer>(), get()) }
    viewModel { AudioViewModel(get(), get(), get(), get()) }
    viewModel { NotificationsViewModel(get(), get(), get()) }
    viewModel {
        // Unlike the media layouts provider, this definition requires ActiveDisplayTracker, and
        // resolution fails without one. Its id sets map to true only when they hold more than one
        // display: a set of two ids gives true and a set of one gives false. isSplitLandscape and
        // notForNextRelease are read once, when the view model is created.
        ScreenLooksViewModel(
            get(), get(), get(), get(),
            get<ActiveDisplayTracker>().activeDisplayIdsFlow.map { it.size > 1 },
            get<DeviceType>().isSplitLandscape,
            get<ReleaseFeatures>().notForNextRelease,
        )
    }
    // The writer and the apply service are singletons, so all view models share the same
    // instances.
    single { ThemedSettingsWriter(get(), get()) }
    single { ThemeApplyService(get(), get()) }
    single<ArtworkPageGateway> { ArtworkPageGatewayAdapter(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ArtworkViewModel(get()) }
    viewModel { UpgradeViewModel(get()) }
    viewModel { PlayerInstallViewModel(get(), get()) }
    // A lookup by PlatformGenerationViewModel builds a platform creator too.
    viewModel {
        // Error messages from the creator go to NotificationManager.showError as long
        // notifications.
        PlatformCreatorViewModel(get(), get(), { message -> NotificationManager.showError(message, NotificationDuration.Long) })
    } bind PlatformGenerationViewModel::class
    // Lookups must use the named("settingsEntries") qualifier, and they return the top-level
    // settingsEntries value below.
    single(named("settingsEntries")) { settingsEntries }
}

/**
 * Registers one entry, which renders SettingsEntry for any SharedScreen.Settings key.
 */
val settingsEntries = AppEntries {
    entry<SharedScreen.Settings> { key -> SettingsEntry(key) }
}

/**
 * Opens settings at the key's tab: an unknown tab goes through the alias table and then falls back
 * to General; a given tab or setting opens the page itself rather than the list.
 */
@Composable
private fun SettingsEntry(key: SharedScreen.Settings) {
    val tab = key.tab
    // The raw tab is wrapped in SettingsPageId and kept only if allIds() contains it; its name is
    // then used. For example, "Audio" passes only if SettingsPageId("Audio") is one of the ids,
    // and a null tab gives null here.
    val knownTab = tab?.let { SettingsPageId(it) }?.takeIf { it in SettingsPageId.allIds() }?.name
    // Only when the tab is not a known id is the alias table consulted with the raw string. A tab
    // matching neither, for example "Nonsense", ends at "General".
    val effectiveTab = knownTab ?: pageAliases[tab]?.name ?: "General"
    // Traced: a null tab with setting "x" passes (General, false, "x", true), and a null tab with
    // a null setting passes (General, false, null, false).
    SettingsScreen(SettingsPageId(effectiveTab), tab != null, key.setting, tab != null || key.setting != null)
}
