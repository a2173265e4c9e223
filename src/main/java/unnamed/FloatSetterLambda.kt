/*
 * Scrolls the scope by scale and stores the amount the scroll reports as consumed in the drag
 * state.
 */
package unnamed

internal class FloatSetterLambda(val state: DragState, val scale: Float) : suspend (ScrollDeltaScope) -> Unit {

    override suspend fun invoke(scope: ScrollDeltaScope) {
        val consumed = scope.scrollBy(scale)
        state.consumed = consumed
    }
}
