/*
 * Tree node holding a single char that dispatches itself to its visitor.
 */
package unnamed;

public final class CharNode extends VisitableNode {
    public char value;

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
