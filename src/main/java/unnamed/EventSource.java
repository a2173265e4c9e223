/*
 * Declares two lifecycle callbacks, onEnter and onExit, each doing nothing by default.
 */
package unnamed;

public interface EventSource {
    default void onExit() {
    }

    default void onEnter() {
    }
}
