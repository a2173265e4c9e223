package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.components.themeSlot
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.HomeGridGeometry
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.rememberDockState
import com.k2.consolelauncher.shortcuts.presentation.LocalWidgetHostController
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.rememberScrapingIds
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.compose.koinInject
import androidx.compose.foundation.gestures.Orientation
import com.k2.consolelauncher.feature.home.presentation.firstIsAddEntity
import unnamed.FlexGridItem
import unnamed.Navigator
import unnamed.ShortcutGroups
import unnamed.FlexGridLazyList
import unnamed.FlexGridReorderConfig
import unnamed.ReorderActivation
import unnamed.paginateWithPacking
import unnamed.GridFlow
import unnamed.GridItemInfo
import unnamed.TileAppearance
import unnamed.rememberEditModeState

/*
 * StreamMenuKt.StreamMenu(viewModel), as HomeThemeContent.java calls it, written back from the lowered pieces beside it
 * (StreamGridContent = the grid body, StreamCellContent = the FlexGrid lazy list call, StreamGridItemContent = the cell,
 * StreamMenuLaunchAction = Back in edit mode, HapticListCallback default case = the order callback, SettingsLambda case 7 /
 * HapticFeedbackAction case 4 / MultiCaseFunction case 10 = the cell's callbacks).
 */

/** Space between the panel and the sides of the box, on each side (StreamMenuKt.smallSpacing). */
internal val smallSpacing: Dp = 8.dp

/**
 * The Stream home: the stream bar (apps, docks, layout and settings buttons) above a grid of the
 * home shortcuts that fills column by column and scrolls horizontally.
 */
@Composable
fun StreamMenu(viewModel: MainScreenViewModel) {
    val uiState by viewModel.handheldUiState.collectAsState()
    val handheldState = rememberUpdatedState(uiState)
    val settingsRepository: SettingsRepository = koinInject()
    val shortcutsRepository: HomeShortcutsRepository = koinInject()
    val navigator = LocalAppNavigator.current
    val layout = LocalClLayout.current
    val haptics = LocalVibrate.current
    val view = LocalView.current
    // The dock buttons in their saved order, as BackdropMenu reads them.
    val dockState = rememberDockState(viewModel.gateway.getOrder())
    val spans by shortcutsRepository.homeTileSpansFlow().collectAsState(emptyMap())
    val editMode = rememberEditModeState()
    val gridState = remember { HomeGridUiState(editMode) }
    val shortcuts = uiState.viewStates
    // The shortcut to bring into view after a move; read and cleared by scrollToPendingShortcut.
    val pendingShortcut = remember { mutableStateOf<ShortcutId?>(null) }
    // Raised by a span change so focus returns to the tile once the grid is laid out again.
    val pendingFocus = remember { mutableStateOf(false) }
    val metricsState = remember { mutableStateOf<StreamCellMetrics?>(null) }
    val scrolledToSelection = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val streamMode = if (uiState.streamSingleRow) StreamMode.SingleRow else StreamMode.Grid
    val singleRow = streamMode == StreamMode.SingleRow
    val items = remember(shortcuts, spans) {
        shortcuts.map { shortcut ->
            val span = spans[ShortcutId.of(shortcut.id)] ?: GridSpan.singleCell
            FlexGridItem(shortcut.id, span.width, span.height)
        }
    }
    // Back while editing unwinds one step of the edit session (StreamMenuLaunchAction).
    BackHandler(enabled = gridState.editMode.isActive()) {
        gridState.handleEditBack(
            { order -> onOrderChanged(viewModel, order, haptics, view) },
            StreamMenuSpanSetter(shortcutsRepository, shortcuts, spans, pendingFocus),
        )
    }
    // Once the grid has its metrics, the focused (or pending) shortcut is scrolled into view once.
    LaunchedEffect(metricsState.value) {
        selectedItemScroll(pendingShortcut, viewModel, items, scrollState, metricsState, scrolledToSelection, handheldState)
    }
    LaunchedEffect(items) {
        scrollToPendingShortcut(gridState, items, scrollState, pendingShortcut, handheldState, metricsState)
    }
    // A touch scroll that settles snaps to the column under the offset and focuses the tile there.
    val itemsState = rememberUpdatedState(items)
    val motionState = rememberUpdatedState(rememberClMotion())
    val focusedKey = rememberUpdatedState<() -> String?> { viewModel.focusedShortcutId() }
    val focusTile = rememberUpdatedState<(String) -> Unit> { id -> gridState.runAction(id) }
    LaunchedEffect(scrollState) {
        snapOnSettle(scrollState, metricsState, itemsState, motionState, focusedKey, focusTile)
    }
    // Resumes or closes a suspended (running) game tile.
    val tileNavigator = ShortcutGroups.rememberRowNavigator(viewModel)
    val gutter = layout.barStart
    Column(
        modifier = Modifier
            .fillMaxSize()
            .themeSlot("surfaces.panel")
            .padding(bottom = gutter / 2),
    ) {
        StreamBar(
            state = dockState,
            showApps = true,
            // The settings button sits in the bar unless it is already one of the docks.
            showSettings = !uiState.hasSettingsInDock,
            streamMode = streamMode,
            onStreamModeChange = { mode ->
                settingsRepository.updateHome { it.copy(streamSingleRow = mode == StreamMode.SingleRow) }
            },
            onApps = { navigator.navigate(SharedScreen.AppDrawer()) },
            onSettings = { navigator.navigate(SharedScreen.Settings()) },
            onSearch = { navigator.navigate(SharedScreen.GlobalSearch) },
        )
        Spacer(Modifier.height(StreamFocusOutset.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = if (singleRow) 0.dp else gutter / 2),
        ) {
            StreamContent(
                items = items,
                reorder = FlexGridReorderConfig(
                    activation = ReorderActivation.DoubleTap,
                    dragState = editMode,
                    onDragHaptic = { haptics.tick() },
                    editDragHoldMillis = 150L,
                    // The add tile, when it leads the list, keeps its place (as the canvas grid does).
                    pinnedTail = ArrayList(shortcuts.map { ShortcutId.of(it.id) }).firstIsAddEntity(),
                    onReorder = { from, to ->
                        val order = shortcuts.map { ShortcutId.of(it.id) }.toMutableList()
                        order.add(to, order.removeAt(from))
                        onOrderChanged(viewModel, order, haptics, view)
                    },
                ),
                compact = singleRow,
                gap = gutter,
                scrollState = scrollState,
                onMetrics = { metricsState.value = it },
            ) { item, isDragging, appearance, metrics ->
                StreamGridCell(
                    viewModel, handheldState, gridState, shortcuts, spans, pendingShortcut, pendingFocus,
                    item, isDragging, appearance, metrics, tileNavigator,
                )
            }
        }
    }
}

