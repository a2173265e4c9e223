/*
 * A modifier element that sets minWidth to x and minHeight to y on a MinMaxSizeModifier, both when
 * it creates the node and on update. Two elements are equal when both values match under
 * DpValue.isEqual.
 */
package unnamed

private class FloatPairNode(
    val x: Float,
    val y: Float
) : ModifierNodeElement<MinMaxSizeModifier>() {

    override fun create(): MinMaxSizeModifier {
        return MinMaxSizeModifier().apply {
            minWidth = x
            minHeight = y
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FloatPairNode) return false
        return DpValue.isEqual(x, other.x) && DpValue.isEqual(y, other.y)
    }

    override fun hashCode(): Int {
        var r = x.hashCode()
        r = r * 31
        r = r + y.hashCode()
        return r
    }

    override fun update(node: MinMaxSizeModifier) {
        node.apply {
            minWidth = x
            minHeight = y
        }
    }
}
