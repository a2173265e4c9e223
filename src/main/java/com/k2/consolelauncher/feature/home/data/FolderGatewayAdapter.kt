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
import com.k2.consolelauncher.feature.home.presentation.GameDetails
import com.k2.consolelauncher.feature.home.presentation.slotIdFor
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
import com.k2.consolelauncher.shortcuts.presentation.loadImageContent
import com.k2.consolelauncher.shortcuts.presentation.slotImageModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * Implementation of [FolderGateway] on top of the shortcut, settings and media services.
 * Page browsing is delegated to the given [BrowsePageSource].
 */
class FolderGatewayAdapter(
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

    override val covers = imageService.coverVersion

    // Emits only on edits made after collection started; the current nonce is skipped.
    override val editedImageIds: Flow<Set<String>> = flow {
        // Reading the current value before collecting is what lets the first collected nonce be
        // recognized and dropped, so subscribers never get a replay of edits made before they
        // subscribed.
        var lastNonce = imageService.editNonce.value
        imageService.editNonce.collect { nonce ->
            if (nonce != lastNonce) {
                lastNonce = nonce
                // The emitted set is read from the separate editedImageIds state at this moment,
                // so it reflects whatever that state holds now rather than a value tied to this
                // particular nonce.
                emit(imageService.editedImageIds.value)
            }
        }
    }

    override val games = scrapeService.games

    override val settings = combine(
        settingsRepository.home,
        settingsRepository.library,
        settingsRepository.general,
        settingsRepository.display,
        settingsRepository.artwork,
    ) { home, library, general, display, artwork ->
        FolderSettings(home, library, general, display, artwork)
    }

    /**
     * Reading the Compose state inside snapshotFlow turns it into a flow; conflate lets slow
     * collectors skip intermediate progress values and see only the latest.
     */
    override val achievementProgress = snapshotFlow { retroAchievementsHandler.gameProgress }
        .distinctUntilChanged()
        .conflate()

    override fun showMessage(message: String) {
        notifications.show(message)
    }

    override fun setLibraryCompact(compact: Boolean) {
        librarySettingsManager.setLibraryCompact(compact)
    }

    override suspend fun buildViewState(
        data: ShortcutData,
        viewType: ShortcutViewType,
        slotsEnabled: Boolean,
        sortType: SortType,
        screen: TileSlotScreen,
    ): ShortcutViewState =
        buildViewStateSnapshot(data, viewType, slotsEnabled, 1, sortType, slotScreen = screen)

    override suspend fun saveFolderItems(folderId: String, itemIds: List<String>) {
        editService.saveItems(folderId, itemIds)
    }

    override suspend fun scanFolder(folderId: String): Boolean {
        val id = ShortcutId(folderId)
        // A root id scans its own tree with an empty sub-path; any other id scans its parent root
        // at its sub-path.
        val (root, subPath) = if (id.isRoot) {
            id to ""
        } else {
            // An id that is not a root but has no parent cannot be scanned and counts as having no
            // content.
            val parent = id.parent ?: return false
            parent to (id.subPath ?: "")
        }
        // The hidden-files setting is read once at call time; a later change does not affect a
        // scan already running.
        val includeHidden = settingsRepository.library.value.includeHidden
        val scan = indexRepository.scanSubPath(root.value, subPath, includeHidden)
        // A null scan result and a scan without content are treated the same.
        return scan != null && scan.hasContent
    }

    override fun nestsRomFolders(folderId: String) =
        folderContentsResolver.nestsRomFolders(ShortcutId(folderId))

    override fun setSortType(type: SortType) = homeSettingsManager.setSortType(type)

    override fun observeFolder(folderId: String) = folderContentsResolver.observeFolder(folderId)

    override fun gameDetails(data: ShortcutData): Flow<GameDetails> {
        val metadata = data.metadata
        val game = ShortcutGameInfoResolver.resolveGame(metadata)
        val gameId = (metadata as? RetroMetadata)?.gameId?.toLongOrNull()
        // A game id that is missing or not numeric yields null progress for every map, and
        // distinctUntilChanged keeps unrelated games' progress updates from rebuilding these
        // details.
        val progress = achievementProgress
            .map { all -> gameId?.let { all[it] } }
            .distinctUntilChanged()
        // Re-run whenever cover art changes so the details pick up the new images.
        return combine(progress, imageService.coverVersion) { gameProgress, _ -> gameProgress }
            .transform { gameProgress ->
                emit(
                    GameDetails(
                        game = game,
                        gameId = gameId,
                        progress = gameProgress,
                        art = detailsArt(data),
                        logo = loadImage(data, ImageType.Logo),
                        hero = slotModel(data, MediaLayout.Grid, "hero"),
                        badges = if (gameId != null) recentBadges(gameId) else emptyList(),
                    )
                )
            }
    }

    override fun observeShortcuts(folder: String) = indexRepository.observeShortcutsForFolder(folder)

    override suspend fun loadPlatformAchievements(platformId: String) {
        achievementsLoader.load(platformId)
    }

    private suspend fun slotModel(data: ShortcutData, layout: MediaLayout, slotKey: String): Any? {
        val slotId = slotIdFor(layout, slotKey) ?: return null
        val spec = MediaSlots.spec(slotId) ?: return null
        val artwork = settingsRepository.artwork.value
        val pick = artwork.pickFor(spec)
        // A slot whose artwork setting picks nothing resolves no media at all.
        if (pick == SlotPick.None) return null
        // Only the first resolved media value is used, so later changes to this slot are not
        // observed here; cover changes re-run it through gameDetails.
        val media = imageService.resolveSlot(data.entity, slotId).first()
        return slotImageModel(data.entity, spec, pick, MediaSlots.options(spec, artwork), media, context)
    }

    private suspend fun loadImage(data: ShortcutData, type: ImageType) =
        loadImageContent(imageService, data.entity, type, context)

    /** Banner art first, then poster art; the banner state is returned when neither is ready. */
    private suspend fun detailsArt(data: ShortcutData): ShortcutViewState {
        val layout = MediaLayout.Grid
        val screen = MediaScreen.Folder
        val banner = buildViewStateSnapshot(
            data, ShortcutViewType.Banner, false, 1,
            SortType.Default, slotScreen = TileSlotScreen(screen, layout),
        )
        if (banner.imageState is ShortcutImageState.Ready) return banner
        val poster = buildViewStateSnapshot(
            data, ShortcutViewType.Poster, false, 1,
            SortType.Default, slotScreen = TileSlotScreen(screen, layout),
        )
        if (poster.imageState is ShortcutImageState.Ready) return poster
        // When neither view type has a ready image, the banner state is returned so the caller
        // shows the banner's loading or missing state.
        return banner
    }

    /** Badge URLs of the game's recent unlocks, newest first; empty without a dashboard or on failure. */
    private suspend fun recentBadges(gameId: Long): List<String> {
        val gw = dashboard ?: return emptyList()
        val unlocks = try {
            gw.getRecentUnlocks()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failing dashboard call degrades to no badges instead of failing the whole details
            // flow.
            return emptyList()
        }
        // Unlocks without a badge URL are dropped after sorting, so the order of the remaining
        // URLs stays newest first.
        return unlocks.filter { it.gameId == gameId }
            .sortedByDescending { it.earnedAtMillis }
            .mapNotNull { it.badgeUrl }
    }
}