/** Hands a new tile order to the view model, then plays the view's haptic feedback (HapticListCallback). */
private fun onOrderChanged(
    viewModel: MainScreenViewModel,
    order: List<ShortcutId>,
    haptics: com.k2.consolelauncher.core.domain.Haptics,
    view: android.view.View,
) {
    viewModel.applyShortcutOrder(order)
    haptics.performViewFeedback(view)
}

/**
 * Sizes the grid for the box it gets (streamGridSizing, the rule of the lowered StreamGridContent),
 * reports the cell metrics and lays the cells out column by column in a horizontally scrolling panel.
 */
@Composable
private fun StreamContent(
    items: List<FlexGridItem>,
    reorder: FlexGridReorderConfig,
    compact: Boolean,
    gap: Dp,
    scrollState: ScrollState,
    onMetrics: (StreamCellMetrics) -> Unit,
    cell: @Composable (GridItemInfo, Boolean, TileAppearance, StreamCellMetrics) -> Unit,
) {
    val layout = LocalClLayout.current
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val sizing = streamGridSizing(
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            compact = compact,
            topOffset = 0.dp,
            cellWidth = layout.tile,
            tileSize = layout.tile,
            selectable = false,
            gap = gap,
            horizontalPadding = smallSpacing * 2,
            extraWidth = 0.dp,
        )
        // Cells fill downwards before moving across.
        val geometry = HomeGridGeometry(sizing.columns, sizing.rows, sizing.cellExtent, GridFlow.ColumnMajor)
        val metrics = with(density) {
            StreamCellMetrics(geometry, sizing.cellExtent.toPx(), sizing.cellExtent.toPx(), sizing.startPadding.toPx())
        }
        val latestOnMetrics = rememberUpdatedState(onMetrics)
        LaunchedEffect(metrics) { latestOnMetrics.value(metrics) }
        // A grid that fills all its rows (or the compact row) is padded at both ends of the scroll; the lowered
        // StreamCellContent's lead/trail rule, with no top offset here.
        val usedRows = remember(items, geometry) { items.paginateWithPacking(geometry.toLayout()).usedRows }
        val endPadding = if (usedRows >= sizing.rows || compact) sizing.startPadding else 0.dp
        FlexGridLazyList(
            items = items,
            position = geometry.toLayout(),
            reorder = reorder,
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = smallSpacing)
                .testTag("stream-panel"),
            cellSize = sizing.cellExtent,
            orientation = Orientation.Horizontal,
            scrollState = scrollState,
            startPadding = endPadding,
            endPadding = endPadding,
            motion = rememberEditMotion(),
        ) { item, isDragging -> cell(item, isDragging, this, metrics) }
    }
}

