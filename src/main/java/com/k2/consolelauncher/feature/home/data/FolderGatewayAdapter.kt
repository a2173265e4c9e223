/*
 * Adapts the shortcut index, settings, image, scraping and RetroAchievements services to the
 * FolderGateway contract, and forwards page browsing to the injected BrowsePageSource. Live data
 * is exposed as flows: four settings streams merged into one folder settings value, achievement
 * progress derived from snapshot state, and edited image ids derived from a version nonce.
 * gameDetails joins one game's progress with the cover edit version and rebuilds the whole details
 * object on each emission, calling suspend helpers for art, logo, highlight slot and recent
 * badges. scanFolder splits a folder id into a platform and a sub path, scans that path and stores
 * the games it finds before reporting whether any were found.
 */
package com.k2.consolelauncher.feature.home.data

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.StorePlayInfoSource
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.BrowsePageSource
import com.k2.consolelauncher.feature.home.presentation.AppFactsSource
import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import com.k2.consolelauncher.feature.home.presentation.FolderSettings
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.findSlotValue
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.shortcuts.data.RetroScanResult
import com.k2.consolelauncher.shortcuts.data.upsertRetroRows
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.resolveImageModel
import com.k2.consolelauncher.shortcuts.presentation.typeImageModelNow
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderContentsResolver
import com.k2.consolelauncher.shortcuts.domain.PlatformAchievementsLoader
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * Implementation of [FolderGateway] on top of the shortcut, settings and media services.
 * Page browsing is delegated to the given [BrowsePageSource].
 */
