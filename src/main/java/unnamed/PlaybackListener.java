/*
 * Listener contract with seven no-op default event hooks, so implementers override only what they
 * need; only the enabled getter and setter are mandatory.
 */
package unnamed;

public interface PlaybackListener {
    default void onStart(UnaryCallback callback) {
    }

    default void onStop(UnaryCallback callback) {
    }

    default void onCue(FocusListener listener) {
    }

    default void onMetadata(Rect2 rect) {
    }

    default void onEnd(FocusListener listener) {
    }

    default void onPause(FocusListener listener) {
    }

    default void onResume(FocusListener listener) {
    }

    boolean isEnabled();

    void setEnabled(boolean z);
}
