package unnamed;

/**
 * A node that draws its own content first and then the chain of ContentNode ancestors.
 */
public final class ContentNode extends ModifierNodeBase implements ValueHolder {

    public UnaryCallback content;

    // Runs this node's content, then the same for the nearest ContentNode ancestor
    public final void renderContent(DrawScope scope) {
        // This node runs before its ancestors, so ancestor content draws on top.
        this.content.invoke(scope);

        ContentNode parent = (ContentNode) NodeTraversal.findAncestor(this);

        // Recursion stops at the first node with no ContentNode ancestor.
        if (parent != null) {
            parent.renderContent(scope);
        }
    }

    @Override
    public final Object getValue() {
        return DEFAULT_ELEMENT;
    }

    public static final MultiFacade DEFAULT_ELEMENT = new MultiFacade(1);
}