/**
 * One cell of the stream grid: finds the shortcut for the placed item and draws its tile with all
 * its callbacks (the lowered StreamGridItemContent). Nothing is drawn for an item with no view state.
 */
@Composable
private fun StreamGridCell(
    viewModel: MainScreenViewModel,
    handheldState: androidx.compose.runtime.State<HandheldUiState>,
    gridState: HomeGridUiState,
    shortcuts: List<ShortcutViewState>,
    spans: Map<ShortcutId, GridSpan>,
    pendingShortcut: MutableState<ShortcutId?>,
    pendingFocus: MutableState<Boolean>,
    item: GridItemInfo,
    isDragging: Boolean,
    appearance: TileAppearance,
    metrics: StreamCellMetrics,
    tileNavigator: Navigator,
) {
    val shortcut = shortcuts.firstOrNull { it.id == item.item.id } ?: return
    val data = handheldState.value.shortcutData.firstOrNull { it.entity.id == shortcut.id }
    val settingsRepository: SettingsRepository = koinInject()
    val shortcutsRepository: HomeShortcutsRepository = koinInject()
    val focusController: FocusedShortcutController = koinInject()
    val widgetHost = LocalWidgetHostController.current
    val scrapingIds = rememberScrapingIds()
    val skin = rememberHomeTileSkin()
    val haptics = LocalVibrate.current
    val view = LocalView.current
    val span = spans[ShortcutId.of(shortcut.id)] ?: GridSpan.singleCell
    val geometry = metrics.geometry
    HomeGridTile(
        state = gridState,
        shortcutState = shortcut,
        data = data,
        isDragging = isDragging,
        appearance = appearance,
        span = span,
        columns = geometry.columnCount,
        rows = geometry.maxRows,
        width = metrics.cellWidthPx,
        height = metrics.cellHeightPx,
        skin = skin,
        isLocked = scrapingIds.isScrapingId(shortcut.id),
        controller = widgetHost,
        inputSettings = { settingsRepository.inputFlow.value },
        onFocused = ShortcutFocusAndSelect(focusController, viewModel),
        // Focus only (lowered StreamMenu$20$4$1(focusController) = ShortcutFocusOnly).
        onLaunch = ShortcutFocusOnly(focusController),
        onNavigate = { up ->
            val order = ArrayList(shortcuts.map { ShortcutId.of(it.id) })
            // A move that changes the order brings the moved tile into view.
            if (gridState.moveTile(order, shortcut.id, up) { onOrderChanged(viewModel, it, haptics, view) } != null) {
                pendingShortcut.value = ShortcutId.of(shortcut.id)
            }
        },
        onSpanChanged = { newSpan ->
            setSpanInPlace(shortcutsRepository, shortcuts, spans, pendingFocus, shortcut.id, newSpan)
        },
        onClick = { haptics.performViewFeedback(view) },
        onEditDone = { order ->
            viewModel.applyShortcutOrder(order)
            pendingShortcut.value = ShortcutId.of(shortcut.id)
        },
        // The current order, which the tile's remove action reads (lowered ListAction(list, 6)).
        currentOrder = { shortcuts.map { ShortcutId.of(it.id) } },
        selected = false,
        navigator = tileNavigator,
    )
}
