package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.mutableStateOf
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
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFilter
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseList
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseOrderHold
import com.k2.consolelauncher.feature.home.presentation.browse.FindApplyTrace
import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState
import com.k2.consolelauncher.feature.home.presentation.browse.PagedOrderHold
import com.k2.consolelauncher.feature.home.presentation.browse.browseListOf
import com.k2.consolelauncher.feature.home.presentation.browse.buildListData
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class FolderViewModel(
    private val gateway: FolderGateway,
    private val strings: StringResolver,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    private val screenState = mutableStateOf(FolderScreenState())

    private val gameDetails = mutableStateOf<FolderGameDetails?>(null)

    private val _folderIdFlow = MutableStateFlow<ShortcutId?>(null)

    private val _folderNameFlow = MutableStateFlow<String?>(null)

    private var pendingFolderId: String? = null

    private var pendingJob: Job? = null

    private var lastAchievementId: String? = null

    private var achievementJob: Job? = null

    private val achievementsEnabled = MutableStateFlow(false)

    @Volatile
    private var currentFolderId: String? = null

    private val findInputs = BrowseFindInputs()

    private val applyTrace = FindApplyTrace()

    private val listTrace = ClTrace.Latest("CL.folder.list")

    private val orderHold = BrowseOrderHold()

    private val pagedOrderHold = PagedOrderHold()

    private val achievementsFlag = mutableStateOf(false)

    private fun memoryStates(folderId: String, shortcuts: Flow<List<ShortcutData>>): Flow<FolderScreenState> {
        val shortcut = gateway.observeShortcut(folderId)
        val settings = gateway.settings
        val inputs = findInputs.inputs.onEach { applyTrace.record(it) }
        // Ordering is held while either focus or input is held, and released only when both are
        // false.
        val holdOrder = combine(gateway.focusHeld, gateway.inputHeld) { focus, input -> focus || input }
        // Any change in the shortcuts, the folder's own data, settings, find inputs or hold state
        // rebuilds the whole screen state off the main thread.
        return combine(shortcuts, shortcut, settings, inputs, holdOrder) { list, data, folderSettings, find, hold ->
            buildFolderState(folderId, data, list, folderSettings, find, hold)
        }.flowOn(defaultDispatcher)
    }

    private fun pagedFolderState(
        folderId: String,
        inputs: PagedFolderInputs,
        data: BrowseListData,
        viewState: ShortcutViewState?,
    ): FolderScreenState {
        val settings = inputs.settings
        val find = inputs.find
        val slotPicks = settings.slotPicks
        val findSheet = FindSheetState(find.query, find.mode, settings.sortType, settings.showHidden, emptyList())
        val entity = inputs.data?.entity
        val label = inputs.data?.title?.text ?: ""
        val key = Triple(
            ShortcutId.of(folderId),
            BrowseFilter(find.query, find.mode, settings.showHidden),
            settings.sortType,
        )
        var listData = data
        val held = pagedOrderHold.last
        // While the order is held, keep the previously shown paged items if the size did not change.
        if (inputs.holdOrder && key == pagedOrderHold.key) {
            // Swap in the held snapshot only when it is a different paged source of the same item
            // count. If the counts differ, the fresh data is shown so positions never point past
            // the end.
            if (held?.paged !== data.paged && held?.paged != null && data.paged != null &&
                held.items.size == data.items.size
            ) {
                // The held paged source is rebound before it is shown again, so it stays usable in
                // place of the fresh one.
                held.paged?.rebind(null, false)
                listData = held
            }
        }
        // The key and snapshot are recorded on every pass, held or not, so a later hold compares
        // against what was actually shown.
        pagedOrderHold.key = key
        pagedOrderHold.last = listData
        val secondary = slotPicks.secondary
        return FolderScreenState(
            folderId,
            entity,
            label,
            viewState,
            listData,
            findSheet.isActive,
            false,
            false,
            settings.viewType,
            slotPicks.primary != SlotPick.None,
            slotPicks.tertiary,
            secondary != SlotPick.None,
            secondary is SlotPick.Type,
            inputs.holdOrder,
            findSheet,
            settings.sortType,
            false,
            settings.showTitles,
            settings.showBadges,
        )
    }

    private suspend fun buildFolderState(
        folderId: String,
        data: ShortcutData?,
        shortcuts: List<ShortcutData>,
        settings: FolderSettings,
        inputs: FindInputs,
        holdOrder: Boolean,
    ): FolderScreenState {
        val entity = data?.entity
        val browsable = entity is FolderEntity || entity is PlatformEntity
        val showHidden = settings.showHidden
        val findSheet = FindSheetState(inputs.query, inputs.mode, settings.sortType, showHidden, emptyList())
        // A folder id whose data is gone or is neither a folder nor a platform yields an empty,
        // missing state instead of an error.
        if (data == null || !browsable) {
            return FolderScreenState(
                folderId = folderId,
                listData = BrowseListData.EMPTY,
                findSheet = findSheet,
                sortType = settings.sortType,
                isMissing = true,
            )
        }
        val hasHidden = shortcuts.any { it.attributes.flags.hidden }
        // The list counts as filtered when a find is active, or when hidden shortcuts exist and
        // are not shown. An empty list, or one with no hidden items, is unfiltered.
        val filtered = findSheet.isActive || (!showHidden && hasHidden)
        // Ids starting with "romdir_" are placed as platforms even though they are not platform
        // ids.
        val location = if (ShortcutId.of(folderId).isPlatform || folderId.startsWith("romdir_")) {
            ShortcutLocation.Platform
        } else {
            ShortcutLocation.Folder
        }
        val filter = BrowseFilter(inputs.query, inputs.mode, showHidden)
        val key = Triple(ShortcutId.of(folderId), filter, settings.sortType)
        var list = browseListOf(shortcuts, filter, settings.sortType, location) { it.title.text }
        // While the order is held, keep the previous ordering if the same shortcuts are shown.
        val held = orderHold.last?.takeIf { holdOrder && key == orderHold.key }
        if (held != null) {
            val byId = list.items.associateBy { ShortcutId.of(it.entity.id) }
            // The held order is reused only when the fresh list has exactly the same set of ids.
            // One added or removed shortcut drops the hold and shows the freshly sorted list.
            if (byId.size == held.items.size && held.items.all { byId.containsKey(ShortcutId.of(it.entity.id)) }) {
                // Items are taken from the fresh list but placed in the held order, so updated
                // titles or flags still appear without items jumping under the user's focus.
                list = BrowseList(held.items.map { byId.getValue(ShortcutId.of(it.entity.id)) }, held.index)
            }
        }
        orderHold.key = key
        orderHold.last = list
        val listData = buildListData(list, viewStateBuilder(settings))
        val isPlatform = entity is PlatformEntity
        val label = data.title.text
        val viewState = tileViewState(data, settings)
        // Manual reordering needs the full unfiltered list, so hiding even one item disables it.
        // Platform and system folders are never reorderable.
        val canReorder = !filtered && settings.sortType.isManual && !isPlatform && !ShortcutId.of(folderId).isSystem
        // Folders whose id starts with "inner_" are not editable, like platform and system
        // folders.
        val canEdit = !isPlatform && !folderId.startsWith("inner_") && !ShortcutId.of(folderId).isSystem
        val slotPicks = settings.slotPicks
        val secondary = slotPicks.secondary
        return FolderScreenState(
            folderId,
            entity,
            label,
            viewState,
            listData,
            filtered,
            canReorder,
            canEdit,
            settings.viewType,
            slotPicks.primary != SlotPick.None,
            slotPicks.tertiary,
            secondary != SlotPick.None,
            secondary is SlotPick.Type,
            holdOrder,
            findSheet,
            settings.sortType,
            false,
            settings.showTitles,
            settings.showBadges,
        )
    }

    private suspend fun tileViewState(data: ShortcutData, settings: FolderSettings): ShortcutViewState =
        gateway.buildViewState(
            data,
            ShortcutViewType.Tile,
            false,
            settings.sortType,
            TileSlotScreen(MediaScreen.Home),
        )

    fun currentState(): FolderScreenState = screenState.value

    fun viewStateFor(id: String): ShortcutViewState? {
        val items = currentState().listData.items
        // A negative index means the id is absent, so the result is null.
        val index = items.indexOfId(id).takeIf { it >= 0 }
        return index?.let { items[it] }
    }

    fun selectFolder(appId: String) {
        // The id is stored before the flow is updated so readers of currentFolderId never lag the
        // flow.
        currentFolderId = appId
        _folderIdFlow.value = ShortcutId.of(appId)
        if (achievementsEnabled.value) {
            // Details are rebuilt only when the selected id changes, which keeps an expanded panel
            // from collapsing when the same item is selected again.
            if (gameDetails.value?.id != appId) {
                val state = viewStateFor(appId)
                val title = state?.title ?: run {
                    // With no view state and no data for this id, selection leaves the details
                    // unchanged.
                    val data = currentState().listData.items.findData(appId) ?: return
                    data.title.text
                }
                gameDetails.value = updateTileArt(FolderGameDetails(appId, title, state, isExpanded = false), state)
            }
        }
    }

    private fun maybeLoadAchievements(appId: String) {
        viewModelScope.launch {
            // Failures while loading achievements are ignored.
            try {
                gateway.loadAchievements(appId)
            } catch (e: Exception) {
            }
        }
    }

    private fun viewStateBuilder(settings: FolderSettings): suspend (ShortcutData) -> ShortcutViewState {
        val viewType = settings.viewType
        // Column view always uses text items, whatever item type the settings choose.
        val type = if (viewType == FolderViewType.Column) ShortcutViewType.Text else settings.shortcutViewType
        val screen = TileSlotScreen(MediaScreen.Folder, tileLayoutFor(viewType))
        return { data -> gateway.buildViewState(data, type, false, settings.sortType, screen) }
    }

    private fun updateTileArt(details: FolderGameDetails, state: ShortcutViewState?): FolderGameDetails {
        val ready = state?.image as? ShortcutImageState.Ready
        val art = ready?.let { TileArt(it.image, it.cacheKey) }
        // The preview is kept only for folder-preview images. Ready images go into tileArt
        // instead, and any other image state leaves both null.
        val preview = if (state != null && state.image is ShortcutImageState.FolderPreview) state else null
        return details.copy(
            tileArt = art,
            secondaryPickIsType = currentState().secondaryPickIsType,
            previewState = preview,
        )
    }

    companion object
}
