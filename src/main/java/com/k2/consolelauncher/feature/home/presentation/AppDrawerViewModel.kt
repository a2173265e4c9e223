/*
 * Turns drawer settings, the selected section, the find inputs and the selected shortcut into a
 * stream of list data for the app drawer. Settings and Compose snapshot state are combined into
 * drawerInputsFlow, and listDataFlow switches on each new input. It takes either a paged retro
 * query, when the gateway is paged and the retro section applies, or an in-memory list built from
 * filtered ids; an All-section search that finds nothing locally falls back to the paged retro
 * search. Collectors launched in init recompute availableSections from settings and counts, move
 * the selection off a section that vanished, and cycle sections on key actions. List traces begin
 * when the section or find inputs change and end when list data reaches the collector.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.AppDrawerGateway
import com.k2.consolelauncher.feature.home.domain.DrawerKeyAction
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFilter
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseFindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.feature.home.presentation.browse.FindApplyTrace
import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState
import com.k2.consolelauncher.feature.home.presentation.browse.FindTypeToggle
import com.k2.consolelauncher.feature.home.presentation.browse.buildBrowseList
import com.k2.consolelauncher.feature.home.presentation.browse.followUps
import com.k2.consolelauncher.feature.home.presentation.browse.isAlphabetical
import com.k2.consolelauncher.feature.home.presentation.browse.pagedListData
import com.k2.consolelauncher.feature.home.presentation.browse.toListData
import com.k2.consolelauncher.shortcuts.data.BrowseQuery
import com.k2.consolelauncher.shortcuts.data.BrowseScope
import com.k2.consolelauncher.shortcuts.domain.RemoteScope
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Section state and find inputs are Compose state objects; the flows below observe them through
 * snapshotFlow, so UI writes to them drive the list without explicit calls.
 */
