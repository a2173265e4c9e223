/*
 * Runs the launcher's startup sequence and reports its progress to the UI. Device type is
 * published on a separate delayed job while the main steps run in a fixed order: set up platforms,
 * optionally fetch the platform database, migrate and load shortcuts, prepare images, pick home
 * shortcuts, then finish. Each step writes its status text through updateProgress, which switches
 * to the main thread. The observable isLoading, progress and deviceTypeState values are the only
 * outputs, and appState is marked complete at the end.
 */
package com.k2.consolelauncher.core.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import coil3.SingletonImageLoader
import coil3.decode.BlackholeDecoder
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.Audio
import com.k2.consolelauncher.core.domain.runWithHandlers
import com.k2.consolelauncher.core.presentation.components.ImageRole
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.settings.data.DeviceType
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.LegacyShortcutJsonMigrator
import com.k2.consolelauncher.shortcuts.data.ShortcutDefaultsResolver
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupScreenModel(
    private val appState: AppState,
    private val context: Context,
    private val audio: Audio,
    private val deviceType: DeviceType,
    private val platformRepository: RetroPlatformRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val customImageRepository: CustomImageRepository,
    private val defaultsResolver: ShortcutDefaultsResolver,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val settingsRepository: SettingsRepository,
    private val appIconCache: AppIconCache,
    private val legacyShortcutJsonMigrator: LegacyShortcutJsonMigrator,
    private val imageService: ShortcutImageService
) : ScreenModel {

    /**
     * Starts false and is switched to true only in finishLoading, right after
     * appState.isStartupComplete is set.
     */
    val isLoading = mutableStateOf(false)
    /**
     * Written only through updateProgress, so every change happens on the main thread even when
     * called from IO blocks.
     */
    val progress = mutableStateOf("Loading...")
    /**
     * Stays null until the delayed job in startInitialization assigns deviceType.type, roughly 500
     * ms after startup begins.
     */
    val deviceTypeState = mutableStateOf<DeviceType.Type?>(null)

    /**
     * Because of coroutineScope, this does not return until the launched device-type job has also
     * finished, even if the sequential steps finish first.
     */
    suspend fun startInitialization() = coroutineScope {
        audio.setEnabled(true)

        // Runs alongside the steps below, then hops to Main so the Compose state is written on the
        // main thread.
        launch(Dispatchers.IO) {
            delay(500)
            withContext(Dispatchers.Main) {
                deviceTypeState.value = deviceType.type
            }
        }

        // Initialize platforms
        platformRepository.initialize()

        // Update the platform database if enabled in settings
        if (settingsRepository.platformSettings.value.updateDatabaseOnStartup) {
            // Runs before loadPlatformsAndShortcuts, so the shortcut load and platform scan see
            // the fetched platforms.
            updatePlatformDatabase(context)
        }

        loadPlatformsAndShortcuts()

        // Must come before the preload below, because resolveIcon asks imageService for role
        // images.
        imageService.initialize()

        // Index custom images
        withContext(Dispatchers.IO) {
            updateProgress("Indexing custom images...")
            customImageRepository.indexImages()
        }

        // Pre-cache default app images; an icon failure skips the banner
        withContext(Dispatchers.IO) {
            updateProgress("Caching default app images...")
            // Runs before any cacheAppImage or cacheShortcutImage call below.
            appIconCache.prepare()

            val shortcuts = indexRepository.getLoadedShortcuts()
            shortcuts.filterIsInstance<AppEntity>().forEach { app ->
                try {
                    // Icon and banner share one try block, so a throwing icon call skips that
                    // app's banner while the loop moves on to the next app.
                    appIconCache.cacheAppImage(app.packageName, ImageType.Icon)
                    appIconCache.cacheAppImage(app.packageName, ImageType.Banner)
                } catch (e: Exception) {
                }
            }

            shortcuts.filterIsInstance<ShortcutAppEntity>().forEach { shortcutApp ->
                try {
                    appIconCache.cacheShortcutImage(shortcutApp.packageName, shortcutApp.shortcutId, shortcutApp.label, ImageType.Icon)
                } catch (e: Exception) {
                }
            }
        }

        // Preload shortcut images, skipped for large libraries
        withContext(Dispatchers.IO) {
            // For example, 499 shortcuts are preloaded, while 500 or more skip preloading
            // entirely.
            if (indexRepository.getShortcutCount() >= 500) {
                updateProgress("Skipping image preload...")
            } else {
                updateProgress("Preloading images...")
                val entities = indexRepository.getAllShortcuts()
                val assignments = indexRepository.getMetadata()

                entities.forEach { entity ->
                    try {
                        // Entities with no metadata entry are skipped before any image work is
                        // done.
                        assignments[ShortcutId(entity.id)] ?: return@forEach
                        val data = resolveIcon(entity)

                        // Both caches are disabled and BlackholeDecoder returns an empty image
                        // instead of decoding, so this request only fetches the source data.
                        val request = ImageRequest.Builder(context)
                            .data(data)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .diskCachePolicy(CachePolicy.DISABLED)
                            .decoderFactory(BlackholeDecoder.Factory())
                            .build()

                        // Suspends until the request completes, and any exception is swallowed per
                        // entity so one bad image does not stop the loop.
                        SingletonImageLoader.get(context).execute(request)
                    } catch (_: Exception) {
                    }
                }
            }
        }
        
        // Initialize Home Shortcuts
        initializeHomeShortcuts()

        // Loading Complete
        finishLoading(appState)
    }

    /**
     * Migration runs first so that shortcuts converted from legacy JSON are included in the load
     * that follows.
     */
    private suspend fun loadPlatformsAndShortcuts() {
        // Migrate any legacy shortcut JSON data before loading
        legacyShortcutJsonMigrator.migrate()

        updateProgress("Loading ${indexRepository.getPlatformCount()} platforms...")

        val includeHidden = settingsRepository.librarySettings.value.includeHidden
        // Both handler lambdas passed here are empty.
        runWithHandlers(
            { indexRepository.loadShortcuts(includeHidden) },
            { },
            { }
        )

        var progressPlatformScannedCount = indexRepository.getScannedPlatformCount()
        var progressPlatformCount = indexRepository.getPlatformProgressCount()
        // A scan runs only when some platforms are already scanned but the progress count is zero
        // or less. For example, scanned 3 and progress 0 triggers a scan, while scanned 0 never
        // does.
        if(progressPlatformScannedCount > 0 && progressPlatformCount <= 0){
            updateProgress("Scanning platforms...")
            indexRepository.scanPlatforms(includeHidden)
        }

        updateProgress("Loading all shortcuts...")
    }

    /**
     * Tries the role image file first, then the cached app or shortcut icon, then a drawable
     * chosen by entity type. The result is handed straight to ImageRequest data, which is why the
     * return type is Any.
     */
    private fun resolveIcon(entity: ShortcutEntity): Any {
        imageService.getRoleImage(entity, ImageRole.Icon)?.file?.let { return it }
        // Fall back to the cached app icon
        if (entity is AppEntity) {
            appIconCache.getCachedAppImage(entity.packageName, ImageType.Icon)?.let { return it }
        } else if (entity is ShortcutAppEntity) {
            appIconCache.getCachedShortcutImage(entity.packageName, entity.shortcutId, ImageType.Icon)?.let { return it }
        }

        // For example, a FolderEntity with no role image resolves to ic_home_add, and an unlisted
        // entity type resolves to ic_home_unknown.
        return when (entity) {
            is MarketEntity -> R.drawable.ic_home_market
            is AddEntity, is FolderEntity -> R.drawable.ic_home_add
            is PlatformEntity -> R.drawable.ic_home_platform
            else -> R.drawable.ic_home_unknown
        }
    }


    /**
     * Safe to call from IO contexts because it switches to Main before writing the state.
     */
    suspend fun updateProgress(progress: String) {
        withContext(Dispatchers.Main) {
            this@StartupScreenModel.progress.value = progress
        }
    }

    /**
     * Keeps only home ids that are still valid, preserving their order, and replaces the stored
     * list. For example, home [a, b, c] with valid {a, c} becomes [a, c].
     */
    suspend fun verifyHomeIds() {
        val gameShortcutIds = indexRepository.getValidIds()

        val homeShortcuts = homeShortcutsRepository.getHomeIds()

        val newHomeShortcuts = homeShortcuts.filter {
            gameShortcutIds.contains(ShortcutId(it.value))
        }

        val verifiedHomeShortcuts = newHomeShortcuts.toList()
        homeShortcutsRepository.store.update { verifiedHomeShortcuts }
    }

    private suspend fun initializeHomeShortcuts() {
        // Configured defaults win. Only when they are empty does this fall back to every entity
        // that has metadata and whose resolved shortcut reports isAvailable == true, so a null
        // value counts as unavailable.
        val homeIds = defaultsResolver.resolveDefaults().map { ShortcutId(it.id) }.ifEmpty {
            val entities = indexRepository.getAllShortcuts()
            val assignments = indexRepository.getMetadata()
            entities.mapNotNull { entity ->
                val assignment = assignments[ShortcutId(entity.id)] ?: return@mapNotNull null
                val shortcut = runtimeResolver.resolve(entity, assignment)
                if (shortcut.isAvailable == true) entity.id else null
            }.mapNotNull(::ShortcutId)
        }
        homeShortcutsRepository.initializeHome(context, homeIds)
    }

    private suspend fun finishLoading(appState: AppState) {
        updateProgress("Loading complete")

        // Selects the first stored home id, if any, before verifyHomeIds filters the list.
        val firstPlatform = appState.homeShortcuts.getHomeIds().firstOrNull()
        firstPlatform?.value?.let(appState::selectShortcut)
        verifyHomeIds()

        withContext(Dispatchers.Main) {

            // The completion flag is written while holding appState's lock.
            synchronized(appState) {
                appState.isStartupComplete.value = true
            }

            this@StartupScreenModel.isLoading.value = true
        }
    }

    companion object {
    }

    /**
     * Both handler lambdas passed to runWithHandlers are empty.
     */
    private suspend fun updatePlatformDatabase(context: Context) {
        updateProgress("Updating platform database...")

        runWithHandlers(
            {
                platformRepository.fetchPlatforms()
            },
            { },
            { }
        )
    }
}
