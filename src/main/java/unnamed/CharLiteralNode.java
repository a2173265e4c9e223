/*
 * Visitable node carrying a delimiter character and a line count, handed to the visitor's matching
 * visit overload by accept.
 */
package unnamed;

public final class CharLiteralNode extends VisitableNode {
    public int lineCount;
    public char delimiter;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
