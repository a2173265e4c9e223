/*
 * Hands out the shared HolderSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder5 {
    public final BinarySerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
