/*
 * Gives access to the shared NodeSerializer instance as a BinarySerializer.
 */
package unnamed;

public final class NodeSerializerCompanion {

    public final BinarySerializer serializer() {
        return NodeSerializer.INSTANCE;
    }
}