internal class FolderGatewayAdapter(
    private val indexRepository: ShortcutIndexRepository,
    private val settingsRepository: SettingsRepository,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val achievementsLoader: PlatformAchievementsLoader,
    private val editService: ShortcutEditService,
    private val homeSettingsManager: HomeSettingsManager,
    private val librarySettingsManager: LibrarySettingsManager,
    private val folderContentsResolver: FolderContentsResolver,
    private val notifications: NotificationDispatcher,
    private val imageService: ShortcutImageService,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val scrapeService: RetroScrapeService,
    private val appFacts: AppFactsSource,
    private val playTime: PlayTimeTracker,
    private val context: Context,
    pages: BrowsePageSource,
    private val dashboard: PauseDashboardGateway? = null,
    private val storePlay: StorePlayInfoSource? = null,
) : FolderGateway, BrowsePageSource by pages {

    /**
     * Exposed unchanged; gameDetails also combines this same state, so an art edit re-emits the
     * details of any open game.
     */
    override val covers = imageService.editVersionState

    // Emits only on edits made after collection started; the current nonce is skipped.
    override val editedImageIds: Flow<Set<ShortcutId>?> = flow {
        // Seeded with the value current at collection time, so a first collected value equal to it
        // is filtered out and only later nonces cause an emission.
        var lastNonce = imageService.slotVersionState.value
        imageService.slotVersionState.collect { nonce ->
            if (nonce != lastNonce) {
                // The emitted set holds the ids edited since the last seen nonce; null when the
                // edit log can no longer tell.
                val edited = imageService.getChangedSince(lastNonce)
                // Updated before emitting so the next change queries from this nonce; with
                // lastNonce 5 and a new nonce 7, the ids changed since 5 are emitted and the next
                // query starts from 7.
                lastNonce = nonce
                emit(edited)
            }
        }
    }

    /**
     * Forwarded directly from the scrape service.
     */
    override val games = scrapeService.activeScrapedIds

    /**
     * combine emits only once all four settings flows have a value, then again whenever any one of
     * them changes, each time passing the latest four values to combineFolderSettings.
     */
    override val settings = combine(
        settingsRepository.homeFlow,
        settingsRepository.libraryFlow,
        settingsRepository.appearanceFlow,
        settingsRepository.artworkFlow,
    ) { home, library, general, artwork ->
        combineFolderSettings(home, library, general, artwork)
    }

    /**
     * snapshotFlow reruns gameProgress whenever Compose snapshot state read inside it changes;
     * equal maps are dropped and conflate lets a slow collector skip straight to the newest map.
     */
    override val achievementProgress = snapshotFlow { gameProgress() }
        .distinctUntilChanged()
        .conflate()

    /**
     * Every message from this gateway goes out with the Info icon.
     */
    override fun showMessage(message: String) {
        notifications.onNotification(NotificationIcon.Info, message)
    }

    /**
     * The compact flag is stored as the library's show-shortcuts setting, passed through
     * unchanged.
     */
    override fun setLibraryCompact(compact: Boolean) {
        librarySettingsManager.setShowShortcuts(compact)
    }

    override suspend fun buildViewState(
        data: ShortcutData,
        viewType: ShortcutViewType,
        slotsEnabled: Boolean,
        sortType: SortType,
        screen: TileSlotScreen,
    ): ShortcutViewState =
        buildViewStateSnapshot(data, viewType, slotsEnabled, 1, sortType, tileArtScreen = screen)

    override suspend fun saveFolderItems(folderId: String, itemIds: List<String>) {
        // Only FolderMetadata is rewritten, with its children replaced in the order of itemIds;
        // any other metadata, or null, is handed back unchanged.
        editService.metadataStore.saveMetadata(folderId) { current ->
            (current as? FolderMetadata)?.copy(childIds = itemIds.map { ShortcutId.of(it) }) ?: current
        }
    }

    override suspend fun scanFolder(folderId: String): Boolean {
        val id = ShortcutId.of(folderId)
        // A platform id is scanned from its root with an empty sub path; any other id must split
        // into a platform part and a sub path, and without a first part the scan is skipped and
        // false is returned.
        val (root, subPath) = if (id.isPlatformId()) {
            id to ""
        } else {
            val parent = id.romDirFirstPart()?.let { ShortcutId.of(it) } ?: return false
            // A missing second part falls back to an empty sub path, which scans from the platform
            // root.
            parent to (id.romDirSecondPart() ?: "")
        }
        // Read once at call time, so a setting change during the scan does not affect it.
        val includeHidden = settingsRepository.libraryFlow.value.showHiddenInDrawer
        val scan = indexRepository.scanSubPath(root.value, subPath, includeHidden)
        // False both when the platform does not exist and when the scan found no entities; the
        // rows are still upserted in the second case.
        return scan != null && scan.entities.isNotEmpty()
    }

    // With flattened ROM subfolders nothing nests; otherwise any game of the platform in a ROM
    // subfolder means the platform holds nested ROM folders.
    override fun nestsRomFolders(folderId: String): Flow<Boolean> =
        folderContentsResolver.flatten.flatMapLatest { flattened ->
            if (flattened) {
                flowOf(false)
            } else {
                // flatMapLatest drops this inner query as soon as the flatten setting changes, so
                // results from the old mode are not emitted after a switch.
                folderContentsResolver.dao.retroByPlatform(folderId).map { rows -> rows.any { it.romFolder.isNotEmpty() } }
            }
        }

    override fun setSortType(type: SortType) = homeSettingsManager.setFolderSortType(type)

    override fun observeFolder(folderId: String) = indexRepository.observeShortcut(folderId)

    override fun gameDetails(data: ShortcutData): Flow<FolderGameDetails> {
        val metadata = data.metadata
        // game may be null, in which case every details field comes from null-safe fallbacks and
        // the title falls back to the runtime display title.
        val game = ShortcutGameInfoResolver.resolveGame(metadata)
        // A missing or non-numeric RetroAchievements id yields null, which leaves achievements
        // null and recent badges empty.
        val gameId = (metadata as? RetroMetadata)?.retroAchievementId?.toLongOrNull()
        // A store game's play info: a Steam game's store id is the appid of its steam://rungameid/ file.
        val storeId = (data.entity as? RetroEntity)?.files?.firstOrNull { it.uri.scheme == "steam" }?.uri?.lastPathSegment
        // Narrowed to this game's entry and deduplicated, so progress changes for other games do
        // not rebuild these details.
        val progress = achievementProgress
            .map { all -> gameId?.let { all[it] } }
            .distinctUntilChanged()
        // Re-run whenever cover art changes so the details pick up the new images.
        return combine(progress, imageService.editVersionState) { gameProgress, _ -> gameProgress }
            .transform { gameProgress ->
                emit(
                    FolderGameDetails(
                        id = data.entity.id,
                        title = game?.name ?: data.runtimeInfo.displayTitle,
                        developer = FolderGameDetails.nonBlankOrNull(game?.developer),
                        year = game?.releaseYear?.toString(),
                        genres = FolderGameDetails.nonBlankOrNull(game?.genres),
                        overview = FolderGameDetails.nonBlankOrNull(game?.overview),
                        videoUrl = game?.videoURL,
                        websiteUrl = game?.wikipediaUrl,
                        platform = game?.platform,
                        players = game?.maxPlayers,
                        achievements = gameProgress,
                        art = detailsArt(data),
                        logo = loadImage(data, ImageType.Logo),
                        highlight = slotModel(data, MediaLayout.Grid, "hero"),
                        recentBadges = if (gameId != null) recentBadges(gameId) else emptyList(),
                        storePlay = storeId?.let { storePlay?.lookup(it) },
                    )
                )
            }
    }

    override fun observeShortcuts(folder: String) = folderContentsResolver.resolveChildren(folder)

    override suspend fun loadPlatformAchievements(platformId: String) {
        achievementsLoader.loadAchievementsForFolder(platformId)
    }

    /**
     * Returns null when the layout has no value for slotKey, when that slot id is not a known
     * slot, or when the artwork settings resolve the slot to SlotPick.None.
     */
    private suspend fun slotModel(data: ShortcutData, layout: MediaLayout, slotKey: String): ImageModel? {
        val slotId = findSlotValue(layout, slotKey) ?: return null
        val spec = MediaSlots.findById(slotId) ?: return null
        // Artwork settings are read once here and used both to pick the image and to choose the
        // slot's view type.
        val artwork = settingsRepository.artworkFlow.value
        val pick = artwork.resolvePick(spec)
        if (pick == SlotPick.None) return null
        // first() takes a single snapshot of the slot image flow, suspending until it emits; later
        // slot changes reach the details only through the edit version in gameDetails.
        val media = imageService.slotImageFlow(data.entity, slotId).first()
        return resolveImageModel(data.entity, spec, pick, MediaSlots.viewTypeFor(spec, artwork), media, context)
    }

    private suspend fun loadImage(data: ShortcutData, type: ImageType) =
        imageService.typeImageModelNow(data.entity, type, context)

    /** Banner art first, then poster art; the banner state is returned when neither is ready. */
    private suspend fun detailsArt(data: ShortcutData): ShortcutViewState {
        // Details art always uses the Grid layout on the Folder screen, whatever screen the caller
        // is showing.
        val layout = MediaLayout.Grid
        val screen = MediaScreen.Folder
        val banner = buildViewStateSnapshot(
            data, ShortcutViewType.Banner, false, 1,
            SortType.Default, tileArtScreen = TileSlotScreen(screen, layout),
        )
        if (banner.imageState is ShortcutImageState.Ready) return banner
        // The poster state is built only when the banner is not Ready, so at most two snapshots
        // are built per call.
        val poster = buildViewStateSnapshot(
            data, ShortcutViewType.Poster, false, 1,
            SortType.Default, tileArtScreen = TileSlotScreen(screen, layout),
        )
        if (poster.imageState is ShortcutImageState.Ready) return poster
        return banner
    }

    /** Badge URLs of the game's recent unlocks, newest first; empty without a dashboard or on failure. */
    private suspend fun recentBadges(gameId: Long): List<String> {
        val gw = dashboard ?: return emptyList()
        // Catching java.util.concurrent.CancellationException also matches coroutine cancellation,
        // since kotlinx's CancellationException is an alias of it on the JVM; rethrowing keeps
        // cancellation working while other failures fall back to an empty list.
        val unlocks = try {
            gw.recentUnlocks()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return emptyList()
        }
        // Unlocks from games A and B earned at 100 and 200 ms, with gameId A, keep only A's
        // unlocks, order them newest first and drop any that have no badge URL.
        return unlocks.filter { it.gameId == gameId }
            .sortedByDescending { it.earnedAtMillis }
            .mapNotNull { it.badgeUrl }
    }

    /** The user's progress per RetroAchievements game id; empty while RetroAchievements is not set up. */
    private fun gameProgress(): Map<Long, AchievementProgress> {
        val handler = retroAchievementsHandler
        // Until the handler is initialized the map is empty, so every game shows null progress.
        if (!handler.isInitialized) return emptyMap()
        // Keys pass through unchanged; only the counts are converted to Int for
        // AchievementProgress.
        return handler.progressCache.mapValues { (_, progress) ->
            AchievementProgress(progress.numAchieved.toInt(), progress.numPossibleAchievements.toInt())
        }
    }

    /**
     * Scans the folders of the platform shortcut [platformId] from [subPath] and stores the games
     * found there as its runtime rows; null when there is no such platform.
     */
    private suspend fun ShortcutIndexRepository.scanSubPath(
        platformId: String,
        subPath: String,
        loadAll: Boolean,
    ): RetroScanResult? {
        // A missing id or an entity that is not a PlatformEntity ends the scan with null; missing
        // platform metadata only means null is passed to the directory map decoder.
        val platform = getEntity(platformId) as? PlatformEntity ?: return null
        val metadata = getMetadata(platform.id) as? PlatformMetadata
        // The scanner is given the platform's id and short name, the decoded directory map, the
        // sub path as its root, an empty covered set and the hidden-entry flag.
        val scan = platformGameScanner.scanRetroFrom(
            platform = platform.id,
            platformId = platform.shortName,
            directoryMap = PlatformUriDataHelper.decode(metadata?.uriDataJson),
            rootPath = subPath,
            covered = emptySet(),
            loadAll = loadAll,
        )
        // Rows are stored before returning, so the scan result is kept even when the caller only
        // checks whether it is empty.
        upsertRetroRows(scan.entities)
        return scan
    }
}
