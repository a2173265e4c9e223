/*
 * Keeps the state of one folder or platform screen and rebuilds it whenever the folder, its
 * shortcuts, settings, find inputs, covers or games change. Two builders produce a
 * FolderScreenState: buildFolderState works from a complete in-memory list, and pagedFolderState
 * works from the gateway's pages. Each builder has its own order hold, so that while art is being
 * fetched a re-emitted list keeps the order already on screen. onFolderState publishes each state,
 * sets the fallback focus and starts one achievements load per folder. selectFolder tracks the
 * focused item and, while details are enabled, fills gameDetails from the item's current view
 * state.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFilter
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseList
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseOrderHold
import com.k2.consolelauncher.feature.home.presentation.browse.FindApplyTrace
import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState
import com.k2.consolelauncher.feature.home.presentation.browse.PagedOrderHold
import com.k2.consolelauncher.feature.home.presentation.browse.buildBrowseList
import com.k2.consolelauncher.feature.home.presentation.browse.followUps
import com.k2.consolelauncher.feature.home.presentation.browse.isAlphabetical
import com.k2.consolelauncher.feature.home.presentation.browse.pagedListData
import com.k2.consolelauncher.feature.home.presentation.browse.toListData
import com.k2.consolelauncher.shortcuts.data.BrowseQuery
import com.k2.consolelauncher.shortcuts.data.BrowseScope
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RemoteScope
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Reads and writes all data through the gateway and resolves message texts through strings. The
 * dispatcher is where memoryStates runs its combine; it defaults to Default unless a caller passes
 * another.
 */
