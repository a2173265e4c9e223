/*
 * Returns the serializer held in SerializedModel's shared cache, cast to ValueSerializer.
 */
package unnamed;

public final class SerializerHolder4 {
    public final ValueSerializer serializer() {
         return (ValueSerializer) SerializedModel.serializerCache.getValue();
    }
}
