/*
 * Mutable holder for a state entry plus a dirty flag, which start as null and false.
 */
package unnamed;

public final class BehaviorState extends CoreUtils {
    public boolean dirty;
    public StateEntry state;
}
