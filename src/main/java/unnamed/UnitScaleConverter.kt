/*
 * Supplies a UnitScaleNode whose scale is set to 1 on both creation and update, and every instance
 * compares equal with the same hash code.
 */
package unnamed

class UnitScaleConverter : NodeElement() {
    override fun create(): ElementNode {
        val node = UnitScaleNode()
        node.scale = 1F
        return node
    }

    override fun update(node: ElementNode) {
        val scaleNode = node as UnitScaleNode
        scaleNode.scale = 1F
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitScaleConverter) return false
        return true
    }

    override fun hashCode(): Int {
        return Float.hashCode(1F) * 31
    }
}
