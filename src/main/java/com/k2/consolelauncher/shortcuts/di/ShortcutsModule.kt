package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.domain.CustomImageCache
import com.k2.consolelauncher.core.domain.IconPackApplier
import com.k2.consolelauncher.core.domain.MixImageGateway
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.domain.folders.SourceFolders
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.domain.running.RunningGameController
import com.k2.consolelauncher.core.domain.running.RunningGameGuard
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.scraper.domain.RomHashProvider
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.DefaultArtRefreshJob
import com.k2.consolelauncher.shortcuts.data.DeviceLinkCopyLibraryAdapter
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.GameFolderRemovalService
import com.k2.consolelauncher.shortcuts.data.IconCacheManifestStore
import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler
import com.k2.consolelauncher.shortcuts.data.LegacyShortcutJsonMigrator
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeRunner
import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner
import com.k2.consolelauncher.shortcuts.data.PlatformScanRetryStore
import com.k2.consolelauncher.shortcuts.data.PlaySessionIdReferenceStore
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore
import com.k2.consolelauncher.shortcuts.data.RetroIdAdopter
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasPruneJob
import com.k2.consolelauncher.shortcuts.data.RetroIdConversion
import com.k2.consolelauncher.shortcuts.data.RetroIdRekeyer
import com.k2.consolelauncher.shortcuts.data.RetroMediaFilenameMigrator
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys
import com.k2.consolelauncher.shortcuts.data.ScrapedTitleSyncJob
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService
import com.k2.consolelauncher.shortcuts.data.ShortcutDefaultsResolver
import com.k2.consolelauncher.shortcuts.data.ShortcutEntityFactory
import com.k2.consolelauncher.shortcuts.data.ShortcutEntitySource
import com.k2.consolelauncher.shortcuts.data.ShortcutIconPackDownloader
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexBroadcastBridge
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver
import com.k2.consolelauncher.shortcuts.data.TitleKeyMaintainer
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.SmartFolderDao
import com.k2.consolelauncher.shortcuts.data.playtime.UsageEventSource
import com.k2.consolelauncher.shortcuts.domain.Banner3dsService
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.CoreDownloadBadges
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker
import com.k2.consolelauncher.shortcuts.domain.FolderContentsRepository
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.domain.GameFileArt
import com.k2.consolelauncher.shortcuts.domain.GameFileArtVersion
import com.k2.consolelauncher.shortcuts.domain.GameFileMetaService
import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.GamePlatformFolders
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator
import com.k2.consolelauncher.shortcuts.domain.GameStartStage
import com.k2.consolelauncher.shortcuts.domain.ImageStateGateway
import com.k2.consolelauncher.shortcuts.domain.LoadShortcutsUseCase
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.domain.LocalLibraryKeys
import com.k2.consolelauncher.shortcuts.domain.M3UCreationService
import com.k2.consolelauncher.shortcuts.domain.NdsBannerService
import com.k2.consolelauncher.shortcuts.domain.NotOnThisDevice
import com.k2.consolelauncher.shortcuts.domain.PlatformAchievementsLoader
import com.k2.consolelauncher.shortcuts.domain.RemoteBadges
import com.k2.consolelauncher.shortcuts.domain.RemoteGameStore
import com.k2.consolelauncher.shortcuts.domain.ResolveImageStateUseCase
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer
import com.k2.consolelauncher.shortcuts.domain.ScrapedManuals
import com.k2.consolelauncher.shortcuts.domain.ShortcutAchievementsViewModel
import com.k2.consolelauncher.shortcuts.domain.ShortcutDialogGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.ShortcutIconBadgeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncherGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutOptionGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformSettingsGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutRetroSettingsGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.ShortcutViewStateSnapshotGateway
import com.k2.consolelauncher.shortcuts.domain.WebImageGateway
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver
import com.k2.consolelauncher.shortcuts.domain.smart.SmartRulesGateway
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptionRegistry
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Builds the Koin module for the shortcuts feature. The database startup config is captured once
 * here and used only when the database singleton is first resolved, not when the module is
 * declared.
 */
