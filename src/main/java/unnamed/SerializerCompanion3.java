/*
 * Companion that returns the shared CompanionTypeSerializer instance on each call.
 */
package unnamed;

public final class SerializerCompanion3 {
    public final ValueSerializer serializer() {
        return CompanionTypeSerializer.INSTANCE;
    }
}
