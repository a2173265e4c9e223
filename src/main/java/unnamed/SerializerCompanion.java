/*
 * Hands out the ValueSerializer held in LazyHolder's lazy value.
 */
package unnamed;

public final class SerializerCompanion {
    public final ValueSerializer serializer() {
        return (ValueSerializer) LazyHolder.lazy.getValue();
    }
}
