/*
 * Encodes double arrays element by element through the element descriptor. It decodes them by
 * appending each decoded double to a growable DoubleArrayBuilder.
 */
package unnamed;

public final class DoubleArrayCodec extends PrimitiveArrayCodec {
    public static final DoubleArrayCodec INSTANCE = new DoubleArrayCodec(DoubleSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object value) {
        double[] doubles = (double[]) value;
        return doubles.length;
    }

    @Override
    public final void readElement(CompositeDecoder c, int i, Object b) {
        DoubleArrayBuilder buffer = (DoubleArrayBuilder) b;
        double d = c.decodeDoubleElement(this.descriptor, i);
        // Capacity is ensured before writing at position, which then advances by one.
        ArrayBuilderSupport.ensureCapacityDefault(buffer);
        double[] value2 = buffer.values;
        int value = buffer.position;
        buffer.position++;
        value2[value] = d;
    }

    @Override
    public final Object toBuilder(Object value) {
        double[] asDoubles = (double[]) value;
        DoubleArrayBuilder buffer = new DoubleArrayBuilder();
        buffer.values = asDoubles;
        // Position starts at the array's length, so later decoded elements follow the existing
        // ones.
        buffer.position = asDoubles.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final Object emptyValue() {
        return new double[0];
    }

    @Override
    public final void writeValues(CompositeEncoder encoder, Object value, int size) {
        double[] value2 = (double[]) value;
        int i = 0;
        // Only the first size elements are written, so size must not exceed the array length.
        while (i < size) {
            encoder.encodeDoubleElement(this.descriptor, i, value2[i]);
            i++;
        }
    }

    public DoubleArrayCodec(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }
}
