package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

/*
 * The FlexGrid grid composables, written back in Kotlin from their callers' lowered calls
 * (GridComposables.flexGrid in HomeGridComposable.java, the canvas page; ModifierTag.lazyList in
 * StreamCellContent.java, the stream panel) and the reorder settings of FlexGridReorderConfig.java.
 * Both place the items by the packing of FlexGrid.kt (paginateWithPacking) and hand each cell its
 * placement, whether it is being dragged, and its TileAppearance (the drag handle).
 */

/** How a cell is picked up for a reorder outside edit mode. */
enum class ReorderActivation { DoubleTap }

/**
 * Drag-to-reorder settings of a FlexGrid. In edit mode ([dragState] active) a cell's drag handle picks it up
 * after [editDragHoldMillis]; otherwise [activation] does. The picked-up cell follows the pointer drawn at
 * [ghostAlpha]; each new drop target plays [onDragHaptic], at most once per [hapticThrottleMs]. The last
 * [pinnedTail] items neither move nor take a drop. On drop, [onReorder] gets the dragged item's index and the
 * index it is dropped on.
 */
data class FlexGridReorderConfig(
    val activation: ReorderActivation,
    val dragState: EditModeState?,
    val ghostAlpha: Float = 0.35f,
    val onDragHaptic: () -> Unit,
    val hapticThrottleMs: Long = 45L,
    val editDragHoldMillis: Long = 0L,
    val pinnedTail: Int,
    val onReorder: (from: Int, to: Int) -> Unit,
)

/**
 * One page of a FlexGrid (the canvas home): [items] packed by [position], each cell [cellSize] square,
 * placed from the top-left of [modifier]'s box. Cells move to new places with [motion] (none when null).
 */
@Composable
fun FlexGrid(
    items: List<FlexGridItem>,
    position: GridPosition,
    reorder: FlexGridReorderConfig?,
    modifier: Modifier = Modifier,
    cellSize: Dp,
    motion: AnimationSpec<Float>?,
    content: @Composable TileAppearance.(item: GridItemInfo, isDragging: Boolean) -> Unit,
) {
    Box(modifier) {
        FlexGridCells(items, position, reorder, cellSize, 0.dp, 0.dp, motion, content)
    }
}

/**
 * A FlexGrid that scrolls along [orientation] with [scrollState] (the stream home: column-major, horizontal):
 * [items] packed by [position], each cell [cellSize] square, with [startPadding] before the first line and
 * [endPadding] after the last.
 */
@Composable
fun FlexGridLazyList(
    items: List<FlexGridItem>,
    position: GridPosition,
    reorder: FlexGridReorderConfig?,
    modifier: Modifier = Modifier,
    cellSize: Dp,
    orientation: Orientation,
    scrollState: ScrollState,
    startPadding: Dp,
    endPadding: Dp,
    motion: AnimationSpec<Float>?,
    content: @Composable TileAppearance.(item: GridItemInfo, isDragging: Boolean) -> Unit,
) {
    val scroll = if (orientation == Orientation.Horizontal) {
        Modifier.horizontalScroll(scrollState)
    } else {
        Modifier.verticalScroll(scrollState)
    }
    Box(modifier.then(scroll)) {
        FlexGridCells(items, position, reorder, cellSize, startPadding, endPadding, motion, content, orientation)
    }
}

/** The cell being dragged: its item, index, the pointer holding it, where it took it and its travel since. */
private class FlexGridDrag(val id: String, val from: Int, val pointer: PointerId, val start: Offset) {
    val travel = mutableStateOf(Offset.Zero)
    var target = from
    var lastHapticAt = 0L
}

/** The reorder of one grid: the latest items, packing and settings, and the drag in progress. */
private class FlexGridReorder {
    var items: List<FlexGridItem> = emptyList()
    var packed = PackedResult(emptyList(), 0, 0)
    var config: FlexGridReorderConfig? = null
    var cellPx = 0f
    var leadPx = 0f
    var horizontal = false
    val drag = mutableStateOf<FlexGridDrag?>(null)

    fun origin(placed: GridItemInfo) = Offset(
        placed.column * cellPx + if (horizontal) leadPx else 0f,
        placed.row * cellPx + if (horizontal) 0f else leadPx,
    )

    /** The index of the item whose cell holds [point] (grid pixels), or null over an empty cell. */
    fun indexAt(point: Offset): Int? {
        val column = ((if (horizontal) point.x - leadPx else point.x) / cellPx).toInt()
        val row = ((if (horizontal) point.y else point.y - leadPx) / cellPx).toInt()
        val placed = packed.placements.firstOrNull {
            column in it.column until it.column + it.columnSpan && row in it.row until it.row + it.rowSpan
        } ?: return null
        return items.indexOfFirst { it.id == placed.item.id }.takeIf { it >= 0 }
    }

    fun pickUp(id: String, pointer: PointerId, start: Offset): FlexGridDrag? {
        val config = config ?: return null
        val from = items.indexOfFirst { it.id == id }
        // The pinned tail neither moves nor takes a drop.
        if (from < 0 || from >= items.size - config.pinnedTail) return null
        val placed = packed.placements.firstOrNull { it.item.id == id } ?: return null
        return FlexGridDrag(id, from, pointer, origin(placed) + start).also { started ->
            drag.value = started
            config.dragState?.let {
                it.phase.value = id
                it.target.value = from
            }
        }
    }

