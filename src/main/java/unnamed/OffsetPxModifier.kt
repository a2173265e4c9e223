/*
 * Supplies the element that creates and updates an OffsetPxNode from a UnaryCallback, setting
 * rtlAware to true in both create and update.
 */
package unnamed

/** Element creating a [OffsetPxNode] modifier. */
internal class OffsetPxModifier(
    val offset: UnaryCallback,
    n: SettingsMapper
) : NodeElement<OffsetPxNode>() {
    override fun create(): OffsetPxNode {
        return OffsetPxNode().apply {
            offset = this@OffsetPxModifier.offset
            rtlAware = true
        }
    }

    override fun update(node: OffsetPxNode) {
        with(this.offset) {
            // A relayout is requested only when the node holds a different callback instance or
            // has rtlAware cleared, so a callback that is equal but a distinct instance still
            // triggers one.
            if (node.offset !== this || !node.rtlAware) {
                NodeUtils.requireLayoutNode(node).requestRelayout(false)
            }
        }

        node.offset = offset
        node.rtlAware = true
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is OffsetPxModifier && offset === other.offset
        }
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only the callback by identity, while the flag adds a
        // constant: a callback hash of 2 gives 2 * 31 + 1231 = 1293.
        return (offset.hashCode() * 31).plus(true.hashCode())
    }

    override fun toString(): String {
        return "OffsetPxModifier(offset=$offset, rtlAware=true)"
    }
}
