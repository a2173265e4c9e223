/*
 * Scroll state that holds its int offsets as animatable values, sends scrolling and raw deltas
 * through a delegate built around itself, and answers canScrollBackward and canScrollForward from
 * two derived states.
 */
package unnamed

class ScrollableStateImpl(
    initialOffset: Int
) : ScrollableState {

    var currentValue = 0f

    val minOffset = AnimatableInt(initialOffset)

    val interactionSource = InteractionSource()

    val targetOffset = AnimatableInt(0)

    val pendingDelta = AnimatableInt(0)

    val maxOffset = AnimatableInt(Integer.MAX_VALUE)

    val scrollableState: ScrollableStateDelegate = ScrollableStateDelegate(DispatchLambda4(this, 26))

    val backwardState: DatastoreDispatcher = AtomicHelper.derivedState(ScrollStateLambda(this, 0))

    val forwardState: DatastoreDispatcher = AtomicHelper.derivedState(ScrollStateLambda(this, 1))

    suspend fun scrollToItem(
        index: Int,
        animationSpec: Converter
    ) {
        // Scrolls by the distance from the current minOffset to the index; for example, minOffset
        // 3 with index 10 passes 7, and with index 1 passes -2.
        DispatcherHolder2.scrollBy(
            this,
            index - minOffset.intValue(),
            animationSpec
        )
    }

    override fun isScrollInProgress(): Boolean = scrollableState.isScrollInProgress()

    /**
     * The derived value is cast to Boolean, so this throws if the lambda yields anything else.
     */
    override fun canScrollBackward(): Boolean = backwardState.value as Boolean

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: BinaryInvokable
    ) {
        this.scrollableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float = this.scrollableState.dispatchRawDelta(delta)

    override fun canScrollForward(): Boolean = forwardState.value as Boolean

    companion object {

        @JvmField
        val saver: SettingsKey = SettingsKey(
            19,
            SettingsDispatchFunction(0.toByte(), 8),
            SettingsRestoreFunction(13)
        )
    }
}
