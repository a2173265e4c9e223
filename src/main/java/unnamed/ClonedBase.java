/*
 * PathHolder subclass with no members beyond its two constructors.
 */
package unnamed;

public final class ClonedBase extends PathHolder {
    public ClonedBase() {
    }

    public ClonedBase(PathHolder pathHolder) {
        super(pathHolder);
    }
}
