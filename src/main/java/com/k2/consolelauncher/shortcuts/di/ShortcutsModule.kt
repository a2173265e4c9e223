/*
 * Builds the Koin dependency graph for the shortcuts feature. It covers the Room database and its
 * DAOs, usage-event and play-time sources, the library index, launch and running-game services,
 * smart folders, image and mix-image pipelines, and the one-time library upgrade jobs. Nearly
 * every binding is a lazy singleton, built on its first resolution and shared after that. Many
 * definitions pass lambdas instead of resolved values, for two reasons: settings such as
 * `libraryFlow.value` are then read when they are used, and two definitions that need each other
 * can be built without recursing. Several definitions read `SettingsRepository.libraryFlow`, and
 * two of them create their own coroutine scopes.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.shortcuts.data.playtime.UsageForegroundAppSource
import com.k2.consolelauncher.core.domain.games.CoreDownloads
import android.provider.Settings
import com.k2.consolelauncher.core.domain.CustomImageCache
import com.k2.consolelauncher.core.domain.running.NoRootRunningGameController
import com.k2.consolelauncher.core.domain.running.RunningGameController
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.domain.running.RunningGames
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.domain.ShortcutIdReferenceStore
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.GameFolderRemovalService
import com.k2.consolelauncher.shortcuts.data.IconCacheManifestStore
import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler
import com.k2.consolelauncher.shortcuts.data.PlaySessionIdReferenceStore
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasPruneJob
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasPruner
import com.k2.consolelauncher.shortcuts.data.LegacyShortcutJsonMigrator
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner
import com.k2.consolelauncher.shortcuts.data.PlatformScanRetryStore
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore
import com.k2.consolelauncher.shortcuts.data.RetroIdAdopter
import com.k2.consolelauncher.shortcuts.data.RetroMediaFilenameMigrator
import com.k2.consolelauncher.shortcuts.data.RetroIdConversion
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.DefaultArtRefreshJob
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeRunner
import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.FolderContentsRepository
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ScrapedManuals
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.GameFileArt
import com.k2.consolelauncher.shortcuts.domain.GameFileMetaService
import com.k2.consolelauncher.core.domain.running.RunningGameGuard
import com.k2.consolelauncher.di.adapters.systemPackages
import com.k2.consolelauncher.core.domain.PackGameArt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.k2.consolelauncher.shortcuts.data.AndroidShortcutLaunchGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutLauncherGatewayAdapter
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncherGateway
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import com.k2.consolelauncher.shortcuts.data.RetroIdRekeyer
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys
import com.k2.consolelauncher.shortcuts.data.ScrapedTitleSyncJob
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService
import com.k2.consolelauncher.shortcuts.data.ShortcutDefaultsResolver
import com.k2.consolelauncher.shortcuts.data.ShortcutEntityFactory
import com.k2.consolelauncher.shortcuts.data.ShortcutEntitySource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexBroadcastBridge
import com.k2.consolelauncher.core.domain.IconPackApplier
import com.k2.consolelauncher.shortcuts.data.ShortcutIconPackDownloader
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver
import com.k2.consolelauncher.R
import com.k2.consolelauncher.shortcuts.data.RandomKind
import com.k2.consolelauncher.shortcuts.presentation.libraryRandomPool
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.CoreDownloadBadges
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker
import com.k2.consolelauncher.shortcuts.domain.GameFileArtVersion
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator
import com.k2.consolelauncher.shortcuts.domain.GameStartStage
import com.k2.consolelauncher.shortcuts.domain.LoadShortcutsUseCase
import com.k2.consolelauncher.shortcuts.domain.ShortcutIconBadgeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchService
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository
import com.k2.consolelauncher.shortcuts.data.TitleKeyMaintainer
import kotlinx.coroutines.flow.map
import com.k2.consolelauncher.shortcuts.domain.smart.SmartRulesGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutEditGatewayAdapter
import com.k2.consolelauncher.shortcuts.data.ShortcutRetroSettingsGatewayAdapter
import com.k2.consolelauncher.shortcuts.data.SmartRulesGatewayAdapter
import com.k2.consolelauncher.shortcuts.data.db.SmartFolderDao
import com.k2.consolelauncher.shortcuts.data.playtime.AndroidUsageEventSource
import com.k2.consolelauncher.shortcuts.data.playtime.UsageEventSource
import com.k2.consolelauncher.shortcuts.data.playtime.ExternalSessionResolver
import com.k2.consolelauncher.shortcuts.data.playtime.RoomPlayTimeTracker
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.shortcuts.data.SettingsTileArtSettings
import com.k2.consolelauncher.shortcuts.data.LaunchedGameRecordImpl
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy
import com.k2.consolelauncher.shortcuts.domain.TileArtSettings
import com.k2.consolelauncher.shortcuts.data.playtime.createUsageAccessEntry
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.folders.SourceFolders
import com.k2.consolelauncher.shortcuts.domain.Banner3dsService
import com.k2.consolelauncher.shortcuts.domain.M3UCreationService
import com.k2.consolelauncher.shortcuts.domain.NdsBannerService
import com.k2.consolelauncher.shortcuts.domain.LocalLibraryKeys
import com.k2.consolelauncher.shortcuts.domain.NotOnThisDevice
import com.k2.consolelauncher.shortcuts.domain.RemoteGameStore
import com.k2.consolelauncher.shortcuts.data.RoomRemoteGameStore
import com.k2.consolelauncher.shortcuts.domain.RemoteBadges
import com.k2.consolelauncher.shortcuts.data.RoomLocalLibraryKeys
import com.k2.consolelauncher.shortcuts.domain.WebImageGateway
import com.k2.consolelauncher.shortcuts.data.WebImageGatewayAdapter
import com.k2.consolelauncher.shortcuts.data.ShortcutMediaGatewayAdapter
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaGateway
import com.k2.consolelauncher.shortcuts.data.ImageStateGatewayAdapter
import com.k2.consolelauncher.shortcuts.domain.ImageStateGateway
import com.k2.consolelauncher.shortcuts.domain.ResolveImageStateUseCase
import com.k2.consolelauncher.shortcuts.data.ShortcutViewStateSnapshotGatewayAdapter
import com.k2.consolelauncher.shortcuts.domain.ShortcutViewStateSnapshotGateway
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.ShortcutOptionGateway
import com.k2.consolelauncher.shortcuts.data.AndroidShortcutOptionGateway
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptionRegistry
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRetroSettingsGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformSettingsGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutPlatformSettingsGatewayAdapter
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.smart.SmartSourceFolders
import com.k2.consolelauncher.core.data.ExtraPublicSettings
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.RetroIdAliasCanonicalizer
import com.k2.consolelauncher.shortcuts.data.RoomShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.data.RoomLocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.data.SharedPreferencesPlatformScanRetryStore

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.MixImageGateway
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.data.mix.AndroidMixCanvasFactory
import com.k2.consolelauncher.shortcuts.data.mix.MixFolders
import com.k2.consolelauncher.shortcuts.data.mix.MixImageService
import com.k2.consolelauncher.shortcuts.data.mix.ShortcutMixLibrary
import com.k2.consolelauncher.shortcuts.domain.mix.FolderLedgerStore
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageGenerator
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageScheduler
import com.k2.consolelauncher.shortcuts.domain.mix.MixLedger
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import com.k2.consolelauncher.shortcuts.data.PlatformGameFolders
import com.k2.consolelauncher.shortcuts.domain.GamePlatformFolders
import com.k2.consolelauncher.scraper.domain.RomHashProvider
import com.k2.consolelauncher.shortcuts.data.ContentRomFileAccess
import com.k2.consolelauncher.shortcuts.data.ContentRomFileStat
import com.k2.consolelauncher.shortcuts.data.MetadataHeaderIdStore
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans
import org.koin.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import com.k2.consolelauncher.shortcuts.domain.ShortcutAchievementsViewModel
import com.k2.consolelauncher.shortcuts.domain.PlatformAchievementsLoader
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The startup config is used only by the database definition. Each untyped `get()` resolves by the
 * parameter type Kotlin infers at that call site. Adding or reordering constructor parameters
 * therefore changes what gets looked up. A type with no definition fails when it is first
 * resolved, not when this module is built.
 */
