/*
 * Recognises a press-and-drag or a double tap inside a pointer input scope. After the first press
 * it sums the absolute x and y movement of the latest change in each event. Once that sum passes
 * swipeThresholdPx, and the press has lasted at least panelState.minHoldMillis, it calls
 * onDragStart. It then calls onDrag for every event, including that one, and onDragEnd on release.
 * A release before any drag instead waits for a second press and then calls onDoubleTap.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

class MeasureLoopAction(
    private val panelState: MeasureConfig,
    private val swipeThresholdPx: Float,
    private val x1: MutableState<Float>,
    private val x2: MutableState<Float>,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        // The first press is accepted even if another handler has already consumed it.
        val firstDown = awaitFirstDown(requireUnconsumed = false)
        firstDown.consume()
        var lastActionInChain = false
        // This is the running path length: moves of (3,-4) then (2,0) give 7 and then 9.
        var f4 = 0f
        var arrayList1 = awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            // An event without any changes ends the gesture with no callback.
            val lastActionInChainOrNull = arrayList1.changes.lastOrNull() ?: return
            val y = lastActionInChainOrNull.position
            if (!lastActionInChainOrNull.pressed) {
                lastActionInChainOrNull.consume()
                if (!lastActionInChain) {
                    // Released without dragging: wait for a second press within the timeout.
                    val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
                        awaitFirstDown()
                    } ?: return
                    secondDown.consume()
                    // onDoubleTap runs even when the second press is cancelled rather than
                    // released, because a null result here is skipped.
                    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
                    this@MeasureLoopAction.panelState.onDoubleTap()
                } else {
                    this@MeasureLoopAction.panelState.onDragEnd()
                }
                return
            }
            val offset = lastActionInChainOrNull.positionChange()
            f4 += abs(offset.x) + abs(offset.y)
            if (!lastActionInChain && f4 > this@MeasureLoopAction.swipeThresholdPx) {
                // Crossing the threshold too soon abandons the whole gesture. With minHoldMillis
                // 300, crossing it at 200 ms returns without any callback.
                if (lastActionInChainOrNull.uptimeMillis - firstDown.uptimeMillis < this@MeasureLoopAction.panelState.minHoldMillis) {
                    return
                }
                lastActionInChainOrNull.consume()
                this@MeasureLoopAction.panelState.onDragStart(
                    this@MeasureLoopAction.x1.value,
                    this@MeasureLoopAction.x2.value,
                    firstDown.position.x,
                    firstDown.position.y,
                    this@MeasureLoopAction.panelState.index,
                    this@MeasureLoopAction.panelState.tag
                )
                lastActionInChain = true
            }
            if (lastActionInChain) {
                lastActionInChainOrNull.consume()
                this@MeasureLoopAction.panelState.onDrag(
                    this@MeasureLoopAction.x1.value,
                    this@MeasureLoopAction.x2.value,
                    y.x,
                    y.y
                )
            }
            arrayList1 = awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
