package com.k2.consolelauncher.feature.home.presentation

import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutListType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuard
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditInput
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditToolbarPopup
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.AutoScrapeEffect
import com.k2.consolelauncher.shortcuts.presentation.ScrapingIds
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.tileShape
import java.io.File
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState
import unnamed.Navigator
import unnamed.SlotPair

/**
 * One shortcut cell of the home row or grid (lowered ShortcutCellContent): it grows to 110% while
 * focused, records focus for the list, reports its bounds when it is the focused tile, takes the
 * move-left/right keys while editing, and draws the shortcut through ShortcutView (a row with tile
 * sizes uses ShortcutRowCell, every other list a top-start box with the optional pick plate). A
 * suspended tile with a navigator resumes its game on launch.
 */
@Composable
internal fun LazyGridItemScope.ShortcutGridTile(
    index: Int,
    tile: ShortcutViewState,
    browse: ShortcutListBrowse?,
    motion: ClMotion,
    selectedIds: Set<ShortcutId>,
    reorderEnabled: Boolean,
    reorderState: ReorderableLazyGridState,
    session: ShortcutListSession,
    fastSpec: FiniteAnimationSpec<Float>,
    settings: SettingsRepository,
    haptics: Haptics,
    view: View,
    effects: SoundEffects,
    onDragEnd: () -> Boolean,
    onUpdateOrder: ((List<ShortcutId>) -> Unit)?,
    scope: CoroutineScope,
    anchor: RowAnchor,
    gridState: LazyGridState,
    listType: ShortcutListType,
    browseIndex: BrowseIndex?,
    density: Density,
    edgePadding: Dp,
    trailingEdgePadding: Dp,
    fillBounds: FocusedTileBounds?,
    onFocusChange: (ShortcutId?) -> Unit,
    onTileAction: ((ShortcutId) -> Unit)?,
    onShowDialog: (ShortcutDialogState?) -> Unit,
    navigator: Navigator?,
    rowTileSizes: RowTileSizes?,
    localItems: MutableState<BrowseItems>,
    lastFeedbackAt: MutableState<Long>,
    focusRequester: FocusRequester,
    focusRequesters: MutableMap<ShortcutId, FocusRequester>,
    pendingFocus: MutableState<ShortcutId?>,
    emphasized: MutableState<ShortcutId?>,
    movedId: MutableState<ShortcutId?>,
    dialogState: ShortcutDialogState?,
    cacheDir: File,
    scrapingIds: ScrapingIds,
    emphasizedId: State<ShortcutId?>,
    showSelection: Boolean,
    returnFocusId: MutableState<ShortcutId?>,
    onMove: (Boolean) -> Unit,
) {
    val id = ShortcutId.of(tile.id)
    val editState = session.editState
    val editing = editState.editing
    // Only reorderable tiles (no Add slot, no suspended game) can be edited in place.
    val editable = isReorderable(tile)
    var focused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (focused) 1.1f else 1.0f, fastSpec, label = "")
    val data = localItems.value.shortcutDataAt(index)

    // Each tile registers its requester for the list's focus effects and drops it when it leaves.
    val tileRequester = remember(id) { FocusRequester() }
    DisposableEffect(id) {
        focusRequesters[id] = tileRequester
        onDispose { focusRequesters.remove(id) }
    }

    // Only Tile, Poster and Banner count as media views; they get no edit highlight.
    val showMedia = tile.viewType == ShortcutViewType.Tile || tile.viewType == ShortcutViewType.Poster ||
        tile.viewType == ShortcutViewType.Banner
    // Key-driven reordering needs a reorderable list and an editable tile.
    val canKeyReorder = reorderEnabled && editable

    val cellModifier = Modifier
        .focusRequester(tileRequester)
        .then(if (emphasizedId.value == id) Modifier.focusRequester(focusRequester) else Modifier)
        .onKeyEvent { event ->
            val backward = resolveToggleKey(event.nativeKeyEvent, settings.inputFlow.value)
            if (backward != null && canKeyReorder) {
                onMove(backward)
                true
            } else {
                false
            }
        }
        .onFocusChanged { state ->
            focused = state.isFocused
            if (state.isFocused) {
                pendingFocus.value = id
                fillBounds?.visible?.value = true
                if (editState.editing) {
                    editState.selectShortcut(id)
                }
                onFocusChange(id)
            } else if (pendingFocus.value == id) {
                // Losing focus clears the marker only when this tile held it.
                pendingFocus.value = null
                fillBounds?.visible?.value = false
            }
        }
        .then(
            // Only the focused tile reports its bounds: the horizontal centre of the tile in the window.
            if (fillBounds != null && pendingFocus.value == id) {
                Modifier.onGloballyPositioned { coordinates ->
                    fillBounds.progress.floatValue = coordinates.positionInWindow().x + coordinates.size.width / 2f
                }
            } else {
                Modifier
            },
        )
        .scale(scale)
        .then(
            if (editing && editable && !showMedia) {
                Modifier.background(LocalThemeTokens.current.colors.highlight, tileShape())
            } else {
                Modifier
            },
        )

    // A suspended tile with a navigator resumes its game on launch; its options open the Options
    // dialog, which offers closing the running game.
    val pendingRequest = if (navigator != null && tile.suspended) {
        remember(navigator, tile.id) {
            SlotPair(
                { source: Any? -> navigator.onOpen(id, source as? LaunchSource) },
                { onShowDialog(ShortcutDialogState.Options(tile.id)) },
            )
        }
    } else {
        null
    }
    val callbacks: ShortcutCallbacks = buildShortcutCallbacks(
        state = tile,
        data = data,
        isEnabled = reorderEnabled,
        isSelectionMode = editing,
        overrideHandler = onTileAction?.let { action -> { entity: ShortcutEntity -> action(ShortcutId.of(entity.id)) } },
        onFolderOpen = onFocusChange,
        onShowDialog = onShowDialog,
        onConfirmAction = { session.onTileTapped(tile.id) },
        onSelect = if (editable) { _: ShortcutEntity -> session.beginSelection(tile.id, EditInput.Touch) } else null,
        pendingRequest = pendingRequest,
    )
    if (!tile.suspended) {
        AutoScrapeEffect(tile)
    }

    ReorderableItem(reorderState, key = tile.id, enabled = reorderEnabled && editing && editable) {
        val content: @Composable (Modifier) -> Unit = { modifier ->
            ShortcutView(
                tile,
                callbacks,
                dialogState ?: ShortcutDialogState.None,
                data,
                modifier.then(if (editing && editable) Modifier.draggableHandle() else Modifier).then(cellModifier),
                backgroundFile = cacheDir,
                scraping = scrapingIds.isScrapingId(tile.id),
            )
        }
        if (rowTileSizes != null && listType is ShortcutListType.Row) {
            ShortcutRowCell(tile, rowTileSizes, emphasizedId.value == id, content)
        } else {
            Box(contentAlignment = Alignment.TopStart) {
                content(Modifier)
                // The pick plate sits at the top-start corner above the cell.
                if (showSelection) {
                    ShortcutPickPlate(id in selectedIds, Modifier.align(Alignment.TopStart))
                }
            }
        }
    }

    // The edit toolbar shows on the selected cell while that cell does not hold focus.
    if (editing && editable && editState.selectedId == id && !focused) {
        HomeEditToolbarPopup(
            focusable = editState.toolbarOpen,
            horizontal = listType is ShortcutListType.Row,
            onDone = { editState.reset() },
            onMove = { editState.startMoving(id) },
            onDismiss = { editState.toolbarOpen = false },
            onResize = null,
            onRemove = onTileAction?.let { action -> { action(id) } },
        )
    }
}

