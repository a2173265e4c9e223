/*
 * Serializer for JSON primitive elements, described under the kotlinx JsonPrimitive class name.
 * Decoding reads one element through hd1.Q and accepts only a b84; for anything else it throws an
 * error naming the element and its type. Encoding sends the null element to NullSerializer and
 * every other primitive to s74.a.
 */
package unnamed;

public final class JsonPrimitiveSerializer
        implements ValueSerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final PrimitiveDescriptor descriptor = IdGenerator.buildClassSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", MarkerSet.IOTA, new EnumDescriptor[0]);

    @Override
    public EnumDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object a(Visitable decoder) {
		SerializedBase element = hd1.Q(decoder).u();

		if (element instanceof b84) {
			return (b84) element;
		}

		StringBuilder msg = new StringBuilder("Unexpected JSON element, expected JsonPrimitive, had ");
        String sources = ComposerErrors.describeType(Reflection.INSTANCE, element.getClass(), msg);

        throw IconFactoryDefault.create(-1, element.toString(), sources);
    }

    @Override
    public void b(ti2 encoder, Object source) {
		b84 primitive = (b84) source;

		hd1.K(encoder);

		if (primitive instanceof NullJsonElement) {
			encoder.l(NullSerializer.INSTANCE, NullJsonElement.INSTANCE);
		} else {
			encoder.l(s74.a, (r74) primitive);
		}

    }
}
