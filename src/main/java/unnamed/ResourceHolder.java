/*
 * Holds a connection, a clock and four lazily produced values; closing it closes only the channel
 * held in writerHolder.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public HostMatcher connection;
    public ClockSource clock;
    public LazyRef reader;
    public LazyRef sessionState;
    public LazyRef writerHolder;
    public LazyRef pendingState;

    @Override
    public final void close() {
        ((ClosableChannel) this.writerHolder.get()).close();
    }
}
