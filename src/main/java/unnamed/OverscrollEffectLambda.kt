/*
 * Builds a suspend block that loops while the tracker reports the key as dragging. On each pass it
 * samples the viewport size and pointer position on the chosen axis and turns the pointer's
 * closeness to an edge into a scroll delta. That delta is clamped so it stays within the content,
 * then applied through ScrollActions.scrollBy. Every non-zero scroll that is actually consumed is
 * forwarded to DragUpdates.onAutoScrolled, together with all the drag state passed in.
 */
package unnamed

// While an item is dragged near an edge of the viewport, scrolls the list every 16 ms
// with a speed that grows towards the edge, and reports the scroll to the drag state.
fun edgeAutoScroll(
    enabled: Boolean,
    axis: DragAxis,
    tracker: DragTracker,
    key: Any?,
    scrollPosition: ScrollPosition,
    edgeThreshold: Float,
    maxSpeed: Float,
    firstAxisSize: IntState,
    secondAxisSize: IntState,
    firstAxisPointer: ObservableValue,
    secondAxisPointer: ObservableValue,
    secondAxisOffset: ObservableValue,
    firstAxisOffset: ObservableValue,
    coordinator: DragCoordinator,
    trackedItem: ObservableValue,
    trackedIndex: ObservableValue,
    targetItem: ObservableValue,
    targetIndex: ObservableValue,
    originOffset: ObservableValue,
    itemOffset: ObservableValue,
    itemSize: ObservableValue,
    listBounds: ObservableValue
): suspend TaskScope.() -> Unit = {
    if (enabled && axis != DragAxis.None) {
        // Size and pointer are read again on every pass, so viewport resizes and pointer moves
        // take effect on the next pass. The loop ends as soon as the drag does.
        while (tracker.isDragging(key)) {
            // Ordinal 0 gives a size of zero, which the guard below turns into a speed of 0, so
            // that axis never scrolls.
            val viewportSize: Float = when (axis.ordinal) {
                0 -> 0.0f
                1 -> (firstAxisSize as MutableIntValue).intValue().toFloat()
                2 -> (secondAxisSize as MutableIntValue).intValue().toFloat()
                else -> throw NoWhenBranchMatchedException()
            }
            val pointer: Float = when (axis.ordinal) {
                0 -> 0.0f
                1 -> (firstAxisPointer.getValue() as Number).toFloat()
                2 -> (secondAxisPointer.getValue() as Number).toFloat()
                else -> throw NoWhenBranchMatchedException()
            }
            // The rounded viewport plus maxOffset gives the content length, so scrollRange below
            // comes out close to maxOffset.
            val contentSize = CommonUtils.roundToInt(viewportSize) + scrollPosition.maxOffset.intValue()
            val currentOffset = scrollPosition.currentOffset.intValue()
            var speed: Float
            // A viewport, threshold or maxSpeed that is zero or negative disables scrolling for
            // this pass.
            if (!(viewportSize <= 0.0f) && !(edgeThreshold <= 0.0f) && !(maxSpeed <= 0.0f)) {
                var scrollRange = contentSize - viewportSize
                if (scrollRange < 0.0f) {
                    scrollRange = 0.0f
                }
                if (scrollRange <= 0.0f) {
                    speed = 0.0f
                } else {
                    // Example with a threshold of 100, a maxSpeed of 20 and a viewport of 1000:
                    // pointer 40 gives -20 × 0.6 = -12, pointer 950 gives 0.5 × 20 = 10, and
                    // pointer 500 gives 0. Past the edge, the fraction is capped at 1.
                    speed = if (pointer < edgeThreshold) {
                        -maxSpeed * RangeUtils.coerce((edgeThreshold - pointer) / edgeThreshold, 0.0f, 1.0f)
                    } else {
                        val farEdge = viewportSize - edgeThreshold
                        if (pointer > farEdge) {
                            RangeUtils.coerce((pointer - farEdge) / edgeThreshold, 0.0f, 1.0f) * maxSpeed
                        } else {
                            0.0f
                        }
                    }
                    if (speed == 0.0f) {
                        speed = 0.0f
                    } else {
                        // Never scroll past either end of the content
                        val offset = currentOffset.toFloat()
                        val scrolledBefore = if (offset < 0.0f) 0.0f else offset
                        var remaining = scrollRange - offset
                        if (remaining < 0.0f) {
                            remaining = 0.0f
                        }
                        // With an offset of 5, a speed of -12 becomes -5. Near the far end, a
                        // positive speed is cut to whatever remains of scrollRange.
                        if (speed < 0.0f) {
                            val limit = -scrolledBefore
                            if (!(limit < speed)) {
                                speed = limit
                            }
                        } else if (!(remaining > speed)) {
                            speed = remaining
                        }
                        // This equality test also matches -0.0, which is replaced here by positive
                        // zero.
                        if (speed == 0.0f) {
                            speed = 0.0f
                        }
                    }
                }
            } else {
                speed = 0.0f
            }
            if (speed != 0.0f) {
                // scrollBy returns how much scroll was actually consumed. A result of zero, such
                // as when the list is already at a limit, skips the drag update.
                val consumed = (ScrollActions.scrollBy(scrollPosition, speed) as Number).toFloat()
                if (consumed != 0.0f) {
                    // Each pointer value is turned into a total by adding its offset. The current
                    // scroll offset is passed only for the axis being scrolled, and zero for the
                    // other axis.
                    val secondAxisValue = (secondAxisPointer.getValue() as Number).toFloat()
                    val secondAxisTotal = (secondAxisOffset.getValue() as Number).toFloat() + secondAxisValue
                    val firstAxisValue = (firstAxisPointer.getValue() as Number).toFloat()
                    val firstAxisTotal = (firstAxisOffset.getValue() as Number).toFloat() + firstAxisValue
                    val horizontalShift =
                        if (axis == DragAxis.Horizontal) scrollPosition.currentOffset.intValue().toFloat() else 0.0f
                    val verticalShift =
                        if (axis == DragAxis.Vertical) scrollPosition.currentOffset.intValue().toFloat() else 0.0f
                    DragUpdates.onAutoScrolled(
                        tracker, key, coordinator, secondAxisOffset, secondAxisPointer, firstAxisOffset,
                        firstAxisPointer, trackedItem, trackedIndex, targetItem, targetIndex, originOffset,
                        itemOffset, itemSize, listBounds, secondAxisTotal, firstAxisTotal, horizontalShift,
                        verticalShift
                    )
                }
            }
            // Pauses for 16 ms between passes, so the speed is applied once per pass rather than
            // once per second.
            Timing.delayMillis(16L)
        }
    }
}
