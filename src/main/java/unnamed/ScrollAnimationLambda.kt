/*
 * Scrolls a slider-like list to index plus offset. It first records the resolved target in
 * controller.targetState, optionally snaps near a distant target, and then animates the remaining
 * distance.
 */
package unnamed

import kotlin.math.abs

internal suspend fun ScrollAnimationLambda(scope: FloatEasing, controller: SliderController, index: Int, offset: Float, animationSpec: AnimationSpec<Float>) = run{
    val adapter = TimelineAdapter(scope, controller, 1)
    val resolved = controller.resolveIndex(index)
    controller.targetState.update(resolved)
    val forward = if (index > controller.currentIndex) 1 else 0
    val visibleCount = (adapter.lastVisibleIndex() - controller.currentIndex) + 1
    // Jump close to the target first when it is far outside the visible range.
    if (((forward == 1 && index > adapter.lastVisibleIndex()) || (forward == 0 && index < controller.currentIndex)) &&
        abs(index - controller.currentIndex) >= 3) {
        // Example: with currentIndex 2 and lastVisibleIndex 6, visibleCount is 5, so jumping to
        // index 20 snaps to max(15, 2) = 15. Going backward from 10 to 0 with the same count snaps
        // to min(5, 10) = 5.
        val targetIndex = if (forward == 1) kotlin.math.max(index - visibleCount, controller.currentIndex) else kotlin.math.min(visibleCount + index, controller.currentIndex)
        adapter.snapToIndex(targetIndex)
    }
    adapter.distanceTo(index).let { it + offset }.let {
        // animate reports absolute values from 0, so only the change since the previous frame is
        // passed to scrollBy.
        var consumed = 0f
        animate(
            0f,
            it,
            animationSpec = animationSpec,
            block = {
                value, _ ->
                adapter.scrollBy(value - consumed)
                consumed = value
            }
        )
    }
}
