/*
 * Holds a process-wide runtime that builds events with their encodings and a sender bound to this
 * runtime. initialize creates the static component once through double-checked locking on the
 * class. getInstance reads the runtime from that component, reporting and returning null before
 * initialization. The constructor stores its two time sources, scheduler and config, then queues
 * an InitTask on the holder's executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * Volatile, so the unlocked null check in initialize and the read in getInstance see a fully
     * published component.
     */
    public static volatile ResourceHolder component;
    public final TimeSource eventStore;
    public final TimeSource uptimeClock;
    public final Scheduler scheduler;
    public final TransportConfig config;

    public TransportRuntime(TimeSource store, TimeSource uptime, Scheduler scheduler, TransportConfig config, ExecutorHolder holder) {
        this.eventStore = store;
        this.uptimeClock = uptime;
        this.scheduler = scheduler;
        this.config = config;
        ((Executor) holder.executor).execute(
                new InitTask(holder, 22));
    }

    public static TransportRuntime getInstance() {
        ResourceHolder instance = component;
        if (instance != null) {
            return (TransportRuntime) instance.reader.get();
        }
        CoroutineErrors.report("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    AppGraphBuilder builder = new AppGraphBuilder();
                    context.getClass();
                    builder.context = context;
                    component = builder.build();
                }
            }
        }
    }

    public final EventSender createEvent(Event transportContext) {
        Set unmodifiableSet;
        if (transportContext instanceof Event) {
            unmodifiableSet = Collections.unmodifiableSet(Event.DEFAULT_ENCODINGS);
        } else {
            unmodifiableSet = Collections.singleton(new Encoding("proto"));
        }
        ExtractorOutput event = EventRecord.builder();
        transportContext.getClass();
        event.backend = "cct";
        String str = transportContext.first;
        String str2 = transportContext.second;
        // The payload is null only when both parts are null; otherwise it is the UTF-8 bytes of
        // CodeUtil.concat4 applied to "1$", the first part, a backslash and the second part, with
        // a null second part replaced by an empty string.
        event.payload = (str2 == null && str == null) ? null :
                CodeUtil.concat4("1$", str, "\\", str2 == null ? "" : str2)
                        .getBytes(Charset.forName("UTF-8"));
        return new EventSender(unmodifiableSet, event.build(), this);
    }
}
