/*
 * Returns the ValueSerializer held in the static SerializableModel.cachedSerializer holder.
 */
package unnamed;

public final class Companion2 {

    public final ValueSerializer serializer() {
        return (ValueSerializer) SerializableModel.cachedSerializer.getValue();
    }
}
