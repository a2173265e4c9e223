/*
 * Builds a close frame, either from a raw body or from a reason that is encoded into one.
 */
package unnamed;

import java.util.Objects;

public final class CloseFrame extends PingFrameBase {

    public CloseFrame(CloseReason reason) {
        this(encodeCloseBody(reason));
    }

    public CloseFrame(byte[] body) {
        super(true, FrameOpcode.CLOSE, body, false, false, false);
    }

    // Close payload: 2-byte status code followed by the UTF-8 message.
    private static byte[] encodeCloseBody(CloseReason reason) {
        // A null reason fails here, before any buffer is allocated.
        Objects.requireNonNull(reason);

        OkBuffer buffer = new OkBuffer();

        buffer.writeShort(reason.code);
        Utf8Writer.write(buffer, reason.message, 0, 14);

        return RectFactory.readByteArray(buffer, -1);
    }
}
