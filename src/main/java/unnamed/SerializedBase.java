/*
 * Abstract base serialized through SerializedBaseSerializer, with one shared companion.
 */
package unnamed;

@SerializableWith(with = SerializedBaseSerializer.class)
public abstract class SerializedBase {

   public static final SerializedBaseCompanion Companion = new SerializedBaseCompanion();
}
