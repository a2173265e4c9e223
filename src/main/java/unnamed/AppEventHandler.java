/*
 * An EventSource that can also be handed a PlaybackListener through handle.
 */
package unnamed;

public interface AppEventHandler extends EventSource {

    void handle(PlaybackListener playbackListener);
}
