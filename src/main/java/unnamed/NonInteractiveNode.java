/*
 * Shared empty lookup: contains always returns false for any key, and get always throws
 * IllegalStateException.
 */
package unnamed;

public final class NonInteractiveNode extends LocalLookup {
    public static final NonInteractiveNode INSTANCE = new NonInteractiveNode();

    @Override
    public final Object get(DrawScope2 key) {
        throw new IllegalStateException("");
    }

    @Override
    public final boolean contains(DrawScope2 key) {
        return false;
    }
}
