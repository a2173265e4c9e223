/*
 * Maps a scope to coordinates. A LayoutCoordinatesWrapper is returned as is. Anything else is cast
 * to LayoutNode, so other types throw; a node yields its owner's wrapper when both exist, and
 * otherwise the node itself.
 */
package unnamed;

public final class NodeUnwrapper implements ValueConverter {
    @Override
    public final DrawScope convert(DrawScope scope) {
        LayoutCoordinatesWrapper wrapper;
        if (scope instanceof LayoutCoordinatesWrapper) {
            wrapper = (LayoutCoordinatesWrapper) scope;
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            return wrapper;
        }
        LayoutNode node = (LayoutNode) scope;
        NodeOwner owner = node.findOwner();
        if (owner != null) {
            LayoutCoordinatesWrapper ownerWrapper = owner.coordinatesWrapper;
            if (ownerWrapper != null) {
                return ownerWrapper;
            }
        }
        return (DrawScope) node;
    }
}
