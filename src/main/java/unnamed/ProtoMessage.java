/*
 * Message with a flag, a name string and a list field, registered as its class's default instance
 * when the class loads. dynamicMethod dispatches on an operation number to return an
 * initialization marker, schema info, a new instance, a builder wrapper or the default instance.
 * getName exposes the name field.
 */
package unnamed;

public final class ProtoMessage extends BaseProto {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private boolean enabled_;
    private String name_ = "";
    private OffsetList values_ = OffsetLists.EMPTY;

    static {
        BaseProto.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n) {
        // n is shifted down by one. For example, n = 5 lands in case 4 and returns a new
        // ProtoWrapper, n = 6 returns the default instance, and n = 2 falls to the default branch
        // and throws.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ValueType.class, ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoWrapper(ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage.DEFAULT_INSTANCE;
            default:
                throw new NullPointerException();
        }
    }

    public final String getName() {
        return this.name_;
    }
}
