/*
 * A node that sends itself to visitAcceptNode when a visitor is applied.
 */
package unnamed;

public final class VisitorAcceptNode extends VisitableNode {
    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visitAcceptNode(this);
    }
}
