/*
 * Protobuf-style message with three enum-coded int fields: type, size and state. dispatch answers
 * the base class's numbered requests with a flag, schema info, a new instance, a builder or the
 * shared default instance. The static block builds and registers that default instance. The
 * getters turn raw stored ints into values starting at 1 and return 1 for anything unmapped.
 */
package unnamed;

public final class SettingsProto extends BaseProto {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private int type_;
    private int size_;
    private int state_;

    @Override
    public final Object dispatch(int methodToInvoke) {
        switch (methodToInvoke) {
            default:
                throw null;
            case 1:
                return (byte) 1;
            case 3:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsProtoFields.TYPE, "", SettingsProtoFields.SIZE, "", SettingsProtoFields.STATE});
            case 4:
                return new SettingsProto();
            case 5:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Created before registration so that dispatch cases 3, 5 and 6 have an instance to hand
        // out.
        DEFAULT_INSTANCE = new SettingsProto();
        BaseProto.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    public final int getType() {
        // A result of 0 from typeFromValue is reported as 1.
        int n = RectFactory.typeFromValue(this.type_);
        if (n == 0) {
            n = 1;
        }
        return n;
    }

    public final int getSize() {
        int n;
        // Raw 0, 1 and 2 map to 1, 2 and 3; any other raw value maps to 0, which is then raised to
        // 1, so raw 7 returns 1.
        switch (this.size_) {
            case 0:
                n = 1;
                break;
            case 1:
                n = 2;
                break;
            case 2:
                n = 3;
                break;
            default:
                n = 0;
                break;
        }
        if (n == 0) {
            n = 1;
        }
        return n;
    }

    public final int getState() {
        int n;
        // Same mapping as getSize: raw 2 gives 3, and an unknown raw value gives 1.
        switch (this.state_) {
            case 0:
                n = 1;
                break;
            case 1:
                n = 2;
                break;
            case 2:
                n = 3;
                break;
            default:
                n = 0;
                break;
        }
        if (n == 0) {
            n = 1;
        }
        return n;
    }
}
