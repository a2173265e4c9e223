/*
 * Message with seven boolean flags, D through J, plus one static default instance registered with
 * RemoteSessionHandle when the class loads. Each setter stores its value and marks that flag in
 * bitField0_; the getters return only the stored value. dynamicMethod answers the base class's
 * numbered requests with an initialized marker, a CodedMessageInfo, a fresh instance, a builder or
 * the default.
 */
package unnamed;

public final class ProtoFlagsMessage extends RemoteSessionHandle {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE;
    /**
     * Bits written by the setters: D is 1, E is 2, F is 4, doubling up to J at 64; setFlagE(false)
     * then setFlagG(true) leaves 10.
     */
    private int bitField0_;
    private boolean hasFieldD;
    private boolean hasFieldE;
    private boolean hasFieldF;
    private boolean hasFieldG;
    private boolean hasFieldH;
    private boolean hasFieldI;
    private boolean hasFieldJ;


    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one: 1 gives the byte 1, 3 the CodedMessageInfo, 4
        // a new message, 5 a ToggleSettingsBridge over the default, and 6 the default itself; 2
        // and any other number end in an exception.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new ToggleSettingsBridge(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }


    public final boolean getFlagD() {
        return this.hasFieldD;
    }

    public final boolean getFlagE() {
        return this.hasFieldE;
    }

    public final boolean getFlagF() {
        return this.hasFieldF;
    }

    public final boolean getFlagG() {
        return this.hasFieldG;
    }

    public final boolean getFlagH() {
        return this.hasFieldH;
    }

    public final boolean getFlagI() {
        return this.hasFieldI;
    }

    public final boolean getFlagJ() {
        return this.hasFieldJ;
    }

    public final void setFlagD(boolean z) {
        this.bitField0_ |= 1;
        this.hasFieldD = z;
    }

    public final void setFlagE(boolean z) {
        this.bitField0_ |= 2;
        this.hasFieldE = z;
    }

    public final void setFlagF(boolean z) {
        this.bitField0_ |= 4;
        this.hasFieldF = z;
    }

    public final void setFlagG(boolean z) {
        this.bitField0_ |= 8;
        this.hasFieldG = z;
    }

    public final void setFlagH(boolean z) {
        this.bitField0_ |= 16;
        this.hasFieldH = z;
    }

    public final void setFlagI(boolean z) {
        this.bitField0_ |= 32;
        this.hasFieldI = z;
    }

    public final void setFlagJ(boolean z) {
        this.bitField0_ |= 64;
        this.hasFieldJ = z;
    }

    public static ToggleSettingsBridge newBuilder() {
        // The cast expects createBuilder to yield a ToggleSettingsBridge, the type dynamicMethod
        // builds for request 5.
        return (ToggleSettingsBridge) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoFlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoFlagsMessage defaultInstance = new ProtoFlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        RemoteSessionHandle.registerDefaultInstance(ProtoFlagsMessage.class, defaultInstance);
    }
}
