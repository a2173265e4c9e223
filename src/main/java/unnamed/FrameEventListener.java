/*
 * An EventSource that is also told of focus changes through an f23 value.
 */
package unnamed;

public interface FrameEventListener extends EventSource {
    void onFocusChanged(f23 focusState);
}
