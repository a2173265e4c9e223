/*
 * Serializes long[] through a shared instance that delegates each element to LongSerializer. When
 * decoding, elements are appended into a LongArrayBuffer, and toBuilder seeds such a buffer from
 * an existing array. When encoding, the first i entries of an array are written as indexed
 * elements.
 */
package unnamed;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        final long[] array = (long[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void i(CompositeDecoder cd, int i, Object obj) {
        LongArrayBuffer builder = (LongArrayBuffer) obj;
        builder.getClass();
        final long value = cd.decodeLongElement(descriptor, i);
        // Room must exist before writing at index size, or a full buffer would overflow its array.
        ArrayBuilder.ensureDefaultCapacity(builder);
        long[] values = builder.values;
        int i2 = builder.size;
        // size is read first and then bumped, so a buffer of size 2 stores the value at index 2
        // and becomes size 3.
        builder.size = i2 + 1;
        values[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        final long[] array = (long[]) obj;
        array.getClass();
        LongArrayBuffer builder = new LongArrayBuffer();
        // The buffer takes the given array object itself as its storage, with size equal to its
        // length, and then asks for a capacity of 10.
        builder.values = array;
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final void writeContent(CompositeEncoder ce, Object obj, int i) {
        final long[] array = (long[]) obj;
        ce.getClass();
        array.getClass();
        // Only indices 0 to i-1 are written, so i must not exceed array.length.
        for (int i2 = 0; i2 < i; i2++) {
            ce.encodeLongElement(descriptor, i2, array[i2]);
        }
    }

    public LongArraySerializer(BinarySerializer binarySerializer) {
        super(binarySerializer);
    }
}
