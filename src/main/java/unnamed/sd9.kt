/*
 * Builds and refreshes a CallbackModifierNode with source, flag and callback. Equality and hashing
 * use source (by identity), flag and key, but never callback. An element that differs only in
 * callback counts as equal, while update still copies the new callback.
 */
package unnamed

/**
 * key is used only in equals and hashCode. create and update never hand it to the node.
 */
internal class CallbackModifierElement(
    val source: ModelHolder,
    val flag: Boolean,
    val callback: ComposableFunction2?,
    val key: Any
) : ModifierNodeElement<ModifierNode>() {
    override fun create(): ModifierNode {
        val td = CallbackModifierNode()
        td.source = source
        td.flag = flag
        td.callback = callback
        return td
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is CallbackModifierElement) return false
        val sd = other
        // source is compared with !==, so two equal but distinct holders make the elements
        // unequal.
        if (source !== sd.source) return false
        if (this.flag != sd.flag) return false
        if (key != sd.key) return false
        return true
    }

    override fun update(node: ModifierNode) {
        val td = node as CallbackModifierNode
        td.source = source
        td.flag = flag
        td.callback = callback
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = result * 31 + flag.hashCode()
        // For example, with source hash 5, flag true and key hash 2, the result is (5 * 31 + 1231)
        // * 31 + 2 = 42968.
        result = result * 31
        result = result + key.hashCode()
        return result
    }
}
