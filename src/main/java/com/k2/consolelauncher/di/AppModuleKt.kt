/*
 * Wires the launcher's object graph for Koin. appModule first includes the feature modules, then
 * binds app-wide singletons, many built by the (Scope, ParametersHolder) factory lambdas of this
 * package. A few central objects stand behind several interfaces: SettingsRepository backs twelve
 * narrower interfaces, AccountsSettingsManager both credential stores, and AppState the
 * resume-reset suppressor. launcherHttpClient builds both HTTP clients, and installedPackVersion
 * answers MetaThemeRepository's version lookups. Several bindings pass lambdas that capture the
 * Koin scope and resolve their targets only when called, so those targets are not built together
 * with the binding.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.menu.di.shortcutMenuEntries
import com.k2.consolelauncher.shortcuts.presentation.menu.di.shortcutMenuModule
import kotlinx.coroutines.Job
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import kotlinx.serialization.json.Json
import io.ktor.serialization.kotlinx.json.json
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.CoroutineDispatcher
import android.app.Application
import android.content.Context
import android.hardware.input.InputManager
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.k2.consolelauncher.controls.di.controlsModule
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.AndroidStringResolver
import com.k2.consolelauncher.core.data.AppearanceSettingsAdapter
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.DockThemeDownloader
import com.k2.consolelauncher.core.data.DockThemeInstallerAdapter
import com.k2.consolelauncher.core.data.ExternalMediaMonitor
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.MediaAudioProbe
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.MetaThemeCatalogAdapter
import com.k2.consolelauncher.core.data.NotificationManagerDispatcher
import com.k2.consolelauncher.core.data.PackageInstallHistory
import com.k2.consolelauncher.core.data.PerScreenLooksMigration
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.SharedPrefsOnboardingProgressStore
import com.k2.consolelauncher.core.data.SoundPackDownloader
import com.k2.consolelauncher.core.data.StartupVideoInstallerAdapter
import com.k2.consolelauncher.core.data.VideoAudioProbe
import com.k2.consolelauncher.core.data.WallpaperColorDevice
import com.k2.consolelauncher.core.data.WallpaperInstallerAdapter
import com.k2.consolelauncher.core.data.WallpaperReactorDevice
import com.k2.consolelauncher.core.data.packs.PackInstaller
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.domain.AchievementsSource
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.AudibleState
import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.domain.DockThemeInstaller
import com.k2.consolelauncher.core.domain.EntitlementsGateway
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.ThemeStateGateway
import com.k2.consolelauncher.core.domain.ExternalGameDetectionGateway
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.FocusedShortcutSource
import com.k2.consolelauncher.core.domain.FriendProvider
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.IidbCredentialStore
import com.k2.consolelauncher.core.domain.InstallHistory
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway
import com.k2.consolelauncher.core.domain.LibraryMaintenanceGate
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.domain.LicensesLauncher
import com.k2.consolelauncher.core.domain.MainScreenLoadState
import com.k2.consolelauncher.core.domain.MetaThemeCatalog
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.domain.GameFolderFinder
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.domain.PlatformUpdateGateway
import com.k2.consolelauncher.core.domain.QuickSettingsGateway
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.StartupVideoInstaller
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.SystemPanelLauncher
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.domain.UnhandledKeyEvents
import com.k2.consolelauncher.core.domain.UpgradePrompt
import com.k2.consolelauncher.core.domain.UserActivity
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.domain.WallpaperColorGateway
import com.k2.consolelauncher.core.domain.WallpaperDownloadState
import com.k2.consolelauncher.core.domain.WallpaperInstaller
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway
import com.k2.consolelauncher.core.domain.createPlayer
import com.k2.consolelauncher.core.domain.online.OnlineCredentials
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.sounds.CustomSoundStore
import com.k2.consolelauncher.core.domain.sounds.SoundLibrary
import com.k2.consolelauncher.core.domain.sounds.SoundPackInstaller
import com.k2.consolelauncher.core.domain.sounds.SoundPackStore
import com.k2.consolelauncher.core.domain.themedev.CurrentWindowProvider
import com.k2.consolelauncher.core.github.GitHub
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.presentation.accounts.IidbKeyController
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInController
import com.k2.consolelauncher.core.presentation.components.DockButtonSource
import com.k2.consolelauncher.core.presentation.components.ThemeSlotRegistry
import com.k2.consolelauncher.core.presentation.controller.ClaimsNewControllerCardSlot
import com.k2.consolelauncher.core.presentation.controller.PointerUseTracker
import com.k2.consolelauncher.core.presentation.controller.PointerUseTrackerListener
import com.k2.consolelauncher.core.presentation.controller.createControllerClaims
import com.k2.consolelauncher.core.presentation.controller.createControllerConnectionMonitor
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets
import com.k2.consolelauncher.core.presentation.focusplayer.createFocusPlayerTracker
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus
import com.k2.consolelauncher.core.presentation.networkmonitor.hasInternetCapability
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost
import com.k2.consolelauncher.core.presentation.slots.NewControllerCardSlot
import com.k2.consolelauncher.di.adapters.AppClForegroundState
import com.k2.consolelauncher.di.adapters.AppStateDockButtonSource
import com.k2.consolelauncher.di.adapters.AppStateFocusedShortcutController
import com.k2.consolelauncher.di.adapters.AppStateFocusedShortcutSource
import com.k2.consolelauncher.di.adapters.AppStateMainScreenLoadState
import com.k2.consolelauncher.di.adapters.AppStateUnhandledKeyEvents
import com.k2.consolelauncher.di.adapters.AppStateUpgradePrompt
import com.k2.consolelauncher.di.adapters.BatterySampler
import com.k2.consolelauncher.di.adapters.BuildConfigAppBuildInfo
import com.k2.consolelauncher.di.adapters.CurrentActivityProvider
import com.k2.consolelauncher.di.adapters.ExternalGameDetectionGatewayAdapter
import com.k2.consolelauncher.di.adapters.FriendsGatewayAdapter
import com.k2.consolelauncher.di.adapters.HomeIdleLibraryMaintenanceGate
import com.k2.consolelauncher.di.adapters.HomeLauncherAppHost
import com.k2.consolelauncher.di.adapters.LegacyFriendProviders
import com.k2.consolelauncher.di.adapters.MarketGatewayAdapter
import com.k2.consolelauncher.di.adapters.OssLicensesLauncher
import com.k2.consolelauncher.di.adapters.ProcessPhoenixAppRestarter
import com.k2.consolelauncher.di.adapters.QuickSettingsGatewayAdapter
import com.k2.consolelauncher.di.adapters.SteamLibrarySyncRunner
import com.k2.consolelauncher.di.adapters.SystemPanelLauncherAdapter
import com.k2.consolelauncher.di.adapters.debugBuildTypes
import com.k2.consolelauncher.discord.di.discordModule
import com.k2.consolelauncher.core.domain.DiscordAccountGateway
import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.domain.AchievementsBrowserGateway
import com.k2.consolelauncher.di.adapters.DiscordAccountGatewayAdapter
import com.k2.consolelauncher.di.adapters.PauseDashboardGatewayAdapter
import com.k2.consolelauncher.di.adapters.AchievementsBrowserGatewayAdapter
import com.k2.consolelauncher.discord.presence.ExternalGameWatcher
import com.k2.consolelauncher.discord.presence.ExternalGames
import com.k2.consolelauncher.discord.presence.PackageClassifier
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.discord.domain.PresenceServiceControllerAdapter
import com.k2.consolelauncher.discord.domain.PresenceSettingsAdapter
import com.k2.consolelauncher.di.adapters.GameMetadataResolverAdapter
import com.k2.consolelauncher.di.adapters.InstalledGameLookup
import com.k2.consolelauncher.di.adapters.UsageForegroundEventSource
import com.k2.consolelauncher.di.adapters.discordPackages
import com.k2.consolelauncher.di.adapters.systemPackages
import com.k2.consolelauncher.emulators.di.emulatorsModule
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateStartupNotifier
import com.k2.consolelauncher.feature.home.data.AppHomeNavigator
import com.k2.consolelauncher.feature.home.di.homeModule
import com.k2.consolelauncher.feature.home.di.homeScreensModule
import com.k2.consolelauncher.feature.home.domain.FriendsGateway
import com.k2.consolelauncher.feature.home.onboarding.di.onboardingModule
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingGateway
import com.k2.consolelauncher.di.adapters.OnboardingGatewayAdapter
import com.k2.consolelauncher.feature.widgets.di.WidgetsModule
import com.k2.consolelauncher.frontend.di.platformsModule
import com.k2.consolelauncher.gamepad.data.ControllerManager
import com.k2.consolelauncher.gamepad.di.gamepadModule
import com.k2.consolelauncher.market.di.marketModule
import com.k2.consolelauncher.market.domain.MarketGateway
import com.k2.consolelauncher.play.di.resumeModule
import com.k2.consolelauncher.play.domain.HomeNavigator
import com.k2.consolelauncher.profiles.di.profilesModule
import com.k2.consolelauncher.retroachievements.data.createRaPresenceLabels
import com.k2.consolelauncher.retroachievements.di.retroAchievementsModule
import com.k2.consolelauncher.romm.di.buildModule
import com.k2.consolelauncher.romm.di.rommModule
import com.k2.consolelauncher.romm.source.RommGameSource
import com.k2.consolelauncher.rommsettings.di.rommSettingsModule
import com.k2.consolelauncher.scraper.di.scraperModule
import com.k2.consolelauncher.settings.di.settingsModule
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig
import com.k2.consolelauncher.shortcuts.di.shortcutsModule
import com.k2.consolelauncher.shortcuts.domain.SteamLibrarySync
import com.k2.consolelauncher.settings.domain.MediaImportGateway
import com.k2.consolelauncher.settings.data.MediaImportGatewayAdapter
import com.k2.consolelauncher.settings.data.PlatformCreatorGatewayAdapter
import com.k2.consolelauncher.settings.data.ProxyScreenScraperAuthenticator
import com.k2.consolelauncher.settings.domain.PlatformCreatorGateway
import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator
import com.k2.consolelauncher.shortcuts.domain.SteamLibraryStore
import com.k2.consolelauncher.shortcuts.data.ShortcutSteamLibraryStore
import com.k2.consolelauncher.shortcuts.data.ShortcutRomLibraryGateway
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway
import com.k2.consolelauncher.steam.AndroidSteamConnectivity
import com.k2.consolelauncher.steam.SteamAccountService
import com.k2.consolelauncher.steam.SteamConnectivity
import com.k2.consolelauncher.steam.di.steamModule
import com.k2.consolelauncher.themes.data.DockThemeRepository
import com.k2.consolelauncher.themes.data.MetaThemeRepository
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository
import com.k2.consolelauncher.themes.data.SoundPackRepository
import com.k2.consolelauncher.themes.data.StartupVideoRepository
import com.k2.consolelauncher.themes.data.WallpaperPackRepository
import com.k2.consolelauncher.themes.data.compareVersions
import com.k2.consolelauncher.updater.di.updaterModule
import java.io.File
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.k2.consolelauncher.di.consolidation.consolidationModule

/** Builds the launcher's HTTP client. The engine is closed together with the client,
 *  and every request it sends is timed by [LauncherHttpInterceptor]. */
