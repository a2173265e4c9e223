/*
 * Three Robolectric tests compose the home grid, or a single tile, in a bare ComponentActivity and
 * idle the main looper. They then feed hand-built MotionEvents to the compose view and assert on
 * what the callbacks recorded. A cell edge in pixels is 40 dp times the display density, and every
 * touch coordinate is written in those units. The helpers find the compose view and flatten its
 * unmerged semantics tree so that cells can be found by test tag. touch idles the looper after
 * each event, so recomposition and callbacks settle before the next event or assertion.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.GridSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J04, the home grid: FlexGrid places its cells by the packing rules (a 2-wide item takes two
 * cells, the next fills the row, the rest wrap) and, in edit mode, a cell dragged onto another is
 * handed to onReorder with both indexes.
 */
@RunWith(RobolectricTestRunner::class)
class FlexGridTest {
    @Test
    fun placesByPackingAndReordersOnDrop() {
        // With three columns, a spans columns 0 and 1 of row 0 and b fills column 2. c and d wrap
        // to row 1, at columns 0 and 1.
        val items = listOf(FlexGridItem("a", 2, 1), FlexGridItem("b", 1, 1), FlexGridItem("c", 1, 1), FlexGridItem("d", 1, 1))
        // Edit mode is enabled up front, and the drag below works without any double tap despite
        // the DoubleTap activation.
        val editMode = EditModeState().apply { enabled.value = true }
        val drops = ArrayList<Pair<Int, Int>>()
        // onReorder appends each (from, to) pair, so the test can check both the indexes and that
        // exactly one drop was reported.
        val config = FlexGridReorderConfig(
            activation = ReorderActivation.DoubleTap,
            dragState = editMode,
            onDragHaptic = {},
            pinnedTail = 0,
            onReorder = { from, to -> drops += from to to },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each cell's Box carries its item id as a test tag, which topLeft uses to find the
            // cell's bounds.
            FlexGrid(items, GridPosition(columns = 3, maxRows = 2), config, Modifier.fillMaxSize(), 40.dp, null) { item, _ ->
                Box(Modifier.fillMaxSize().dragHandle().testTag(item.item.id))
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The cell edge in pixels. At density 2 this is 80, so b's expected left edge is 160.
        val cell = 40 * activity.resources.displayMetrics.density
        val root = activity.window.decorView
        // Takes the first node in pre-order that carries the tag and reads its top-left corner in
        // root coordinates.
        fun topLeft(id: String) = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == id }.boundsInRoot.topLeft
        assertEquals(Offset(0f, 0f), topLeft("a"))
        assertEquals(Offset(2 * cell, 0f), topLeft("b"))
        assertEquals(Offset(0f, cell), topLeft("c"))
        assertEquals(Offset(cell, cell), topLeft("d"))

        // d (index 3) is dragged onto a (index 0) and dropped there.
        val composeView = nodesView(root)
        val start = SystemClock.uptimeMillis()
        // Down at (1.5, 1.5) cells is the centre of d. The moves step diagonally to (0.5, 0.5),
        // the centre of a, where the finger lifts.
        touch(composeView, MotionEvent.ACTION_DOWN, start, 1.5f * cell, 1.5f * cell)
        touch(composeView, MotionEvent.ACTION_MOVE, start + 20, 1.0f * cell, 1.0f * cell)
        touch(composeView, MotionEvent.ACTION_MOVE, start + 40, 0.5f * cell, 0.5f * cell)
        touch(composeView, MotionEvent.ACTION_UP, start + 60, 0.5f * cell, 0.5f * cell)
        // There is a single call, from index 3 to index 0, and the intermediate move reported
        // nothing of its own.
        assertEquals(listOf(3 to 0), drops)
        // Once the drop lands, the edit-mode phase is back at IDLE.
        assertEquals(EditModeState.IDLE, editMode.phase.value)
    }

    @Test
    fun aDragOntoANewTargetPlaysTheHaptic() {
        // Two 1×1 cells sit side by side in a 2×1 grid, with a at column 0 and b at column 1.
        val items = listOf(FlexGridItem("a", 1, 1), FlexGridItem("b", 1, 1))
        var haptics = 0
        val config = FlexGridReorderConfig(ReorderActivation.DoubleTap, EditModeState().apply { enabled.value = true },
            onDragHaptic = { haptics++ }, pinnedTail = 0, onReorder = { _, _ -> })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            FlexGrid(items, GridPosition(columns = 2, maxRows = 1), config, Modifier.fillMaxSize(), 40.dp, null) { _, _ ->
                Box(Modifier.fillMaxSize().dragHandle())
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val cell = 40 * activity.resources.displayMetrics.density
        val view = nodesView(activity.window.decorView)
        val start = SystemClock.uptimeMillis()
        // b is dragged onto a: one new drop target, one haptic.
        touch(view, MotionEvent.ACTION_DOWN, start, 1.5f * cell, 0.5f * cell)
        // One move carries the finger from b's centre straight onto a's centre.
        touch(view, MotionEvent.ACTION_MOVE, start + 20, 0.5f * cell, 0.5f * cell)
        touch(view, MotionEvent.ACTION_UP, start + 40, 0.5f * cell, 0.5f * cell)
        // The count is exactly one, so neither the pickup nor the release counted as a new target.
        assertEquals(1, haptics)
    }

    /** A tile's right handle widens it cell by cell until the drag ends. */
    @Test
    fun theRightHandleWidensTheTileStepByStepAndEnds() {
        // Held in snapshot state, so each onResize recomposes the tile with its new column span.
        var span by mutableStateOf(GridSpan(1, 1))
        val spans = ArrayList<Int>()
        var ends = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.size(120.dp)) {
                // dragHandle returns the modifier unchanged. Cells are 40 dp on a 4×4 grid, and
                // onResize records each new width before storing the new span.
                LaunchableTile(
                    itemKey = "a", locked = false, item = object : TileAppearance { override fun Modifier.dragHandle() = this },
                    columnSpan = span.width, rowSpan = span.height, cellWidth = 40 * activity.resources.displayMetrics.density,
                    cellHeight = 40 * activity.resources.displayMetrics.density, columns = 4, rows = 4, handleColor = Color.White,
                    onResize = { _, new -> spans += new.width; span = new }, shape = RoundedCornerShape(0.dp),
                    cornerShape = RoundedCornerShape(0.dp), edgeShape = RoundedCornerShape(0.dp), resizable = true, compact = false,
                    onResizeEnd = { ends++ }, onTap = null, editing = true,
                ) {}
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dp = activity.resources.displayMetrics.density
        val view = nodesView(activity.window.decorView)
        val start = SystemClock.uptimeMillis()
        // Down on the right handle (the last 28 dp of the 120 dp tile), then right by 1 and by 2 cells.
        touch(view, MotionEvent.ACTION_DOWN, start, 106 * dp, 60 * dp)
        // Each move adds 40 dp, one cell. The moves land past the 120 dp box, and the recorded
        // spans show they still reach the handle that took the down.
        touch(view, MotionEvent.ACTION_MOVE, start + 20, 146 * dp, 60 * dp)
        touch(view, MotionEvent.ACTION_MOVE, start + 40, 186 * dp, 60 * dp)
        touch(view, MotionEvent.ACTION_UP, start + 60, 186 * dp, 60 * dp)
        // The width grows one step per cell, from 1 to 2 and then to 3, with no repeated or
        // skipped widths.
        assertEquals(listOf(2, 3), spans)
        // onResizeEnd fires once, on the up event.
        assertEquals(1, ends)
    }

    /**
     * Both downTime and eventTime are this event's own time, with no meta state. The event is
     * recycled after dispatch, and the looper is idled so callbacks finish before the caller
     * continues.
     */
    private fun touch(view: View, action: Int, time: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A depth-first search for the first ViewRootForTest. runCatching turns a subtree's failed
     * search into null so its siblings are still tried, and error throws only when no compose root
     * exists below.
     */
    private fun nodesView(view: View): View {
        if (view is ViewRootForTest) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) {
            val found = runCatching { nodesView(view.getChildAt(i)) }.getOrNull()
            if (found != null) return found
        }
        error("no compose view")
    }

    /**
     * Collects every unmerged semantics node, in pre-order, from each compose root in the view
     * tree, descending into child views as well.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
