/*
 * Callback contract where implementers must create sessions, while close, visibility and selection
 * notifications default to doing nothing.
 */
package unnamed;

public interface ActionCallbacks {
    SessionHandle createSession(SessionRequest request);

    default void onClose() {
    };

    default void onVisibilityChanged(boolean visible) {
    };

    default void onSelectionChanged(SubtitleFormatHandler handler) {
    };
}
