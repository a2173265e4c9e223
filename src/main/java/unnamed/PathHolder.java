/*
 * Holds a named array of path nodes and keeps its own copies of them. Neither the copy constructor
 * nor setPathData stores the array it is given. setPathData writes the new values into the
 * existing node objects when the shapes match, and otherwise builds a fresh array of copied nodes.
 */
package unnamed;

public abstract class PathHolder
extends PathBase {
    public PathNode[] pathData = null;
    public String pathName;
    public int flags = 0;

    /**
     * Requires pathPart.pathData to be non-null, since its length is read at once. Each node is
     * rebuilt through the PathNode copy constructor, and flags is not copied, so it stays 0.
     */
    public PathHolder(PathHolder pathPart) {
        this.pathName = pathPart.pathName;
        PathNode[] source = pathPart.pathData;
        PathNode[] copy = new PathNode[source.length];
        int i = 0;
        while (i < source.length) {
            copy[i] = new PathNode(source[i]);
            ++i;
        }
        this.pathData = copy;
    }

    public PathHolder() {
    }

    public PathNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathNode[] nodes) {
        PathNode[] current = this.pathData;
        int n = 0;
        // The in-place path needs both arrays present and of equal length; for example, 3 current
        // nodes against 4 new ones skips straight to rebuilding.
        if (current != null && nodes != null && current.length == nodes.length) {
            // Existing nodes are updated in place only when every type and value count matches
            boolean mismatch = false;
            for (int i = 0; i < current.length; ++i) {
                if (current[i].type == nodes[i].type && current[i].values.length == nodes[i].values.length) continue;
                mismatch = true;
                break;
            }
            if (!mismatch) {
                for (int i = 0; i < nodes.length; ++i) {
                    this.pathData[i].type = nodes[i].type;
                    for (int j = 0; j < nodes[i].values.length; ++j) {
                        this.pathData[i].values[j] = nodes[i].values[j];
                    }
                }
                // Returning here keeps the same PathNode objects, so anything already holding them
                // sees the new types and values.
                return;
            }
        }
        // Reached when pathData was null, the lengths differ, or any node differs in type or value
        // count; nodes must be non-null here.
        current = new PathNode[nodes.length];
        while (n < nodes.length) {
            current[n] = new PathNode(nodes[n]);
            ++n;
        }
        this.pathData = current;
    }
}
