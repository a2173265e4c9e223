/*
 * Stateless serializer for single bytes, shared through INSTANCE: deserialize reads one byte from
 * the decoder and serialize writes one to the encoder.
 */
package unnamed;

public final class ByteSerializer implements ValueSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Byte", MarkerSet.BETA);

    @Override
    public SerialTypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public Object deserialize(Visitable decoder) {
        return decoder.readByte();
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is narrowed to its low byte, so 300 is written as 44.
        encoder.writeByte(((Number) obj).byteValue());
    }
}
