/*
 * Draws the disappearing items held by a shared DisappearingItemsAnimator, then the node's own
 * content on top of them. Attaching registers the node as the animator's display node. Detaching
 * resets the animator and clears its last layout and first visible index. The node's identity is
 * its animator, so two nodes over the same animator compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends ModifierNode implements DrawingNode {
    public DisappearingItemsAnimator animator;

    @Override
    public final void onAttach() {
        // The animator uses this back reference to reach the node that draws its items.
        this.animator.displayingNode = this;
    }

    @Override
    public final void onDetach() {
        final DisappearingItemsAnimator animator = this.animator;
        animator.reset();
        animator.lastLayout = null;
        // -1 marks the index as unknown until the next layout sets it.
        animator.firstVisibleIndex = -1;
    }

    @Override
    public final void draw(final NodeDrawScope drawContext) {
        final CanvasScope canvas = drawContext.canvasScope;
        final ArrayList items = this.animator.items;
        final int size = items.size();
        // Items without a layer are skipped and draw nothing.
        for (int i = 0; i < size; i++) {
            final ItemAnimation item = (ItemAnimation) items.get(i);
            final DrawLayer drawScope = item.layer;
            if (drawScope != null) {
                final long oldPosition = item.position;
                final long newPosition = drawScope.topLeft;
                // Positions are packed longs with x in the high 32 bits and y in the low 32. For
                // example, a position of (10, 20) and a layer topLeft of (4, 5) give a shift of
                // (6, 15).
                final float dx = (float) (int) (oldPosition >> 32) - (int) (newPosition >> 32);
                final float dy = (float) (int) (oldPosition & 0xFFFFFFFFL) - (int) (newPosition & 0xFFFFFFFFL);
                ((DrawTransform) canvas.drawContext.transform).translate(dx, dy);
                // The finally block undoes the shift even if drawing throws, so later items and
                // content are not drawn offset.
                try {
                    MathUtils.drawLayer(drawContext, drawScope);
                } finally {
                    ((DrawTransform) canvas.drawContext.transform).translate(-dx, -dy);
                }
            }
        }
        // Called after the loop, so the node's content is painted over the disappearing items.
        drawContext.drawContent();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayingDisappearingItemsNode)) return false;

        final DisplayingDisappearingItemsNode that = (DisplayingDisappearingItemsNode) other;
        if (!ObjectUtils.areEqual(this.animator, that.animator)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
