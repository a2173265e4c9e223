/*
 * Serializer for Long values that reads and writes a single long through the decoder and encoder,
 * and describes itself with a primitive descriptor named kotlin.Long.
 */
package unnamed;

public final class LongSerializer implements ValueSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", MarkerSet.ETA);

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object decode(Visitable visitable) {
        return Long.valueOf(visitable.readLong());
    }

    @Override
    public final void encode(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with longValue, so a Double of 2.9 is written as 2.
        encoder.writeLong(((Number) obj).longValue());
    }
}
