package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.navigationBarsPadded
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.isPortrait
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.LocalStackedStream
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.ReportHomeGridCells
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.feature.home.presentation.firstIsAddEntity
import com.k2.consolelauncher.feature.home.presentation.indexOfShortcut
import com.k2.consolelauncher.feature.home.presentation.rememberDockState
import com.k2.consolelauncher.feature.home.presentation.toGridItems
import com.k2.consolelauncher.feature.home.presentation.topViewState
import com.k2.consolelauncher.shortcuts.presentation.LocalWidgetHostController
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.rememberScrapingIds
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import unnamed.EditModeState
import unnamed.FlexGrid
import unnamed.FlexGridItem
import unnamed.FlexGridReorderConfig
import unnamed.GridItemInfo
import unnamed.ReorderActivation
import unnamed.ShortcutGroups
import unnamed.TileAppearance
import unnamed.paginate
import unnamed.rememberEditModeState

/*
 * CanvasMenuKt, written back in Kotlin from its lowered pieces (no lowered body of CanvasMenu itself is in the
 * tree): CanvasMenu(viewModel, ...) as MainScreenKt and HomeThemeContent call it, reading its state as
 * StreamMenu does; CanvasContent = the parameters of its restart lambda (unnamed/CanvasMenuLambda), its
 * BoxWithConstraints body (unnamed/HomeScreenContent) and the layout (CanvasContentLambda); the page chips =
 * unnamed/CanvasChromeContent (CanvasTopBarContent) with the page turn of ShortcutLaunchAction kind 0; the
 * grid page = unnamed/HomeGridComposable with its cell box unnamed/CanvasTileContent; the cell =
 * HomeGridTileContent.java with its callbacks (ScrollToShortcutAction, ShortcutListCallback, MultiCaseFunction
 * case 3, HapticFeedbackAction case 1, ShortcutListSupplier); Back in edit mode = CanvasMenuOpener; the
 * settled page's focus = LambdaDispatcher5 case 18.
 */

/**
 * The Canvas home: the home shortcuts on pages of a grid sized to the screen, with the top bar (title,
 * page dots and the page chips), the dock row and the undo snackbar of a removed tile.
 */
@Composable
fun CanvasMenu(viewModel: MainScreenViewModel, onPageSettled: ((Int) -> Unit)? = null) {
    val uiState by viewModel.handheldUiState.collectAsState()
    val handheldState = rememberUpdatedState(uiState)
    val settingsRepository: SettingsRepository = koinInject()
    val shortcutsRepository: HomeShortcutsRepository = koinInject()
    val focusController: FocusedShortcutController = koinInject()
    val navigator = LocalAppNavigator.current
    val haptics = LocalVibrate.current
    val view = LocalView.current
    val widgetHost = LocalWidgetHostController.current
    val scrapingIds = rememberScrapingIds()
    val skin = rememberHomeTileSkin()
    val scope = rememberCoroutineScope()
    // The dock buttons in their saved order, as BackdropMenu reads them.
    val dockState = rememberDockState(viewModel.gateway.getOrder())
    val spans by shortcutsRepository.homeTileSpansFlow().collectAsState(emptyMap())
    val editMode = rememberEditModeState()
    val removal = rememberHomeRemoval(shortcutsRepository, widgetHost)
    val gridState = remember(removal) { HomeGridUiState(editMode, removal) }
    val paging = remember { CanvasPaging() }
    val pager = paging.pager
    val shortcuts = uiState.viewStates
    val items = remember(shortcuts, spans) { shortcuts.toGridItems(spans) }
    // The focused tile; its title is what the top bar hands to accessibility.
    val focusedId = remember { mutableStateOf<ShortcutId?>(null) }
    val title = shortcuts.firstOrNull { it.id == focusedId.value?.value }?.title
    val tileNavigator = ShortcutGroups.rememberRowNavigator(viewModel)
    val editState = gridState.editState
    val editActions = phaseHints(editState.currentPhase, editState.currentInput).toHintItems().map { it.label }

    CanvasContent(
        items = items,
        paging = paging,
        tileScale = uiState.homeIconSizeModifier,
        editModeState = editMode,
        title = title,
        editMode = editMode.isActive(),
        circlePrompts = LocalButtonPromptConfig.current.useShapePrompts,
        dockState = dockState,
        onDragHaptic = { haptics.tick() },
        onOpenDock = { navigator.navigate(SharedScreen.Settings()) },
        // Back while editing unwinds one step of the edit session (CanvasMenuOpener).
        onExitEdit = {
            gridState.handleEditBack(
                { order -> saveOrderAndShowSelected(viewModel, gridState, paging, spans, scope, order) },
                { id, span -> saveCanvasGridLayout(paging, shortcutsRepository, shortcuts, spans, id.value, span) },
            )
        },
        onReorder = { from, to ->
            val order = shortcuts.map { ShortcutId.of(it.id) }.toMutableList()
            order.add(to, order.removeAt(from))
            viewModel.applyShortcutOrder(order)
            haptics.performViewFeedback(view)
        },
        onSettingsClick = { navigator.navigate(SharedScreen.Settings()) },
        editActions = editActions,
        removal = removal,
        onUndo = { restoreRemovedTile(removal, gridState.editState) },
        previousButton = ButtonType.L1,
        nextButton = ButtonType.R1,
        showDock = uiState.hasDockButtons,
        // The settings button sits in the row unless it is already one of the docks.
        showSettingsShortcut = !uiState.hasSettingsInDock,
        topViewState = topViewState(viewModel),
        // A settled page focuses its first tile (LambdaDispatcher5 case 18).
        onPageSettled = { page ->
            paging.pages.value.getOrNull(page)?.firstOrNull()?.id?.let(gridState::runAction)
            onPageSettled?.invoke(page)
        },
    ) { item, isDragging, metrics ->
        CanvasCell(
            viewModel, handheldState.value.shortcutData, gridState, shortcuts, spans, paging, scope, focusedId,
            item, isDragging, metrics, this, settingsRepository, shortcutsRepository, focusController, scrapingIds,
            skin, tileNavigator,
        )
    }
    // Publishes where each tile sits once the grid is measured (the lowered HomeGridLambda's call).
    ReportHomeGridCells(items, paging.grid?.toGridGeometry()?.toLayout())
}

