/*
 * Declares a closeable source that reads up to byteCount bytes into an OkBuffer.
 */
package unnamed;

public interface ReadableSource extends AutoCloseable {
   long read(OkBuffer sink, long byteCount);
}
