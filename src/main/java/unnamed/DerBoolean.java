/*
 * Models an ASN.1 BOOLEAN in DER. The shared FALSE and TRUE constants hold bytes 0 and 0xFF, and
 * decoding any other non-zero byte yields a new instance that keeps that raw byte. Equality and
 * hashing look only at zero versus non-zero, encode writes the stored byte unchanged, and
 * toPrimitive2 maps back to the shared constants.
 */
package unnamed;

import java.io.IOException;

public final class DerBoolean extends ResultNode {
    public static final DerBoolean FALSE;
    public static final DerBoolean TRUE;
    public final byte value;

    static {
        new UniversalType(DerBoolean.class, 2);
        FALSE = new DerBoolean((byte) 0);
        TRUE = new DerBoolean((byte) -1);
    }

    public DerBoolean(byte value) {
        this.value = value;
    }

    public static DerBoolean fromBytes2(byte[] bytes) {
        // The content must be exactly one byte; other lengths are reported through
        // CoroutineErrors.fail, and null is returned if that call returns.
        if (bytes.length != 1) {
            CoroutineErrors.fail("BOOLEAN value should have 1 byte in it");
            return null;
        }
        byte b = bytes[0];
        if (b == -1) {
            return TRUE;
        }
        if (b != 0) {
            return new DerBoolean(b);
        }
        return FALSE;
    }

    @Override
    public final int hashCode() {
        return this.value != 0 ? 1 : 0;
    }

    @Override
    public final boolean asn1Equals(ResultNode resultNode) {
        if (!(resultNode instanceof DerBoolean)) {
            return false;
        }
        DerBoolean derBoolean = (DerBoolean) resultNode;
        return (this.value != 0) == (derBoolean.value != 0);
    }

    @Override
    public final void encode(k0 out, boolean withTag) throws IOException {
        // Tag 1 is the universal BOOLEAN tag; it is followed by a length of 1 and the single
        // content byte.
        out.writeTag(1, withTag);
        out.writeLength(1);
        out.writeByte(this.value);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return k0.encodedLength(1, withTag);
    }

    @Override
    public final ResultNode toPrimitive2() {
        return this.value != 0 ? TRUE : FALSE;
    }

    @Override
    public final String toString() {
        return this.value != 0 ? "TRUE" : "FALSE";
    }
}
