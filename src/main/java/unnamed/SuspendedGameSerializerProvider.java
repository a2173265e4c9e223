/*
 * Hands out the shared SuspendedGameSerializer singleton; every call returns the same instance.
 */
package unnamed;

public final class SuspendedGameSerializerProvider {
    public final ValueSerializer serializer() {
        return SuspendedGameSerializer.INSTANCE;
    }
}
