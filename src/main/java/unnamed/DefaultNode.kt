/*
 * A singleton modifier element that creates a DefaultModifierNode with fixed arguments and leaves
 * it unchanged on update. Equality is identity and the hash is constant.
 */
package unnamed

object DefaultNode : ModifierNodeElement<DefaultModifierNode>() {
    override fun create(): DefaultModifierNode {
        return DefaultModifierNode(0, 15, null)
    }

    override fun update(node: DefaultModifierNode) {
        // nothing to update
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return 1739042953
    }
}
