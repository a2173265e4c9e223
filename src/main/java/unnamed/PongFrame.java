/*
 * Builds a PONG frame from the given data, rejecting null data before the base constructor runs.
 */
package unnamed;

public final class PongFrame extends PingFrameBase {
    public PongFrame(byte[] data, ScheduledHandle frameTap) {
        super(true, FrameType.PONG, java.util.Objects.requireNonNull(data), false, false, false);
    }
}
