/*
 * Holds timing state for a SessionHandle: it starts enabled and unpaused, with lastTimeMillis at
 * Long.MIN_VALUE until something sets it.
 */
package unnamed;

public final class ThrottledTimer {
    public long lastTimeMillis;
    public boolean paused;
    public final SessionHandle source;
    public boolean enabled;
    
    public ThrottledTimer(final SessionHandle source) {
        this.source = source;
        this.enabled = true;
        this.lastTimeMillis = Long.MIN_VALUE;
    }
}