/**
 * Lays the canvas out in the box it gets: the top bar, the pager of grid pages with a page chip on
 * each side, the dock row, the undo snackbar and Back while editing.
 */
@Composable
internal fun CanvasContent(
    items: List<FlexGridItem>,
    paging: CanvasPaging,
    tileScale: Float,
    editModeState: EditModeState,
    title: String?,
    editMode: Boolean,
    circlePrompts: Boolean,
    dockState: DockState,
    onDragHaptic: () -> Unit,
    onOpenDock: () -> Unit,
    onExitEdit: () -> Unit,
    onReorder: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit,
    editActions: List<String>,
    removal: HomeRemoval?,
    onUndo: () -> Unit,
    previousButton: ButtonType,
    nextButton: ButtonType,
    showDock: Boolean,
    showSettingsShortcut: Boolean,
    topViewState: TopViewState?,
    onPageSettled: (Int) -> Unit,
    cell: @Composable TileAppearance.(GridItemInfo, Boolean, CanvasCellMetrics) -> Unit,
) {
    val pager = paging.pager
    val scope = rememberCoroutineScope()
    val motion = rememberClMotion()
    // Raised while a page turn runs, so a second press does not stack another turn on it.
    val turning = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val insetTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val insetBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val latestOnPageSettled = rememberUpdatedState(onPageSettled)
    LaunchedEffect(pager) {
        snapshotFlow { pager.settledPage }.collect { latestOnPageSettled.value(it) }
    }
    val stacked = LocalStackedStream.current
    BoxWithConstraints(modifier.fillMaxSize()) {
        // A taller than wide box (outside a stacked stream) takes the portrait layout: the layout class by
        // height, the top bar on two rows when there is a top view state, and no side room for the chips.
        val portrait = !stacked && isPortrait(maxWidth.value, maxHeight.value)
        var layout = LocalClLayout.current
        if (portrait) {
            layout = if (maxHeight >= 600.dp) ClLayout.expandedLayout else ClLayout.mediumLayout
        }
        val boxWidth = maxWidth
        val twoRowTopBar = portrait && topViewState != null
        val compact = portrait
        CompositionLocalProvider(LocalClLayout provides layout) {
            // The grid gets the height the paddings, a 16 dp margin, the top bar and the dock band leave.
            val gridHeight = maxHeight - insetTop - insetBottom - 16.dp - topBarHeight(layout, twoRowTopBar)
            val dockCircle = layout.dockCircle
            val gridBandHeight = gridHeight - (ClFocusTokens.scaledSize(dockCircle.value).dp * 2f + dockCircle)
            // Tiles are 60% of the layout tile times twice the scale, the factor floored at 0.5.
            val tileSize = layout.tile * 0.6f * (tileScale * 2f).coerceAtLeast(0.5f)
            val rows = ((edgeInset(tileSize) + gridBandHeight) / (edgeInset(tileSize) + tileSize) + 0.7f)
                .toInt().coerceAtLeast(1)
            // The second fit reserves the focus growth of a tile in the last row.
            val firstFit = fitTileSize(gridBandHeight, rows)
            val cellSize = fitTileSize(gridBandHeight - ClFocusTokens.scaledSize(firstFit.value).dp, rows)
            val spacing = edgeInset(cellSize)
            // Unless compact, 0.45 of a cell and a gap are set aside on each side for the page chips.
            val reserved = if (compact) 0.dp else cellSize * 0.45f + spacing
            val columns = ((maxWidth - reserved * 2f) / (cellSize + spacing)).toInt().coerceAtLeast(1)
            val grid = CanvasGrid(columns, rows, cellSize, spacing)
            val position = grid.toGridGeometry().toLayout()
            val pages = remember(items, grid) { items.paginate(position).ifEmpty { listOf(emptyList()) } }
            // Written only on a real change, so readers do not recompose for an equal value.
            if (paging.grid != grid) paging.gridState.value = grid
            if (paging.pages.value != pages) paging.pages.value = pages
            val page = pager.currentPage.coerceIn(0, pages.size - 1)
            val hasNext = page < pages.size - 1
            val hasPrevious = page > 0
            val pageControls: @Composable (Boolean) -> Unit = { previous ->
                CanvasTopBarContent(
                    previous, hasPrevious, hasNext, pager, paging, scope, motion, turning, previousButton,
                    nextButton, circlePrompts,
                )
            }
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(top = insetTop + 8.dp, bottom = insetBottom + 8.dp),
            ) {
                canvasTopBar(
                    editMode, title, pages.size, page, navigationBarsPadded(Modifier), editActions, compact,
                    pageControls, topViewState,
                )
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // The free width on each side of the grid, and the offset the pages are drawn at.
                    val edgeOffset = ((boxWidth - grid.pitch * columns) / 2f).coerceAtLeast(0.dp)
                    val contentOffset = if (compact) edgeOffset else (edgeOffset - cellSize * 0.45f - spacing / 2f).coerceAtLeast(0.dp)
                    CanvasGridContent(
                        grid, edgeOffset, editMode, pager, contentOffset, pages, editModeState, onDragHaptic,
                        onReorder, cell,
                        Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .height(grid.pitch * rows),
                    )
                    // The chips show only when a page lies that way and there is side room for them.
                    if (hasNext && !compact) {
                        Box(Modifier.align(Alignment.CenterEnd).padding(end = 12.dp)) { pageControls(false) }
                    }
                    if (hasPrevious && !compact) {
                        Box(Modifier.align(Alignment.CenterStart).padding(start = 12.dp)) { pageControls(true) }
                    }
                }
                // The dock is hidden while the top bar takes two rows.
                CanvasShortcutRow(
                    dockState, showDock && !twoRowTopBar, showSettingsShortcut, onOpenDock, onSettingsClick,
                    navigationBarsPadded(Modifier),
                )
            }
            if (removal != null) {
                HomeUndoSnackbar(removal, onUndo, Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp))
            }
            // Back leaves edit mode one step at a time.
            if (editMode) {
                BackHandler(onBack = onExitEdit)
            }
        }
    }
}

