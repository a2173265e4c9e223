/*
 * Modifier element whose nodes are HoverIconNodes tied to the shared FlowUtils.hoverIcon. create
 * builds a node from that icon, and update reads it again for an existing node.
 */
package unnamed

internal class PointerHoverIconModifierElement : ModifierNodeElement<PointerDragNode>() {

    override fun create(): PointerDragNode = HoverIconNode(FlowUtils.hoverIcon, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PointerHoverIconModifierElement && FlowUtils.hoverIcon == FlowUtils.hoverIcon
    }

    override fun update(node: PointerDragNode) {
        // The cast throws ClassCastException for any node that is not a HoverIconNode.
        node as HoverIconNode
        val icon = FlowUtils.hoverIcon
        // A node whose anchor already matches is left alone; otherwise onAnchorChanged runs only
        // while a drag is pending.
        if (node.anchor != icon) {
            node.anchor = icon
            if (node.dragPending) {
                node.onAnchorChanged()
            }
        }
    }

    override fun hashCode(): Int {
        return false.hashCode() + 1008 * 31
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=${FlowUtils.hoverIcon}, overrideDescendants=${false})"
    }
}
