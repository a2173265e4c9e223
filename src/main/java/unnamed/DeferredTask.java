/*
 * Runs one of two deferred actions, chosen by mode, which is fixed by the constructor used. Mode 0
 * cancels a stream: it skips that stream's bytes in a buffer, writes a CANCEL reset for it and
 * drops it from the connection's stream map. Mode 1 builds an error message from a token
 * description and a slice of text.
 */
package unnamed;

import java.io.IOException;

public final class DeferredTask implements NullaryFunction {

    public final int mode;
    public final Object owner;
    public final int startIndex;
    public final Object source;
    public final int length;

    /**
     * Builds the mode-0 stream-cancel task; startIndex holds the stream id and length the number
     * of bytes to skip, and the closed argument is not stored.
     */
    public DeferredTask(ScopeHolder2 owner,
                          int startIndex,
                          Buffer2 source,
                          int length,
                          boolean closed) {
        super();
        this.mode = 0;
        this.owner = owner;
        this.startIndex = startIndex;
        this.source = source;
        this.length = length;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ScopeHolder2 connection = (ScopeHolder2) owner;
                Buffer2 buffer = (Buffer2) source;
                try {
                    // none of the calls below declares IOException; this keeps the handler legal
                    if (false) {
                        throw new IOException();
                    }
                    // Dereferences the lock field, so a null lock throws NullPointerException
                    // before any bytes are skipped or any reset is written.
                    connection.lock.getClass();
                    // Even though we don't expect a response, we still have to read it in order to skip
                    // over it.
                    buffer.skip(length);
                    // Sent only after the skip returns, so the CANCEL reset follows the discarded
                    // bytes.
                    connection.writer.rstStream(startIndex, ErrorCode.CANCEL);
                    // The removal is made while holding the connection's monitor, so other code
                    // that synchronizes on the connection sees the map either before or after it.
                    synchronized (connection) {
                        connection.streams.remove(startIndex);
                    }
                } catch (IOException ignored) {
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ExpectedToken token = (ExpectedToken) owner;
                CharSequence text = (CharSequence) source;
                // The slice is inclusive of startIndex + length: startIndex 2 and length 3 give
                // subSequence(2, 6), four characters at indices 2 to 5.
                return "Expected " + token.description + " but got "
                        + text.subSequence(startIndex, length + startIndex + 1).toString();
            }
        }
    }

    public DeferredTask(ExpectedToken token, CharSequence text, int startIndex, int length) {
        this.mode = 1;
        this.owner = token;
        this.source = text;
        this.startIndex = startIndex;
        this.length = length;
    }
}
