/*
 * Mutable property reference to a ConnectHandler's stored reference: the shared INSTANCE is built
 * from the owner class, property name, a JVM-style signature string and flags, and get and set
 * cast the receiver to ConnectHandler and delegate to its static getReference and setReference
 * accessors.
 */
package unnamed;

public final class ConnectHandlerProperty extends MutablePropertyRef {
    public static final ConnectHandlerProperty INSTANCE = new ConnectHandlerProperty(ConnectHandler.class, "connectHandlerReference", "getConnectHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    @Override
    public final Object get(Object receiver) {
        ConnectHandler conn = (ConnectHandler) receiver;
        ChannelSender ref = ConnectHandler.getReference(conn);
        return ref;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ConnectHandler conn = (ConnectHandler) receiver;
        // A value that is not a ChannelSender fails this cast with ClassCastException before
        // anything is stored.
        ChannelSender ref = (ChannelSender) value;
        ConnectHandler.setReference(conn, ref);
    }

    public ConnectHandlerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