class AppDrawerViewModel(
    private val gateway: AppDrawerGateway,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Read on each page emission inside pagedList, which runs on the default dispatcher through
     * flowOn, so writes from the UI thread must be visible there; it is handed to pagedListData
     * and followUps on every page set.
     */
    @Volatile
    var pendingFocusKey: String? = null

    /**
     * Observed by drawerInputsFlow and rewritten by observeAvailableSections whenever the current
     * section stops being available.
     */
    val selectedSection = mutableStateOf(DrawerSection.All)
    internal val findInputs = BrowseFindInputs()
    /**
     * Both state values are read inside the block, so a change to either one re-runs it;
     * snapshotFlow emits only when the new FindInputs differs from the previous one.
     */
    private val findInputsFlow = snapshotFlow { FindInputs(findInputs.query.value, findInputs.active.value) }
    /**
     * Holds only All until settings and counts first arrive in observeAvailableSections.
     */
    val availableSections = mutableStateOf(listOf(DrawerSection.All))
    private val listTrace = ClTrace.Latest("CL.drawer.list")
    private val findTrace = FindApplyTrace()
    val selectedShortcut = mutableStateOf<ShortcutId?>(null)
    /**
     * Shared settings source read by findState, drawerInputsFlow and observeAvailableSections.
     */
    private val settings = gateway.getSettings()

    /**
     * Builds one FindTypeToggle per AppDrawerType entry, enabled unless that type is in
     * disabledDrawerTypes; combine emits nothing until both settings and find inputs have produced
     * a value.
     */
    val findState: Flow<FindSheetState> = combine(
        settings,
        findInputsFlow,
    ) { value, inputs ->
        FindSheetState(
            query = inputs.query,
            unplayedOnly = inputs.unplayedOnly,
            sort = value.drawerSortType,
            showHidden = value.showHiddenInDrawer,
            types = AppDrawerType.entries.map { type ->
                FindTypeToggle(type = type, enabled = type !in value.disabledDrawerTypes)
            },
        )
    }

    /**
     * The onEach hooks start the list trace and record find inputs as soon as either source
     * changes, before combine emits. ids is always empty here, excluded is the selected shortcut's
     * raw id and flags come from typeFlagsFor.
     */
    private val drawerInputsFlow: Flow<DrawerResolvedInputs> = combine(
        settings,
        snapshotFlow { selectedSection.value }.onEach { listTrace.begin() },
        findInputsFlow.onEach { findTrace.record(it) },
        snapshotFlow { selectedShortcut.value },
    ) { value, section, inputs, selectedId ->
        DrawerResolvedInputs(
            ids = emptyList(),
            settings = value,
            section = section,
            find = inputs,
            excluded = selectedId?.value,
            flags = typeFlagsFor(section, value.disabledDrawerTypes),
        )
    }

    /**
     * Runs after findState and drawerInputsFlow are built but before listDataFlow; the launched
     * collectors use only settings, the gateway and state fields already set.
     */
    init {
        observeAvailableSections()
        observeGlobalKeyEvents()
    }

    /**
     * flatMapLatest drops the running list whenever any input changes. For example, with section
     * All and query "mario", buildRetroQuery returns null, a RetroGames copy of the inputs yields
     * retroQuery, and the memory list is shown unless it has no pager and zero items, in which
     * case the paged retro search replaces it.
     */
    val listDataFlow: Flow<BrowseListData> = drawerInputsFlow.flatMapLatest { inputs ->
        buildRetroQuery(inputs)?.let { query ->
            pagedList(inputs, query)
        } ?: run {
            // Only the All section with a non-blank query gets a fallback query; in every other
            // case retroQuery stays null and the memory list passes through unchanged.
            val retroQuery = inputs.takeIf {
                it.section == DrawerSection.All && !it.find.query.isBlank()
            }?.let {
                buildRetroQuery(
                    DrawerResolvedInputs.withRetroGamesSection(
                        it,
                        typeFlagsFor(DrawerSection.RetroGames, it.settings.disabledDrawerTypes),
                    ),
                )
            }
            memoryList(inputs).let { list ->
                retroQuery?.let { query ->
                    // An empty local result falls back to the paged retro search.
                    list.flatMapLatest { data ->
                        if (data.paged == null && data.items.size <= 0) pagedList(inputs, query) else flowOf(data)
                    }
                } ?: list
            }
        }
    }.flowOn(defaultDispatcher).onEach {
        // This onEach sits after flowOn, so it runs in the collector's context and ends both
        // traces on every emitted list, including follow-up updates from the paged path.
        findTrace.latest.end()
        listTrace.end()
    }

    private fun observeAvailableSections() {
        viewModelScope.launch {
            // Recomputes the visible sections whenever settings or counts change;
            // distinctUntilChanged skips the state write when the list is the same.
            combine(settings, gateway.observeSortState()) { value, counts ->
                val disabled = value.disabledDrawerTypes
                DrawerSection.entries.filter { section ->
                    when (section) {
                        DrawerSection.All -> {
                            // All hides when its own type is disabled; otherwise it shows if apps,
                            // folders, platforms or pinned shortcuts would show. Retro games are
                            // not counted, matching typeFlagsFor, which never includes retro in
                            // All.
                            if (AppDrawerType.All in disabled) {
                                false
                            } else {
                                // Apps and games share counts.apps, so the app part of All stays
                                // visible unless both app types are disabled.
                                val showApps = !(AppDrawerType.AndroidApps in disabled &&
                                    AppDrawerType.AndroidGames in disabled) && counts.apps > 0
                                val showFolders = AppDrawerType.Folders !in disabled && counts.folders > 0
                                val showPlatforms = AppDrawerType.Platforms !in disabled && counts.platforms > 0
                                val showPinned = AppDrawerType.PinnedShortcuts !in disabled && counts.pinned > 0
                                showApps || showFolders || showPlatforms || showPinned
                            }
                        }
                        DrawerSection.Apps -> AppDrawerType.AndroidApps !in disabled && counts.apps > 0
                        DrawerSection.Games -> AppDrawerType.AndroidGames !in disabled && counts.apps > 0
                        DrawerSection.Folders -> AppDrawerType.Folders !in disabled && counts.folders > 0
                        DrawerSection.Platforms -> AppDrawerType.Platforms !in disabled && counts.platforms > 0
                        DrawerSection.RetroGames -> AppDrawerType.RetroGames !in disabled && counts.retro > 0
                        DrawerSection.Pinned -> AppDrawerType.PinnedShortcuts !in disabled && counts.pinned > 0
                    }
                }
            }.distinctUntilChanged().collect { sections ->
                availableSections.value = sections
                // If the selected section vanished, selection moves to the first remaining one; an
                // empty list still falls back to All even though All is not listed.
                if (selectedSection.value !in sections) {
                    selectedSection.value = sections.firstOrNull() ?: DrawerSection.All
                }
            }
        }
    }

    private fun observeGlobalKeyEvents() {
        viewModelScope.launch {
            // Maps the gateway's section key actions to a cycle direction of 1 or -1.
            gateway.observeSpecialApps().collect { action ->
                when (action) {
                    DrawerKeyAction.NextSection -> cycleSection(1)
                    DrawerKeyAction.PreviousSection -> cycleSection(-1)
                }
            }
        }
    }

    /**
     * Walks DrawerSection entries in declaration order with wrap-around and selects the first one
     * in availableSections; does nothing when none are available.
     */
    fun cycleSection(direction: Int) {
        val available = availableSections.value
        if (available.isEmpty()) return
        val sections = DrawerSection.entries
        val currentIndex = selectedSection.value.ordinal
        for (offset in 1..sections.size) {
            // Adding sections.size keeps the left operand non-negative for direction -1. With 7
            // entries, ordinal 6 and direction 1 gives (6+1+7)%7 = 0; ordinal 0 and direction -1
            // gives 6. The last offset lands on the current section itself.
            val next = sections[((currentIndex + direction * offset) + sections.size) % sections.size]
            if (next in available) {
                selectedSection.value = next
                return
            }
        }
    }

    fun previousSection() = cycleSection(-1)

    fun nextSection() = cycleSection(1)

    fun setSortType(sortType: SortType) = gateway.setSortType(sortType)

    /** The gateway's compact-mode setter writes the drawer's show-hidden setting. */
    fun setShowHidden(show: Boolean) = gateway.setCompactMode(show)

    /** Turns one drawer type on or off. */
    fun toggleType(type: AppDrawerType) = gateway.setDrawerType(type)

    /**
     * Returns a paged query only when the gateway is paged, the section is RetroGames and the
     * retro flag is on; a null result sends listDataFlow to the memory list.
     */
    internal fun buildRetroQuery(inputs: DrawerResolvedInputs): BrowseQuery? {
        if (gateway.isPaged &&
            inputs.section == DrawerSection.RetroGames &&
            inputs.flags.includeRetroGames
        ) {
            val selectedId = inputs.excluded
            // While a shortcut whose id starts with "retro_" is selected, the paged query is
            // skipped and the memory path is used.
            if (selectedId == null || !selectedId.startsWith("retro_")) {
                val settings = inputs.settings
                val find = inputs.find
                return BrowseQuery(
                    BrowseScope.AllRetro,
                    settings.drawerSortType,
                    ShortcutLocation.AppDrawer,
                    settings.showHiddenInDrawer,
                    find.unplayedOnly,
                    find.query,
                    if (find.query.isBlank()) RemoteScope.Exclude else RemoteScope.Include,
                )
            }
        }
        return null
    }

    /**
     * channelFlow lets pagedListData receive the producer scope and lets followUps send several
     * updates; collectLatest cancels work on an older page set when the gateway emits a new one.
     */
    private fun pagedList(inputs: DrawerResolvedInputs, query: BrowseQuery): Flow<BrowseListData> = channelFlow {
        val settings = inputs.settings
        gateway.queryPaged(query).collectLatest { pages ->
            val cookie = ClTrace.begin("CL.drawer.listData")
            // The trace covers only building the first data set, and finally ends it even on
            // failure or cancellation.
            val data = try {
                pagedListData(pages, this@channelFlow, pendingFocusKey, gateway::fetchPageItems) { item ->
                    buildViewState(settings, item)
                }
            } finally {
                ClTrace.end(cookie, "CL.drawer.listData")
            }
            // The first data set is sent before follow-ups, so the list appears before any later
            // updates.
            send(data)
            followUps(
                data,
                pages,
                isAlphabetical(query.sort, query.location),
                pendingFocusKey,
            ) { update ->
                send(update)
            }
            // Reached only after followUps returns. It then keeps this page set alive and
            // reloads the pager on each refresh signal.
            gateway.observeAppList().collect {
                // Each app list signal reloads the pager; when data has no pager, nothing happens.
                data.paged?.refresh(null, false)
            }
        }
    }

    /**
     * Resolves ordered ids for the section's flags, loads their data and builds sorted, filtered
     * list data in memory.
     */
    private fun memoryList(inputs: DrawerResolvedInputs): Flow<BrowseListData> {
        val flags = inputs.flags
        // When every flag is off, such as the Apps section with AndroidApps disabled, the gateway
        // is not queried and the list is empty.
        val ids: Flow<List<ShortcutId>> = if (!flags.includeApps && !flags.includePinnedShortcuts &&
            !flags.includeFolders && !flags.includePlatforms && !flags.includeRetroGames
        ) {
            flowOf(emptyList())
        } else {
            gateway.observeFilters(
                inputs.settings.showHiddenInDrawer,
                flags.includeApps,
                flags.includePinnedShortcuts,
                flags.includeFolders,
                flags.includePlatforms,
                flags.includeRetroGames,
            ).distinctUntilChanged()
        }
        // For an empty id list this emits a single empty list; otherwise the app list signal is
        // combined in so any app list change rebuilds the items.
        return ids.flatMapLatest { orderedIds ->
            if (orderedIds.isEmpty()) {
                flowOf(emptyList<ShortcutData>())
            } else {
                combine(
                    gateway.observeHidden(orderedIds.toSet()),
                    gateway.observeAppList(),
                ) { items, _ ->
                    // Restores the order of the requested ids.
                    val byId = items.associateBy { item -> ShortcutId.of(item.entity.id) }
                    // Ids with no loaded item are dropped, and repeated ids would repeat the item.
                    orderedIds.mapNotNull { id -> byId[id] }
                }
            }
        }.mapLatest { items ->
            val cookie = ClTrace.begin("CL.drawer.listData")
            try {
                val settings = inputs.settings
                val section = inputs.section
                val find = inputs.find
                // The filter receives the inputs, this view model, the section and the settings;
                // its invoke result is cast to Boolean to serve as the item predicate for
                // buildBrowseList.
                val filter = DrawerShortcutFilter(inputs, this@AppDrawerViewModel, section, settings)
                val list = buildBrowseList(
                    items,
                    BrowseFilter(find.query, find.unplayedOnly, settings.showHiddenInDrawer),
                    settings.drawerSortType,
                    ShortcutLocation.AppDrawer,
                ) { item -> filter.invoke(item) as Boolean }
                list.toListData { item -> buildViewState(settings, item) }
            } finally {
                ClTrace.end(cookie, "CL.drawer.listData")
            }
        }
    }

    /**
     * The Text view type maps to the list layout; every other view type maps to the grid layout.
     */
    private suspend fun buildViewState(settings: AppDrawerSettings, data: ShortcutData) =
        gateway.toViewState(
            data,
            settings.drawerAppType,
            settings.showShortcutAppBadge,
            settings.folderSortType,
            TileSlotScreen(
                MediaScreen.Drawer,
                if (settings.drawerAppType == ShortcutViewType.Text) MediaLayout.List else MediaLayout.Grid,
            ),
        )

    companion object {
        // Each section includes only its own type when that type is enabled. Games sets
        // includeApps from AndroidGames because both app types share one flag. All includes apps
        // if either app type is enabled and never includes retro, which All reaches only through
        // the search fallback in listDataFlow. For example, with AndroidApps disabled, Games still
        // gets includeApps = true, while Apps gets all flags false.
        private fun typeFlagsFor(
            section: DrawerSection,
            disabled: List<AppDrawerType>,
        ): DrawerTypeFlags {
            val hasApps = AppDrawerType.AndroidApps !in disabled
            val hasGames = AppDrawerType.AndroidGames !in disabled
            val hasFolders = AppDrawerType.Folders !in disabled
            val hasPlatforms = AppDrawerType.Platforms !in disabled
            val hasRetro = AppDrawerType.RetroGames !in disabled
            val hasPinned = AppDrawerType.PinnedShortcuts !in disabled
            return when (section) {
                DrawerSection.Pinned -> DrawerTypeFlags(
                    includePinnedShortcuts = hasPinned,
                )
                DrawerSection.Apps -> DrawerTypeFlags(
                    includeApps = hasApps,
                )
                DrawerSection.Games -> DrawerTypeFlags(
                    includeApps = hasGames,
                )
                DrawerSection.Folders -> DrawerTypeFlags(
                    includeFolders = hasFolders,
                )
                DrawerSection.All -> DrawerTypeFlags(
                    includeApps = hasApps || hasGames,
                    includePinnedShortcuts = hasPinned,
                    includeFolders = hasFolders,
                    includePlatforms = hasPlatforms,
                    includeRetroGames = false,
                )
                DrawerSection.Platforms -> DrawerTypeFlags(
                    includePlatforms = hasPlatforms,
                )
                DrawerSection.RetroGames -> DrawerTypeFlags(
                    includeRetroGames = hasRetro,
                )
            }
        }
    }
}
