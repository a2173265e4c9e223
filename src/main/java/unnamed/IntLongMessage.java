/*
 * Protobuf-style message with one int and one long field, each with a presence bit in bitField0
 * that its setter raises. The default instance is registered once at class load and serves as the
 * template for builders.
 */
package unnamed;

public final class IntLongMessage extends BaseProto {
    private int bitField0;
    private int intValue;
    private long longValue;
    private static final IntLongMessage DEFAULT_INSTANCE;

    static {
        IntLongMessage intLongMessage = new IntLongMessage();
        DEFAULT_INSTANCE = intLongMessage;
        BaseProto.registerDefaultInstance(IntLongMessage.class, intLongMessage);
    }

    public static IntLongMessageBuilder newBuilder() {
        return (IntLongMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Dispatches the runtime's method codes after subtracting one; codes not handled here,
        // including 2, end in a NullPointerException from throw null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new IntLongMessage();
            case 4:
                return new IntLongMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final boolean hasIntValue() {
        // Bit 1 marks intValue as set and bit 2 marks longValue; getters return the stored value
        // even when the bit is clear, which is 0 by default.
        return (this.bitField0 & 1) != 0;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final boolean hasLongValue() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final void setIntValue(int intValue) {
        this.bitField0 |= 1;
        this.intValue = intValue;
    }

    public final void setLongValue(long longValue) {
        this.bitField0 |= 2;
        this.longValue = longValue;
    }
}
