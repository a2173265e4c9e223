/*
 * Returns the single LoungeItemSerializer.INSTANCE whenever serializer() is called.
 */
package unnamed;

public final class LoungeSerializers {
    public final ValueSerializer serializer() {
        return LoungeItemSerializer.INSTANCE;
    }
}