/** One page chip: the previous page ([previous]) or the next one, enabled while a page lies that way. */
@Composable
private fun CanvasTopBarContent(
    previous: Boolean,
    hasPrevious: Boolean,
    hasNext: Boolean,
    pager: PagerState,
    paging: CanvasPaging,
    scope: CoroutineScope,
    motion: ClMotion,
    turning: MutableState<Boolean>,
    previousButton: ButtonType,
    nextButton: ButtonType,
    circlePrompts: Boolean,
) {
    canvasActionChip(
        active = previous,
        enabled = if (previous) hasPrevious else hasNext,
        onAction = { turnPage(pager, paging, scope, motion, turning, !previous) },
        buttonType = if (previous) previousButton else nextButton,
        showQueryAffordance = circlePrompts,
    )
}

/** Turns one page forward or back, unless a turn is running or no page lies that way. */
internal fun turnPage(
    pager: PagerState,
    paging: CanvasPaging,
    scope: CoroutineScope,
    motion: ClMotion,
    turning: MutableState<Boolean>,
    forward: Boolean,
) {
    if (turning.value) return
    val last = (paging.pages.value.size - 1).coerceAtLeast(0)
    val target = (pager.currentPage + if (forward) 1 else -1).coerceIn(0, last)
    if (target == pager.currentPage) return
    turning.value = true
    scope.launch {
        try {
            pager.animateScrollToPage(target, animationSpec = motion.spatialSpec())
        } finally {
            turning.value = false
        }
    }
}

