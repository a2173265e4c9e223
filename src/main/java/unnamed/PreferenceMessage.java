/*
 * Protocol-buffer style message holding an enabled flag, a ratio, a list of entries, a label, a
 * description and a kind case, all read through getters. A single default instance is built and
 * registered with the base class when the class loads. Message-level operations hand out that
 * default, build a fresh instance, or wrap the default in a new builder.
 */
package unnamed;

import java.util.List;

public final class PreferenceMessage extends BaseProto {
    private static final PreferenceMessage DEFAULT_INSTANCE;
    /**
     * Presence bits for optional fields: 4 marks the label, 8 the description and 16 the ratio;
     * each hasX method tests one bit.
     */
    private int bitField0_;
    private int kindCase_;
    private boolean enabled_;
    private double ratio_;
    private ProtoList entries_ = ProtoArrayList.EMPTY;
    private String label_ = "";
    private String description_ = "";

    static {
        PreferenceMessage protoBuf = new PreferenceMessage();
        DEFAULT_INSTANCE = protoBuf;
        BaseProto.registerDefault(PreferenceMessage.class, protoBuf);
    }

    // Message-level operations selected by code: initialization flag, schema, new instance, builder, default instance.
    @Override
    public final Object handleMethod(int op) {
        // Codes are shifted down by one, so op 1 returns the flag 1, op 3 the schema info, op 4 a
        // fresh instance, op 5 a builder and op 6 the default; op 2, op 7 and any code outside 1
        // to 7 end in a NullPointerException from throw null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            default:
                throw null;
            case 2:
                Object[] fields = {"", "", KindVerifier.INSTANCE, "", PreferenceMessage.class, "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new PreferenceMessage();
            case 4:
                return new PreferenceMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final List getEntries() {
        return this.entries_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 8) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 16) != 0;
    }

    // Maps the stored case to its number; unknown cases fall back to 1.
    public final int getKindNumber() {
        // Examples: case 0 gives 1, case 3 gives 4, case 4 gives 5, and case 9 or -1 gives 1.
        int i = this.kindCase_;
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i != 4) {
            return 1;
        }
        return 5;
    }
}
