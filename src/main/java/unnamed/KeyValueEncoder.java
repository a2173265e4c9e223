/*
 * Writes one key/value entry as two named fields, "key" then "value", through an EncoderContext.
 * The shared instance and both field descriptors are created once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements Encoder2 {
    public static final KeyValueEncoder instance;
    public static final EncoderField keyDescriptor;
    public static final EncoderField valueDescriptor;

    static {
        instance = new KeyValueEncoder();
        keyDescriptor = EncoderField.of("key");
        valueDescriptor = EncoderField.of("value");
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final KeyValueEntry keyValueEntry = (KeyValueEntry)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        // The entry must be a KeyValueEntryImpl, because other KeyValueEntry implementations fail
        // this cast.
        encoderContext.add(KeyValueEncoder.keyDescriptor, ((KeyValueEntryImpl)keyValueEntry).key);
        encoderContext.add(KeyValueEncoder.valueDescriptor, ((KeyValueEntryImpl)keyValueEntry).value);
    }
}
