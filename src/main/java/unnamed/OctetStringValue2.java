/*
 * Wraps a byte array as a primitive ResultNode. isConstructed is always false. Equality compares
 * contents with Arrays.equals, hashing goes through CoreUtils.hashBytes and toString renders hex.
 * Encoding writes the bytes under tag 26, with the length taken from EncodingOutput.lengthOf.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue2 extends ResultNode {
    public final byte[] bytes;

    static {
        // Creates a ClassTag for this class with 24 when the class loads, without keeping the
        // instance.
        new ClassTag(OctetStringValue2.class, 24);
    }

    public OctetStringValue2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override // unnamed.ResultNode
    public final int encodedLength(boolean z) {
        return EncodingOutput.lengthOf(this.bytes.length, z);
    }

    @Override
    public final int hashCode() {
        byte[] bArr = this.bytes;
        return CoreUtils.hashBytes(bArr);
    }

    @Override // unnamed.ResultNode
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return TextBytes.hex(this.bytes);
    }

    @Override // unnamed.ResultNode
    public final void writeTo(EncodingOutput output, boolean z) throws IOException {
        output.writeTagged(26, z, this.bytes);
    }

    @Override // unnamed.ResultNode
    public final boolean equalTo(ResultNode resultNode) {
        return (resultNode instanceof OctetStringValue2) && Arrays.equals(this.bytes, ((OctetStringValue2) resultNode).bytes);
    }
}
