/*
 * Holds a nonce and an ICV length and converts them to and from an ASN.1 sequence, with 12 as the
 * default length.
 */
package unnamed;

public final class GcmParameters extends ShapeRequestBase {
    public int icvLength;
    public byte[] nonce;

    /**
     * Returns the argument itself if it is already this type and null for null. Otherwise it
     * parses a sequence: element 0 is the nonce, and element 1 is read only when there are exactly
     * two elements. For example, a one-element sequence yields icvLength 12.
     */
    public static GcmParameters getInstance(Object value) {
        if (value instanceof GcmParameters) {
            return (GcmParameters) value;
        }
        if (value != null) {
            SequenceNode sequence = SequenceNode.from(value);
            GcmParameters gcmParameters = new GcmParameters();
            gcmParameters.nonce = OctetStringNode.from(sequence.elementAt(0)).octets;
            gcmParameters.icvLength = sequence.size() == 2 ? IntegerNode.from(sequence.elementAt(1)).intValueExact() : 12;
            return gcmParameters;
        }
        return null;
    }

    @Override
    public final ResultNode toPrimitive() {
        EncodableVector vector = new EncodableVector(2, 0);
        vector.add(new DerOctets(this.nonce, 0));
        int icv = this.icvLength;
        // The default 12 is left out, matching the parse default, so decoding restores it. A
        // length of 16 adds an integer element.
        if (icv != 12) {
            vector.add(new IntegerNode(icv));
        }
        DerSequenceNode sequence = new DerSequenceNode(vector, false);
        sequence.lengthCache = -1;
        return sequence;
    }
}
