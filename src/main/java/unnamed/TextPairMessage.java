/*
 * A message class holding a name and a value string, both empty at first, that registers a shared
 * default instance with BaseProto at class load.
 */
package unnamed;

public final class TextPairMessage extends BaseProto {
    private static final TextPairMessage DEFAULT_INSTANCE = new TextPairMessage();
    private int bitFlags;
    private String name = "";
    private String value = "";

    static {
        BaseProto.registerDefault(TextPairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        // Shifts the method code down by one. Code 1 yields byte 1, 3 the message info, 4 a new
        // instance, 5 a builder on the default instance and 6 the default itself. Code 2 and any
        // other code throw NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextPairMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
