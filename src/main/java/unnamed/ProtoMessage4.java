/*
 * Defines a message type with a bit field, a long time value and a string label, and registers a
 * shared default instance at class load. dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoMessage4 extends BaseProto {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int bitField0;
    private long updateTimeMillis_;
    private String label_ = "";

    static {
        BaseProto.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Request 1 returns 1 as a byte, 3 the message info, 4 a new instance, 5 a wrapper around
        // the default and 6 the default itself. Other numbers end in a throw.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoMessage4.DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(ProtoMessage4.DEFAULT_INSTANCE);
                }
                return new ProtoMessage4();
            }
            Object[] objArr = {"", "", ""};
            ProtoMessage4 defaultInstance = ProtoMessage4.DEFAULT_INSTANCE;
            return new CodedMessageInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
}
