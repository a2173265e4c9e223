/*
 * Error carrying a fixed not-implemented message from the int constructor, or the caller's text
 * from the String one.
 */
package unnamed;

public final class UnimplementedError extends Error {
    public UnimplementedError(int i) {
        super("An operation is not implemented.");
    }

    public UnimplementedError(String str) {
        super(str);
    }
}
