/*
 * Serializer for UnsignedIntArray. It writes each int as an inline element and reads elements one
 * at a time into a growable UnsignedIntArrayBuilder.
 */
package unnamed;

public final class IntArrayCodec extends ArrayCodecBase {

    /**
     * Shared instance built on UnsignedIntCodec.INSTANCE.
     */
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(UnsignedIntCodec.INSTANCE);

    @Override
    public final Object toBuilder(Object o) {
        // The builder adopts the existing storage array as its buffer, with position at its end,
        // so decoded values append after the existing ones; ensureCapacity(10) then makes room.
        int[] storage = ((UnsignedIntArray) o).storage;
        UnsignedIntArrayBuilder builder = new UnsignedIntArrayBuilder();
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        int[] is = new int[0];
        return new UnsignedIntArray(is);
    }

    @Override
    public final int getSize(Object o) {
        return ((UnsignedIntArray) o).storage.length;
    }

    @Override
    public final void writeElements(IntProcessor encoder, Object content, int size) {
        int[] storage = ((UnsignedIntArray) content).storage;
        for (int i = 0; i < size; i++) {
            // size comes from the caller and bounds the loop; a value larger than the storage
            // length overruns the array.
            encoder.encodeInlineElement(descriptor, i).encodeInt(storage[i]);
        }
    }

    @Override
    public final void readInto(ElementDecoder decoder, int index, Object o) {
        UnsignedIntArrayBuilder builder = (UnsignedIntArrayBuilder) o;
        int value = decoder.decodeInlineElement(descriptor, index).decodeInt();
        // Room is ensured before writing at position, which then advances by one.
        ArrayBuilderBase.ensureCapacityDefault(builder);
        builder.buffer[builder.position++] = value;
    }

    /**
     * The element codec goes to ArrayCodecBase, which supplies the descriptor used when encoding
     * and decoding elements.
     */
    public IntArrayCodec(ValueSerializer codec) {
        super(codec);
    }
}
