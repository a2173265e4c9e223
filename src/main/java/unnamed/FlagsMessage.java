/*
 * Message type with an int of bits and two booleans whose default instance is made once and passed
 * to iq9.f; j returns, by argument, the byte 1, a ct9 or lo9 built on that instance, a new
 * instance or the default itself.
 */
package unnamed;

/**
 * Message with a bit field and two boolean fields; {@link #j} dispatches on the requested method.
 */
public final class FlagsMessage extends iq9 {
    private static final FlagsMessage DEFAULT_INSTANCE;
    private int presenceBits;
    private boolean firstFlag;
    private boolean secondFlag;

    static {
        FlagsMessage flagsMessage = new FlagsMessage();
        DEFAULT_INSTANCE = flagsMessage;
        iq9.f(FlagsMessage.class, flagsMessage);
    }

    @Override
    public final Object j(int i) {
        // Arguments 1, 3, 4, 5 and 6 are handled; any other, including 2, reaches throw null,
        // which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new ct9(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            case 3:
                return new FlagsMessage();
            case 4:
                return new lo9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
