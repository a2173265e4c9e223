/*
 * Holds one shared ByteBufferPoolFactory, built once in the static initializer.
 */
package unnamed;

public abstract class DefaultBufferConfig {
    public static final ByteBufferPoolFactory DEFAULT_BUFFER_CONFIG;

    static {
        DEFAULT_BUFFER_CONFIG = new ByteBufferPoolFactory(2048, 4098, 0);
    }
}