    /** The pointer holding [started] is now at [point] (grid pixels). */
    fun move(started: FlexGridDrag, point: Offset) {
        started.travel.value = point - started.start
        val config = config ?: return
        val over = indexAt(point) ?: return
        val target = over.coerceAtMost(items.size - 1 - config.pinnedTail)
        if (target == started.target) return
        started.target = target
        config.dragState?.target?.value = target
        val now = System.currentTimeMillis()
        if (now - started.lastHapticAt >= config.hapticThrottleMs) {
            started.lastHapticAt = now
            config.onDragHaptic()
        }
    }

    /** The pointer let [started] go: it lands on its target. */
    fun drop(started: FlexGridDrag) {
        drag.value = null
        val config = config ?: return
        config.dragState?.reset()
        if (started.target != started.from) config.onReorder(started.from, started.target)
    }
}

@Composable
private fun FlexGridCells(
    items: List<FlexGridItem>,
    position: GridPosition,
    reorder: FlexGridReorderConfig?,
    cellSize: Dp,
    startPadding: Dp,
    endPadding: Dp,
    motion: AnimationSpec<Float>?,
    content: @Composable TileAppearance.(item: GridItemInfo, isDragging: Boolean) -> Unit,
    orientation: Orientation = Orientation.Vertical,
) {
    val packed = remember(items, position) { items.paginateWithPacking(position) }
    val density = LocalDensity.current
    val horizontal = orientation == Orientation.Horizontal
    val cellPx = with(density) { cellSize.toPx() }
    val leadPx = with(density) { startPadding.toPx() }
    val state = remember { FlexGridReorder() }
    SideEffect {
        state.items = items
        state.packed = packed
        state.config = reorder
        state.cellPx = cellPx
        state.leadPx = leadPx
        state.horizontal = horizontal
    }
    val usedColumns = if (position.flow == GridFlow.ColumnMajor) packed.usedColumns else position.columns
    val width = cellSize * usedColumns + if (horizontal) startPadding + endPadding else 0.dp
    val height = cellSize * packed.usedRows + if (horizontal) 0.dp else startPadding + endPadding

    // The grid follows the picked-up cell's pointer in its own coordinates (the cell moves with it).
    Box(
        Modifier
            .size(width, height)
            .pointerInput(state) {
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        val started = state.drag.value ?: continue
                        val change = event.changes.firstOrNull { it.id == started.pointer } ?: continue
                        if (!change.pressed) {
                            state.drop(started)
                        } else if (change.positionChanged()) {
                            state.move(started, change.position)
                            change.consume()
                        }
                    }
                }
            },
    ) {
        for (placed in packed.placements) {
            key(placed.item.id) {
                val spec = motion ?: snap()
                val x by animateFloatAsState(placed.column * cellPx + if (horizontal) leadPx else 0f, spec, label = "flexGridX")
                val y by animateFloatAsState(placed.row * cellPx + if (horizontal) 0f else leadPx, spec, label = "flexGridY")
                val current = state.drag.value?.takeIf { it.id == placed.item.id }
                val scope = remember(placed.item.id) { FlexGridCellScope(placed.item.id, state) }
                Box(
                    Modifier
                        .offset {
                            val travel = current?.travel?.value ?: Offset.Zero
                            IntOffset((x + travel.x).roundToInt(), (y + travel.y).roundToInt())
                        }
                        .size(cellSize * placed.columnSpan, cellSize * placed.rowSpan)
                        .then(if (current != null) Modifier.zIndex(1f).alpha(reorder?.ghostAlpha ?: 1f) else Modifier),
                ) {
                    scope.content(placed, current != null)
                }
            }
        }
    }
}

/** The TileAppearance of one cell: its drag handle picks the cell up and drops it on another. */
private class FlexGridCellScope(private val id: String, private val state: FlexGridReorder) : TileAppearance {
    private val handle = Modifier.pointerInput(id) {
        awaitEachGesture {
            val config = state.config ?: return@awaitEachGesture
            var down = awaitFirstDown(requireUnconsumed = false)
            if (config.dragState?.isActive() == true) {
                if (config.editDragHoldMillis > 0) {
                    // A release before the hold time is a tap, not a pick-up.
                    var released = false
                    withTimeoutOrNull(config.editDragHoldMillis) {
                        waitForUpOrCancellation()
                        released = true
                    }
                    if (released) return@awaitEachGesture
                }
            } else {
                when (config.activation) {
                    // The second press of a double tap picks the cell up.
                    ReorderActivation.DoubleTap -> {
                        waitForUpOrCancellation() ?: return@awaitEachGesture
                        down = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
                            awaitFirstDown(requireUnconsumed = false)
                        } ?: return@awaitEachGesture
                    }
                }
            }
            // From here the grid follows the pointer until it is released.
            state.pickUp(id, down.id, down.position)
        }
    }

    override fun Modifier.dragHandle(): Modifier = this.then(handle)
}
