/*
 * Single-method listener that is handed each Event delivered to it.
 */
package unnamed;

public interface EventReceiver {
    void onEvent(Event event);
}
