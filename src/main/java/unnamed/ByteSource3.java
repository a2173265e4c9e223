/*
 * Abstract body source: subclasses report length and media type and write their bytes to a sink;
 * isClosed is false unless overridden.
 */
package unnamed;

public abstract class ByteSource3 {
    public static final int DEFAULT_FLAGS = 0;

    static {
        ByteString2.Companion.getClass();
    }

    public boolean isClosed() {
        return false;
    }

    public abstract long length();

    public abstract MediaType mediaType();

    public abstract void write(BufferSink bufferSink);
}
