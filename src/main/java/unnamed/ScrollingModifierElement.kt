/*
 * Modifier element that builds and updates a scrolling node from scroll state, orientation,
 * enablement, fling and overscroll settings plus an alignment lambda, passing null as the fifth
 * node argument in both create and update.
 */
package unnamed

internal class ScrollingModifierElement(
    val reverseScrolling: Boolean,
    val scrollState: InteractionSource?,
    val orientation: Orientation?,
    val isEnabled: Boolean,
    val isFlingEnabled: Boolean,
    val overscroll: OverscrollEffect?,
    val alignment: () -> Unit,
) : ModifierNodeElement<ScrollingModifierNode>() {
    /**
     * reverseScrolling is not among the constructor arguments here, so it is set on the built node
     * afterwards.
     */
    override fun create() = ScrollingModifierNode(
        scrollState,
        orientation,
        isEnabled,
        isFlingEnabled,
        null,
        overscroll,
        alignment,
    ).also { it.reverseScrolling = reverseScrolling }

    override fun update(node: ScrollingModifierNode) {
        // Only a change in reverseScrolling invalidates the node, while all other settings go
        // through node.update on every call.
        val current = node.reverseScrolling
        if (current != reverseScrolling) {
            node.reverseScrolling = reverseScrolling
            RectFactory.invalidateNode(node)
        }
        node.update(
            scrollState,
            orientation,
            isEnabled,
            isFlingEnabled,
            null,
            overscroll,
            alignment,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as ScrollingModifierElement

        if (reverseScrolling != other.reverseScrolling) return false
        if (scrollState != other.scrollState) return false
        if (orientation != other.orientation) return false
        if (isEnabled != other.isEnabled) return false
        if (isFlingEnabled != other.isFlingEnabled) return false
        if (overscroll != other.overscroll) return false
        // The alignment lambda is compared by identity, so a newly created lambda makes the
        // elements unequal even if it behaves the same.
        if (alignment !== other.alignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reverseScrolling.hashCode()
        result = 31 * result + (scrollState?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isFlingEnabled.hashCode()
        result = 31 * result + (overscroll?.value?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        return result
    }
}
