/*
 * Exposes DEFAULT_POOL, a shared ByteBufferPoolFactory created once when the class loads.
 */
package unnamed;

public abstract class BufferPool {
    public static final ByteBufferPoolFactory DEFAULT_POOL = new ByteBufferPoolFactory(4096, 4096, 1);

    static {
        new ByteBufferPoolFactory(2048, 65535, 1);
    }
}
