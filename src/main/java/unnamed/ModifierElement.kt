/*
 * Builds a ScrollNode from a connection and an optional dispatcher, and rewires an existing node
 * when the element changes. Equality and hashCode cover both fields. Update first detaches the old
 * dispatcher from this node, then picks the new one, and binds it back only when the node is
 * attached.
 */
package unnamed

internal class ModifierElement(
    @JvmField val ability: ScrollConnection,
    @JvmField val abilities: ScrollDispatcher?
) : NodeElement() {

    override fun create(): ElementNode = ScrollNode(ability, abilities)

    override fun equals(other: Any?): Boolean {
        if (other !is ModifierElement) {
            return false
        }
        if (other.ability != ability) {
            return false
        }
        if (other.abilities != abilities) {
            return false
        }
        return true
    }

    override fun update(node: ElementNode) {
        val scrollNode = node as ScrollNode
        scrollNode.connection = ability
        val previous = scrollNode.dispatcher
        // Release the old dispatcher before a new one is assigned.
        if (previous.node === scrollNode) {
            previous.node = null
        }
        val dispatcher = abilities
        if (dispatcher == null) {
            // A null dispatcher is replaced by a new ScrollDispatcher on each update rather than
            // keeping the previous one.
            scrollNode.dispatcher = ScrollDispatcher()
        } else if (dispatcher !== previous) {
            scrollNode.dispatcher = dispatcher
        }
        // A detached node leaves its dispatcher unbound, so binding the node, parent reset and
        // scope setup happen only here, while attached.
        if (scrollNode.isAttached) {
            val current = scrollNode.dispatcher
            current.node = scrollNode
            current.cachedParent = null
            scrollNode.parentConnection = null
            current.scopeProvider = BoundLambda(scrollNode, 16)
            current.coroutineScope = scrollNode.nestedScope()
        }
    }

    override fun hashCode(): Int {
        val result = ability.hashCode() * 31
        val dispatcher = abilities
        return result + (dispatcher?.hashCode() ?: 0)
    }
}
