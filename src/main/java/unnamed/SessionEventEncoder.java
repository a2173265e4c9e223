/*
 * Serializes a SessionEvent through an ObjectEncoderContext as three named fields: eventType,
 * sessionData and applicationInfo. The field descriptors and the single shared encoder instance
 * are created once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder
{
    public static final SessionEventEncoder instance;
    public static final FieldDescriptor eventTypeKey;
    public static final FieldDescriptor sessionDataKey;
    public static final FieldDescriptor applicationInfoKey;

    @Override
    public final void encode(Object obj, Object obj1) throws IOException
    {
        SessionEvent sessionEvent;
        ObjectEncoderContext context;

        sessionEvent = (SessionEvent)obj;
        context = (ObjectEncoderContext)obj1;
        // The event type is always written as SESSION_START; nothing on the event is consulted for
        // it.
        SessionEventType eventType = SessionEventType.SESSION_START;
        context.add(eventTypeKey, eventType);
        context.add(sessionDataKey, sessionEvent.sessionData);
        context.add(applicationInfoKey, sessionEvent.applicationInfo);
    }

    static 
    {
        instance = new SessionEventEncoder();
        eventTypeKey = FieldDescriptor.of("eventType");
        sessionDataKey = FieldDescriptor.of("sessionData");
        applicationInfoKey = FieldDescriptor.of("applicationInfo");
    }
}
