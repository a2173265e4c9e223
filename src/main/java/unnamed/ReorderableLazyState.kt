/*
 * Holds the per-item layout data and animations for a reorderable list, and decides where a
 * dragged item lands when it is released. Two lists are indexed by item position: itemInfos holds
 * offset and size, and offsetAnimatables holds the drag displacement. moveItem adds that
 * displacement to the item's base offset, uses findIndex to pick a target, then animates the item
 * there and reports the move through onMove. When no target is found, the item animates back to
 * zero instead.
 */
package unnamed

class ReorderableLazyState(
    count: Int,
    initialOffset: Float,
    val scope: () -> Unit,
    val onMove: (Int, Int) -> Unit,
    coroutineScope: CoroutineScope,
    val orientation: Orientation,
    val layoutDirection: LayoutDirection
) {

    /**
     * Placeholder entries, each ItemInfo(0f, 0), one per item, so every index is valid before real
     * measurements are written.
     */
    val itemInfos = ArrayList<ItemInfo>(count).apply {
        repeat(count) {
            add(ItemInfo(0f, 0))
        }
    }
    val offsetAnimatables =
        ArrayList<OffsetAnimatable>(count).apply { repeat(count) { add(AnimatableFloat(0f)) } }.toMutableStateList()
    val draggedItemIndex = mutableStateOf(null)
    val dragTargetIndex = mutableStateOf(null)

    val targetIndexState = derivedStateOf(ReorderStateLambda(this, 21))

    // Searches in the direction of the drag; in right-to-left horizontal layouts the direction is mirrored.
    private fun findIndex(predicate: OffsetPredicate?, items: List<ItemInfo>, draggedStart: Float, startOffset: Float): Int? {
        predicate ?: return null
        return when {
            orientation == Orientation.Horizontal && layoutDirection == LayoutDirection.Rtl -> {
                if (draggedStart < startOffset) {
                    items.indices.reversed().firstOrNull { predicate.invoke(it, items[it]) as Boolean }
                } else if (draggedStart > startOffset) {
                    items.indices.firstOrNull { predicate.invoke(it, items[it]) as Boolean }
                } else {
                    null
                }
            }

            else -> {
                if (draggedStart < startOffset) {
                    items.indices.firstOrNull { predicate.invoke(it, items[it]) as Boolean }
                } else if (draggedStart > startOffset) {
                    items.indices.reversed().firstOrNull { predicate.invoke(it, items[it]) as Boolean }
                } else {
                    null
                }
            }
        }
    }

    suspend fun moveItem(fromIndex: Int, velocity: Float) {
        val items = itemInfos
        val startOffset = items[fromIndex].offset
        val endOffset = items[fromIndex].let { it.offset + it.size }
        val size = items[fromIndex].size
        val baseOffset = items[fromIndex].offset
        val animatables = offsetAnimatables
        // Dragged position is the resting offset plus the current animated displacement of that
        // item.
        val draggedStart = baseOffset + animatables[fromIndex].internalState.value
        val draggedEnd = draggedStart + size
        // Backward drags and forward drags build different OffsetPredicate bounds, and zero
        // displacement yields no predicate and therefore no target.
        val index = when {
            draggedStart < startOffset -> OffsetPredicate(draggedStart, startOffset, fromIndex, 0)

            draggedStart > startOffset -> OffsetPredicate(endOffset, draggedEnd, fromIndex, 1)

            else -> null
        }.let {
            findIndex(it, items, draggedStart, startOffset)
        }
        // The dragged index is cleared before the settle animation, while dragTargetIndex stays
        // set until the end.
        draggedItemIndex.value = null
        if (index != null) {
            var offset = items[index].offset - items[fromIndex].offset
            if (offset > 0f) {
                // Forward moves align trailing edges. For example, a dragged item at offset 100
                // with size 50 and a target at 300 with size 80 gives 380 - 150 = 230, while a
                // backward target at 20 gives 20 - 100 = -80.
                offset = items[index].let { it.offset + it.size } - items[fromIndex].let { it.offset + it.size }
            }
            animatables[fromIndex].animateTo(
                targetValue = offset,
                animationSpec = ListComposables.itemPlacementSpec,
                initialVelocity = velocity
            )
            // The move is reported only after animateTo returns.
            onMove.invoke(fromIndex, index)
        } else {
            animatables[fromIndex].animateTo(
                targetValue = 0f,
                animationSpec = ListComposables.itemPlacementSpec,
                initialVelocity = velocity
            )
        }
        dragTargetIndex.value = null
    }

    /**
     * Declared after itemInfos and offsetAnimatables, so those lists are already filled when each
     * SwapLoader receives this state.
     */
    val swapAnimatables = ArrayList<LazyTypefaceHolder>(count).apply {
        repeat(count) { index ->
            add(
                LazyTypefaceHolder(
                    SwapLoader(
                        this@ReorderableLazyState,
                        index,
                        coroutineScope,
                        initialOffset
                    )
                )
            )
        }
    }.toMutableStateList()

}
