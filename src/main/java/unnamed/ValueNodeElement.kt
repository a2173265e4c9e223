/*
 * Modifier element whose equality and hash follow the wrapped ValueHolder, creating a ValueNode
 * and pushing changed values into it.
 */
package unnamed

internal class ValueNodeElement(private val value: ValueHolder): ModifierNodeElement<ValueNode>() {
    override fun create() = ValueNode(value)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ValueNodeElement)
            return false

        return ObjectUtils.areEqual(other.value, value)
    }

    override fun update(node: ValueNode) {
        // The node is touched only when the value differs under ObjectUtils.areEqual, so an equal
        // value never triggers onValueChanged.
        if (!ObjectUtils.areEqual(value, node.value)) {
            node.value = value
            node.onValueChanged()
        }
    }

    override fun hashCode() = value.hashCode()
}