internal class FolderViewModel(
    internal val gateway: FolderGateway,
    private val strings: StringResolver,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Compose state that the screen reads. onFolderState replaces it as a whole, and currentState,
     * viewStateFor and updateTileArt read it back.
     */
    internal val screenState = mutableStateOf(FolderScreenState())

    /**
     * Null until selectFolder fills it while details are enabled. Selecting the id it already
     * holds leaves it unchanged.
     */
    internal val gameDetails = mutableStateOf<FolderGameDetails?>(null)

    /** The focused item; the details pane follows it, else [fallbackId]. */
    internal val _folderIdFlow = MutableStateFlow<ShortcutId?>(null)

    private val _folderNameFlow = MutableStateFlow<String?>(null)

    private var pendingFolderId: String? = null

    private var pendingJob: Job? = null

    /**
     * Folder whose achievements load onFolderState started last; comparing against it limits each
     * folder to one load until another folder is published.
     */
    internal var lastAchievementId: String? = null

    private var achievementJob: Job? = null

    /** Details are loaded only while the view shows them. */
    internal val achievementsEnabled = MutableStateFlow(false)

    /** The first item of the list, shown in the details pane while nothing is focused. */
    internal val fallbackId = MutableStateFlow<ShortcutId?>(null)

    /** True while a scan of the folder runs. */
    internal val scanState = mutableStateOf(false)

    /** The folder or platform id being observed. */
    @Volatile
    internal var sourceKey: String? = null

    /**
     * Set by selectFolder and read inside pagedList's flow on every page emission, so it is marked
     * volatile to make the latest focus visible there.
     */
    @Volatile
    private var currentFolderId: String? = null

    /**
     * Holds the find query and active flag as Compose state, which findInputsFlow reads.
     */
    internal val findInputs = BrowseFindInputs()

    /**
     * snapshotFlow re-reads both states after each snapshot change and emits only when the new
     * FindInputs differs from the previous one.
     */
    internal val findInputsFlow = snapshotFlow { FindInputs(findInputs.query.value, findInputs.active.value) }

    /**
     * Records each find input that passes through memoryStates; onFolderState ends its latest span
     * once the matching state is published.
     */
    internal val applyTrace = FindApplyTrace()

    /**
     * Timing span begun in observeFolder and ended in onFolderState.
     */
    private val listTrace = ClTrace.Latest("CL.folder.list")

    /**
     * Key and last list of buildFolderState, compared on the next call to decide whether the
     * previous order is kept.
     */
    private val orderHold = BrowseOrderHold()

    /**
     * Key and list data of pagedFolderState, used the same way for paged listings.
     */
    private val pagedOrderHold = PagedOrderHold()

    private val achievementsFlag = mutableStateOf(false)

    /**
     * Launched in viewModelScope at construction, so this observer runs until the view model is
     * cleared, independent of observeFolder.
     */
    init {
        viewModelScope.launch(block = ObserveDetailsLauncher(this))
    }

    /** Streams the folder's screen state until the caller's scope ends (the screen's effect). */
    suspend fun observeFolder(folderId: String) {
        // Recorded before anything is collected, so reorder and scan, which return early while it
        // is null, act on this folder.
        sourceKey = folderId
        listTrace.begin()
        // coroutineScope suspends until everything launched inside it finishes; cancelling the
        // caller's scope cancels that work too.
        coroutineScope { ObserveFolderCoroutine(this@FolderViewModel, folderId).invoke(this) }
    }

    /**
     * Merges the folder's own data, the shortcut list passed in, settings, find inputs and a
     * pairing of covers with games into one stream of screen states.
     */
    internal fun memoryStates(folderId: String, shortcuts: Flow<List<ShortcutData>>): Flow<FolderScreenState> {
        val shortcut = gateway.observeFolder(folderId)
        val settings = gateway.settings
        val inputs = findInputsFlow.onEach { applyTrace.record(it) }
        // Art fetches of this folder's games hold the order; a cover change re-emits the same set.
        val scraped = combine(gateway.covers, gateway.games, MemoryStatesIdentity())
        // combine waits until each source has emitted once, then re-runs MemoryStatesListData with
        // the latest value of every source whenever any one of them emits; flowOn moves that work
        // and the upstream collection onto the dispatcher.
        return combine(shortcut, shortcuts, settings, inputs, scraped, MemoryStatesListData(this, folderId))
            .flowOn(dispatcher)
    }

    /** The paged listing of a platform: the gateway's pages for the folder's query. */
    internal fun pagedList(inputs: PagedFolderInputs, folderId: String): Flow<BrowseListData> = channelFlow {
        val settings = inputs.settings
        val find = inputs.find
        // A blank query excludes remote results, while any non-blank text, such as "zel", includes
        // them.
        val query = BrowseQuery(
            BrowseScope.Platform(folderId),
            settings.folderSortType,
            ShortcutLocation.Platform,
            settings.showHiddenInDrawer,
            find.unplayedOnly,
            find.query,
            if (find.query.isBlank()) RemoteScope.Exclude else RemoteScope.Include,
        )
        // collectLatest cancels the handling of the previous pages when new pages arrive, so
        // follow-ups for stale pages stop.
        gateway.queryPaged(query).collectLatest { pages ->
            val data = pagedListData(pages, this@channelFlow, currentFolderId, gateway::fetchPageItems, viewStateBuilder(settings))
            // The first data is sent at once; followUps may then send more for the same pages and
            // is told whether the sort is alphabetical.
            send(data)
            followUps(data, pages, isAlphabetical(query.sort, query.location), currentFolderId) { send(it) }
        }
    }

    /**
     * Builds the screen state for paged data. Unlike buildFolderState, it never reports not-found
     * and always leaves reordering and editing off, and the tile view state comes from the caller.
     */
    internal fun pagedFolderState(
        folderId: String,
        inputs: PagedFolderInputs,
        data: BrowseListData,
        viewState: ShortcutViewState?,
    ): FolderScreenState {
        val settings = inputs.settings
        val find = inputs.find
        val slotPicks = settings.picks
        val findSheet = FindSheetState(find.query, find.unplayedOnly, settings.folderSortType, settings.showHiddenInDrawer, emptyList())
        val entity = inputs.folderData?.entity
        val label = inputs.folderData?.runtimeInfo?.displayTitle ?: ""
        // Identifies what is shown: the folder, the filter and the sort. A change in any part ends
        // the hold.
        val key = Triple(
            ShortcutId.of(folderId),
            BrowseFilter(find.query, find.unplayedOnly, settings.showHiddenInDrawer),
            settings.folderSortType,
        )
        var listData = data
        val held = pagedOrderHold.listData
        // While the order is held, keep the previously shown paged items if the size did not change.
        if (inputs.scraping && key == pagedOrderHold.orderState) {
            // Reuse needs two distinct non-null paged sources and equal item counts. For example,
            // 40 held items against 40 new ones keeps the held data, while 40 against 41 shows the
            // new data.
            if (held?.paged !== data.paged && held?.paged != null && data.paged != null &&
                held.items.size == data.items.size
            ) {
                // The held paged source is reloaded before it is shown again, so it stays usable in
                // place of the fresh one.
                held.paged?.refresh(null, false)
                listData = held
            }
        }
        // Stored on every call, whether or not the held data was reused, so the next comparison is
        // made against what is on screen.
        pagedOrderHold.orderState = key
        pagedOrderHold.listData = listData
        val secondary = slotPicks.rowThumb
        return FolderScreenState(
            folderId,
            entity,
            label,
            viewState,
            listData,
            findSheet.hasActiveFilter,
            false,
            false,
            settings.folderViewType,
            slotPicks.highlightBg != SlotPick.None,
            slotPicks.rightImage,
            secondary != SlotPick.None,
            secondary is SlotPick.Type,
            inputs.scraping,
            findSheet,
            settings.folderSortType,
            false,
            settings.hideBottomBar,
            settings.hideTitleWithoutLogo,
        )
    }

    /**
     * Builds the screen state from a full shortcut list: it filters and sorts the list, keeps the
     * held order if it still applies, and derives the reorder and edit permissions.
     */
    internal suspend fun buildFolderState(
        folderId: String,
        data: ShortcutData?,
        shortcuts: List<ShortcutData>,
        settings: FolderSettings,
        inputs: FindInputs,
        holdOrder: Boolean,
    ): FolderScreenState {
        val entity = data?.entity
        val browsable = entity is FolderEntity || entity is PlatformEntity
        val showHidden = settings.showHiddenInDrawer
        val findSheet = FindSheetState(inputs.query, inputs.unplayedOnly, settings.folderSortType, showHidden, emptyList())
        // A missing shortcut, or one that is neither a folder nor a platform, gives an empty
        // not-found state and leaves the order hold untouched.
        if (data == null || !browsable) {
            return FolderScreenState(
                folderId = folderId,
                listData = BrowseListData.Empty,
                find = findSheet,
                sortType = settings.folderSortType,
                notFound = true,
            )
        }
        val hasHidden = shortcuts.any { it.metadata.commonMetadata.hidden }
        // Counts as filtered when a find filter is active, or when hidden shortcuts exist but are
        // not being shown.
        val filtered = findSheet.hasActiveFilter || (!showHidden && hasHidden)
        // Platform ids and ids with the romdir_ prefix are listed as platforms; every other id is
        // listed as a folder.
        val location = if (ShortcutId.of(folderId).isPlatformId() || folderId.startsWith("romdir_")) {
            ShortcutLocation.Platform
        } else {
            ShortcutLocation.Folder
        }
        val filter = BrowseFilter(inputs.query, inputs.unplayedOnly, showHidden)
        val key = Triple(ShortcutId.of(folderId), filter, settings.folderSortType)
        var list = buildBrowseList(shortcuts, filter, settings.folderSortType, location) { true }
        // While the order is held, keep the previous ordering if the same shortcuts are shown.
        val held = orderHold.last?.takeIf { holdOrder && key == orderHold.key }
        if (held != null) {
            val byId = list.items.associateBy { ShortcutId.of(it.entity.id) }
            // Requires the same set of ids. For example, a held order B, A, C with new items A, B,
            // C gives B, A, C built from the fresh items; an added or missing id keeps the fresh
            // order.
            if (byId.size == held.items.size && held.items.all { byId.containsKey(ShortcutId.of(it.entity.id)) }) {
                // The held index is kept together with the held order.
                list = BrowseList(held.items.map { byId.getValue(ShortcutId.of(it.entity.id)) }, held.index)
            }
        }
        orderHold.key = key
        orderHold.last = list
        val listData = list.toListData(viewStateBuilder(settings))
        val isPlatform = entity is PlatformEntity
        val label = data.runtimeInfo.displayTitle
        val viewState = tileViewState(data, settings)
        // Manual reordering needs an unfiltered list in default sort, in a folder that is neither
        // a platform nor flagged.
        val canReorder = !filtered && settings.folderSortType == SortType.Default && !isPlatform && !ShortcutId.of(folderId).isFolderFlagged()
        // Editing is refused for platforms, inner_ ids and flagged folders, whatever the filter or
        // sort.
        val canEdit = !isPlatform && !folderId.startsWith("inner_") && !ShortcutId.of(folderId).isFolderFlagged()
        val slotPicks = settings.picks
        val secondary = slotPicks.rowThumb
        return FolderScreenState(
            folderId,
            entity,
            label,
            viewState,
            listData,
            filtered,
            canReorder,
            canEdit,
            settings.folderViewType,
            slotPicks.highlightBg != SlotPick.None,
            slotPicks.rightImage,
            secondary != SlotPick.None,
            secondary is SlotPick.Type,
            holdOrder,
            findSheet,
            settings.folderSortType,
            false,
            settings.hideBottomBar,
            settings.hideTitleWithoutLogo,
        )
    }

    /**
     * The header tile is built as a Tile on the home media screen, while list items use the folder
     * screen through viewStateBuilder.
     */
    internal suspend fun tileViewState(data: ShortcutData, settings: FolderSettings): ShortcutViewState =
        gateway.buildViewState(
            data,
            ShortcutViewType.Tile,
            false,
            settings.folderSortType,
            TileSlotScreen(MediaScreen.Home),
        )

    /** Publishes a new screen state (compiled ObserveFolderCollector). */
    internal fun onFolderState(folderId: String, value: FolderScreenState) {
        screenState.value = value
        listTrace.end()
        applyTrace.latest.end()
        // Becomes the first item's key, or null when the list is empty.
        fallbackId.value = value.listData.items.keyAt(0)?.let { ShortcutId.of(it) }
        // Details are on in every view type other than Grid, and in Grid only while game
        // backgrounds are shown.
        achievementsEnabled.value = value.viewType != FolderViewType.Grid || value.gameBackgrounds
        // The id is recorded before launching, so later emissions for the same folder never start
        // a second load. Other folder kinds leave the id unrecorded.
        if (lastAchievementId != folderId &&
            (value.folderEntity is FolderEntity || value.folderEntity is PlatformEntity)
        ) {
            lastAchievementId = folderId
            maybeLoadAchievements(folderId)
        }
    }

    fun currentState(): FolderScreenState = screenState.value

    /**
     * Returns null when the id is not in the current list, because indexOfKey's negative result is
     * dropped.
     */
    fun viewStateFor(id: String): ShortcutViewState? {
        val items = currentState().listData.items
        val index = items.indexOfKey(id).takeIf { it >= 0 }
        return index?.let { items[it] }
    }

    /**
     * Records the focus for the paged list and the details flow; details are rebuilt only while
     * enabled and only when the id differs from the one shown.
     */
    fun selectFolder(appId: String) {
        currentFolderId = appId
        _folderIdFlow.value = ShortcutId.of(appId)
        if (achievementsEnabled.value) {
            if (gameDetails.value?.id != appId) {
                val state = viewStateFor(appId)
                // Without a view state, the title comes from the item's shortcut data; if that is
                // also missing, the method returns without touching the details.
                val title = state?.title ?: run {
                    val data = currentState().listData.items.shortcutData(appId) ?: return
                    data.runtimeInfo.displayTitle
                }
                // The details start with loaded set to false, and their art comes from the same
                // view state.
                gameDetails.value = updateTileArt(FolderGameDetails(appId, title, state, loaded = false), state)
            }
        }
    }

    fun setSortType(type: SortType) = gateway.setSortType(type)

    /** The gateway's compact setter writes the show-hidden setting. */
    fun setShowHidden(show: Boolean) = gateway.setLibraryCompact(show)

    /** Saves a manual order of the folder's items. */
    fun reorder(items: List<ShortcutViewState>) {
        // Does nothing until observeFolder has set a source.
        val folderId = sourceKey ?: return
        viewModelScope.launch { ReorderShortcutsBlock(this@FolderViewModel, folderId, items.map { ShortcutId.of(it.id) }).invoke() }
    }

    /** Scans the platform's folders for games; the scanning flag is on until it ends. */
    fun scan() {
        val folderId = sourceKey ?: return
        // The flag is set synchronously before the launch, so a repeat call made while the scan
        // runs returns here.
        if (scanState.value) return
        scanState.value = true
        viewModelScope.launch { ScanFolderBlock(this@FolderViewModel, folderId).invoke() }
    }

    /**
     * Resolves the string resource id and shows the text through the gateway.
     */
    internal fun message(id: Int) = gateway.showMessage(strings.get(id))

    private fun maybeLoadAchievements(appId: String) {
        // Runs in viewModelScope, so the load continues after the screen stops observing and is
        // cancelled with the view model.
        viewModelScope.launch {
            // Failures while loading achievements are ignored.
            try {
                gateway.loadPlatformAchievements(appId)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Captures the settings once, so every item of one list is built with the same item type and
     * media screen.
     */
    internal fun viewStateBuilder(settings: FolderSettings): suspend (ShortcutData) -> ShortcutViewState {
        val viewType = settings.folderViewType
        // List view always uses text items, whatever item type the settings choose.
        val type = if (viewType == FolderViewType.List) ShortcutViewType.Text else settings.folderAppType
        // The media layout follows the folder's view type.
        val screen = TileSlotScreen(MediaScreen.Folder, viewType.toMediaLayout())
        return { data -> ViewStateBuilderBlock(this, type, settings, screen).invoke(data) }
    }

    internal fun updateTileArt(details: FolderGameDetails, state: ShortcutViewState?): FolderGameDetails {
        // A Ready image gives tile art with its model and aspect ratio; a null state or any other
        // image kind gives null art.
        val ready = state?.imageState as? ShortcutImageState.Ready
        val art = ready?.let { TileArt(it.imageModel, it.aspectRatio) }
        // The preview is kept only for folder-preview images. Ready images go into the tile art
        // instead, and any other image state leaves both null.
        val preview = if (state != null && state.imageState is ShortcutImageState.FolderPreview) state else null
        // The chosen flag is read from the current screen state, not from the details passed in.
        return details.copy(
            tile = art,
            tileChosen = currentState().tileArtChosen,
            collage = preview,
        )
    }

    companion object
}
