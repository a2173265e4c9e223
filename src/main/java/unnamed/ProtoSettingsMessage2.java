/*
 * Message with five int settings and a static default instance registered when the class loads.
 * dynamicMethod maps request 1 to the byte 1, 3 to its CodedMessageInfo, 4 to a new instance, 5 to
 * a SettingsMessageBuilder over the default and 6 to the default; any other number ends in an
 * exception.
 */
package unnamed;

public final class ProtoSettingsMessage2 extends RemoteSessionHandle {
    private static final ProtoSettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Every new instance, the default included, starts with these values: 14, 11, 60, 13 and 11.
     */
    private int intervalDays_ = 14;
    private int retryCount_ = 11;
    private int timeoutSeconds_ = 60;
    private int batchSize_ = 13;
    private int maxItems_ = 11;

    static {
        ProtoSettingsMessage2 defaultInstance = new ProtoSettingsMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        RemoteSessionHandle.registerDefaultInstance(ProtoSettingsMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoSettingsMessage2();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