/**
 * The list body (lowered ShortcutGridContent): a focus guard that takes focus back into the list,
 * then ShortcutListLayout with the browse heading (when an index and a heading exist) and one
 * tile per item, keyed by the shortcut id.
 */
@Composable
internal fun ShortcutGridBody(
    fixedTileSizes: RowTileSizes?,
    modifier: Modifier,
    requestedFocus: State<() -> ShortcutId?>,
    editing: State<Boolean>,
    gridState: LazyGridState,
    listType: ShortcutListType,
    startIndex: Int,
    focusRequester: FocusRequester,
    rowLayout: ShortcutRowLayout?,
    gridLayout: ShortcutGridLayout?,
    browseIndex: BrowseIndex?,
    browse: ShortcutListBrowse?,
    localItems: MutableState<BrowseItems>,
    emphasized: MutableState<ShortcutId?>,
    pendingFocus: MutableState<ShortcutId?>,
    tileContent: @Composable LazyGridItemScope.(Int, ShortcutViewState) -> Unit,
) {
    ClFocusGuard(focusRequester)
    ShortcutListLayout(
        listType,
        gridState,
        modifier,
        rowLayout,
        gridLayout,
        fixedTileSizes?.tileWidth,
    ) {
        val heading = browse?.heading
        if (browseIndex != null && heading != null) {
            item(key = "browse-heading", span = { GridItemSpan(maxLineSpan) }, contentType = "heading") {
                heading(gridState, Modifier)
            }
        }
        val items = localItems.value
        items(items.size, key = { index -> items.keyAt(index) ?: index }) { index ->
            val tile = items[index]
            if (tile != null) {
                tileContent(index, tile)
            }
        }
    }
}

/** Bring-into-view that keeps [edgePadding] before and [trailingEdgePadding] after the focused tile. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun rememberEdgeBringIntoViewSpec(edgePadding: Dp, trailingEdgePadding: Dp): BringIntoViewSpec =
    motionBringIntoViewSpec(edgePadding.value, trailingEdgePadding.value)

/**
 * After a key move, brings the moved tile at [index] into view (centred for a Center anchor, else
 * revealed inside the edge paddings) and puts focus back on the list.
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToMovedTile(
    anchor: RowAnchor,
    gridState: LazyGridState,
    index: Int,
    listType: ShortcutListType,
    browseIndex: BrowseIndex?,
    items: BrowseItems,
    density: Density,
    spec: AnimationSpec<Float>,
    edgePadding: Dp,
    trailingEdgePadding: Dp,
    focusRequester: FocusRequester,
) {
    val key = items.keyAt(index) ?: return
    val gridIndex = (browseIndex?.leadingSlots ?: 0) + index
    if (anchor == RowAnchor.Center) {
        val offset = calculateCenterOffset(gridState, gridIndex, listType, anchor)
        gridState.scrollToItem(gridIndex, -offset)
    } else {
        revealItem(
            gridState, key, gridIndex, listType,
            with(density) { edgePadding.toPx() }, with(density) { trailingEdgePadding.toPx() }, spec,
        )
    }
    runCatching { focusRequester.requestFocus() }
}
