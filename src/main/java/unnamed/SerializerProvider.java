/*
 * Returns the one shared generated serializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final ValueSerializer serializer() {
        return GeneratedValueSerializer.INSTANCE;
    }
}
