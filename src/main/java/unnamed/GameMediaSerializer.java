/*
 * Reads and writes a GameMedia record of eight string fields through a structured encoder and
 * decoder, all described by one static descriptor built when the class loads. Decoding loops over
 * the element indexes reported by the decoder, records each field it sees as a bit in a mask, and
 * passes the mask with the values to the GameMedia constructor. Encoding always writes type and
 * url, and writes each of the six nullable fields only when it is non-null or the encoder asks for
 * defaults to be written.
 */
package unnamed;

public final class GameMediaSerializer implements GeneratedSerializer {

    /**
     * The single instance is created in the static block and also registered with the descriptor
     * it describes.
     */
    public static final GameMediaSerializer INSTANCE;
    private static final EnumDescriptor descriptor;

    static {
        GameMediaSerializer gameMediaSerializer = new GameMediaSerializer();
        INSTANCE = gameMediaSerializer;
        // Element positions follow the addElement order, so index 0 is type, 2 is url and 7 is
        // format, and these indexes must match the ones used in deserialize and serialize; only
        // type and url pass false as the second argument.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.screenscraper.model.GameMedia", gameMediaSerializer, 8);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("parent", true);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("region", true);
        pluginGeneratedSerialDescriptor.addElement("crc", true);
        pluginGeneratedSerialDescriptor.addElement("md5", true);
        pluginGeneratedSerialDescriptor.addElement("sha1", true);
        pluginGeneratedSerialDescriptor.addElement("format", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Visitable decoder) {
        EnumDescriptor enumDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(enumDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        // Bit mask of the fields read: bit n is set once element n is decoded, so reading only
        // type and url gives 1 | 4 = 5.
        int i2 = 0;
        boolean z = true;
        while (z) {
            // An index of -1 from the decoder ends the loop; the switch accepts the other indexes
            // in any order.
            int index = composite.decodeElementIndex(enumDescriptor);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = composite.decodeStringElement(enumDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    // Optional fields are decoded through the nullable path with
                    // DispatcherProvider2 and may yield null; the current local is passed in as
                    // the previous value.
                    str2 = (String) composite.decodeNullableSerializableElement(enumDescriptor, 1, DispatcherProvider2.INSTANCE, str2);
                    i2 |= 2;
                    break;
                case 2:
                    str3 = composite.decodeStringElement(enumDescriptor, 2);
                    i2 |= 4;
                    break;
                case 3:
                    str4 = (String) composite.decodeNullableSerializableElement(enumDescriptor, 3, DispatcherProvider2.INSTANCE, str4);
                    i2 |= 8;
                    break;
                case 4:
                    str5 = (String) composite.decodeNullableSerializableElement(enumDescriptor, 4, DispatcherProvider2.INSTANCE, str5);
                    i2 |= 16;
                    break;
                case 5:
                    str6 = (String) composite.decodeNullableSerializableElement(enumDescriptor, 5, DispatcherProvider2.INSTANCE, str6);
                    i2 |= 32;
                    break;
                case 6:
                    str7 = (String) composite.decodeNullableSerializableElement(enumDescriptor, 6, DispatcherProvider2.INSTANCE, str7);
                    i2 |= 64;
                    break;
                case 7:
                    str8 = (String) composite.decodeNullableSerializableElement(enumDescriptor, 7, DispatcherProvider2.INSTANCE, str8);
                    i2 |= 128;
                    break;
                default:
                    // An index outside 0 to 7 is handed to throwUnknownField; the null return is
                    // reached only if that call returns.
                    ExceptionThrowers.throwUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(enumDescriptor);
        // The mask goes to the constructor alongside the values; any field that was never seen is
        // passed as null.
        return new GameMedia(i2, str, str2, str3, str4, str5, str6, str7, str8);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GameMedia gameMedia = (GameMedia) obj;
        EnumDescriptor enumDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(enumDescriptor);
        composite.encodeStringElement(enumDescriptor, 0, gameMedia.type);
        // An optional field is written when shouldEncodeElementDefault is true or the value is
        // non-null, so with that flag false a null field is left out of the output entirely.
        boolean encodeParent = composite.shouldEncodeElementDefault(enumDescriptor);
        String str = gameMedia.parent;
        if (encodeParent || str != null) {
            composite.encodeNullableSerializableElement(enumDescriptor, 1, DispatcherProvider2.INSTANCE, str);
        }
        // type and url are written unconditionally in every output.
        composite.encodeStringElement(enumDescriptor, 2, gameMedia.url);
        boolean encodeRegion = composite.shouldEncodeElementDefault(enumDescriptor);
        String str2 = gameMedia.region;
        if (encodeRegion || str2 != null) {
            composite.encodeNullableSerializableElement(enumDescriptor, 3, DispatcherProvider2.INSTANCE, str2);
        }
        boolean encodeCrc = composite.shouldEncodeElementDefault(enumDescriptor);
        String str3 = gameMedia.crc;
        if (encodeCrc || str3 != null) {
            composite.encodeNullableSerializableElement(enumDescriptor, 4, DispatcherProvider2.INSTANCE, str3);
        }
        boolean encodeMd5 = composite.shouldEncodeElementDefault(enumDescriptor);
        String str4 = gameMedia.md5;
        if (encodeMd5 || str4 != null) {
            composite.encodeNullableSerializableElement(enumDescriptor, 5, DispatcherProvider2.INSTANCE, str4);
        }
        boolean encodeSha1 = composite.shouldEncodeElementDefault(enumDescriptor);
        String str5 = gameMedia.sha1;
        if (encodeSha1 || str5 != null) {
            composite.encodeNullableSerializableElement(enumDescriptor, 6, DispatcherProvider2.INSTANCE, str5);
        }
        boolean encodeFormat = composite.shouldEncodeElementDefault(enumDescriptor);
        String str6 = gameMedia.format;
        if (encodeFormat || str6 != null) {
            composite.encodeNullableSerializableElement(enumDescriptor, 7, DispatcherProvider2.INSTANCE, str6);
        }
        composite.endStructure(enumDescriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        DispatcherProvider2 dispatcherProvider2 = DispatcherProvider2.INSTANCE;
        // Order matches the descriptor: positions 0 and 2 use the plain string serializer, and the
        // other six use its nullable wrapper.
        return new ValueSerializer[]{dispatcherProvider2, ModifierTag.nullable(dispatcherProvider2), dispatcherProvider2, ModifierTag.nullable(dispatcherProvider2), ModifierTag.nullable(dispatcherProvider2), ModifierTag.nullable(dispatcherProvider2), ModifierTag.nullable(dispatcherProvider2), ModifierTag.nullable(dispatcherProvider2)};
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
