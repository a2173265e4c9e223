/*
 * Represents JSON null as one shared element: never a string, serialized by NullSerializer, and
 * its content is the literal text null.
 */
package unnamed;

@SerializableWith(with = NullSerializer.class)
public final class NullJsonElement extends JsonElement {
    public static final NullJsonElement INSTANCE = new NullJsonElement();

    @Override
    public final boolean isString() {
        return false;
    }

    public final ValueSerializer serializer() {
        return NullSerializer.INSTANCE;
    }

    @Override
    public final String getContent() {
        return "null";
    }
}
