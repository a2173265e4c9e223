/*
 * Encodes a log event through an ObjectEncoderContext by passing two keyed values to g. The first
 * is the constant ClientType.ANDROID_FIREBASE under clientType, the same for every event; the
 * second is the event's own androidClientInfo.
 */
package unnamed;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements Encoder2 {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.a("clientType");
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.a("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // This cast throws ClassCastException for any LogEvent that is not a LogEventImpl.
        LogEventImpl logEventImpl = (LogEventImpl) logEvent;
        objectEncoderContext.g(clientTypeKey, ClientType.ANDROID_FIREBASE);
        objectEncoderContext.g(androidClientInfoKey, logEventImpl.androidClientInfo);
    }
}
