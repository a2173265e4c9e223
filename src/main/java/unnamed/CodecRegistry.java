/*
 * Holds three shared singletons created once when the class loads: two SynchronizedLazy values
 * built from LazyInitializer with 10 and 11, and one SharedRegistry.
 */
package unnamed;

public abstract class CodecRegistry {
    public static final SynchronizedLazy primaryCodec;
    public static final SynchronizedLazy secondaryCodec;
    public static final SharedRegistry registry;

    static {
        LazyInitializer initializer = new LazyInitializer(10);
        primaryCodec = new SynchronizedLazy(initializer);
        LazyInitializer initializer2 = new LazyInitializer(11);
        secondaryCodec = new SynchronizedLazy(initializer2);
        registry = new SharedRegistry();
    }
}
