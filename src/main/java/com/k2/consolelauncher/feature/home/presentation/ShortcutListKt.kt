/*
 * Shows shortcut tiles in a lazy grid and handles focus, drag or step reordering, and back while
 * editing. ShortcutRowList wraps ids and icons into browse items and calls ShortcutList.
 * ShortcutList adds a session, the focused-shortcut controller and dialog callbacks, then calls
 * ShortcutGridContent. ShortcutGridContent keeps a local copy of the items: reorders write into it
 * and also send the new id order to onUpdateOrder. Focus can come from the requested-focus
 * callback, a pending id, the session's selected id or a home focus restore, and the remembered
 * state these effects share lives in ShortcutGridContent.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.SystemClock
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutListType
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import com.k2.consolelauncher.feature.home.presentation.browse.ListBrowseItems
import com.k2.consolelauncher.feature.home.presentation.browse.ReorderableBrowseItems
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditBack
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.rememberCacheDir
import com.k2.consolelauncher.shortcuts.presentation.rememberScrapingIds
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import sh.calvin.reorderable.rememberReorderableLazyGridState
import unnamed.Navigator

@Composable
internal fun ShortcutRowList(
    rowIds: List<ShortcutViewState>,
    rowIcons: List<ShortcutData>,
    edge: ShortcutLocation,
    modifier: Modifier,
    onUpdateOrder: ((List<ShortcutId>) -> Unit)? = null,
    onDragEnd: () -> Boolean = { false },
    editing: Boolean = false,
    requestedFocus: () -> ShortcutId? = { null },
    selectedIds: Set<ShortcutId> = emptySet(),
    onFocusChange: ((ShortcutId?) -> Unit)? = null,
    rowLayout: ShortcutRowLayout?,
    rowTileSizes: RowTileSizes? = null,
    session: ShortcutListSession? = null,
    restoreFocus: Boolean,
    edgePadding: Dp = 0.dp,
    navigator: Navigator? = null,
    fillBounds: FocusedTileBounds? = null,
) {
    // The wrapper is rebuilt only when either list instance changes, so passing the same lists
    // keeps the same items object across recompositions.
    val rowItems = remember(rowIds, rowIcons) { ListBrowseItems(rowIds, rowIcons) }
    // A row always passes showSelection false and no tile action, grid layout, browse state or
    // trailing padding, so ShortcutList uses edgePadding for both sides.
    ShortcutList(
        rowItems,
        ShortcutListType.Row,
        edge,
        modifier,
        onUpdateOrder,
        onDragEnd,
        editing,
        requestedFocus,
        selectedIds,
        false,
        null,
        onFocusChange,
        rowLayout,
        null,
        rowTileSizes,
        null,
        session,
        restoreFocus,
        edgePadding,
        navigator,
        null,
        fillBounds,
    )
}

@Composable
internal fun ShortcutList(
    items: BrowseItems,
    listType: ShortcutListType,
    edge: ShortcutLocation,
    modifier: Modifier,
    onUpdateOrder: ((List<ShortcutId>) -> Unit)?,
    onDragEnd: () -> Boolean = { false },
    editing: Boolean,
    requestedFocus: () -> ShortcutId?,
    selectedIds: Set<ShortcutId>,
    showSelection: Boolean,
    onTileAction: ((ShortcutId) -> Unit)?,
    onFocusChange: ((ShortcutId?) -> Unit)?,
    rowLayout: ShortcutRowLayout?,
    gridLayout: ShortcutGridLayout?,
    rowTileSizes: RowTileSizes? = null,
    browse: ShortcutListBrowse?,
    session: ShortcutListSession? = null,
    restoreFocus: Boolean = true,
    edgePadding: Dp,
    navigator: Navigator? = null,
    trailingEdgePadding: Dp?,
    fillBounds: FocusedTileBounds? = null,
) {
    val controller = koinInject<FocusedShortcutController>()
    // Without a caller-supplied session a local one is remembered, so its dialog and edit state
    // outlive recomposition but are shared with no other list.
    val activeSession = session ?: remember { ShortcutListSession() }
    val cacheDir = rememberCacheDir()
    val dialogState = activeSession.shortcutDialog
    // The shared controller is updated first, and a null id clears its focus; the caller's
    // optional listener runs after that.
    val onFocused: (ShortcutId?) -> Unit = { id ->
        if (id != null) controller.focusShortcut(id.value) else controller.clearFocus()
        onFocusChange?.invoke(id)
    }
    // A null dialog state is stored as None, so the session's dialog field is never set to null
    // here.
    val onShowDialog: (ShortcutDialogState?) -> Unit = { state -> activeSession.shortcutDialog = state ?: ShortcutDialogState.None }
    ShortcutGridContent(
        items,
        dialogState,
        listType,
        edge,
        onUpdateOrder,
        onDragEnd,
        editing,
        requestedFocus,
        selectedIds,
        showSelection,
        onTileAction,
        onFocused,
        onShowDialog,
        modifier,
        cacheDir,
        rowLayout,
        gridLayout,
        rowTileSizes,
        browse,
        activeSession,
        restoreFocus,
        edgePadding,
        navigator,
        trailingEdgePadding ?: edgePadding,
        fillBounds,
    )
}

/**
 * Holds the local item order and all focus bookkeeping, picks the bring-into-view behaviour, and
 * passes one tile lambda to ShortcutGridBody that closes over this state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ShortcutGridContent(
    items: BrowseItems,
    dialogState: ShortcutDialogState?,
    listType: ShortcutListType,
    edge: ShortcutLocation,
    onUpdateOrder: ((List<ShortcutId>) -> Unit)?,
    onDragEnd: () -> Boolean,
    editing: Boolean,
    requestedFocus: () -> ShortcutId?,
    selectedIds: Set<ShortcutId>,
    showSelection: Boolean,
    onTileAction: ((ShortcutId) -> Unit)?,
    onFocusChange: (ShortcutId?) -> Unit,
    onShowDialog: (ShortcutDialogState?) -> Unit,
    modifier: Modifier,
    cacheDir: File,
    rowLayout: ShortcutRowLayout?,
    gridLayout: ShortcutGridLayout?,
    rowTileSizes: RowTileSizes?,
    browse: ShortcutListBrowse?,
    session: ShortcutListSession,
    restoreFocus: Boolean,
    edgePadding: Dp,
    navigator: Navigator?,
    trailingEdgePadding: Dp,
    fillBounds: FocusedTileBounds?,
) {
    val editState = session.editState
    val anchor = rowLayout?.anchor ?: RowAnchor.Center
    val motion = rememberClMotion()
    val fastSpec = motion.spatialSpec<Float>(ClMotionSpeed.Fast)
    val density = LocalDensity.current
    val haptics = LocalVibrate.current
    val effects = LocalSoundEffects.current
    val settings = koinInject<SettingsRepository>()
    val view = LocalView.current
    // A browse caller supplies its own grid state, so it can scroll the same grid; otherwise a
    // local state is remembered.
    val gridState = browse?.state ?: rememberLazyGridState()
    val pendingFocus = remember { mutableStateOf<ShortcutId?>(null) }
    val emphasized = remember { mutableStateOf<ShortcutId?>(null) }
    val focusRequester = remember { FocusRequester() }
    // Holds one requester per tile id and is handed to the focus effects. The single
    // focusRequester above is used for the session's selected tile and after moves.
    val focusRequesters = remember { mutableStateMapOf<ShortcutId, FocusRequester>() }
    // Starts from items and is replaced by the effect below whenever a new items instance arrives.
    // Between updates, reorders write moved copies here so the grid shows a move before the caller
    // sends new items.
    val localItems = remember { mutableStateOf(items) }
    val restoring = remember { mutableStateOf(false) }
    val movedId = remember { mutableStateOf<ShortcutId?>(null) }
    val returnFocusId = remember { mutableStateOf<ShortcutId?>(null) }
    val scope = rememberCoroutineScope()
    // Uptime of the last click feedback; 0 until the first one.
    val lastFeedbackAt = remember { mutableStateOf(0L) }
    val scrapingIds = rememberScrapingIds()

    LaunchedEffect(items) {
        localItems.value = items
    }

    val focusedId = session.selectedId
    // Requests focus only when the selected id is in the reorderable ids. Non-reorderable items
    // yield an empty list, so this never fires for them.
    LaunchedEffect(focusedId, localItems.value) {
        if (focusedId != null && focusedId in getReorderableIds(localItems.value)) {
            focusRequester.requestFocus()
        }
    }

    // Back restores the order while the edited tile is still part of the reorderable list.
    val backEnabled = if (editState.editing) {
        // A selected id whose value is empty counts as no selection.
        val editingId = editState.selectedId?.takeUnless { it.value == "" }
        editingId != null && getReorderableIds(localItems.value).any { it == editingId }
    } else {
        false
    }
    // BackHandler is composed only while enabled, so in other cases back goes to whatever handler
    // is next.
    if (backEnabled) {
        BackHandler(onBack = { handleEditBack(session, onUpdateOrder) })
    }

    // Runs on first composition and on every change of dialog state. Each time the state is None,
    // the current selected id is passed back through updateSelectedId.
    LaunchedEffect(dialogState) {
        if (dialogState == ShortcutDialogState.None) {
            session.updateSelectedId(session.selectedId?.value)
        }
    }

    // The index is used only if it has leading slots and its item count equals the local size. For
    // example, 2 leading slots and 10 items give startIndex 2, so grid index 5 is list position 3;
    // a mismatch gives startIndex 0.
    val browseIndex = browse?.index?.takeIf {
        it.leadingSlots > 0 && it.itemCount == localItems.value.size
    }
    val startIndex = browseIndex?.leadingSlots ?: 0
    val reorderEnabled = onUpdateOrder != null && edge.reorderable && localItems.value is ReorderableBrowseItems
    // Grid indices are shifted by startIndex into list positions. A null result from moveItem
    // means no move, and then nothing else runs.
    val reorderableLazyGridState = rememberReorderableLazyGridState(gridState) { from, to ->
        val reorderable = localItems.value as? ReorderableBrowseItems ?: return@rememberReorderableLazyGridState
        val moved = reorderable.moveItem(from.index - startIndex, to.index - startIndex) ?: return@rememberReorderableLazyGridState
        // This reads localItems before the moved result is stored, so the recorded order is the
        // one in place before this move.
        session.editState.setMovingOrder(getReorderableIds(localItems.value))
        performFeedback(haptics, view, effects, lastFeedbackAt)
        // If onDragEnd returns true, the local copy stays unchanged and the new order reaches the
        // grid only through onUpdateOrder; otherwise it shows at once.
        if (!onDragEnd()) {
            localItems.value = moved
        }
        onUpdateOrder?.invoke(moved.items())
    }

    // These updated states let the remembered derived state below read the latest lambda and flag
    // without being recreated.
    val currentRequestedFocus = rememberUpdatedState(requestedFocus)
    val currentEditing = rememberUpdatedState(editing)
    // The target is null while editing unless a home focus restore is running, and also null while
    // the list is empty.
    val targetIdState = remember {
        derivedStateOf {
            val requested = currentRequestedFocus.value()
            if (currentEditing.value && !restoring.value) null else requested?.takeIf { localItems.value.size > 0 }
        }
    }
    val targetId = targetIdState.value
    InitialScrollEffect(
        targetId?.value,
        localItems.value,
        browseIndex,
        gridState,
        listType,
        if (browse != null && listType is ShortcutListType.Column) RowAnchor.Start else anchor,
    )

    // Both flags are set by the home restore callback and cleared by the callback
    // InitialFocusEffect receives, so a restore lets the target through until focus lands.
    val focusRestoreRequested = remember { mutableStateOf(false) }
    HomeFocusRestoreEffect(
        remember {
            {
                focusRestoreRequested.value = true
                restoring.value = true
            }
        }
    )
    // The list may take focus when restoreFocus is on and the dock has no return id waiting, or
    // when a home restore asked for it.
    val dockFocusFree = if (restoreFocus) {
        LocalDockReturnFocus.current?.requestedIdState?.value == null
    } else {
        false
    }
    val shouldFocus = dockFocusFree || focusRestoreRequested.value
    // Remembered so the effect gets the same lambda each time; it reads pendingFocus when called,
    // not when composed.
    val readPendingFocus = remember { { pendingFocusId(pendingFocus) } }
    InitialFocusEffect(
        targetId,
        focusRequesters,
        shouldFocus,
        readPendingFocus,
        remember {
            {
                restoring.value = false
                focusRestoreRequested.value = false
            }
        },
    )
    FocusRequestEffect(browse?.focusRequest, localItems.value, browseIndex, gridState, focusRequesters)

    // A tile's own emphasis wins over the requested focus; the requested id is used only when the
    // list has items.
    val emphasizedId = remember {
        derivedStateOf {
            emphasized.value ?: currentRequestedFocus.value()?.takeIf { localItems.value.size > 0 }
        }
    }

    // Fixed sizes apply only to rows with anchored focus. In that case anchorItem scrolls the grid
    // and the default bring-into-view is switched off below.
    val fixedTileSizes = rowTileSizes?.takeIf {
        rowLayout?.anchoredFocus == true && listType is ShortcutListType.Row
    }
    if (fixedTileSizes != null) {
        val glide = remember { AnchorGlide() }
        val defaultSpec = motion.spatialSpec<Float>(ClMotionSpeed.Default)
        // Keyed on the emphasized id, so each new id restarts the effect and cancels the previous
        // anchor scroll. The grid index is the list position plus leading slots, for example 3 + 2
        // = 5; ids not in the list are skipped.
        LaunchedEffect(emphasizedFocusId(emphasized)) {
            val id = emphasizedFocusId(emphasized) ?: return@LaunchedEffect
            val index = getReorderableIds(localItems.value).indexOf(id)
            if (index >= 0) {
                anchorItem(gridState, id.value, index + (browseIndex?.leadingSlots ?: 0), defaultSpec, glide)
            }
        }
    }

    // Once the moved tile is also the id waiting for focus, the shared requester takes focus and
    // the wait is cleared, so this fires once per return.
    LaunchedEffect(movedId.value, returnFocusId.value) {
        if (returnFocusId.value != null && returnFocusId.value == movedId.value) {
            focusRequester.requestFocus()
            returnFocusId.value = null
        }
    }

    // One lambda serves every tile; onMove binds the tile's own index so moveTile steps from that
    // position.
    val tileContent: @Composable LazyGridItemScope.(Int, ShortcutViewState) -> Unit = { index, tile ->
        ShortcutGridTile(
            index = index,
            tile = tile,
            browse = browse,
            motion = motion,
            selectedIds = selectedIds,
            reorderEnabled = reorderEnabled,
            reorderState = reorderableLazyGridState,
            session = session,
            fastSpec = fastSpec,
            settings = settings,
            haptics = haptics,
            view = view,
            effects = effects,
            onDragEnd = onDragEnd,
            onUpdateOrder = onUpdateOrder,
            scope = scope,
            anchor = anchor,
            gridState = gridState,
            listType = listType,
            browseIndex = browseIndex,
            density = density,
            edgePadding = edgePadding,
            trailingEdgePadding = trailingEdgePadding,
            fillBounds = fillBounds,
            onFocusChange = onFocusChange,
            onTileAction = onTileAction,
            onShowDialog = onShowDialog,
            navigator = navigator,
            rowTileSizes = rowTileSizes,
            localItems = localItems,
            lastFeedbackAt = lastFeedbackAt,
            focusRequester = focusRequester,
            focusRequesters = focusRequesters,
            pendingFocus = pendingFocus,
            emphasized = emphasized,
            movedId = movedId,
            dialogState = dialogState,
            cacheDir = cacheDir,
            scrapingIds = scrapingIds,
            emphasizedId = emphasizedId,
            showSelection = showSelection,
            returnFocusId = returnFocusId,
            onMove = { backward: Boolean ->
                moveTile(
                    session, onDragEnd, onUpdateOrder, scope, localItems, haptics, view, effects, lastFeedbackAt,
                    anchor, gridState, listType, browseIndex, density, fastSpec, edgePadding, trailingEdgePadding,
                    focusRequester, index, backward,
                )
            },
        )
    }

    val edgeBringIntoView = rememberEdgeBringIntoViewSpec(edgePadding, trailingEdgePadding)
    // Anchored rows scroll themselves, so they get NoBringIntoViewSpec. Plain lists with no browse
    // state and no padding keep the inherited spec, and all others use the edge-padded spec.
    val bringIntoViewSpec = if (fixedTileSizes != null) {
        NoBringIntoViewSpec
    } else if (browse == null && edgePadding <= 0.dp && trailingEdgePadding <= 0.dp) {
        LocalBringIntoViewSpec.current
    } else {
        edgeBringIntoView
    }
    CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
        ShortcutGridBody(
            fixedTileSizes = fixedTileSizes,
            modifier = modifier,
            requestedFocus = currentRequestedFocus,
            editing = currentEditing,
            gridState = gridState,
            listType = listType,
            startIndex = startIndex,
            focusRequester = focusRequester,
            rowLayout = rowLayout,
            gridLayout = gridLayout,
            browseIndex = browseIndex,
            browse = browse,
            localItems = localItems,
            emphasized = emphasized,
            pendingFocus = pendingFocus,
            tileContent = tileContent,
        )
    }
}

/**
 * Skipped calls leave the timestamp unchanged. With calls at 1000, 1030 and 1060 ms, the first
 * plays, the second is 30 ms later and skipped, and the third is 60 ms after 1000 and plays.
 */
