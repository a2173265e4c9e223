/*
 * Forwards an event as a Bundle through a target's output, with mode picking the rule. Mode 0
 * sends only allowed names, under code 2. Any other mode sends the name, time and params under
 * code 3.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements EventListener {
    public final int mode;
    public final Object target;

    public EventForwarder(Object obj, int kind) {
        mode = kind;
        target = obj;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        switch (mode) {
            case 0:
                OpusComments opusComments = (OpusComments) target;
                // Names outside the target's allowed set are dropped without sending anything.
                if (((HashSet) opusComments.allowedEvents).contains(name)) {
                    Bundle eventData2 = new Bundle();
                    ImmutableHashSet blockedEvents = EventRegistry.blockedEvents;
                    // A non-null resolved name replaces the incoming one; otherwise the original
                    // name is sent.
                    String eventName = InterpolationUtils.resolveEventName(name, ListFilters.reservedEventPrefixes, ListFilters.adEventNames);
                    if (eventName != null) {
                        name = eventName;
                    }
                    eventData2.putString("events", name);
                    ((ExtractorOutput) opusComments.output).send(2, eventData2);
                    return;
                }
                return;
            default:
                // Events with no origin or with a blocked name are dropped before any Bundle is
                // built.
                if (origin == null || EventRegistry.blockedEvents.contains(name)) {
                    return;
                }
                Bundle eventData3 = new Bundle();
                eventData3.putString("name", name);
                eventData3.putLong("timestampInMillis", timestamp);
                eventData3.putBundle("params", params);
                ((ExtractorOutput) ((EventSink) target).output).send(3, eventData3);
                return;
        }
    }
}
