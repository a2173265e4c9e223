/*
 * Callback with a single method that hands an event payload to a set of listeners.
 */
package unnamed;

public interface EventCallback {
    void dispatch(EventPayload event, ListenerSet listeners);
}
