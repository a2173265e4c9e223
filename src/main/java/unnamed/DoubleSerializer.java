/*
 * Serializes Double values for one shared descriptor named kotlin.Double. Encoding unboxes any
 * Number to a double for the encoder's u, and decoding boxes what the decoder's m returns.
 */
package unnamed;

public final class DoubleSerializer implements a94 {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final je6 descriptor = new je6("kotlin.Double", ge6.i);

    @Override
    public final mf7 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void b(ti2 encoder, Object obj) {
        // A non-Number value throws ClassCastException and a null one throws NullPointerException.
        encoder.u(((Number) obj).doubleValue());
    }

    @Override
    public final Object a(qv1 decoder) {
        return Double.valueOf(decoder.m());
    }
}
