/*
 * Settings message in the style of generated protocol buffer classes; one default instance is
 * built and registered with BaseProto by class when the class loads. Presence of fields is tracked
 * as bits in bitField0_, and builders start from the default instance.
 */
package unnamed;

public final class ProtoSettingsMessage extends BaseProto {
    private static final ProtoSettingsMessage defaultInstance;
    private int bitField0_;
    private int count_;
    private ProtoDetailsMessage details_;
    private boolean enabled_;
    private String label_ = "";
    private boolean locked_;
    private boolean visible_;

    static {
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        defaultInstance = protoSettingsMessage;
        BaseProto.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);
    }

    public static ProtoSettingsMessageBuilder newBuilder() {
        return (ProtoSettingsMessageBuilder) defaultInstance.createBuilder();
    }

    @Override // unnamed.BaseProto
    public final Object dynamicMethod(int i) {
        // The switch is on i - 1, so i of 1 returns the byte 1; the other cases return schema
        // info, a fresh instance, a builder or the shared default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new ProtoSettingsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }

    public final boolean hasCount() {
        // Bit 1 marks count as present, setLabel sets bit 2 and hasDetails tests bit 32; only
        // count's and details' bits have readers here.
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final ProtoDetailsMessage getDetails() {
        ProtoDetailsMessage details = this.details_;
        // Never returns null: an unset details field yields the details message's default instance
        // instead.
        return details == null ? ProtoDetailsMessage.getDefaultInstance() : details;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    public final boolean hasDetails() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean isLocked() {
        return this.locked_;
    }

    public final void setLabel(String str) {
        // The label's presence bit is set before the value is stored.
        this.bitField0_ |= 2;
        this.label_ = str;
    }
}
