/*
 * An encoder whose encode always throws the exception HashMixer.exceptionFor builds from the first
 * argument. It is shared through one static instance.
 */
package unnamed;

public final class ThrowingCodec implements ObjectEncoder {
    public static final ThrowingCodec INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashMixer.exceptionFor(obj);
    }

    static {
        INSTANCE = new ThrowingCodec();
        FieldDescriptor.of("clsId");
    }
}
