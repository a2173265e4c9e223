/*
 * Element describing a NodeImpl by four collaborators: create builds a fresh node from them,
 * update rebinds an existing node, and equality is by identity of all four references.
 */
package unnamed

private class NodeElement(
    val scopeOwner: ScopeOwnerState, val owner: OwnerHandle,
    val provider: NodeProvider, val binder: NodeBinder
) : UiNodeElement() {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is NodeElement
            && scopeOwner === other.scopeOwner
            && owner === other.owner
            && provider === other.provider
            && binder === other.binder
    }

    override fun create(): UiNode {
        val nodeProvider = provider
        val nodeBinder = binder
        val nodeScopeOwner = scopeOwner
        val nodeOwner = owner
        return NodeImpl(nodeScopeOwner, nodeOwner, nodeProvider, nodeBinder)
    }

    override fun hashCode(): Int {
        // Built from the same four fields as equals, so elements holding identical references get
        // equal hashes.
        var result = scopeOwner.hashCode() * 31 + owner.hashCode()
        result = result * 31 + provider.hashCode()
        result = result * 31 + binder.hashCode()
        return result
    }
    override fun update(node: UiNode) {
        node as NodeImpl

        // tie the scopeOwner to the node, and vice versa
        node.scopeOwner.node = null
        node.scopeOwner = scopeOwner
        scopeOwner.node = node
        scopeOwner.attachState = when {
            node.attached -> AttachState.Attached
            else -> AttachState.Detached
        }

        node.owner = owner
        node.provider = provider
        node.binder = binder
    }
}
