/*
 * Encodes a MonthsPeriod as a structure with one required int element, months, at index 0, and
 * decodes it back. The descriptor is built once, on first use, by a lazy holder.
 */
package unnamed;

public final class MonthsSerializer implements ValueSerializer {
    public static final MonthsSerializer INSTANCE = new MonthsSerializer();

    public static final LazyValue descriptor = LazyFactory.lazy(LazyMode.PUBLICATION, new DescriptorFactoryLambda(22));

    @Override
    public final Object decode(Visitable decoder) {
        EnumDescriptor desc = getDescriptor();
        CompositeDecoder c = decoder.bindTo(desc);
        int months = 0;
        boolean hasStart = false;
        while (true) {
            // Indices are read until -1 ends the structure. For example, index 0 with value 3
            // yields MonthsPeriod(3), and a repeated index 0 keeps the last value.
            int didx = c.decodeElementIndex(MonthsSerializer.INSTANCE.getDescriptor());
            switch (didx) {
                case -1:
                    c.endStructure(desc);
                    // If no index 0 element was seen, decoding fails with MissingFieldError rather
                    // than defaulting to zero.
                    if (!hasStart) {
                        throw new MissingFieldError("months", this.getDescriptor().serialName());
                    }
                    return new MonthsPeriod(months);
                case 0:
                    months = c.decodeIntElement(MonthsSerializer.INSTANCE.getDescriptor(), 0);
                    hasStart = true;
                    break;
                default:
                    SerializationErrors.unknownField(didx);
                    throw null;
            }
        }
    }

    @Override
    public final void encode(Encoder encoder, Object value) {
        MonthsPeriod months = (MonthsPeriod) value;
        EnumDescriptor desc = this.getDescriptor();
        CompositeEncoder c = encoder.beginStructure(desc);
        EnumDescriptor describe0 = MonthsSerializer.INSTANCE.getDescriptor();
        c.encodeIntElement(0, months.months, describe0);
        c.endStructure(desc);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return (EnumDescriptor) descriptor.getValue();
    }
}
