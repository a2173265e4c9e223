package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the shared ModelSerializer instance and keeps no per-holder state.
     */
    public final ValueSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
