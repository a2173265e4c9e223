/*
 * Draws one grid cell and, in edit mode, the layers over it that reorder and resize it.
 * LaunchableTile always draws the content; while editing it lays a box over the content that
 * carries the grid's drag handle and an optional tap, then, unless the tile is locked, adds
 * ResizeHandle strips on the right and bottom edges and a corner handle. Each ResizeHandle turns
 * drag distance into whole-cell spans and reports only spans that differ from the last one. The
 * drag handle itself comes from the TileAppearance the grid passes in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.GridSpan
import kotlin.math.roundToInt

/*
 * The FlexGrid edit-mode cell, written back in Kotlin from its lowered copy (drawEditableItem and
 * drawResizeHandle in ComposeUtilsKt.kt, which stays out of the build).
 */

/** The scope a FlexGrid gives each cell: the handle that picks the cell up for a reorder in edit mode. */
interface TileAppearance {
    /**
     * A member extension, so callers reach it only inside the scope, as LaunchableTile does with
     * with(item).
     */
    fun Modifier.dragHandle(): Modifier
}

/** The side of a cell a resize handle drags. */
enum class ResizeEdge { Right, Bottom, Corner }

/**
 * cellWidth and cellHeight are the pixel size of one cell, used to turn drag distance into spans;
 * columns and rows are the largest spans a resize can reach.
 */
@Composable
fun LaunchableTile(
    itemKey: String,
    locked: Boolean,
    item: TileAppearance,
    columnSpan: Int,
    rowSpan: Int,
    cellWidth: Float,
    cellHeight: Float,
    columns: Int,
    rows: Int,
    handleColor: Color,
    onResize: (String, GridSpan) -> Unit,
    modifier: Modifier? = null,
    handleInset: Float = 3f,
    shape: Shape,
    cornerShape: Shape,
    edgeShape: Shape,
    resizable: Boolean,
    compact: Boolean,
    handleSize: Float = 28f,
    onResizeEnd: () -> Unit,
    onTap: (() -> Unit)?,
    editing: Boolean,
    content: @Composable () -> Unit,
) {
    // The tap detector is keyed only on itemKey, so it reads the latest onTap through this state
    // without restarting its gesture loop.
    val tap by rememberUpdatedState(onTap)
    Box((modifier ?: Modifier).fillMaxSize()) {
        content()
        if (editing) {
            // Compact resizable tiles get only the corner handle and no edge strips.
            val padForHandles = resizable && !compact
            // The 28 dp end and bottom padding keeps the drag and tap area out of the 28 dp handle
            // strips.
            val contentArea = if (padForHandles) Modifier.padding(end = 28.dp, bottom = 28.dp) else Modifier
            val tapModifier = if (onTap != null) {
                Modifier.pointerInput(itemKey) { detectTapGestures(onTap = { tap?.invoke() }) }
            } else {
                Modifier
            }
            // Drawn after the content, so this box lies above it and receives pointer input first;
            // the handles drawn after it lie above it in turn.
            Box(
                Modifier
                    .fillMaxSize()
                    .then(contentArea)
                    .then(with(item) { Modifier.dragHandle() })
                    .then(tapModifier)
                    .testTag("flexgrid-edit-drag:$itemKey")
            )
            // A locked tile can still be dragged and tapped, but it gets no resize handles.
            if (!locked) {
                if (padForHandles) {
                    ResizeHandle(
                        itemKey, ResizeEdge.Right, columnSpan, rowSpan, cellWidth, cellHeight, columns, rows, onResize,
                        onResizeEnd, "flexgrid-edit-resize-right:$itemKey",
                        Modifier.align(Alignment.CenterEnd).fillMaxHeight().width(28.dp),
                    ) { EdgeHandle(handleColor, edgeShape, vertical = true) }
                    ResizeHandle(
                        itemKey, ResizeEdge.Bottom, columnSpan, rowSpan, cellWidth, cellHeight, columns, rows, onResize,
                        onResizeEnd, "flexgrid-edit-resize-bottom:$itemKey",
                        Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(28.dp),
                    ) { EdgeHandle(handleColor, edgeShape, vertical = false) }
                }
                if (resizable) {
                    ResizeHandle(
                        itemKey, ResizeEdge.Corner, columnSpan, rowSpan, cellWidth, cellHeight, columns, rows, onResize,
                        onResizeEnd, "flexgrid-edit-resize-corner:$itemKey",
                        Modifier.align(Alignment.BottomEnd).size(28.dp),
                    ) {
                        Box(Modifier.size(14.dp).background(handleColor, cornerShape))
                    }
                }
            }
        }
    }
}

