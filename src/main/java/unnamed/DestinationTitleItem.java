/*
 * Tree node carrying mutable destination and title strings; it dispatches itself to a visitor and
 * describes itself as key-value text.
 */
package unnamed;

public final class DestinationTitleItem
extends TreeNode {
    public String destination;
    public String title;

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