fun shortcutsModule(databaseStartupConfig: DatabaseStartupConfig): Module = module {

    // ── Database ──
    single { ShortcutDatabase.create(androidContext(), databaseStartupConfig) }
    // Both DAOs come from the one database singleton. Asking for either DAO first creates the
    // database with the startup config.
    single { get<ShortcutDatabase>().shortcutDao() }
    // The smart-folder DAO is resolved again below so that its play-totals flow can be handed to
    // the smart-folder resolver.
    single { get<ShortcutDatabase>().smartFolderDao() }
    // Bound only as `UsageEventSource`. Every `get()` of that interface returns this one instance.
    single<UsageEventSource> { AndroidUsageEventSource(androidContext()) }
    // Exposed only as `ForegroundAppSource`. A request for `UsageForegroundAppSource` by its
    // concrete class would not find this binding.
    single<ForegroundAppSource> { UsageForegroundAppSource(get()) }
    // Sessions after a launch are resolved from usage events, with the launcher's own package as the end mark.
    single<PlayTimeTracker> { RoomPlayTimeTracker(get(), get(), ExternalSessionResolver(androidContext().packageName)) }
    // Registers the usage-access permission as an onboarding gate. This is a factory, so each
    // resolution builds a fresh entry; the grant is read when the entry is queried.
    factory<OnboardingPermissionEntry>(named("usage_access")) { createUsageAccessEntry(androidContext(), get()) }
    // The scanner is shared. Every consumer that asks for it sees the same instance.
    single { PlatformGameScanner(androidContext(), get()) }
    single { RetroIdAdopter(get()) }
    single { RetroEntityCacheStore(get(), get(), get()) }
    single { ShortcutEntityFactory(androidContext(), get(), get(), get(), get(), get()) }
    single { ShortcutEntitySource(get()) }
    // Only resolvable through the `PlatformScanRetryStore` interface, so consumers stay
    // independent of the preferences-backed implementation.
    single<PlatformScanRetryStore> { SharedPreferencesPlatformScanRetryStore(androidContext()) }
    single {
        // The index takes the application context plus its constructor services. Its emulator
        // marker is injected separately, right after construction.
        ShortcutIndexRepository(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()).also {
            // The marker is set inside `also`, so it is in place before the index is handed to any
            // consumer. Making it a constructor argument would not work. The marker's definition
            // reads the index, and a constructor dependency in both directions could not be built.
            it.emulatorMarker = get()
        }
    }
    // Shares the single index and image services defined in this module, so migrated entries land
    // in the same stores the rest of the app reads.
    single { LegacyShortcutJsonMigrator(get(), get(), get()) }
    // `bind` makes this one instance resolvable both by its own class and as `IconPackApplier`. No
    // second downloader is created.
    single { ShortcutIconPackDownloader(get(), get(), get(), get()) } bind IconPackApplier::class
    // One repository instance backs both its concrete type and the `CustomImageCache` alias below.
    single { CustomImageRepository(get(), get(), get(), get(), get()) }
    // Resolves to the existing `CustomImageRepository` singleton. Cache reads and image writes
    // therefore go through the same object.
    single<CustomImageCache> { get<CustomImageRepository>() }
    single { AppIconCache(androidContext(), get(), get()) }
    single { IconCacheManifestStore(get()) }
    // Exposed only through the `LocalDuplicateFolds` interface.
    single<LocalDuplicateFolds> { RoomLocalDuplicateFolds(get(), get()) }
    // The broadcast bridge is created on first resolution, not at startup. It does nothing until
    // something asks for it.
    single { ShortcutIndexBroadcastBridge(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
    // The canonicalizer reads aliases directly from the retro-id DAO of the same database the
    // index uses.
    single<ShortcutIdCanonicalizer> { RetroIdAliasCanonicalizer(get<ShortcutDatabase>().retroIdDao()) }
    // Registered on its own so the reconciler can append it to the other reference stores by type.
    single { PlaySessionIdReferenceStore(get()) }
    single {
        // The play-session store always comes after the stores registered under the
        // "shortcutIdReferenceStores" name, which may be missing.
        IdReferenceReconciler(
            get(), get(),
            getOrNull<List<ShortcutIdReferenceStore>>(named("shortcutIdReferenceStores")).orEmpty() + get<PlaySessionIdReferenceStore>(),
        )
    }
    // Cleanup, folder removal and defaults are singletons that share the index and stores above.
    single { ShortcutCleanupService(get(), get(), get(), get()) }
    single { GameFolderRemovalService(get(), get(), get()) }
    single { ShortcutDefaultsResolver(androidContext()) }
    // Random picks draw from the pools defined next.
    single { ShortcutRandomGameResolver(get(), get()) }
    // The random game's pools (the pause menu's random game takes them all): the whole library, its
    // Android games, its retro games.
    single(named("randomPool:all")) { libraryRandomPool(get(), get(), "all", androidContext().getString(R.string.random_pool_all), RandomKind.Everything) }
    // Each pool has a stable key (`all`, `android`, `retro`), a label localized from string
    // resources, and a kind that restricts which games it holds.
    single(named("randomPool:android")) { libraryRandomPool(get(), get(), "android", androidContext().getString(R.string.random_pool_android), RandomKind.Android) }
    // Named qualifiers keep these three separate. An unnamed request for their type does not pick
    // any of them.
    single(named("randomPool:retro")) { libraryRandomPool(get(), get(), "retro", androidContext().getString(R.string.random_pool_retro), RandomKind.Retro) }
    single {
        // Emulator packages are the players' packages named in the platform list; the installed
        // apps are read from the index when a marking runs. The index is resolved then too: its
        // own definition resolves this marker, so resolving it here would recurse.
        val platforms = get<RetroPlatformRepository>()
        // The first lambda rebuilds the emulator package set on each call. For every cached
        // platform it takes each player's activity component, keeps its first element and drops
        // players with none. Two platforms listing the same emulator package give one entry. The
        // second lambda builds a fresh `LoadAppEntities` per call and invokes it.
        EmulatorAppMarker(
            { platforms.platformCache.listPlatforms().flatMap { it.playerList }.mapNotNullTo(HashSet()) { it.activityComponent?.first } },
            { LoadAppEntities(get())() },
            get(),
        )
    }
    // Resolves what a shortcut needs at run time from the shared services. It is built once, on
    // first use.
    single { ShortcutRuntimeResolver(androidContext(), get(), get(), get(), get())
    }
    // Bound as `RunningGameController`, using the implementation that needs no root access.
    single<RunningGameController> {
        // The lambda reads `runningState.value` on every call. The controller therefore always
        // sees the current running state rather than the state at construction time.
        NoRootRunningGameController(get(), get(), { get<RunningGames>().runningState.value })
    }
    single {
        // The context is captured once so the boot lambda below can query the content resolver
        // later.
        val context = androidContext()
        // `keepGamesRunning` is read on each call, so a settings change applies without rebuilding
        // the service. The boot lambda returns Android's global `boot_count` as a string. If the
        // setting is absent, it returns "-1".
        RunningGameService(
            get(), get(), { get<SettingsRepository>().libraryFlow.value.keepGamesRunning }, CurrentTimeMillis,
            { Settings.Global.getInt(context.contentResolver, "boot_count", -1).toString() },
        )
    }
    // The first-party player is resolved only when a game is launched with it.
    single<ShortcutLaunchGateway> {
        // Exposed only as `ShortcutLaunchGateway`. The launch service and the adapters below
        // depend on the interface, not this class.
        AndroidShortcutLaunchGateway(androidContext(), get(), get(), get(), get(), { get<FirstPartyPlayerGateway>() }, get(), get())
    }
    // Sits on top of the launch gateway and running-game services defined above.
    single { ShortcutLaunchService(get(), get()) }
    // Adapts the launch path to `ShortcutLauncherGateway` for consumers that use that port.
    single<ShortcutLauncherGateway> { ShortcutLauncherGatewayAdapter(get(), get(), get(), get()) }
    // The animation setting is read each time the lambda runs, so toggling it affects the next
    // game start.
    single { GameStartAnimator { get<SettingsRepository>().libraryFlow.value.gameStartAnimation } }
    // `GameStartStage` resolves to the same animator instance, so both names share its state.
    single<GameStartStage> { get<GameStartAnimator>() }
    // Combines the launcher gateway, the animator and one more service into the single launch
    // entry point.
    single { ShortcutLauncher(get(), get(), get()) }
    // `singleOf` resolves every constructor parameter by type, so adding a parameter needs a
    // matching definition.
    singleOf(::GameFileArtVersion)
    // Tile art settings are read through the shared settings repository.
    single<TileArtSettings> { SettingsTileArtSettings(get()) }
    // Each record gets its own policy, as the compiled binding builds it.
    single<LaunchedGameRecord> { LaunchedGameRecordImpl(get(), OverlayContextPolicy(), get()) }
    // Receives the library settings flow itself, not a current value, so it can follow later
    // changes.
    single { ShortcutEditService(get(), get<SettingsRepository>().libraryFlow) }
    single { ShortcutUninstallService(androidContext(), get(), get(), get(), get(), get()) }
    single { M3UCreationService(androidContext(), get(), get()) }
    single { ShortcutLaunchDialogRegistry(androidContext(), get(), get(), get(), get()) }
    // `getAll()` gathers every definition of the last parameter's type across all loaded modules.
    // If none is registered, the list is empty.
    single { SmartFolderResolver(get(), get(), get(), get<SmartFolderDao>().playTotalsFlow(), get(), getAll()) }
    // This one maintainer instance also feeds the browse paging's ready flow and heads the upgrade
    // runner's job list.
    single { TitleKeyMaintainer(get(), get<SettingsRepository>().libraryFlow) }
    // The browse paths take the maintainer's title keys once they and their indexes are ready.
    single { BrowsePagingRepository(get(), get<SettingsRepository>().libraryFlow, get<TitleKeyMaintainer>().readyFlow()) }
    // As the compiled factory builds it (unnamed/ShortcutServiceFactory case 28).
    single { FolderContentsResolver(get(), get(), get<BrowsePagingRepository>(), get<SmartFolderResolver>(), get<SettingsRepository>().libraryFlow.map { it.flattenRomSubfolders }) }
    // As the compiled factory builds it over that resolver (unnamed/ShortcutServiceFactory).
    single { FolderContentsRepository(get(), get()) }
    // Smart folders act as the `SourceFolders` implementation for the rest of the app.
    single<SourceFolders> { SmartSourceFolders(get(), get(), get(), get()) }
    // The editor and the rules gateway below share the smart-folder singletons.
    single { SmartFolderEditor(get()) }
    // Bound only through the `SmartRulesGateway` interface.
    single<SmartRulesGateway> { SmartRulesGatewayAdapter(get(), get(), get(), get()) }
    // As the compiled factory builds it (unnamed/ShortcutServiceDefinitions provideEditGateway).
    single<ShortcutEditGateway> { ShortcutEditGatewayAdapter(get(), get(), get(), get(), get(), get()) }
    // As the compiled factory builds it (unnamed/ShortcutServiceDefinitions provideRetroSettingsGateway).
    single<ShortcutRetroSettingsGateway> { ShortcutRetroSettingsGatewayAdapter(androidContext(), get(), get(), get(), get(), get()) }
    // As the compiled factory builds it (unnamed/ShortcutServiceDefinitions providePlatformSettingsGateway).
    single<ShortcutPlatformSettingsGateway> { ShortcutPlatformSettingsGatewayAdapter(get(), get(), get(), get(), get(), get(), get(), androidContext()) }
    // Banner reading for 3DS and DS files. Both banner services are later ordered ahead of the
    // metadata service in `GameFileArt`.
    singleOf(::Banner3dsService)
    singleOf(::NdsBannerService)
    // Has no dependencies. One shared instance is enough.
    single {
        ShortcutIconBadgeResolver()
    }
    // Has no dependencies either. It is built once on first use.
    single { LoadShortcutsUseCase() }
    // Collects every registered game source of its element type from all loaded modules. An app
    // with no sources gets an empty list.
    single { GameSources(getAll()) }
    // Remote badges are built over one resolved service and shared.
    single { RemoteBadges(get()) }
    // Web image access is exposed only as `WebImageGateway`.
    single<WebImageGateway> { WebImageGatewayAdapter(get()) }
    // As the compiled definition builds it (unnamed/DependencyFactory case 4): context and fourteen services.
    single<ShortcutMediaGateway> {
        // Every service argument is resolved by its parameter type, so this adapter shares the
        // singletons defined in this module.
        ShortcutMediaGatewayAdapter(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Image-state lookups need the context alongside two resolved services.
    single<ImageStateGateway> { ImageStateGatewayAdapter(get(), get(), androidContext()) }
    // Built by `singleOf`, which resolves its constructor by type.
    singleOf(::ResolveImageStateUseCase)
    // Snapshot gateway, snapshot builder and view-state use case each resolve their services by
    // parameter type.
    single<ShortcutViewStateSnapshotGateway> { ShortcutViewStateSnapshotGatewayAdapter(get(), get(), get(), get()) }
    single { BuildShortcutViewStateSnapshot(get(), get(), get(), get()) }
    // As the compiled factory builds it (unnamed/ShortcutServiceDefinitions provideBuildViewStateUseCase).
    single { BuildShortcutViewStateUseCase(get(), get(), get(), get(), get(), get(), get()) }
    // `simplifyGameTitles` is read each time the lambda runs, so local keys follow the current
    // setting.
    single<LocalLibraryKeys> { RoomLocalLibraryKeys(get(), get()) { get<SettingsRepository>().libraryFlow.value.simplifyGameTitles } }
    // Answers questions about games that are not on this device, using the local library keys
    // resolved above.
    single { NotOnThisDevice(get()) }
    // The core downloads are optional: the badges fall back to none, as the compiled factory does.
    single { CoreDownloadBadges(getOrNull<CoreDownloads>() ?: CoreDownloads.NoOp) }
    // As the compiled factory builds it (unnamed/ShortcutServiceDefinitions provideShortcutOptionGateway).
    single<ShortcutOptionGateway> { AndroidShortcutOptionGateway(androidContext(), get(), get()) }
    // The option registry gathers the option gateway and the related services into one instance.
    single { ShortcutOptionRegistry(get(), get(), get(), get(), get(), get()) }
    // Title keys follow the library settings flow rather than a single snapshot of it.
    single { RetroTitleKeys(get<SettingsRepository>().libraryFlow) }
    // The Room implementation is hidden behind `ShortcutMetadataStore`.
    single<ShortcutMetadataStore> { RoomShortcutMetadataStore(get(), get(), get(), get()) }
    // The backup manager's `requestFlush` is handed to the retro-id conversion further down.
    single { DatabaseBackupManager(androidContext(), get(), get()) }
    // Receives the library flow so title sync can react to settings. It runs last in the upgrade
    // runner's list.
    single { ScrapedTitleSyncJob(get(), get<SettingsRepository>().libraryFlow) }
    single {
        // The reconciler is resolved once. Its methods are then passed as references, so the
        // pruner can only reconcile and check for legacy references.
        val reconciler = get<IdReferenceReconciler>()
        // The pruner gets the retro-id DAO, the two reconciler methods and the shared clock. The
        // prune job only wraps it.
        RetroIdAliasPruneJob(RetroIdAliasPruner(get<ShortcutDatabase>().retroIdDao(), reconciler::reconcile, reconciler::hasLegacyReferences, CurrentTimeMillis))
    }
    // Both migrator and metadata service are built by constructor resolution.
    singleOf(::RetroMediaFilenameMigrator)
    singleOf(::GameFileMetaService)
    // The art read from game files: 3DS and DS banners first, then the ROM's own metadata.
    single { GameFileArt(listOf(get<Banner3dsService>(), get<NdsBannerService>(), get<GameFileMetaService>())) }
    // The image service uses a `CoroutineScope` registered elsewhere. Pack art is optional:
    // without a `PackGameArt` definition, `PackGameArt.None` is used.
    single { ShortcutImageService(androidContext(), get(), get(), get(), get(), get(), get(), get(), get<CoroutineScope>(), get(), get(), get(), getOrNull<PackGameArt>() ?: PackGameArt.None) }
    single<MixImageGateway> {
        // The collaborators are resolved up front, so the lambdas below capture instances instead
        // of resolving them again.
        val imageService = get<ShortcutImageService>()
        val customImages = get<CustomImageRepository>()
        val fileManager = get<FileManager>()
        val launchedGame = get<LaunchedGameRecord>()
        // The scheduler and the service share one background scope on the default dispatcher.
        val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The application context supplies the content resolver, the cache directory and the
        // folder helper.
        val context = androidContext()
        // Generated mix images are staged under the cache in "mix-images", so they can be regenerated.
        val folders = MixFolders(
            { fileManager.resolveInBase("downloaded_media") },
            { platform -> fileManager.getImageFile(ImageType.MixImage, platform) },
            File(context.cacheDir, "mix-images"),
            context,
        )
        // The generator draws through a canvas factory over the content resolver. Its ledger is
        // stored per folder through `folderFor`. The registry ties folders, image service and
        // custom images together, and generation runs on the default dispatcher.
        val generator = MixImageGenerator(
            AndroidMixCanvasFactory(context.contentResolver),
            MixLedger(FolderLedgerStore(folders::folderFor)),
            folders::folderFor,
            ShortcutsMixImageRegistry(folders, imageService, customImages),
            Dispatchers.Default,
        )
        // The third argument reports true whenever a launched game is recorded, meaning the
        // observed value is non-null. The scheduler and service share `backgroundScope`.
        val scheduler = MixImageScheduler(
            generator,
            ShortcutMixLibrary(get(), imageService, customImages),
            { launchedGame.observeLaunchedGame().value != null },
            backgroundScope,
        )
        // The service wraps the scheduler and is what this definition returns.
        val service = MixImageService(get(), get(), scheduler, backgroundScope)
        // The image service is told about the mix after both exist, since the mix pipeline
        // already depends on it.
        imageService.onScrapedImagesChanged = { ids -> scheduler.onArtChanged(ids.map { it.value }) }
        // Only the service is registered, as `MixImageGateway`. The generator and scheduler are
        // reachable only through it.
        service
    }
    single {
        // The DAO and the index are captured once, and the lambdas below use them on each run.
        val retroIdDao = get<ShortcutDatabase>().retroIdDao()
        val index = get<ShortcutIndexRepository>()
        // The same meta key is used for the read and for the write. The completion time stored by
        // the second lambda is therefore what the first lambda sees on the next run. Candidates
        // are taken from the index's current entities each run and filtered by `isEligible`.
        MinimalArtFillJob(
            { retroIdDao.getMetaLong("minimal_art_fill_v3") },
            { retroIdDao.setCompletedAt(System.currentTimeMillis(), "minimal_art_fill_v3") },
            { index.currentEntities().filter(MinimalArtFillJob::isEligible) },
            get<ShortcutImageService>()::fillMinimalArt,
        )
    }
    single {
        // Follows the same pattern as the minimal-art fill, but the job supplies the meta key to
        // both lambdas.
        val retroIdDao = get<ShortcutDatabase>().retroIdDao()
        val index = get<ShortcutIndexRepository>()
        // This job uses the same eligibility filter as the minimal-art fill and calls
        // `refreshDefaultArt` on the image service.
        DefaultArtRefreshJob(
            { retroIdDao.getMetaLong(it) },
            { retroIdDao.setCompletedAt(System.currentTimeMillis(), it) },
            { index.currentEntities().filter(MinimalArtFillJob::isEligible) },
            get<ShortcutImageService>()::refreshDefaultArt,
        )
    }
    single {
        // The title-key maintainer goes first, as in the lowered job list.
        LibraryUpgradeRunner(
            listOf(get<TitleKeyMaintainer>(), get<RetroIdAliasPruneJob>(), get<MinimalArtFillJob>(), get<DefaultArtRefreshJob>(), get<ScrapedTitleSyncJob>()),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    // The usable space of `filesDir`, in bytes, is read each time the lambda runs. Space checks
    // therefore see the current free space.
    single { RetroIdRekeyer(get(), get(), { androidContext().filesDir.usableSpace }) }
    // Imports through the shared file and image services.
    single { EsdeMediaImporter(get(), get(), get()) }
    // Entity creation shares the index-side services defined above.
    single { ShortcutEntityCreationService(get(), get(), get(), get()) }
    // As the compiled factory builds it (ShortcutsModuleDefinition case 7).
    single<RemoteGameStore> { RoomRemoteGameStore(get(), get(), get(), get(), EnsurePlatformShortcut(this)::invoke) }
    // The folder a remote offer's download needed is remembered in its platform's folder bindings.
    single<GamePlatformFolders> { PlatformGameFolders(get(), get()) }
    // The guard knows the launcher's own package and the `systemPackages` set.
    single { RunningGameGuard(androidContext().packageName, systemPackages) }
    single {
        val reconciler = get<IdReferenceReconciler>()
        // The conversion can reconcile references, request a database backup flush and read the
        // shared clock. It reaches each of them only through the references passed here.
        RetroIdConversion(get(), get<ShortcutDatabase>().retroIdDao(), reconciler::reconcile, get<DatabaseBackupManager>()::requestFlush, CurrentTimeMillis, 3000)
    }
    // The extra settings names come from every `ExtraPublicSettings` definition. If none is
    // registered, the list is empty.
    single { BackupArchiveManager(androidContext(), get(), get(), get(), extraPublicSettings = getAll<ExtraPublicSettings>().map { it.name }) }
    // ROM file stats need no dependencies.
    single<RomFileStat> { ContentRomFileStat() }
    // The ROM hasher is also resolvable through the RomHashProvider port.
    single { RomHashComputer(get(), get()) } bind RomHashProvider::class
    // Manuals are stored under each game's media folder in downloaded_media, as the compiled factory builds it.
    single { GameManuals({ ResolveGameMediaTargetAction(this)(it) }, { get<FileManager>().resolveInBase("downloaded_media") }) }
    // The three manual steps resolve what they need from the scope when they run.
    single {
        // The download lambda accepts only "pdf" and caps size at 52,428,800 bytes. That equals 50
        // × 1024 × 1024, so 50 MiB.
        ScrapedManuals(
            { get<GameManuals>().find(it) != null },
            { entity, file -> get<GameManuals>().set(entity, file) },
            { url -> get<MediaDownloader>().downloadMedia(url, listOf("pdf"), maxBytes = 52_428_800L) },
        )
    }
    // Built by `singleOf` from its constructor types.
    singleOf(::RetroScrapeService)
    // The game achievements tab also reads the other achievement sources (compiled provideAchievementsViewModel).
    viewModel { ShortcutAchievementsViewModel(get(), get(), get(), get(), get(), get(named("achievementSources"))) }
    // As the compiled factories build them (unnamed/ShortcutServiceDefinitions cases 0 and 25).
    single { PlatformAchievementsLoader(get(), get(), get(), get(), get()) }
    // Koin's `viewModel` gives each owner its own instance instead of a shared singleton.
    viewModel { ShortcutPlatformAchievementsViewModel(get(), get(), get(), get(), get(), get()) }
    // Each scan set gets its own file access and header-id store, as the compiled factory builds them.
    single<RomIdentityScans> {
        // Both `androidContext()` calls return the same application context.
        RomIdentityScansImpl(androidContext(), ContentRomFileAccess(androidContext(), get()), get(), MetadataHeaderIdStore(get()), get())
    }
}
