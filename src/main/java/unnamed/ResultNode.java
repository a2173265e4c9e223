/*
 * Base for primitive encoded objects. fromBytes reads exactly one object from a byte array, and
 * equality is decided by each subclass's asn1Equals.
 */
package unnamed;

import java.io.IOException;

public abstract class ResultNode extends ShapeRequestBase {
    public static ResultNode fromBytes(byte[] encoding) {
        try {
            ByteInput input = new ByteInput(encoding);
            try {
                ResultNode obj = input.readObject();
                // Bytes left after the first object are rejected, so the array must hold exactly
                // one encoding.
                if (input.available() != 0) {
                    throw new IOException("Extra data detected in stream");
                }
                return obj;
            } catch (ClassCastException e) {
                ExceptionThrowers.throwIOException("cannot recognise object in stream");
                return null;
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked IOException, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    public abstract boolean asn1Equals(ResultNode other);

    public abstract void encode(ByteOutput out, boolean derEncode) throws IOException;

    @Override
    public abstract int hashCode();

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean derEncode);

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encodable)) {
            return false;
        }
        // o is compared in its toPrimitive form, so any Encodable, not only a ResultNode, can
        // equal this node.
        ResultNode toDERObject = ((Encodable) o).toPrimitive();
        if (!asn1Equals(toDERObject)) {
            z = false;
        }
        return z;
    }

    @Override
    public final ResultNode toPrimitive() {
        return this;
    }

    public final boolean sameAs(ResultNode other) {
        // Identity is checked first, so asn1Equals runs only for distinct objects.
        return this == other || asn1Equals(other);
    }

    public ResultNode toCanonicalPrimitive() {
        return this;
    }

    public ResultNode toDerObject() {
        return this;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
