/*
 * Supplies the single shared SerializerHolder7Serializer instance for serialization.
 */
package unnamed;

public final class SerializerHolder7 {
    public final ValueSerializer serializer() {
        return SerializerHolder7Serializer.INSTANCE;
    }
}
