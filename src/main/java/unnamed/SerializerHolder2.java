/*
 * Returns the shared gj6.a instance as the a94 serializer.
 */
package unnamed;

public final class SerializerHolder2 {
    public final a94 serializer() {
        return gj6.a;
    }
}