/** The bar drawn inside an edge handle, across the edge it drags. */
@Composable
private fun EdgeHandle(color: Color, shape: Shape, vertical: Boolean) {
    Box(
        Modifier
            .then(if (vertical) Modifier.width(4.dp).height(24.dp) else Modifier.width(24.dp).height(4.dp))
            .background(color, shape)
    )
}

/**
 * One resize handle: dragging it grows or shrinks the span by whole cells along [edge] (both ways for the corner),
 * clamped to 1..the grid; [onResize] gets each new span and [onResizeEnd] runs when the drag ends.
 */
@Composable
private fun ResizeHandle(
    itemKey: String,
    edge: ResizeEdge,
    columnSpan: Int,
    rowSpan: Int,
    cellWidth: Float,
    cellHeight: Float,
    columns: Int,
    rows: Int,
    onResize: (String, GridSpan) -> Unit,
    onResizeEnd: () -> Unit,
    testTag: String,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The pointer input is not keyed on the callbacks or spans, so a drag keeps running while each
    // onResize recomposes with a new span; these states supply the current values.
    val resize by rememberUpdatedState(onResize)
    val resizeEnd by rememberUpdatedState(onResizeEnd)
    val currentColumnSpan by rememberUpdatedState(columnSpan)
    val currentRowSpan by rememberUpdatedState(rowSpan)
    Box(
        modifier
            .pointerInput(itemKey, edge, cellWidth, cellHeight, columns, rows) {
                // dx and dy total the pointer travel since the drag began, and the start spans fix
                // the base, so rounding happens against the start and not step by step.
                var dx = 0f
                var dy = 0f
                var startColumnSpan = currentColumnSpan
                var startRowSpan = currentRowSpan
                var last = GridSpan(startColumnSpan, startRowSpan)
                detectDragGestures(
                    onDragStart = {
                        dx = 0f
                        dy = 0f
                        startColumnSpan = currentColumnSpan
                        startRowSpan = currentRowSpan
                        last = GridSpan(startColumnSpan, startRowSpan)
                    },
                    onDragEnd = { resizeEnd() },
                    onDragCancel = { resizeEnd() },
                ) { change, amount ->
                    change.consume()
                    dx += amount.x
                    dy += amount.y
                    // Example: with cellWidth 100, a start span of 2 and dx 160, the width is 2 +
                    // round(1.6) = 4, clamped to columns; dx -160 gives 0, clamped to 1. A Bottom
                    // handle, or a zero cell width, keeps the start span and avoids dividing by
                    // zero.
                    val width = if (edge == ResizeEdge.Bottom || cellWidth <= 0f) startColumnSpan
                    else (startColumnSpan + (dx / cellWidth).roundToInt()).coerceIn(1, columns.coerceAtLeast(1))
                    val height = if (edge == ResizeEdge.Right || cellHeight <= 0f) startRowSpan
                    else (startRowSpan + (dy / cellHeight).roundToInt()).coerceIn(1, rows.coerceAtLeast(1))
                    val span = GridSpan(width, height)
                    // onResize fires only when the whole-cell span changes, not on every pixel of
                    // movement.
                    if (span != last) {
                        last = span
                        resize(itemKey, span)
                    }
                }
            }
            .testTag(testTag),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
