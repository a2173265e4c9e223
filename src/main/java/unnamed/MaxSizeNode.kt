/*
 * A modifier element that sets SizeBound.Max and enforced to true on a BoundSizeNode, on create
 * and on update. It holds no fields, so any two instances are equal and share one hash.
 */
package unnamed

private class MaxSizeNode : ModifierNodeElement<BoundSizeNode>() {
    override fun create(): BoundSizeNode {
        val node = BoundSizeNode(0)
        node.mode = SizeBound.Max
        node.enforced = true
        return node
    }

    override fun update(node: BoundSizeNode) {
        node.mode = SizeBound.Max
        node.enforced = true
    }

    override fun hashCode(): Int {
        val result = SizeBound.Max.hashCode() * 31
        return true.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? MaxSizeNode ?: return false
        return true
    }
}
