/*
 * Exposes a shared DEFAULT: a SynchronizedLazy built over a ConstantSupplier.
 */
package unnamed;

public abstract class DefaultPolicyHolder {
    public static final SynchronizedLazy DEFAULT;

    static {
        ConstantSupplier v0 = new ConstantSupplier(14);
        DEFAULT = new SynchronizedLazy(v0);
    }
}