/** The pager of grid pages; pages do not swipe while editing, when a drag reorders the tiles. */
@Composable
private fun CanvasGridContent(
    grid: CanvasGrid,
    edgeOffset: Dp,
    editMode: Boolean,
    pager: PagerState,
    contentOffset: Dp,
    pages: List<List<FlexGridItem>>,
    editModeState: EditModeState,
    onDragHaptic: () -> Unit,
    onReorder: (Int, Int) -> Unit,
    cell: @Composable TileAppearance.(GridItemInfo, Boolean, CanvasCellMetrics) -> Unit,
    modifier: Modifier,
) {
    HorizontalPager(
        state = pager,
        modifier = modifier.testTag("canvas-pager"),
        contentPadding = PaddingValues(horizontal = contentOffset),
        userScrollEnabled = !editMode,
    ) { page ->
        Box(Modifier.padding(start = edgeOffset - contentOffset)) {
            CanvasGridPage(pages, page, grid, editModeState, onDragHaptic, onReorder, editMode, pager, cell)
        }
    }
}

/** One page of the grid: its items packed into the grid, each cell drawn by [cell]. */
@Composable
private fun CanvasGridPage(
    pages: List<List<FlexGridItem>>,
    page: Int,
    grid: CanvasGrid,
    editModeState: EditModeState,
    onDragHaptic: () -> Unit,
    onReorder: (Int, Int) -> Unit,
    editMode: Boolean,
    pager: PagerState,
    cell: @Composable TileAppearance.(GridItemInfo, Boolean, CanvasCellMetrics) -> Unit,
) {
    val items = pages.getOrElse(page) { emptyList() }
    // The number of items on all pages before this one: page-local drag indices are offset by it.
    val startIndex = remember(pages, page) { pages.take(page).sumOf { it.size } }
    val density = LocalDensity.current
    val metrics = with(density) { CanvasCellMetrics(grid, grid.pitch.toPx(), grid.pitch.toPx()) }
    val pinned = ArrayList(items.map { ShortcutId.of(it.id) }).firstIsAddEntity()
    val onPageReorder = remember(onReorder, startIndex) {
        { from: Int, to: Int -> onReorder(startIndex + from, startIndex + to) }
    }
    FlexGrid(
        items = items,
        position = grid.toGridGeometry().toLayout(),
        reorder = FlexGridReorderConfig(
            activation = ReorderActivation.DoubleTap,
            dragState = editModeState,
            onDragHaptic = onDragHaptic,
            pinnedTail = pinned,
            onReorder = onPageReorder,
        ),
        // While editing, pages beside the current one fade with their distance from it.
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                if (editMode) alpha = 1f - pager.getOffsetDistanceInPages(page).absoluteValue.coerceIn(0f, 1f) * 0.5f
            },
        cellSize = grid.pitch,
        motion = rememberEditMotion(),
    ) { item, isDragging ->
        val appearance = this
        Box(
            Modifier
                .fillMaxSize()
                .padding(grid.gap / 2f)
                .testTag("canvas-tile"),
        ) {
            appearance.cell(item, isDragging, metrics)
        }
    }
}

/**
 * One cell of the canvas grid: the home tile of the placed item with all its callbacks (the lowered
 * HomeGridTileContent). Nothing is drawn for an item with no view state.
 */
