/*
 * Exposes a frame's timestamp, delta seconds and updater snapshot.
 */
package unnamed;

public interface FrameSnapshot {
    long getTimeNanos();

    FrameUpdater getSnapshot();

    float getDeltaSeconds();
}
