/*
 * Encodes and decodes SystemsListData as a structure with two elements: a nullable, optional
 * "ssuser" and a required "systemes" list. The descriptor and the single INSTANCE are built once
 * in the static block and shared by every call. decode accepts elements in whatever order the
 * decoder yields them and records each index it sees in a bit mask, which it passes to the
 * SystemsListData constructor. encode writes the elements back in index order.
 */
package unnamed;

import java.util.List;

public final class SystemsListDataSerializer implements GeneratedSerializer {
    public static final SystemsListDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SystemsListDataSerializer systemsListDataSerializer = new SystemsListDataSerializer();
        INSTANCE = systemsListDataSerializer;
        // The last argument declares two elements, and the flag passed to addElement marks ssuser
        // optional and systemes required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixteno.screenscraper.response.SystemsListData", systemsListDataSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("ssuser", true);
        pluginGeneratedSerialDescriptor.addElement("systemes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object decode(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Index 1 of SystemsListData.childSerializers holds the lazily created serializer for the
        // systemes list.
        LazyValue[] lazyValueArr = SystemsListData.childSerializers;
        boolean decoding = true;
        int i = 0;
        SsUserField ssUserField = null;
        List list = null;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure is finished. Indexes 0 and 1 may
            // arrive in any order or repeat, and a repeat passes the earlier value back in.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    // Any other index is an unknown field and stops decoding through
                    // throwUnknownField.
                    ExceptionThrowers.throwUnknownField(index);
                    return null;
                }
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (ValueSerializer) lazyValueArr[1].getValue(), list);
                // Bit values are 1 for ssuser and 2 for systemes, so a payload that carries only
                // systemes yields a mask of 2.
                i |= 2;
            } else {
                ssUserField = (SsUserField) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, SsUserSerializer.INSTANCE, ssUserField);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new SystemsListData(i, ssUserField, list);
    }

    @Override
    public final void encode(Encoder encoder, Object obj) {
        SystemsListData self = (SystemsListData) obj;
        self.getClass();
        SsUserField value = self.user;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazyValueArr = SystemsListData.childSerializers;
        // A null user is skipped unless shouldEncodeElementDefault asks for default values, so in
        // that case the key is left out instead of written as null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || value != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, SsUserSerializer.INSTANCE, value);
        }
        // systemes is always written.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (ValueSerializer) lazyValueArr[1].getValue(), self.systems);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] lazyValueArr = SystemsListData.childSerializers;
        // The user serializer is passed through toStableOrWrap, and the list serializer is the
        // same lazy value that decode and encode use.
        return new ValueSerializer[]{ModifierTag.toStableOrWrap(SsUserSerializer.INSTANCE), (ValueSerializer) lazyValueArr[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
