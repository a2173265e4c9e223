/*
 * Result node that wraps a non-null byte array and derives its length, equality, hash and encoding
 * from those bytes. It reports itself as not constructed, and encode writes the bytes through
 * EncodingStream with 25 and the withTag choice.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends ResultNode {
    public final byte[] contents;

    static {
        // Creates a TypeDescriptor for this class with 7 when the class loads, but keeps no
        // reference to it.
        new TypeDescriptor(OctetStringValue.class, 7);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The length depends only on the byte count and on whether the tag is included.
        return EncodingStream.lengthOf(this.contents.length, withTag);
    }

    public OctetStringValue(byte[] contents) {
        if (contents == null) {
            // Null contents fail at once; the throw null only runs if throwNullPointer returns,
            // and it then raises NullPointerException itself.
            Failures.throwNullPointer("'contents' cannot be null");
            throw null;
        }
        // Stores the caller's array without copying it, so later writes to that array change this
        // value and its hash.
        this.contents = contents;
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashBytes(this.contents);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean isEqual(ResultNode another) {
        // Compares content, not identity; a node of any other type is never equal.
        if (!(another instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue octetStringValue = (OctetStringValue) another;
        return Arrays.equals(this.contents, octetStringValue.contents);
    }

    @Override
    public final void encode(EncodingStream outputStream, boolean withTag) throws IOException {
        outputStream.writeEncoded(25, withTag, this.contents);
    }
}
