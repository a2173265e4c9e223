/*
 * Serializer for GameSearchData with two optional, nullable elements: ssuser at index 0 and jeux
 * at index 1. decode reads elements in whatever order the decoder reports them and records which
 * ones it saw in a bit mask. encode writes each element only when it is non-null or the format
 * asks for defaults. Element 1 gets its serializer lazily from GameSearchData.childSerializers.
 */
package unnamed;

import java.util.List;

public final class GameSearchDataSerializer implements GeneratedSerializer {
    public static final GameSearchDataSerializer INSTANCE = new GameSearchDataSerializer();
    private static final EnumDescriptor descriptor;

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] value_serializers = GameSearchData.childSerializers;
        // Order must match the descriptor: the user serializer at index 0, the games list
        // serializer at index 1.
        return new ValueSerializer[]{ModifierTag.nullable(SsUserSerializer.INSTANCE), ModifierTag.nullable((ValueSerializer) value_serializers[1].getValue())};
    }

    @Override
    public final Object decode(Visitable visitable) {
        EnumDescriptor enum_descriptor = GameSearchDataSerializer.descriptor;
        CompositeDecoder decoder = visitable.bindTo(enum_descriptor);
        boolean is_decoding = true;
        SsUser ss_user = null;
        LazyValue[] games_list = GameSearchData.childSerializers;
        int structure_decode_state = 0;
        List game_list = null;
        while (is_decoding) {
            // -1 ends the structure; the indices follow the addElement order in the static block.
            int index = decoder.decodeElementIndex(enum_descriptor);
            if (index == -1) {
                is_decoding = false;
            } else if (index == 0) {
                ss_user = (SsUser) decoder.decodeSerializableElement(enum_descriptor, 0, ModifierTag.nullable(SsUserSerializer.INSTANCE), ss_user);
                // Bit 1 marks ssuser as read and bit 2 marks jeux, and a missing element leaves
                // its bit clear and its value null. Example: when only jeux is present the mask is
                // 2.
                structure_decode_state |= 1;
            } else if (index == 1) {
                game_list = (List) decoder.decodeSerializableElement(enum_descriptor, 1, ModifierTag.nullable((ValueSerializer) games_list[1].getValue()), game_list);
                structure_decode_state |= 2;
            } else {
                ExceptionThrowers.throwUnknownField(index);
                return null;
            }
        }
        // Closes the structure before the result is built, once the loop has consumed every
        // element.
        decoder.endStructure(enum_descriptor);
        return new GameSearchData(structure_decode_state, ss_user, game_list);
    }

    @Override
    public final void encode(Encoder decoder, Object value) {
        GameSearchData real_value = (GameSearchData) value;
        real_value.getClass();
        EnumDescriptor desktop = GameSearchDataSerializer.descriptor;
        CompositeEncoder beginStructure = decoder.beginStructure(desktop);
        LazyValue[] lazy_array = GameSearchData.childSerializers;
        List list = real_value.games;
        SsUser secret_admin = real_value.ssuser;
        // A null element is left out unless shouldEncodeElementDefault asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(desktop) || secret_admin != null) {
            beginStructure.encodeSerializableElement(desktop, 0, ModifierTag.nullable(SsUserSerializer.INSTANCE), secret_admin);
        }
        if ((beginStructure.shouldEncodeElementDefault(desktop) || list != null)) {
            beginStructure.encodeSerializableElement(desktop, 1, ModifierTag.nullable((ValueSerializer) lazy_array[1].getValue()), list);
        }
        beginStructure.endStructure(desktop);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is declared above this block, so it is already set when passed here; the true
        // flag marks each element optional.
        PluginGeneratedSerialDescriptor plugin_generated_serial_descriptor = new PluginGeneratedSerialDescriptor("com.ixteno.screenscraper.response.GameSearchData", INSTANCE, 2);
        plugin_generated_serial_descriptor.addElement("ssuser", true);
        plugin_generated_serial_descriptor.addElement("jeux", true);
        descriptor = plugin_generated_serial_descriptor;
    }
}
