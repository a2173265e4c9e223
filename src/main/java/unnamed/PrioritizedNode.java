/*
 * A node carrying a depth value that sends itself to visitPrioritizedNode when visited.
 */
package unnamed;

public final class PrioritizedNode extends BaseNode {
    public int depth;

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visitPrioritizedNode(this);
    }
}
