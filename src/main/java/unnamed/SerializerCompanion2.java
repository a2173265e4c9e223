/*
 * Returns the shared EntrySerializer.INSTANCE each time serializer is called.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final ValueSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
