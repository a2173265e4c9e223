package com.k2.consolelauncher.feature.home.data

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.Audio
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.MainScreenLoadState
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateStartupNotifier
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.domain.StartupGateway
import com.k2.consolelauncher.feature.home.domain.StartupWallpaperState
import com.k2.consolelauncher.feature.home.presentation.StartupStep
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.IconCacheManifestStore
import com.k2.consolelauncher.shortcuts.data.LegacyShortcutJsonMigrator
import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeRunner
import com.k2.consolelauncher.shortcuts.data.RetroIdConversion
import com.k2.consolelauncher.shortcuts.data.RetroMediaFilenameMigrator
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The home feature's startup work, run on the lower layers. The constructor follows the home module's
 * binding (unnamed/HomeModuleFactory kind 15); the steps live in this package's extension pieces.
 */
class StartupGatewayAdapter internal constructor(
    private val focusedShortcutController: FocusedShortcutController,
    private val mainScreenLoadState: MainScreenLoadState,
    internal val context: Context,
    private val audio: Audio,
    private val deviceType: DeviceType,
    internal val platformRepository: RetroPlatformRepository,
    internal val indexRepository: ShortcutIndexRepository,
    internal val customImageRepository: CustomImageRepository,
    private val cleanupService: ShortcutCleanupService,
    internal val settingsRepository: SettingsRepository,
    private val backgroundManager: BackgroundManager,
    internal val appIconCache: AppIconCache,
    internal val iconCacheManifestStore: IconCacheManifestStore,
    private val legacyShortcutJsonMigrator: LegacyShortcutJsonMigrator,
    internal val mediaFilenameMigrator: RetroMediaFilenameMigrator,
    internal val shortcutImageService: ShortcutImageService,
    private val scope: CoroutineScope,
    internal val mainScreenGateway: MainScreenGateway,
    internal val emulatorUpdateNotifier: EmulatorUpdateStartupNotifier,
    private val systemSettingsManager: SystemSettingsManager,
    private val libraryUpgradeRunner: LibraryUpgradeRunner,
    internal val retroIdConversion: RetroIdConversion,
    internal val emulatorAppMarker: EmulatorAppMarker,
) : StartupGateway {

    // Called once the startup work is done and the main screen holds its first view states (by the
    // Startup screen and the wizard's Loading page alike): the main screen counts as loaded, and the
    // rest of the library work goes on in the background.
    override fun start() {
        mainScreenLoadState.reset()
        scope.launch { tracedBackgroundFinish() }
    }

    // Called as the skip hint is shown, so the hint is recorded and not shown on later starts.
    override fun stop() {
        systemSettingsManager.settingsGateway.saveSettings { it.copy(startupSkipHintShown = true) }
    }

    override fun stateFlow(): Flow<StartupWallpaperState> =
        backgroundManager.slotFlow(ScreenWallpaperTarget.Startup.findSlot()).toStartupWallpaperState()

    override fun wallpaperFlow(): Flow<SystemSettings> = systemSettingsManager.settingsGateway.loadSettings()

    override fun getDeviceType(): DeviceType.Type = deviceType.type

    override fun describeStep(step: StartupStep): String = context.getString(
        when (step) {
            StartupStep.MigratingMedia -> R.string.startup_step_migrating_media
            StartupStep.IndexingCustomImages -> R.string.startup_step_indexing_custom_images
            StartupStep.CachingIcons -> R.string.startup_step_caching_icons
            StartupStep.PreloadingArtwork -> R.string.startup_step_preloading_artwork
            StartupStep.Complete -> R.string.startup_step_complete
        },
    )

    // True once the startup wallpaper has been looked up, whether or not one is set.
    override fun messageFlow(): Flow<Boolean> = backgroundManager.screenWallpaperLoaded.getValue(ScreenWallpaperTarget.Startup)

    // The steps run in StartupStep order; the retro id conversion reports its progress as detail text.
    override suspend fun runInitialization(onStep: suspend (StartupStep) -> Unit, onDetail: suspend (String) -> Unit): Unit? {
        legacyShortcutJsonMigrator.migrateIfNeeded()
        refreshIndex(reload = false)
        migrateRetroMediaFilenames(onStep)
        UpgradeLibraryLambda(this, onDetail)(scope)
        indexCustomImages(onStep)
        PrecacheDefaultAppImages(onStep, this)(scope)
        preloadShortcutImages(onStep)
        return Unit
    }

    // The main screen must hold its first view states before the startup screen leaves.
    override suspend fun prepare(): Unit? {
        awaitViewStates()
        return Unit
    }

    internal suspend fun finishLibraryInBackground() {
        markEmulatorAppsNotGames()
        runInitializationEmulators()
        cleanupService.removeInvalidHomeShortcuts()
        libraryUpgradeRunner.start()
    }
}
