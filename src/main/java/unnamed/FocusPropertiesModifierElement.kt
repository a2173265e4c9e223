/*
 * Modifier element that creates a FocusPropertiesNode holding the given scope, and on update gives
 * the existing node the current scope. Two elements are equal when their scopes are equal, while
 * hashCode hashes only scope.block.
 */
package unnamed

internal class FocusPropertiesModifierElement(val scope: FocusScopeBlock) :
    ModifierNodeElement<FocusPropertiesNode>() {

    override fun create(): FocusPropertiesNode {
        val node = FocusPropertiesNode()
        node.scope = scope
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FocusPropertiesModifierElement && scope == other.scope
    }

    override fun update(node: FocusPropertiesNode) {
        node.scope = scope
    }

    override fun hashCode(): Int {
        return scope.block.hashCode()
    }

    override fun toString(): String {
        return "FocusPropertiesElement(scope=$scope)"
    }
}
