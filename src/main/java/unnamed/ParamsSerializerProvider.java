/*
 * Supplies the shared ParamsSerializer instance as a ValueSerializer.
 */
package unnamed;

public final class ParamsSerializerProvider {

    public final ValueSerializer serializer() {
        return ParamsSerializer.INSTANCE;
    }
}