internal fun launcherHttpClient(dispatcher: CoroutineDispatcher): HttpClient {
  // Plugins are first gathered in a free-standing config and merged into the real client's builder
  // further down.
  val config = HttpClientConfig<OkHttpConfig>()
  // This sets the dispatcher on this config only; the engine actually used is built by hand below
  // with the same dispatcher.
  config.engine { this.dispatcher = dispatcher }
  // All values are milliseconds: 30 s for a whole request, 10 s to connect, and 15 s of silence
  // between socket packets; passing any limit fails the request with a timeout exception.
  config.install(HttpTimeout) { requestTimeoutMillis = 30000; connectTimeoutMillis = 10000; socketTimeoutMillis = 15000 }
  // ignoreUnknownKeys skips fields absent from the model, isLenient accepts relaxed JSON such as
  // unquoted strings, and coerceInputValues replaces a null for a non-null property, or an unknown
  // enum value, with the property's default.
  config.install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
  // Installed with the plugin's default logger and level.
  config.install(Logging) {}

  // The engine is created outside the client so this function keeps a reference it can close.
  val engineConfig = OkHttpConfig()
  engineConfig.dispatcher = dispatcher
  val engine = OkHttpEngine(engineConfig)
  @Suppress("UNCHECKED_CAST")
  val client = HttpClient(engine) { (this as HttpClientConfig<OkHttpConfig>).plusAssign(config) }
  // The !! assumes the client's context holds a Job; the callback runs once that job completes,
  // which happens when the client is closed.
  client.coroutineContext[Job]!!.invokeOnCompletion { engine.close() }

  // A new LauncherHttpInterceptor is created per request; it measures the send through the
  // remaining chain and passes the resulting call on unchanged.
  client.plugin(HttpSend).intercept { request -> LauncherHttpInterceptor()(this, request) }
  return client
}

