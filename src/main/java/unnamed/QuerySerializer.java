/*
 * Converts Query values to and from a structured format, using a descriptor of nine nullable
 * elements in a fixed order: styles, dimensions, mimes, types, nsfw, humor, epilepsy, oneoftag and
 * page. The static block builds the descriptor once. deserialize, serialize and childSerializers
 * all rely on the same element indexes, so changing an index means changing all three. List
 * elements get their serializers from Query.$childSerializers, the three string elements use
 * DispatcherProvider2.INSTANCE, and page uses IntCodec.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class QuerySerializer implements StructSerializer {
    public static final QuerySerializer INSTANCE;
    /**
     * Shared descriptor. Element index i here must match slot i in the decoder switch, the encoder
     * calls and childSerializers.
     */
    private static final EnumDescriptor descriptor;

    static {
        QuerySerializer serializer = new QuerySerializer();
        INSTANCE = serializer;
        // The element count passed here, 9, equals the number of addElement calls below.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.ixteno.steamgriddb.domain.Query", serializer, 9);
        generatedDescriptor.addElement("styles", true);
        generatedDescriptor.addElement("dimensions", true);
        generatedDescriptor.addElement("mimes", true);
        generatedDescriptor.addElement("types", true);
        generatedDescriptor.addElement("nsfw", true);
        generatedDescriptor.addElement("humor", true);
        generatedDescriptor.addElement("epilepsy", true);
        generatedDescriptor.addElement("oneoftag", true);
        generatedDescriptor.addElement("page", true);
        descriptor = generatedDescriptor;
    }

    public final Object deserialize(Visitable decoder) {
        EnumDescriptor descriptor2 = getDescriptor();
        StructDecoder input = decoder.bindTo(descriptor2);
        LazyValue[] childSerializers = Query.$childSerializers;
        // Bit i of mask is set when element i was read, so Query can tell a missing element from
        // one decoded as null. For example, input holding only nsfw and page gives 16 | 256 = 272.
        int mask = 0;
        Integer page = null;
        int reading = 1;
        List oneoftag = null;
        List styles = null;
        List dimensions = null;
        List mimes = null;
        String nsfw = null;
        String humor = null;
        String epilepsy = null;
        List types = null;
        // Reads element indexes until decodeElementIndex returns -1. If an element appears twice,
        // it is decoded again with its previous value passed in, and its bit is set again.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    styles = (List) input.decodeNullable(descriptor2, 0, (ValueSerializer) childSerializers[0].getValue(), styles);
                    mask |= 1;
                    break;
                case 1:
                    dimensions = (List) input.decodeNullable(descriptor2, 1, (ValueSerializer) childSerializers[1].getValue(), dimensions);
                    mask |= 2;
                    break;
                case 2:
                    mimes = (List) input.decodeNullable(descriptor2, 2, (ValueSerializer) childSerializers[2].getValue(), mimes);
                    mask |= 4;
                    break;
                case 3:
                    types = (List) input.decodeNullable(descriptor2, 3, (ValueSerializer) childSerializers[3].getValue(), types);
                    mask |= 8;
                    break;
                case 4:
                    nsfw = (String) input.decodeNullable(descriptor2, 4, DispatcherProvider2.INSTANCE, nsfw);
                    mask |= 16;
                    break;
                case 5:
                    humor = (String) input.decodeNullable(descriptor2, 5, DispatcherProvider2.INSTANCE, humor);
                    mask |= 32;
                    break;
                case 6:
                    epilepsy = (String) input.decodeNullable(descriptor2, 6, DispatcherProvider2.INSTANCE, epilepsy);
                    mask |= 64;
                    break;
                case 7:
                    oneoftag = (List) input.decodeNullable(descriptor2, 7, (ValueSerializer) childSerializers[7].getValue(), oneoftag);
                    mask |= 128;
                    break;
                case 8:
                    page = (Integer) input.decodeNullable(descriptor2, 8, IntCodec.INSTANCE, page);
                    mask |= 256;
                    break;
                default:
                    // Any index outside -1 to 8 goes to throwUnknownField; the null return is
                    // reached only if that call returns normally.
                    ExceptionThrowers.throwUnknownField(index);
                    return null;
            }
        }
        // endStructure is reached only through the -1 index; the unknown-index path returns before
        // it.
        input.endStructure(descriptor2);
        return new Query(mask, styles, dimensions, mimes, types, nsfw, humor, epilepsy, oneoftag, page);
    }

    public final void serialize(ValueEncoder encoder, Object value) {
        Query query = (Query) value;
        EnumDescriptor descriptor2 = getDescriptor();
        StructEncoder output = encoder.beginStructure(descriptor2);
        LazyValue[] childSerializers = Query.$childSerializers;
        // Each element is written when it is non-null or when shouldEncodeDefault asks for
        // defaults. With defaults off, a Query whose fields are all null encodes as an empty
        // structure.
        if (output.shouldEncodeDefault(descriptor2) || query.styles != null) {
            output.encodeNullable(descriptor2, 0, (ValueSerializer) childSerializers[0].getValue(), query.styles);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.dimensions != null) {
            output.encodeNullable(descriptor2, 1, (ValueSerializer) childSerializers[1].getValue(), query.dimensions);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.mimes != null) {
            output.encodeNullable(descriptor2, 2, (ValueSerializer) childSerializers[2].getValue(), query.mimes);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.types != null) {
            output.encodeNullable(descriptor2, 3, (ValueSerializer) childSerializers[3].getValue(), query.types);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.nsfw != null) {
            output.encodeNullable(descriptor2, 4, DispatcherProvider2.INSTANCE, query.nsfw);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.humor != null) {
            output.encodeNullable(descriptor2, 5, DispatcherProvider2.INSTANCE, query.humor);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.epilepsy != null) {
            output.encodeNullable(descriptor2, 6, DispatcherProvider2.INSTANCE, query.epilepsy);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.oneoftag != null) {
            output.encodeNullable(descriptor2, 7, (ValueSerializer) childSerializers[7].getValue(), query.oneoftag);
        }
        if (output.shouldEncodeDefault(descriptor2) || query.page != null) {
            output.encodeNullable(descriptor2, 8, IntCodec.INSTANCE, query.page);
        }
        output.endStructure(descriptor2);
    }

    /**
     * Serializers in element order, each wrapped by ModifierTag.nullable to match the nullable
     * decode and encode calls. The three string elements share one DispatcherProvider2 instance.
     */
    public final ValueSerializer[] childSerializers() {
        LazyValue[] childSerializers = Query.$childSerializers;
        ValueSerializer stylesSerializer = ModifierTag.nullable((ValueSerializer) childSerializers[0].getValue());
        ValueSerializer dimensionsSerializer = ModifierTag.nullable((ValueSerializer) childSerializers[1].getValue());
        ValueSerializer mimesSerializer = ModifierTag.nullable((ValueSerializer) childSerializers[2].getValue());
        ValueSerializer typesSerializer = ModifierTag.nullable((ValueSerializer) childSerializers[3].getValue());
        DispatcherProvider2 strings = DispatcherProvider2.INSTANCE;
        return new ValueSerializer[]{stylesSerializer, dimensionsSerializer, mimesSerializer, typesSerializer, ModifierTag.nullable(strings), ModifierTag.nullable(strings), ModifierTag.nullable(strings), ModifierTag.nullable((ValueSerializer) childSerializers[7].getValue()), ModifierTag.nullable(IntCodec.INSTANCE)};
    }

    /**
     * Returns the same descriptor instance built in the static block on every call.
     */
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
