/*
 * Interface declaring four operations on gj1 values, two taking a ContextKey and one taking a
 * BinaryInvokable with an initial value.
 */
package unnamed;

public interface gj1 {
    public gj1 F0(gj1 other);

    public KeyedEntry I0(ContextKey key);

    public Object a0(BinaryInvokable operation, Object initial);

    public gj1 f0(ContextKey key);
}
