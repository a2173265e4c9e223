/*
 * Node with three string fields that dispatches itself to NodeVisitor.visit.
 */
package unnamed;

public final class ParsedEntry extends VisitableNode {
    public String primary;
    public String secondary;
    public String tertiary;

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
