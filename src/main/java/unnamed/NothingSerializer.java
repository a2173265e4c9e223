/*
 * Serializer for a type that has no instances: decode and encode both end in an exception, and
 * only the descriptor is usable. INSTANCE and descriptor are set once at class load.
 */
package unnamed;

public final class NothingSerializer
implements ValueSerializer {
    public static final NothingSerializer INSTANCE;
    public static final NothingSerialDescriptor descriptor;

    @Override
    public final Object decode(Visitable visitable) {
        // Nothing is read from the input before the exception is thrown.
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final void encode(Encoder encoder, Object object) {
        ((Void) object).getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }

    public NothingSerializer() {
    }

    static {
        NothingSerializer nothingSerializer;
        INSTANCE = nothingSerializer = new NothingSerializer();
        descriptor = NothingSerialDescriptor.a;
    }
}
