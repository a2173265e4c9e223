/*
 * Watchdog for one HTTP/2 stream. When it fires it cancels the stream and, unless an earlier
 * degraded ping is still unanswered, queues a new ping with a one-second pong deadline.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class StreamTimeout extends AsyncTimeout {
    public final Http2Stream stream;

    @Override
    public final void timedOut() {
        this.stream.closeLater(ErrorCode.CANCEL);
        Http2Connection connection = this.stream.connection;
        synchronized (connection) {
            long pongsReceived = connection.degradedPongsReceived;
            long pingsSent = connection.degradedPingsSent;
            // Fewer pongs than pings means a ping is still pending, so no second one is sent.
            if (pongsReceived < pingsSent) {
                return;
            }
            connection.degradedPingsSent = pingsSent + 1;
            // 1000000000 ns sets the deadline one second from now.
            connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000;
        }
        // The ping is queued on the writer queue after the lock is released, under a task name
        // built from the connection name.
        TaskQueues.execute(connection.writerQueue, StringBuilders.concat(new StringBuilder(), connection.connectionName, " ping"), new MultiInvoker(connection, 18));
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        return new SocketTimeoutException("timeout");
    }

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
    }

    public final void throwIfTimedOut() throws IOException {
        // exit() reports whether the timeout fired, and only then is a SocketTimeoutException
        // thrown.
        if (exit()) {
            throw newTimeoutException((IOException) null);
        }
    }
}
