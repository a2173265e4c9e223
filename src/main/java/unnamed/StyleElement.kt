/*
 * Modifier element that builds a StyleOuterNode from an optional state holder and a style, then
 * keeps it in sync. update always assigns the style and refreshes. Equality uses both fields, but
 * hashCode uses only the style.
 */
package unnamed

internal class StyleElement(val modifier: StyleStateHolder?, val style: StyleSpec) :
    ModifierNodeElement<StyleOuterNode>() {

    override fun create(): StyleOuterNode {
        return StyleOuterNode(modifier, style)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StyleElement &&
                other.style == style &&
                other.modifier == modifier
    }

    override fun update(node: StyleOuterNode) {
        node.style = style
        node.refresh(false)
        // A null modifier becomes a new StyleStateHolder(null), so whether that counts as a change
        // depends on StyleStateHolder's equals.
        val styleState = modifier ?: StyleStateHolder(null)
        if (node.styleState != styleState) {
            node.styleState = styleState
            node.refresh(false)
            // Only a changed state reaches here; the inner node is invalidated, or an
            // illegal-state error is raised when there is none.
            val inner = node.innerNode
            if (inner != null) {
                CoroutineUtils.invalidate(inner)
            } else {
                CoroutineErrors.throwIllegalState("StyleOuterNode with no corresponding StyleInnerNode")
            }
        }
    }

    override fun hashCode(): Int {
        return style.hashCode()
    }

    override fun toString(): String {
        return "StyleElement(styleState=$modifier, style=$style)"
    }
}
