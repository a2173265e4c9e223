package unnamed;

/**
 * Hands out the single shared PayloadSerializer instance on each call.
 */
public final class SerializerProvider4 {
    public final ValueSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
