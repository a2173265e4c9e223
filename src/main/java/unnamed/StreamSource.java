/*
 * Encodable, memory-representable value that can open an InputStream over its content.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource extends EncodableValue, MemoryRepresentable {
    InputStream openStream();
}
