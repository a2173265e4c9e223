/*
 * ShapeNode subtype whose getPath always returns the literal "path"; it also carries a mutable
 * resolver field.
 */
package unnamed;

public final class PathSource extends ShapeNode {
    public PathResolver resolver;

    @Override
    public final String getPath() {
        return "path";
    }
}
