/*
 * A callback with one method for events and one for error messages.
 */
package unnamed;

public interface Listener4 {
    void onEvent(Event2 event);

    void onError(Message2 message);
}
