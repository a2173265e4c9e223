/*
 * A message type whose default instance is registered when the class loads. dynamicMethod answers
 * by selector: 1 gives the byte 1, 3 schema info, 4 a new instance, 5 a builder on the default and
 * 6 the default.
 */
package unnamed;

public final class ProtoMessage6 extends CommandContext {
    /**
     * Built before the static block runs, so registration sees a constructed instance.
     */
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int bitField;
    private TextMessage3 primaryMessage;
    private TextMessage3 secondaryMessage;
    private int version;

    static {
        CommandContext.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        } else if (index == 2) {
            Object[] objects = {"", "", "", "", FieldVerifiers.DEFAULT};
            return new ClassInfo(DEFAULT_INSTANCE, "", objects);
        } else if (index == 3) {
            return new ProtoMessage6();
        } else {
            if (index == 4) {
                return new ProtoMessage6Builder(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                // Any other selector, 2 included, ends in a NullPointerException from throw null.
                throw null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
