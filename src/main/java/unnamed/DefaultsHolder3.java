/*
 * Exposes one shared lazy value, computed by a ConstantSupplier built with argument 3 and guarded
 * by SynchronizedLazy.
 */
package unnamed;

public abstract class DefaultsHolder3 {
    public static final SynchronizedLazy lazyDefault;

    static {
        ConstantSupplier supplier = new ConstantSupplier(3);
        lazyDefault = new SynchronizedLazy(supplier);
    }
}
