/*
 * Filter whose kind picks the test: 0 accepts anything that is not a parent node with children,
 * and 1 accepts items with no parent. Any other kind rejects everything.
 */
package unnamed;

public final class NodeMatcher implements EventFilter {
    public final int kind;
    
    @Override
    public boolean accepts(Item property) {
        switch (kind) {
            case 0: return !(property instanceof ParentNode && ((ParentNode)property).children().size() != 0);
            case 1: return property.parent == null;
            default: return false;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: return "empty";
            case 1: return "root";
            default: return "target";
        }
    }

    public NodeMatcher(int kind) {
        this.kind = kind;
    }
}
