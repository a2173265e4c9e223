/*
 * Returns the shared SerializerRegistry instance as its value serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
