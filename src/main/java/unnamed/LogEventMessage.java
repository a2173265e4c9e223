/*
 * Message with a timestamp and a payload whose presence is tracked in bitField: setting the
 * payload sets bit 1 and setting the timestamp sets bit 2. dynamicMethod answers numbered requests
 * by shifting the code down by one. Code 1 returns byte 1, 3 the class info, 4 a new message, 5 a
 * new builder and 6 the default instance; any other code, including 2, throws a
 * NullPointerException.
 */
package unnamed;

public final class LogEventMessage extends CommandContext {
    private static final LogEventMessage DEFAULT_INSTANCE = new LogEventMessage();
    private int bitField;
    private long timestamp;
    private VolumeChangeEvent payload;

    static {
        CommandContext.registerDefaultInstance(LogEventMessage.class, DEFAULT_INSTANCE);
    }

    public static LogEventMessageBuilder newBuilder() {
        return (LogEventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPayload(LogEventMessage message, VolumeChangeEvent payload) {
        message.payload = payload;
        message.bitField |= 1;
    }

    public static void setTimestamp(LogEventMessage message, long timestamp) {
        message.bitField |= 2;
        message.timestamp = timestamp;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new ClassInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new LogEventMessage();
            case 4:
                return new LogEventMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
