/*
 * Modifier element that hands its callback to an InteractionSourceNode on create and update, and
 * counts two elements as equal only when they hold the very same callback instance.
 */
package unnamed

internal class InteractionSourceElement(
    val interactionSource: UnaryCallback,
) : ModifierNodeElement<InteractionSourceNode>() {
    override fun create() = InteractionSourceNode().also { it.callback = interactionSource }

    override fun update(node: InteractionSourceNode) {
        node.callback = interactionSource
    }

    override fun hashCode(): Int = interactionSource.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionSourceElement) return false
        val otherSource = other.interactionSource
        return interactionSource === otherSource
    }
}
