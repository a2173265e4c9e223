/*
 * Hands the element itself straight to the visitor's visit method.
 */
package unnamed;

public final class ElementAcceptor extends VisitableBase {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
