/*
 * Primitive ASN.1 string node over raw bytes. Equality and hashing compare byte content, encoding
 * writes the bytes unchanged under tag value 18, and toString converts the bytes through
 * ByteStrings.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class NumericStringPrimitive extends ResultNode {
    /**
     * Stored as the caller's array, so later changes by the caller alter this node's content and
     * hash.
     */
    public final byte[] contents;

    static {
        // Constructed only for its side effects when the class loads.
        new UniversalType(NumericStringPrimitive.class, 11);
    }

    public NumericStringPrimitive(byte[] contents) {
        this.contents = contents;
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashBytes(this.contents);
    }

    @Override
    public final boolean primitiveEquals(ResultNode resultNode) {
        // Only another instance of this class can be equal; Arrays.equals compares the length and
        // then every byte.
        if (resultNode instanceof NumericStringPrimitive) {
            return Arrays.equals(this.contents, ((NumericStringPrimitive) resultNode).contents);
        }
        return false;
    }

    @Override
    public final void encode(DerOutput output, boolean withTag) throws IOException {
        output.writeEncoded(18, withTag, this.contents);
    }

    @Override
    public final boolean isConstructed() {
        // Always primitive, so the encoding never nests child elements.
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Computed from the content byte count alone, plus whatever withTag adds.
        return DerOutput.lengthOf(this.contents.length, withTag);
    }

    @Override
    public final String toString() {
        return ByteStrings.fromBytes(this.contents);
    }
}
