/*
 * Message type with a list, a string and two ints, registered as the default instance when the
 * class loads. invokeMethod answers numeric requests.
 */
package unnamed;

public final class GeneratedProtoMessage extends CommandContext {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private IndexedList items;
    private String name;
    private int typeCode;

    private int flags;

    static {
        GeneratedProtoMessage message = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = message;
        CommandContext.registerDefaultInstance(GeneratedProtoMessage.class, message);
    }

    public GeneratedProtoMessage() {
        this.items = ObjectArrayList.EMPTY_LIST;
        this.name = "";
    }

    @Override
    public final Object invokeMethod(int method) {
        // Codes are shifted by one: 1 gives byte 1, 3 type info, 4 a new message, 5 a builder, 6
        // the default; others, including 2, throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] names = new Object[]{"", "", "", ""};
                return new ClassInfo(DEFAULT_INSTANCE, "", names);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
