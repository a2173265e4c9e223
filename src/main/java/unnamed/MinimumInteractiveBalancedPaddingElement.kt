/*
 * Modifier element that configures a padding node from leading and trailing visibility flags and
 * an animation spec, starting the node's padding fraction at 1 when neither side is visible and at
 * 0 otherwise. On update it copies the same fields and launches a coroutine in the node's scope;
 * equality and hashing cover exactly the three configuration values.
 */
package unnamed

internal class MinimumInteractiveBalancedPaddingElement(
    val hasVisibleLeadingContent: Boolean,
    val hasVisibleTrailingContent: Boolean,
    animationSpec: PaddingAnimationSpec,
) : ModifierNodeElement<MinimumInteractiveBalancedPaddingNode>() {
    /**
     * Held under the wider Converter type, and this field is what equality, hashing and toString
     * read.
     */
    val animationSpec: Converter = animationSpec

    override fun create(): MinimumInteractiveBalancedPaddingNode {
        val node = MinimumInteractiveBalancedPaddingNode()
        node.hasLeadingSpace = hasVisibleLeadingContent
        node.hasTrailingSpace = hasVisibleTrailingContent
        node.animationSpec = animationSpec
        // Example: with both flags false the fraction starts at 1.0f, and with either flag true it
        // starts at 0.0f. Only create sets it, so update keeps the existing animatable.
        node.paddingFraction = AnimatableFactory.create(
            if (!hasVisibleLeadingContent && !hasVisibleTrailingContent) 1.0f else 0.0f
        )
        return node
    }

    override fun update(node: MinimumInteractiveBalancedPaddingNode) {
        node.hasLeadingSpace = hasVisibleLeadingContent
        node.hasTrailingSpace = hasVisibleTrailingContent
        node.animationSpec = animationSpec
        ComposeUtilsKt.asyncInScopeWithDefaults(node.coroutineScope, null, null, LaunchBlock(node, null, 19), 3)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinimumInteractiveBalancedPaddingElement) return false

        if (hasVisibleLeadingContent != other.hasVisibleLeadingContent) return false
        if (hasVisibleTrailingContent != other.hasVisibleTrailingContent) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hasVisibleLeadingContent.hashCode()
        result = 31 * result + hasVisibleTrailingContent.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "MinimumInteractiveBalancedPaddingElement(hasVisibleLeadingContent=" +
            hasVisibleLeadingContent +
            ", hasVisibleTrailingContent=" +
            hasVisibleTrailingContent +
            ", animationSpec=" +
            animationSpec +
            ")"
    }
}
