/*
 * Holds a value and a kind tag; get returns the value for any queue, and invoke only checks that
 * its argument is a non-null PlaybackMetricsTracker.
 */
package unnamed;

public final class DelegatingCallback implements ActionCallbackBase, ValueConsumer {
    public final Object value;
    public final int kind;

    @Override
    public void invoke(Object obj) {
        ((PlaybackMetricsTracker) obj).getClass();
    }

    @Override
    public Object get(PendingQueue pendingQueue) {
        return this.value;
    }

    public DelegatingCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Sets kind to 2; the handle and timestamp are not stored.
     */
    public DelegatingCallback(PacketHandle handle, Object value, long timestamp) {
        this.kind = 2;
        this.value = value;
    }
}
