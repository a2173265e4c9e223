/*
 * Serializer for short values under the descriptor name kotlin.Short: decode boxes the short read
 * from the input, and encode casts the value to Number and narrows it with shortValue, so an
 * Integer outside the short range wraps.
 */
package unnamed;

public final class ShortSerializer implements ValueSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", MarkerSet.THETA);

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object decode(Visitable visitable) {
        return Short.valueOf(visitable.readShort());
    }

    @Override
    public final void encode(Encoder encoder, Object obj) {
        encoder.encodeShort(((Number) obj).shortValue());
    }
}
