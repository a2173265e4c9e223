/*
 * Hands out the shared ModelSerializerImpl.INSTANCE as the model serializer.
 */
package unnamed;

public final class ModelCompanion {

    public final ValueSerializer serializer() {
        return ModelSerializerImpl.INSTANCE;
    }
}