fun performFeedback(haptics: Haptics, view: View, effects: SoundEffects, lastClickAt: MutableState<Long>) {
    val now = SystemClock.uptimeMillis()
    // Feedback within 45 ms of the previous one is skipped.
    if (now - lastClickAt.value < 45L) return
    lastClickAt.value = now
    haptics.performViewFeedback(view)
    effects.playClick()
}

/**
 * Reads the current value at call time; used through the remembered lambda so the effect sees the
 * latest pending id.
 */
fun pendingFocusId(state: MutableState<ShortcutId?>): ShortcutId? = state.value

fun emphasizedFocusId(state: MutableState<ShortcutId?>): ShortcutId? = state.value

/**
 * Moves the tile at index one step, using list positions rather than grid indices, then follows
 * the same steps as a drag: record the prior order, give feedback, check onDragEnd and send the
 * new order.
 */
internal fun moveTile(
    session: ShortcutListSession,
    onDragEnd: () -> Boolean,
    onUpdateOrder: ((List<ShortcutId>) -> Unit)?,
    scope: CoroutineScope,
    localOrder: MutableState<BrowseItems>,
    haptics: Haptics,
    view: View,
    effects: SoundEffects,
    lastClickAt: MutableState<Long>,
    anchor: RowAnchor,
    gridState: LazyGridState,
    listType: ShortcutListType,
    browseIndex: BrowseIndex?,
    density: Density,
    spec: AnimationSpec<Float>,
    edgePadding: Dp,
    trailingEdgePadding: Dp,
    focusRequester: FocusRequester,
    index: Int,
    backward: Boolean,
) {
    val latest = localOrder.value
    // The target is clamped to the list. Stepping back from 0 gives 0, and stepping forward from
    // the last of 5 tiles gives 4, so target equals index and nothing moves.
    val target = if (backward) {
        val prev = index - 1
        if (prev >= 0) prev else 0
    } else {
        val next = index + 1
        val lastIndex = latest.size - 1
        if (next <= lastIndex) next else lastIndex
    }
    // The neighbour must be another, movable tile.
    val neighbour = if (target == index) null else latest[target]
    val movable = if (neighbour == null || !isReorderable(neighbour)) null else target
    if (movable == null) return
    // Lists that are not reorderable are left untouched.
    val order = localOrder.value as? ReorderableBrowseItems ?: return
    val moved = order.moveItem(index, movable) ?: return
    session.editState.setMovingOrder(getReorderableIds(localOrder.value))
    performFeedback(haptics, view, effects, lastClickAt)
    val endDrag = onDragEnd()
    if (!endDrag) {
        localOrder.value = moved
    }
    onUpdateOrder?.invoke(moved.items())
    // Scrolling happens only when the local copy was updated. It is launched in scope, so moveTile
    // returns before the scroll to position movable ends.
    if (!endDrag) {
        scope.launch {
            scrollToMovedTile(
                anchor, gridState, movable, listType, browseIndex, moved, density, spec, edgePadding,
                trailingEdgePadding, focusRequester,
            )
        }
    }
}

/**
 * Applies the outcome of the edit state's back handling to the session and the caller.
 */
internal fun handleEditBack(
    session: ShortcutListSession,
    onUpdateOrder: ((List<ShortcutId>) -> Unit)?,
) {
    val editState = session.editState
    when (val outcome = editState.handleBack()) {
        is EditBack.RestoreOrder -> {
            // A RestoreOrder with no saved order does nothing. Otherwise the tile is reselected
            // and the prior order is sent to the caller.
            outcome.order?.let { prior ->
                session.updateSelectedId(outcome.id.value)
                onUpdateOrder?.invoke(prior)
            }
        }
        // Closing the toolbar passes the current selected id back through updateSelectedId; every
        // other outcome is ignored.
        EditBack.ToolbarClosed -> {
            session.updateSelectedId(editState.selectedId?.value)
        }
        else -> {}
    }
}

/**
 * Returns an empty list for items that are not reorderable, so membership checks fail and indexOf
 * gives -1 for them.
 */
fun getReorderableIds(items: BrowseItems): List<ShortcutId> =
    (items as? ReorderableBrowseItems)?.items() ?: emptyList()
