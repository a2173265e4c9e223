/*
 * Encodes and decodes float arrays element by element through the primitive array codec base. A
 * shared INSTANCE is built on FloatCodec.INSTANCE. Decoding fills a GrowableFloatArray builder:
 * toBuilder seeds it from an existing array, and each readInto call appends one decoded float.
 */
package unnamed;

public final class FloatArrayCodec extends PrimitiveArrayCodec {

    public static final FloatArrayCodec INSTANCE;

    static {
        INSTANCE = new FloatArrayCodec(FloatCodec.INSTANCE);
    }

    @Override
    public final Object toBuilder(final Object array) {
        // The builder takes the given array as its buffer with position at its length, so appended
        // values follow the existing ones; ensureCapacity(10) makes room before any append.
        final float[] floats = (float[]) array;
        floats.getClass();
        final GrowableFloatArray builder = new GrowableFloatArray();
        builder.buffer = floats;
        builder.position = floats.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(final ElementWriter encoder, final Object content, final int size) {
        final float[] obj = (float[]) content;
        encoder.getClass();
        obj.getClass();
        int index = 0;
        // Only the first size elements are written, each tagged with its own index, so size must
        // not exceed the array length.
        while (index < size) {
            encoder.writeFloat(descriptor, index, obj[index]);
            ++index;
        }
    }

    @Override
    public final int getSize(final Object o) {
        final float[] floats = (float[]) o;
        floats.getClass();
        return floats.length;
    }

    @Override
    public final void readInto(final ElementReader decoder, final int index, final Object builder) {
        final GrowableFloatArray target = (GrowableFloatArray) builder;
        target.getClass();
        final float value = decoder.readFloat(descriptor, index);
        // Capacity is ensured before the write so buffer[position] is in range; position then
        // moves on by one.
        GrowableArray.ensureCapacityDefault(target);
        final float[] buffer = target.buffer;
        final int position = target.position;
        target.position = position + 1;
        buffer[position] = value;
    }

    public FloatArrayCodec(final BinarySerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

}
