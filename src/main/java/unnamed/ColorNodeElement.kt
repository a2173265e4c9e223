/*
 * Modifier element that creates a ContentNode holding colorFilter and hands later filters to an
 * existing node on update.
 */
package unnamed

private class ColorNodeElement(val colorFilter: UnaryCallback) :
    ModifierNodeElement<ContentNode>() {
    override fun create() = ContentNode().apply { content = colorFilter }
    override fun hashCode(): Int {
        return colorFilter.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Equality uses reference identity of colorFilter, so a new but equivalent filter instance
        // counts as a change.
        return (this === other ||
                (other is ColorNodeElement &&
                        colorFilter === other.colorFilter))
    }

    override fun update(node: ContentNode) {
        node.content = colorFilter
    }
}
