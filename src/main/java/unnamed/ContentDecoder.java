/*
 * Single-method contract that turns a PendingQueue into a CodecAdapter and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ContentDecoder {
    CodecAdapter decode(PendingQueue p0) throws IOException;
}
