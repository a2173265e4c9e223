/*
 * A protocol-buffer-style message with an enum kind, a label, an enabled flag and a repeated items
 * list. Presence of the three singular fields is tracked in bitField0_. The static block creates
 * and registers the default instance at class load. dynamicMethod answers the runtime's requests
 * for the initialized marker, the schema, new instances, builders and the default.
 */
package unnamed;

public final class ShortcutConfig extends BaseProto {
    private static final ShortcutConfig DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks kind as set, 2 marks label and 4 marks enabled; the getters return
     * the field value whether or not its bit is set.
     */
    private int bitField0_;
    private boolean enabled_;
    /**
     * Starts as the shared empty list, so a fresh message reports zero items.
     */
    private OffsetList items_ = ProtoArrayList.EMPTY;
    private int kind_;
    private String label_ = "";

    static {
        ShortcutConfig shortcutConfig = new ShortcutConfig();
        DEFAULT_INSTANCE = shortcutConfig;
        // Registering here makes the default known to the runtime as soon as the class is loaded.
        BaseProto.registerDefault(ShortcutConfig.class, shortcutConfig);
    }

    public static ShortcutConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request code is shifted down by one: code 1 returns the initialized marker, 3 the
        // schema, 4 a new instance, 5 a builder and 6 the default; code 2 and unknown codes reach
        // the default branch.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", "", ""});
            case 3:
                return new ShortcutConfig();
            case 4:
                return new ShortcutConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean hasKind() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final OffsetList getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final int getKind() {
        int kind;
        // Stored values are shifted up by one, so stored 0 reads as 1 and stored 6 reads as 7.
        switch (this.kind_) {
            case 0:
                kind = 1;
                break;
            case 1:
                kind = 2;
                break;
            case 2:
                kind = 3;
                break;
            case 3:
                kind = 4;
                break;
            case 4:
                kind = 5;
                break;
            case 5:
                kind = 6;
                break;
            case 6:
                kind = 7;
                break;
            // Any stored value outside 0 to 6 becomes 0 here and is then turned into 1, so getKind
            // always returns a value from 1 to 7.
            default:
                kind = 0;
                break;
        }
        // unknown stored values fall back to the first kind
        if (kind == 0) {
            return 1;
        }
        return kind;
    }
}
