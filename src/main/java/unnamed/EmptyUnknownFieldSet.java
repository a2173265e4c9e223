/*
 * Shared singleton that encodes as a type-5 element with an empty content body, and reports itself
 * as primitive rather than constructed.
 */
package unnamed;

import java.io.IOException;

public final class EmptyUnknownFieldSet extends NullEncodable {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final EmptyUnknownFieldSet INSTANCE = new EmptyUnknownFieldSet();

    @Override
    public final void encode(EncodingOutput output, boolean tagged) throws IOException {
        output.writeEncoding(5, tagged, EMPTY_BYTES);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean tagged) {
        // The length covers only the header, because encode writes zero content bytes.
        return EncodingOutput.encodingLength(0, tagged);
    }
}
