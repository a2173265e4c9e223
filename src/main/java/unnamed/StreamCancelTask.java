/*
 * Callback that cancels one stream on a StreamConnection. It sends a CANCEL reset for streamId
 * through the writer, then removes that id from pendingPushes while holding the connection's lock.
 * The two constructors differ only in the kind they set, and both kinds run identical steps.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements NullaryCallback {
    public final int kind;
    public final StreamConnection connection;
    public final int streamId;
    public final List headers;

    public StreamCancelTask(StreamConnection connection, int streamId, List headers) {
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StreamConnection connection = this.connection;
                int i = this.streamId;
                // getClass() throws NullPointerException when pushObserver is null, before any
                // reset is sent.
                connection.pushObserver.getClass();
                try {
                    // the writer may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // The reset is sent first; if it throws IOException, the id stays in
                    // pendingPushes and invoke still returns normally.
                    connection.writer.resetStream(i, StreamErrorCode.CANCEL);
                    // This code changes pendingPushes only while holding the connection's monitor.
                    synchronized (connection) {
                        connection.pendingPushes.remove(i);
                    }
                } catch (IOException ignored) {
                }
                // Returns UnitValue.INSTANCE whether or not the reset succeeded.
                return UnitValue.INSTANCE;
            }
            default: {
                StreamConnection connection = this.connection;
                int i = this.streamId;
                connection.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Same steps and failure handling as kind 0.
                    connection.writer.resetStream(i, StreamErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pendingPushes.remove(i);
                    }
                } catch (IOException ignored) {
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public StreamCancelTask(StreamConnection connection, int streamId, List headers, boolean finished) {
        this.kind = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }
}
