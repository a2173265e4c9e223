/*
 * Describes a text modifier node by value. create copies every field into a new TextNode. update
 * copies changed fields into an existing node and works out which kinds of invalidation are
 * needed. It sorts changes into text, layout (style layout attributes, line limits, wrapping, font
 * family, overflow) and draw (callback or draw style). It then pushes text and layout values into
 * the node's layout cache, and invalidates semantics, measurement and drawing only while
 * drawingEnabled is set.
 */
package unnamed

class TextElement(
    val text: String,
    val style: TextStyle,
    val fontFamily: FontFamily,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val callback: TextCallback?,
) : ModifierNodeElement<TextNode>() {

    override fun create(): TextNode {
        return TextNode().also {
            it.text = this.text
            it.style = this.style
            it.fontFamily = this.fontFamily
            it.overflow = this.overflow
            it.softWrap = this.softWrap
            it.maxLines = this.maxLines
            it.minLines = this.minLines
            it.callback = this.callback
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextElement) return false

        if (callback != other.callback) return false
        if (text != other.text) return false
        if (style != other.style) return false
        if (fontFamily != other.fontFamily) return false
        if (overflow != other.overflow) return false
        if (softWrap != other.softWrap) return false
        if (maxLines != other.maxLines) return false
        if (minLines != other.minLines) return false

        return true
    }

    /**
     * Hashes the same eight fields that equals compares, so equal elements hash alike; a null
     * callback contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamily.hashCode()
        result = 31 * result + overflow
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun update(node: TextNode) {
        val callbackChanged = callback != node.callback
        node.callback = callback

        // Compared against the node's previous style before it is replaced below.
        val oldStyle = node.style
        val drawChanged = callbackChanged ||
            (style !== oldStyle && !style.drawStyle.hasSameDrawAttributes(oldStyle.drawStyle))

        var textChanged = false
        if (node.text != text) {
            node.text = text
            // Drops state derived from the previous text.
            node.cachedText = null
            textChanged = true
        }

        // The style's layout attributes are checked against the node's old style before the next
        // line overwrites it.
        var layoutChanged = !node.style.hasSameLayoutAttributes(style)
        node.style = style
        if (node.minLines != minLines) {
            node.minLines = minLines
            layoutChanged = true
        }
        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            layoutChanged = true
        }
        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            layoutChanged = true
        }
        if (node.fontFamily != fontFamily) {
            node.fontFamily = fontFamily
            layoutChanged = true
        }
        if (node.overflow != overflow) {
            node.overflow = overflow
            layoutChanged = true
        }

        if (textChanged || layoutChanged) {
            val cache = node.layoutCache()
            cache.text = node.text
            cache.style = node.style
            cache.fontFamily = node.fontFamily
            cache.overflow = node.overflow
            cache.softWrap = node.softWrap
            cache.maxLines = node.maxLines
            cache.minLines = node.minLines
            // Shifts the previous flags left by two bits and sets bit 1. For example, flags of 1
            // become 6, binary 110.
            cache.invalidateFlags = cache.invalidateFlags shl 2 or 2L
            cache.invalidate()
        }

        // With drawing disabled, the node and its cache are still updated, but no semantics,
        // measurement or draw invalidation is requested.
        if (!node.drawingEnabled) return

        // Semantics are refreshed on any text change. A draw-only change refreshes them only once
        // a layout result exists.
        if (textChanged || (drawChanged && node.layoutResult != null)) {
            RectFactory.invalidateSemantics(node)
        }
        if (textChanged || layoutChanged) {
            CoroutineUtils.invalidateMeasurement(node)
            CoroutineUtils.invalidateDraw(node)
        }
        if (drawChanged) CoroutineUtils.invalidateDraw(node)
    }
}
