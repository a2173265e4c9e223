/*
 * Defines a named event type with typed parameters, taking a numeric id from a counter shared by
 * the whole process. It precomputes the payload size and a text description. After computing
 * these, the constructor checks the id, the size and the name, throwing on the first failure.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventDefinition {
    /**
     * Shared by every instance; ids start at 256, and each construction takes the next one even if
     * it later fails validation.
     */
    public static final AtomicInteger nextId = new AtomicInteger(256);

    public static final ErrorBodyFilter namePattern = new ErrorBodyFilter("[a-z0-9_.]+");

    public final int eventId;
    public final String name;
    public final int payloadSize;
    public final List params;


    public final String description;
    public DiagnosticSession subscriber;

    public EventDefinition(String name, List params) {
        this.name = name;
        this.params = params;
        this.eventId = nextId.getAndIncrement();
        // Payload size in longs; text values take a fixed 33
        Iterator paramIterator = params.iterator();
        int totalSize = 0;
        while (paramIterator.hasNext()) {
            Object element = paramIterator.next();
            ValueType type = ((NamedValue2) element).type;
            totalSize += type == ValueType.Text ? 33 : type.longCount;
        }
        this.payloadSize = totalSize;
        StringBuilder descBuilder = new StringBuilder().append(this.eventId).append(' ').append(this.name);
        Iterator it = this.params.iterator();
        while (it.hasNext()) {
            NamedValue2 param = (NamedValue2) it.next();
            descBuilder.append(' ').append(param.name).append(':').append(param.type.label);
        }
        this.description = descBuilder.toString();
        // The highest id allowed is 65534.
        if (!(this.eventId < 65535)) {
            CoroutineErrors.illegalState("out of event ids");
            throw null;
        }
        int size = this.payloadSize;
        String eventName = this.name;
        // At most 45 longs are allowed; two Text parameters already need 66 and are rejected.
        if (!(size <= 45)) {
            String message = "event " + eventName + " is too big: " + size + " longs";
            throw new IllegalArgumentException(message.toString());
        }
        // The name must match the lowercase letter, digit, underscore and dot pattern.
        if (!namePattern.matches(this.name)) {
            CoroutineErrors.illegalArgument("event name: " + this.name);
            throw null;
        }
    }
}
