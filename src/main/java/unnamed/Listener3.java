/*
 * Callback interface that receives an Event through handle.
 */
package unnamed;

public interface Listener3 {
    void handle(Event event);
}