fun shortcutsModule(databaseStartupConfig: DatabaseStartupConfig): Module = module {
    single { LaunchedGameRecord() }

    // ── Database ──
    single { ShortcutDatabase.create(androidContext(), databaseStartupConfig) }
    // The DAOs are singletons taken from the single ShortcutDatabase, so every consumer shares one
    // database instance rather than opening its own.
    single { get<ShortcutDatabase>().shortcutDao() }
    single { get<ShortcutDatabase>().smartFolderDao() }

    single { UsageEventSource(androidContext()) }
    // Registers the usage-access permission as an onboarding gate.
    factory(named("usage_access")) {
        // This is a factory, so each resolution builds a fresh entry, and the permission check is
        // a bound method reference. hasPermission is therefore evaluated when the entry is
        // queried, not when the entry is created.
        OnboardingPermissionEntry("usage_access", get<UsageEventSource>()::hasPermission)
    }
    singleOf(::ForegroundAppSource)
    single { PlayTimeTracker(androidContext()) }
    single { PlatformGameScanner(androidContext()) }
    single { RetroIdAdopter(get(), get(), get(), get()) }
    single { RetroEntityCacheStore(androidContext()) }
    single { ShortcutEntityFactory(get()) }
    single { ShortcutEntitySource(androidContext(), get(), get(), get()) }
    single { PlatformScanRetryStore(androidContext()) }
    single {
        // emulatorMarker is set after construction, not passed to the constructor. Code that reads
        // it inside the ShortcutIndexRepository constructor would not see it, because the also
        // block runs only after the constructor returns.
        ShortcutIndexRepository(androidContext(), get(), get(), get(), get(), get(), get(), get()).also {
            it.emulatorMarker = get()
        }
    }
    single { LegacyShortcutJsonMigrator(androidContext(), get()) }
    single { CustomImageRepository(androidContext()) }
    single { CustomImageCache(androidContext()) }
    single { AppIconCache(androidContext()) }
    single { IconCacheManifestStore(androidContext(), get()) }
    single { ShortcutIndexBroadcastBridge(androidContext(), get()) }
    single { ShortcutIdCanonicalizer(get()) }
    single { PlaySessionIdReferenceStore(androidContext()) }
    single { IdReferenceReconciler(get(), get(), get(), get(), get()) }
    single { ShortcutCleanupService(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { GameFolderRemovalService(get(), get(), get(), get(), get(), get(), get()) }
    single { ShortcutDefaultsResolver(get(), get(), get()) }
    single { ShortcutRandomGameResolver(androidContext(), get(), get(), get()) }
    single { EmulatorAppMarker(androidContext(), get(), get(), get()) }
    single { ShortcutRuntimeResolver(get(), get())
    }
    single { ShortcutLaunchGateway(androidContext()) }
    single { RunningGameGuard(get(), get(), get(), get(), get(), get(), get()) }
    single {
        RunningGameController(androidContext(), get(), get(), get())
    }
    single { RunningGameService() }
    single { ShortcutLaunchService(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Passing isLaunching as a function reference lets the gateway ask the launch service for the
    // current state on every call. It does not keep a value captured once at creation.
    single { ShortcutLauncherGateway(get(), get(), get<ShortcutLaunchService>()::isLaunching) }
    single { GameStartAnimator() }
    single { GameStartStage(androidContext()) }
    single { ShortcutLauncher(get(), get(), get()) }
    singleOf(::GameFileArtVersion)
    singleOf(::GameFileArt)
    singleOf(::ShortcutImageService)
    single { GameManuals(get(), get(), get(), get(), get(), get(), get()) }
    // The third constructor argument is deliberately the literal null, not a resolved dependency.
    // If a binding is added for that parameter type, it will still not be injected here unless
    // this null is replaced.
    single { ShortcutEditService(get(), get(), null, get()) }
    single { ShortcutEntityCreationService(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { ShortcutUninstallService(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { M3UCreationService(get(), get(), get(), get(), get(), get(), get()) }
    single { SmartFolderResolver(get(), get()) }
    single { SourceFolders(androidContext()) }
    single { SmartFolderEditor(get(), get()) }
    single<SmartRulesGateway> {
        // Registered under the SmartRulesGateway interface only. Callers must request
        // SmartRulesGateway, because resolving the concrete SmartFolderRulesGateway type will not
        // find this definition.
        com.k2.consolelauncher.shortcuts.data.SmartFolderRulesGateway(androidContext(), get(), get())
    }
    // Both folder components receive the value returned by allEntities() on the shared DAO. That
    // call happens once, when each singleton is first resolved, not on every use.
    single { FolderContentsResolver(get<ShortcutDao>().allEntities()) }
    single { FolderContentsRepository(get<ShortcutDao>().allEntities()) }
    // The two cache DAOs come directly from the database instead of being registered as their own
    // beans, so they can only be reached through ShortcutDatabase.
    single {
        PlatformAchievementsLoader(
            raGamesCacheDao = get<ShortcutDatabase>().raGamesCacheDao(),
            raAchievementsCacheDao = get<ShortcutDatabase>().raAchievementsCacheDao(),
            usernameStore = get(),
        )
    }
    // Bound as the ShortcutOptionGateway interface. Consumers that ask for the implementation
    // class will fail to resolve.
    single<ShortcutOptionGateway> { com.k2.consolelauncher.shortcuts.data.ShortcutOptionGatewayImpl(get(), get(), get(), get()) }
    single {
        // The built-in options are registered exactly once, when the singleton is first created.
        // Anything resolving the registry therefore always sees those built-in entries.
        ShortcutOptionRegistry().also { registry ->
            registry.registerBuiltins()
        }
    }
    singleOf(::ShortcutDialogGateway)
    single { ShortcutLaunchDialogRegistry(get(), get()) }
    // Bound by interface, so only ShortcutIconBadgeResolver is resolvable and the Impl class is
    // not.
    single<ShortcutIconBadgeResolver> {
        com.k2.consolelauncher.shortcuts.data.ShortcutIconBadgeResolverImpl(get())
    }
    single { ScrapedManuals(androidContext()) }
    singleOf(::Banner3dsService)
    singleOf(::NdsBannerService)
    singleOf(::GameFileMetaService)
    singleOf(::RetroScrapeService)
    singleOf(::LoadShortcutsUseCase)
    singleOf(::ImageStateGateway)
    singleOf(::ResolveImageStateUseCase)
    singleOf(::ShortcutViewStateSnapshotGateway)
    singleOf(::GameSources)
    single { RemoteBadges() }
    singleOf(::CoreDownloadBadges)
    singleOf(::BuildShortcutViewStateUseCase)
    singleOf(::BuildShortcutViewStateSnapshot)
    singleOf(::ShortcutPlatformSettingsGateway)
    singleOf(::WebImageGateway)
    singleOf(::ShortcutEditGateway)
    singleOf(::ShortcutRetroSettingsGateway)
    singleOf(::ShortcutIconPackDownloader)
    singleOf(::IconPackApplier)
    singleOf(::RetroTitleKeys)
    singleOf(::RemoteGameStore)
    singleOf(::LocalLibraryKeys)
    singleOf(::NotOnThisDevice)
    singleOf(::RomLibraryGateway)
    single {
        // Named arguments keep the four dependencies tied to the right parameters if the
        // constructor order changes. The raw ShortcutDatabase is handed over rather than a single
        // DAO.
        DeviceLinkCopyLibraryAdapter(
            db            = get<ShortcutDatabase>(),
            displayLabels = get(),
            platformNames = get(),
            prefs         = get(),
        )
    }
    singleOf(::GamePlatformFolders)
    singleOf(::TitleKeyMaintainer)
    singleOf(::BrowsePagingRepository)
    singleOf(::RetroIdRekeyer)
    singleOf(::RetroIdConversion)
    singleOf(::RetroIdAliasPruneJob)
    singleOf(::MinimalArtFillJob)
    singleOf(::DefaultArtRefreshJob)
    singleOf(::ScrapedTitleSyncJob)
    singleOf(::LibraryUpgradeRunner)
    singleOf(::MixImageGateway)
    singleOf(::ShortcutMetadataStore)
    singleOf(::DatabaseBackupManager)
    singleOf(::BackupArchiveManager)
    single { RomFileStat() }
    single { LocalDuplicateFolds(get(), get(), get(), get()) }
    // The ROM hasher is also resolvable through the RomHashProvider port.
    singleOf(::RomHashComputer) bind RomHashProvider::class
    single { RomIdentityScans() }
    singleOf(::EsdeMediaImporter)
    singleOf(::RetroMediaFilenameMigrator)

    // ── ViewModels ──
    viewModel { parameters ->
        ShortcutAchievementsViewModel(
            shortcutId = parameters.get(),
            shortcutDao = get<ShortcutDatabase>().shortcutDao(),
            raGamesCacheDao = get<ShortcutDatabase>().raGamesCacheDao(),
            raAchievementsCacheDao = get<ShortcutDatabase>().raAchievementsCacheDao(),
            raPrefs = get(),
            loadShortcutsUseCase = get<LoadShortcutsUseCase>(),
        )
    }
    // This ViewModel takes no runtime parameters, so every dependency must already be registered
    // in the graph.
    viewModel {
        ShortcutPlatformAchievementsViewModel(
            badges = get(),
            prefs = get(),
            strings = get(),
            osLocale = get(),
        )
    }
    // The DAO is fetched from the database when the ViewModel is created. It is the same singleton
    // DAO that the shortcutDao binding above resolves to.
    viewModel {
        WebImageRetrieverViewModel(
            shortcutDao = get<ShortcutDatabase>().shortcutDao(),
            webImageGateway = get(),
            customImages = get(),
            appIcons = get(),
        )
    }
}
