/*
 * One static SynchronizedLazy wrapping ConstantProvider(14), shared by every caller.
 */
package unnamed;

public abstract class SharedDispatchers {
    public static final SynchronizedLazy dispatcher = new SynchronizedLazy(new ConstantProvider(14));
}
