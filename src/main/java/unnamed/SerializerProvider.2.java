/*
 * Hands out the shared MonthsSerializer instance as its serializer.
 */
package unnamed;

public final class SerializerProvider {

    public final ValueSerializer serializer() {
        return MonthsSerializer.INSTANCE;
    }
}