@Composable
private fun CanvasCell(
    viewModel: MainScreenViewModel,
    shortcutData: List<com.k2.consolelauncher.shortcuts.domain.ShortcutData>,
    gridState: HomeGridUiState,
    shortcuts: List<ShortcutViewState>,
    spans: Map<ShortcutId, GridSpan>,
    paging: CanvasPaging,
    scope: CoroutineScope,
    focusedId: MutableState<ShortcutId?>,
    item: GridItemInfo,
    isDragging: Boolean,
    metrics: CanvasCellMetrics,
    appearance: TileAppearance,
    settingsRepository: SettingsRepository,
    shortcutsRepository: HomeShortcutsRepository,
    focusController: FocusedShortcutController,
    scrapingIds: com.k2.consolelauncher.shortcuts.presentation.ScrapingIds,
    skin: HomeTileSkin,
    tileNavigator: unnamed.Navigator,
) {
    val shortcut = shortcuts.firstOrNull { it.id == item.item.id } ?: return
    val data = shortcutData.firstOrNull { it.entity.id == shortcut.id }
    val widgetHost = LocalWidgetHostController.current
    val haptics = LocalVibrate.current
    val view = LocalView.current
    val span = spans[ShortcutId.of(shortcut.id)] ?: GridSpan.singleCell
    val pager = paging.pager
    val position = metrics.grid.toGridGeometry().toLayout()
    // Brings the page holding the tile into view after the order changed.
    val showPageOf: (List<ShortcutId>) -> Unit = { order ->
        val index = order.indexOfShortcut(spans, position, shortcut.id)
        if (index >= 0 && index != pager.currentPage) {
            scope.launch { pager.animateScrollToPage(index) }
        }
    }
    HomeGridTile(
        state = gridState,
        shortcutState = shortcut,
        data = data,
        isDragging = isDragging,
        appearance = appearance,
        span = span,
        columns = metrics.grid.columns,
        rows = metrics.grid.rows,
        width = metrics.cellWidthPx,
        height = metrics.cellHeightPx,
        skin = skin,
        isLocked = scrapingIds.isScrapingId(shortcut.id),
        controller = widgetHost,
        inputSettings = { settingsRepository.inputFlow.value },
        onFocused = { id ->
            ShortcutFocusAndSelect(focusController, viewModel)(id)
            focusedId.value = id
        },
        onLaunch = ShortcutFocusOnly(focusController),
        // A move that changes the order brings the moved tile's page into view (ScrollToShortcutAction).
        onNavigate = { up ->
            val order = ArrayList(shortcuts.map { ShortcutId.of(it.id) })
            gridState.moveTile(order, shortcut.id, up) { moved ->
                viewModel.applyShortcutOrder(moved)
                haptics.performViewFeedback(view)
            }?.let(showPageOf)
        },
        onSpanChanged = { newSpan ->
            saveCanvasGridLayout(paging, shortcutsRepository, shortcuts, spans, shortcut.id, newSpan)
        },
        onClick = { haptics.performViewFeedback(view) },
        // The order is saved before the page lookup, so the page matches what was stored (ShortcutListCallback kind 0).
        onEditDone = { order ->
            viewModel.applyShortcutOrder(order)
            showPageOf(order)
        },
        // The current order, which the tile's remove action reads (lowered ShortcutListSupplier(shortcuts, 0)).
        currentOrder = { shortcuts.map { ShortcutId.of(it.id) } },
        selected = true,
        navigator = tileNavigator,
    )
}

/**
 * Saves a new order and brings the selected tile's page into view (ShortcutListCallback kind 1); no
 * selection, or a grid not yet measured, saves the order only.
 */
private fun saveOrderAndShowSelected(
    viewModel: MainScreenViewModel,
    gridState: HomeGridUiState,
    paging: CanvasPaging,
    spans: Map<ShortcutId, GridSpan>,
    scope: CoroutineScope,
    order: List<ShortcutId>,
) {
    viewModel.applyShortcutOrder(order)
    val selectedId = gridState.selectedId()
    val position = paging.grid?.toGridGeometry()?.toLayout()
    val index = if (selectedId == null || position == null) -1 else order.indexOfShortcut(spans, position, selectedId)
    if (index >= 0 && index != paging.pager.currentPage) {
        scope.launch { paging.pager.animateScrollToPage(index) }
    }
}

/** Stores [span] for the tile [id] of the canvas grid (MultiCaseFunction case 3). */
internal fun saveCanvasGridLayout(
    paging: CanvasPaging,
    repository: HomeShortcutsRepository,
    shortcuts: List<ShortcutViewState>,
    spans: Map<ShortcutId, GridSpan>,
    id: String,
    span: GridSpan,
) {
    repository.setShortcutSpan(id, span)
}
