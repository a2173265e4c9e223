/*
 * Writes a DroppedEvent into an ObjectEncoderContext as two tagged fields: eventsDroppedCount as a
 * number under proto tag 1, then reason as an object under tag 3. INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class DroppedEventEncoder implements Encoder2 {
    public static final FieldDescriptor eventsDroppedCountField;
    public static final FieldDescriptor reasonField;
    public static final DroppedEventEncoder INSTANCE = new DroppedEventEncoder();

    static {
        // Each descriptor carries a map from ProtoFieldTag.class to its tag, copied into an
        // unmodifiable map.
        ProtoFieldTag proto = new ProtoFieldTag(1);
        HashMap map = new HashMap<>();
        map.put(ProtoFieldTag.class, proto);
        eventsDroppedCountField = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(map)));
        ProtoFieldTag proto2 = new ProtoFieldTag(3);
        HashMap map2 = new HashMap<>();
        map2.put(ProtoFieldTag.class, proto2);
        reasonField = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(map2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Wrong argument types fail here with ClassCastException.
        DroppedEvent droppedEvent = (DroppedEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.writeNumber(eventsDroppedCountField, droppedEvent.eventsDroppedCount);
        context.writeObject(reasonField, droppedEvent.reason);
    }
}
