/*
 * Holds the r and s integers of an ECDSA signature, read from and written back as a two-element
 * ASN.1 sequence.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class EcdsaSignature extends Asn1Object {
    public BigInteger r;
    public BigInteger s;

    /**
     * Returns null for null input. A sequence whose size is not exactly 2 is reported through
     * ErrorThrower.fail, and parse returns null if that call returns.
     */
    public static EcdsaSignature parse(ResultNode resultNode) {
        if (resultNode == null) {
            return null;
        }
        Asn1Sequence sequence = Asn1Sequence.getInstance(resultNode);
        EcdsaSignature ecdsaSignature = new EcdsaSignature();
        if (sequence.size() != 2) {
            ErrorThrower.fail(sequence.size(), "Bad sequence size: ");
            return null;
        }
        Enumeration objects = sequence.getObjects();
        // The first element becomes r and the second s, the same order toAsn1Primitive writes them
        // in.
        ecdsaSignature.r = Asn1Integer.getInstance(objects.nextElement()).getValue();
        ecdsaSignature.s = Asn1Integer.getInstance(objects.nextElement()).getValue();
        return ecdsaSignature;
    }

    @Override
    public final ResultNode toAsn1Primitive() {
        return new DerSequence(new Asn1Integer(this.r), new Asn1Integer(this.s));
    }
}