/**
 * The app-wide Koin module: the feature modules in start order, then the app-wide singletons.
 * [databaseBackupFile] seeds the library database when it is restored from a backup; then
 * [showCorruptionMessage] is true.
 */
fun appModule(databaseBackupFile: File?, showCorruptionMessage: Boolean): Module {
  // One config object serves both shortcutsModule and PackageInstallHistory, which reads
  // hadPriorRun from it.
  val databaseStartupConfig = DatabaseStartupConfig(
    restoreSeedFile = databaseBackupFile,
    restoredFromBackup = showCorruptionMessage,
  )
  // Inside this block each bare get() resolves the type its parameter expects, so changing a
  // constructor's parameter types changes what is injected.
  return module {
    includes(noPlayerModule, playerModule, resumeModule)
    includes(onlineModule)
    includes(reportModule)
    includes(nearbyModule)
    includes(consolidationModule)
    includes(marketModule)
    includes(WidgetsModule)
    includes(themeDevModule)
    // These three theme-dev objects are singletons, so every consumer shares one bus, one
    // focus-target set and one slot registry.
    single { ThemeDevBus() }
    single { ThemeDevFocusTargets() }
    single { ThemeSlotRegistry() }
    includes(discordModule)
    includes(profilesModule)
    // The release feature set is FULL only if the debug build types list contains "release".
    includes(
      rommModule,
      buildModule(if (debugBuildTypes.contains("release")) ReleaseFeatures.FULL else ReleaseFeatures.NONE) { it.get<RommGameSource>() },
      rommSettingsModule,
    )
    includes(gameSourcesModule)
    includes(controlsLayersAppModule)
    // The menu entries are bound under the name shortcutMenuEntries in a nested module, so
    // injection sites must ask with that qualifier.
    includes(shortcutMenuModule, module { single(named("shortcutMenuEntries")) { shortcutMenuEntries } })
    includes(settingsModule)
    includes(onboardingModule)
    includes(homeModule)
    includes(homeScreensModule)
    includes(gamepadModule)
    includes(controlsModule)
    includes(emulatorsModule)
    includes(updaterModule)
    includes(allFilesModule)
    includes(pauseOverlayModule)
    includes(retroAchievementsModule)
    includes(scraperModule)
    includes(steamModule)
    includes(com.k2.consolelauncher.notifications.di.getModule())
    includes(platformsModule)
    // Receives the database restore seed file and backup flag through databaseStartupConfig.
    includes(shortcutsModule(databaseStartupConfig))

    single<HomeNavigator> { AppHomeNavigator() }
    // The unqualified client, returned by any get<HttpClient>() without a name, as in
    // ThemesIndexRepositoryFactory.
    single { launcherHttpClient(Dispatchers.IO) }
    // Kept apart from the unqualified client by its name.
    single(named("mediaHttpClient")) { launcherHttpClient(Dispatchers.IO) }
    // createdAtStart = false is Koin's default, so DeviceType is built on first request like the
    // other singles here.
    single(createdAtStart = false) { DeviceTypeFactory(this, it) }
    single { AppStateFactory(this, it) }
    // AppState itself is the ResumeResetSuppressor, so both types resolve to one object.
    single<ResumeResetSuppressor> { get<AppState>() }
    // androidApplication() throws if Koin was started without an Android context.
    single<ClForegroundState> { AppClForegroundState(get(), get(), androidApplication()) }
    single<AppBuildInfo> { BuildConfigAppBuildInfo() }
    // Same rule as for buildModule above; MetaThemeRepository reads notForNextRelease from this
    // value.
    single { if (debugBuildTypes.contains("release")) ReleaseFeatures.FULL else ReleaseFeatures.NONE }
    single<LicensesLauncher> { OssLicensesLauncher(get()) }
    single<SystemPanelLauncher> { SystemPanelLauncherAdapter(get(), get()) }
    single<UpgradePrompt> { AppStateUpgradePrompt(get()) }
    single<FocusedShortcutSource> { AppStateFocusedShortcutSource(get()) }
    single<FocusedShortcutController> { AppStateFocusedShortcutController(get()) }
    single<MainScreenLoadState> { AppStateMainScreenLoadState(get()) }
    // The gate receives the process lifecycle as a started flag, the main screen's load state,
    // AppState's isOnMain and appStatus, and a flag that is true while any display is Paused. It
    // runs in a fresh scope on Dispatchers.Default whose SupervisorJob keeps one failing child
    // from cancelling the rest.
    single<LibraryMaintenanceGate> {
      HomeIdleLibraryMaintenanceGate(
        StartedFlowMapper(ProcessLifecycleOwner.get().lifecycle.currentStateFlow),
        get<MainScreenLoadState>().loadState(),
        get<AppState>().isOnMain,
        get<AppState>().appStatus,
        PausedFlowMapper(get<ActiveDisplayTracker>().displayStatesFlow),
        CoroutineScope(SupervisorJob() + Dispatchers.Default),
      )
    }
    // The process lifecycle is mapped to a foreground flag and held in a StateFlow that starts
    // collecting at once; it reads false until the mapped lifecycle flow emits its first value.
    single<SteamConnectivity> {
      AndroidSteamConnectivity(
        get(),
        ForegroundFlowMapper(ProcessLifecycleOwner.get().lifecycle.currentStateFlow)
          .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, false),
      )
    }
    single<UnhandledKeyEvents> { AppStateUnhandledKeyEvents(get()) }
    single<DockButtonSource> { AppStateDockButtonSource(get()) }
    single { SuperClient() }
    single {
      val appState = get<AppState>()
      val context = get<Context>()
      // The notifier gets functions, so state and connectivity are read only when it calls them.
      EmulatorUpdateStartupNotifier(get(), get(), { appState.showEmulatorUpdates.value = true }, { hasInternetCapability(context) })
    }
    single { GitHub("example-user", "console-launcher", get(), "v2.0.0-beta.8.9") }
    single { ExternalMediaMonitor(get()) }
    single { VideoAudioProbe() }
    single { AudioFactory(this, it) }
    single { AudibleState() }
    // The custom store and the pack store both use the sounds folder of the app's files.
    single { CustomSoundStore(File(get<Context>().filesDir, "sounds"), MediaAudioProbe()) }
    single { SoundPackStore(File(get<Context>().filesDir, "sounds")) }
    single { SoundLibrary(get(), get(), get()) }
    single { SoundPackRepository(get(), get()) }
    // Bound only under SoundPackInstaller, so Koin will not resolve the downloader by its own
    // class.
    single<SoundPackInstaller> { SoundPackDownloader(get(), get(), get()) }
    // The player gets the main screen load state and AudibleState.audible, each read from its
    // singleton, plus the SoundLibrary.
    single<SoundEffectsPlayer> {
      createPlayer(get(), get(), get<MainScreenLoadState>().loadState(), get<AudibleState>().audible, get<SoundLibrary>())
    }
    single { createFocusPlayerTracker(get()) }
    single { createControllerConnectionMonitor(get()) }
    single { createControllerClaims(get()) }
    single<NewControllerCardSlot> { ClaimsNewControllerCardSlot(get(), null) }
    single {
      val pointerUseTracker = PointerUseTracker()
      // Device changes are posted on the main looper, so the tracker is updated on the main thread.
      get<Context>().getSystemService(InputManager::class.java)!!
        .registerInputDeviceListener(PointerUseTrackerListener(pointerUseTracker), Handler(Looper.getMainLooper()))
      pointerUseTracker
    }
    single { UserActivity() }
    single {
      // The Koin scope is captured so the lambda can look up ControllerManager each time it runs.
      val scope = this
      // The controller devices are read when the Vibrate asks for them, not when it is built.
      Vibrate(get(), get()) { scope.get<ControllerManager>().controllers.map { it.device } }
    }
    single { DisplaySelectionManagerFactory(this, it) }
    single { ActiveDisplayTrackerFactory(this, it) }
    single { DeviceDisplayTrackerFactory(this, it) }
    // AutoDisplayLauncher depends on the three display objects above plus SecondDisplayLaunchLog
    // and the shared scope, so resolving it builds them.
    single { AutoDisplayLauncherFactory(this, it) }
    single { BackgroundManagerFactory(this, it) }
    single { PerScreenLooksMigration(get(), get(), get()) }
    single { ProfilePictureManagerFactory(this, it) }
    single { ThemesIndexRepositoryFactory(this, it) }
    single { DockThemeRepository(get(), get()) }
    single { StartupVideoRepository(get(), get()) }
    single { ShortcutIconPackRepository(get(), get()) }
    single { WallpaperPackRepository(get(), get()) }
    single {
      // scope is captured for the version lookup below, which resolves PackInstaller on each call.
      val scope = this
      // Each lookup rescans the pack's folders on disk through installedPackVersion; nothing is
      // cached here.
      MetaThemeRepository(get(), get(), get<ReleaseFeatures>().notForNextRelease) { packId -> installedPackVersion(scope.get(), packId) }
    }
    single<MetaThemeCatalog> { MetaThemeCatalogAdapter(get()) }
    single<NotificationDispatcher> { NotificationManagerDispatcher() }
    single<MarketGateway> { MarketGatewayAdapter(get(), get()) }
    // The list holds just one entry, the source bound under the name steam;
    // PauseDashboardGatewayAdapter receives it by this list's name.
    single(named("achievementSources")) { listOf(get<AchievementsSource>(named("steam"))) }
    single<SteamLibraryStore> { ShortcutSteamLibraryStore(get(), get(), get(), get()) }
    single { SteamLibrarySync(get(), get()) }
    // The runner receives SteamAccountService.state, not the service itself.
    single { SteamLibrarySyncRunner(get<SteamAccountService>().state, get()) }
    // settingsModule's binding (unnamed/EntryFactory): the ES-DE media import behind the Scraping page.
    single<MediaImportGateway> { MediaImportGatewayAdapter(get(), get()) }
    // settingsModule's bindings (unnamed/SettingsDispatchFunction): the platform creator and the ScreenScraper sign-in check.
    single<PlatformCreatorGateway> { PlatformCreatorGatewayAdapter(get(), get(), get(), get(), get(), get(), get()) }
    single<ScreenScraperAuthenticator> { ProxyScreenScraperAuthenticator(get()) }
    // The combine setting is read at each save.
    single<RomLibraryGateway> {
      val settings = get<SettingsRepository>()
      ShortcutRomLibraryGateway(androidApplication(), get(), get(), get()) { settings.libraryFlow.value.combineGameFiles }
    }
    single { LegacyFriendProviders() }
    single<FriendsGateway> {
      // getAll gathers every FriendProvider binding from the loaded modules and yields an empty
      // list when there is none.
      FriendsGatewayAdapter(get(), get(), get(), getAll<FriendProvider>(), createRaPresenceLabels(get()))
    }
    single<StringResolver> { AndroidStringResolver(get()) }
    // Thirty-two arguments: plain get() calls take their type from each constructor parameter, but
    // positions 20 to 22 are fixed to an optional AppUpdater, all permission entries and an
    // optional GameFolderFinder, the optional ones becoming null when unbound. Adding or moving
    // parameters near those positions means moving these calls with them.
    single<OnboardingGateway> {
      OnboardingGatewayAdapter(
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get(), getOrNull<AppUpdater>(), getAll<OnboardingPermissionEntry>(), getOrNull<GameFolderFinder>(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
      )
    }
    // Wraps the same permission entry list that the onboarding adapter receives.
    single { OnboardingPermissionEntries(getAll<OnboardingPermissionEntry>()) }
    // hadSettings is fixed to false, while hadPriorRun comes from the startup config.
    single<InstallHistory> {
      PackageInstallHistory(get(), databaseStartupConfig.hadPriorRun, hadSettings = false)
    }
    single<OnboardingProgressStore> { SharedPrefsOnboardingProgressStore(get()) }
    single<AppearanceSettingsRepository> { AppearanceSettingsAdapter(get()) }
    single<StartupVideoInstaller> { StartupVideoInstallerAdapter(get()) }
    single<WallpaperInstaller> { WallpaperInstallerAdapter(get()) }
    // The installer binding is also the download state, so both share one object.
    single<WallpaperDownloadState> { get<WallpaperInstaller>() }
    single<DockThemeInstaller> { DockThemeInstallerAdapter(get()) }
    // Both credential stores are the one AccountsSettingsManager.
    single<ScreenScraperCredentialStore> { get<AccountsSettingsManager>() }
    single<IidbCredentialStore> { get<AccountsSettingsManager>() }
    single { DockThemeDownloader(get(), PlatformFile(get<FileManager>().baseFolder, "dock_themes"), get(), get()) }
    single { HomeShortcutsRepositoryFactory(this, it) }
    // This is the shared scope that FileManager, BackgroundManager, DeviceDisplayTracker and
    // AutoDisplayLauncher take from their factories; the SupervisorJob stops one failing child
    // from cancelling the others.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    // The cast requires the bound Context's applicationContext to be the Application and throws
    // ClassCastException otherwise.
    single<CurrentWindowProvider> { CurrentActivityProvider(get<Context>().applicationContext as Application) }
    single<AppRestarter> { ProcessPhoenixAppRestarter(get(), get()) }
    single { JsonSettingsStoreFactory(this, it) }
    // SettingsRepository stores through JsonSettingsStore, which in turn sits on FileManager; both
    // come from factories in this package.
    single { SettingsRepositoryFactory(this, it) }
    // The settings gateways are the one SettingsRepository seen through narrower interfaces.
    single<ControllerSettingsRepository> { get<SettingsRepository>() }
    single<AudioSettingsGateway> { get<SettingsRepository>() }
    single<HomeSettingsGateway> { get<SettingsRepository>() }
    single<LibrarySettingsGateway> { get<SettingsRepository>() }
    single<SystemSettingsGateway> { get<SettingsRepository>() }
    // The package manager of the bound Context is read once, when the device is built.
    single<WallpaperReactorGateway> { WallpaperReactorDevice(get<Context>().packageManager, get()) }
    single<WallpaperColorGateway> {
      // The manager is resolved once; the lambda reads the AllScreens slot's current value every
      // time it is called.
      val backgroundManager = get<BackgroundManager>()
      WallpaperColorDevice(get(), { backgroundManager.slotFlow(WallpaperSlot.AllScreens).value })
    }
    single<PlatformUpdateGateway> { get<SettingsRepository>() }
    single<AccountsSettingsGateway> { get<SettingsRepository>() }
    single<IntegrationsSettingsGateway> { get<SettingsRepository>() }
    single<DisplaySettingsGateway> { get<SettingsRepository>() }
    single<EntitlementsGateway> { get<SettingsRepository>() }
    single<ArtworkSettingsGateway> { get<SettingsRepository>() }
    single<ThemeStateGateway> { get<SettingsRepository>() }
    single {
      // Resolving the tracker here builds it, along with its settings gateway and the shared
      // scope, before the manager exists.
      val deviceDisplayTracker = get<DeviceDisplayTracker>()
      DisplaySettingsManager(get()).apply {
        // The tracker is attached after construction, so the manager briefly has the default role.
        roleProvider = { deviceDisplayTracker.role.value }
      }
    }
    single { SecondDisplayLaunchLogFactory(this, it) }
    single { AccountsSettingsManagerFactory(this, it) }
    // GameMetadataResolverAdapter is not a singleton: this binding, the external game watcher and
    // the pause dashboard each construct their own.
    single {
      RichPresenceManager(
        get<DiscordManager>(),
        PresenceServiceControllerAdapter(get()),
        GameMetadataResolverAdapter(get(), get(), get()),
        PresenceSettingsAdapter(get(), get()),
        get(),
        externalGames = get(),
      )
    }
    // The classifier gets the app's own package name, a lambda giving systemPackages plus
    // discordPackages, a lambda giving an empty set, and an installed-game lookup whose final
    // lambda gives an empty map; WallClock serves as the watcher's clock.
    single<ExternalGames> {
      ExternalGameWatcher(
        scope = get(),
        classifier = PackageClassifier(get<Context>().packageName, { systemPackages + discordPackages }, { emptySet() },
          InstalledGameLookup(get<Context>().packageManager, get(), GameMetadataResolverAdapter(get(), get(), get())) { emptyMap() }),
        eventSource = UsageForegroundEventSource(get(), get()),
        windowFeed = get(),
        clock = WallClock,
      )
    }
    single<ExternalGameDetectionGateway> { ExternalGameDetectionGatewayAdapter(get(), get(), get()) }
    // Each settings manager gets the narrow gateway it needs, and every one of those gateways is
    // the same SettingsRepository.
    single { HomeSettingsManagerFactory(this, it) }
    single { LibrarySettingsManagerFactory(this, it) }
    single { PlatformSettingsManagerFactory(this, it) }
    single { SystemSettingsManagerFactory(this, it) }
    single { FileManagerFactory(this, it) }
    // The client is resolved on first use, not when the downloader is built.
    single { MediaDownloader(get(), lazy { get<HttpClient>(named("mediaHttpClient")) }) }
    single { PublicStorageManagerFactory(this, it) }
    // Bound with factory, not single, so each injection gets a new controller.
    factory { IidbKeyController(get(), get()) }
    // Without an OnlineCredentials binding, getOrNull yields null and OnlineCredentials.None is
    // used.
    factory { ScreenScraperSignInController(get(), get(), getOrNull<OnlineCredentials>() ?: OnlineCredentials.None) }
    single<DiscordAccountGateway> { DiscordAccountGatewayAdapter(get()) }
    single { BatterySampler.create(get()) }
    // Seven inputs are lambdas or bound references over the captured scope, so controller count,
    // connectivity, a random game, battery, the retro game lookup, manuals and friend loading are
    // resolved when the dashboard asks for them, not when it is built.
    single<PauseDashboardGateway> {
      val scope = this
      // Worked cases: no battery estimate gives -1 minutes; accountsLoaded waits up to 20 seconds
      // for friends to be Ready and then returns either way, since withTimeoutOrNull yields null
      // instead of throwing; manualFor turns its string key into a ShortcutId first.
      PauseDashboardGatewayAdapter(
        retroAchievements = get(),
        discord = get(),
        friends = get(),
        gameMetadata = GameMetadataResolverAdapter(get(), get(), get()),
        shortcutIndex = get(),
        platforms = get(),
        achievementSources = get(named("achievementSources")),
        io = Dispatchers.IO,
        controllerCount = { scope.get<ControllerManager>().controllers.size },
        isOnline = { hasInternetCapability(scope.get()) },
        randomGameId = { RandomGameIdProvider(scope)()?.value },
        playTime = get(),
        batteryMinutesLeft = { BatteryMinutesLeft(scope.get())() ?: -1 },
        clock = WallClockMillis,
        shortcutForRaGame = RetroGameIdLookup(scope)::invoke,
        manualFor = { key: String -> ManualUriLookup(scope)(ShortcutId.of(key)) },
        accountsLoaded = FriendsLoadingTimeout(scope)::invoke,
      )
    }
    single<AchievementsBrowserGateway> {
      val scope = this
      // The pause dashboard gateway is resolved on each call of the lambda, so this adapter can be
      // built without building the dashboard first.
      AchievementsBrowserGatewayAdapter(get(), { scope.get<PauseDashboardGateway>() }, Dispatchers.IO)
    }
    single<LauncherAppHost> { HomeLauncherAppHost() }
    // The AudioManager is fetched once, when the adapter is built.
    single<QuickSettingsGateway> { QuickSettingsGatewayAdapter(get(), get<Context>().getSystemService(AudioManager::class.java)) }
  }
}

/**
 * The highest installed version of the theme pack [packId], or null when none is installed or the
 * id is not a valid pack name.
 */
private fun installedPackVersion(packInstaller: PackInstaller, packId: String): String? {
  // Ids refused by PackInstaller.isValidName return null before any path is built from them.
  if (!PackInstaller.isValidName(packId)) return null
  // Candidates are the subfolder names under root/packId that hasPack confirms; listFiles gives
  // null for a missing or unreadable folder, which orEmpty turns into an empty list.
  val versions = File(packInstaller.root, packId).listFiles { file -> file.isDirectory }
    ?.map { it.name }
    ?.filter { packInstaller.hasPack(packId, it) }
    .orEmpty()
  // On a tie the earlier name stays, since only a strictly greater version replaces it.
  return versions.reduceOrNull { best, next -> if (compareVersions(best, next) < 0) next else best }
}
