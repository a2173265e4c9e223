/*
 * Element carrying a threshold and an enabled flag into a ThresholdNode; create and update copy
 * the same two fields, and equality and hashing use exactly those values.
 */
package unnamed

class ThresholdElement(
    val threshold: Float,
    val enabled: Boolean
) : UiNodeElement() {
    override fun create(): UiNode =
        ThresholdNode().also {
            it.threshold = threshold
            it.enabled = enabled
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThresholdElement) return false
        return threshold == other.threshold && enabled == other.enabled
    }

    /**
     * Reuses the existing node instead of creating one, overwriting both of its fields.
     */
    override fun update(node: UiNode) {
        node as ThresholdNode
        node.threshold = threshold
        node.enabled = enabled
    }

    override fun hashCode(): Int {
        var result = threshold.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
