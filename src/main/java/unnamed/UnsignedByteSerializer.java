/*
 * Serializes unsigned bytes as an inline value over the plain byte serializer, writing and reading
 * the raw byte bits unchanged.
 */
package unnamed;

public final class UnsignedByteSerializer implements ValueSerializer {
    public static final UnsignedByteSerializer INSTANCE = new UnsignedByteSerializer();
    public static final InlineFunctionDescriptor descriptor = InlineDescriptors.create(ByteValueSerializer.INSTANCE, "kotlin.UByte");

    @Override
    public final Object decode(Visitable decoder) {
        // Decoding opens the same inline descriptor used for encoding, so both directions agree on
        // the format.
        byte value = decoder.openInline(descriptor).readByte();
        return new UnsignedByte(value);
    }

    @Override
    public final void serialize(ValueWriter encoder, Object obj) {
        byte value = ((UnsignedByte) obj).value;
        encoder.openInline(descriptor).writeByte(value);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
