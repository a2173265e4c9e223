/*
 * Joins FrameCallback and EventSource, with no-op defaults for frame-time and DrawScope updates.
 */
package unnamed;

public interface PlaybackListener2 extends FrameCallback, EventSource {
    @Override // unnamed.FrameCallback
    default void onFrameTime(long j) {
    }

    default void onUpdate(DrawScope drawScope) {
    }
}
