/*
 * A message type for a named span. Each scalar setter records a presence bit in bitField0. Before
 * any change, the events list is replaced with a mutable copy if it is frozen. A static block
 * creates and registers the default instance that newBuilder and dynamicMethod return from.
 */
package unnamed;

import java.util.List;

public final class TraceSpan extends RemoteSessionHandle {
    private static final TraceSpan DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 name, 2 start, 4 duration, 8 priority, 0x10 end. For example, after setName
     * and setEndMillis it holds 0x11.
     */
    private int bitField0;
    private long durationMillis;
    private long endMillis;
    /**
     * Starts as the shared empty list, which ensureEventsCapacity replaces if it is not mutable.
     */
    private OffsetList events = EmptyLists.EMPTY_LIST;
    private String name = "";
    private int priority;
    private long startMillis;

    public static ItemSpec newBuilder() {
        // The builder is created from the default instance that the static block registers.
        return (ItemSpec) DEFAULT_INSTANCE.newBuilderForType();
    }

    static {
        TraceSpan traceSpan = new TraceSpan();
        DEFAULT_INSTANCE = traceSpan;
        RemoteSessionHandle.registerDefaultInstance(TraceSpan.class, traceSpan);
    }

    public final void addEvent(PlayerSettings event) {
        event.getClass();
        ensureEventsCapacity();
        this.events.add(event);
    }

    public final void addAllEvents(Iterable iterable) {
        ensureEventsCapacity();
        CollectionUtils.addAll(iterable, this.events);
    }

    public final void clearEvents() {
        // Swaps in the shared empty list rather than clearing in place, so a list already returned
        // by getEventsList keeps its contents.
        this.events = EmptyLists.EMPTY_LIST;
    }

    public final void removeEvent(int i) {
        ensureEventsCapacity();
        this.events.remove(i);
    }

    public final void setName(String name) {
        name.getClass();
        this.bitField0 |= 1;
        this.name = name;
    }

    public final void setStartMillis(long millis) {
        this.bitField0 |= 2;
        this.startMillis = millis;
    }

    public final void setDurationMillis(long millis) {
        this.bitField0 |= 4;
        this.durationMillis = millis;
    }

    public final void setEndMillis(long millis) {
        this.bitField0 |= 0x10;
        this.endMillis = millis;
    }

    // Replaces a frozen list with a mutable copy of twice its size.
    public final void ensureEventsCapacity() {
        OffsetList offsetList = this.events;
        // For example, a frozen list with 3 events is replaced by offsetList.from(6). A mutable
        // list is kept, so later adds do not copy it again.
        if (!((ProtoArrayList) offsetList).mutable) {
            int size = offsetList.size();
            this.events = offsetList.from(size + size);
        }
    }

    // Dispatches on the requested method kind, numbered from one.
    @Override
    public final Object dynamicMethod(int i) {
        // Shifted to zero-based. Input 1 returns byte 1, 3 the message info, 4 a new TraceSpan, 5
        // a builder and 6 the default instance. Input 2 and any other value reach throw null,
        // which raises NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new TraceSpan();
            }
            if (i2 != 4) {
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new ItemSpec(DEFAULT_INSTANCE);
        }
        return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PlayerSettings.class, "", "", "", "", ""});
    }

    public final List getEventsList() {
        return this.events;
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final PlayerSettings getEvent(int i) {
        return (PlayerSettings) this.events.get(i);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Presence comes from bit 2, not from the stored value, so setStartMillis(0) still counts as
     * set.
     */
    public final boolean hasStartMillis() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final boolean hasDurationMillis() {
        return (this.bitField0 & 4) != 0;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final boolean hasPriority() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setEvent(int i, PlayerSettings event) {
        // Copies a frozen list first. Index i must be valid in that copy; an out-of-range index
        // fails in set.
        ensureEventsCapacity();
        this.events.set(i, event);
    }
}
