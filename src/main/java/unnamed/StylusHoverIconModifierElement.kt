/*
 * Modifier element for a stylus hover-icon node whose icon is read from the shared
 * ModifierChain.hoverIcon rather than from a field, so only the touch-bounds expansion tells one
 * element from another.
 */
package unnamed

class StylusHoverIconModifierElement(
    val touchBoundsExpansion: DpTouchBoundsExpansion?,
) : ModifierNodeElement<StylusHoverIconModifierNode>() {
    override fun create() = StylusHoverIconModifierNode(ModifierChain.hoverIcon, touchBoundsExpansion)

    override fun update(node: StylusHoverIconModifierNode) {
        val icon = ModifierChain.hoverIcon
        // When the shared icon differs from the node's, it is reassigned, and it is refreshed at
        // once only while the pointer is within bounds.
        if (node.icon != icon) {
            node.icon = icon
            if (node.isPointerInBounds) {
                node.refreshIcon()
            }
        }
        node.touchBoundsExpansion = touchBoundsExpansion
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is StylusHoverIconModifierElement &&
            ModifierChain.hoverIcon == ModifierChain.hoverIcon &&
            touchBoundsExpansion == other.touchBoundsExpansion

    override fun hashCode(): Int {
        var result = 1022
        result = 31 * result + false.hashCode()
        result = 31 * result + (touchBoundsExpansion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StylusHoverIconModifierElement(icon=" + ModifierChain.hoverIcon +
            ", overrideDescendants=false, touchBoundsExpansion=" + touchBoundsExpansion + ")"
    }
}
