/*
 * Single-method converter that turns an arbitrary source object into an Event.
 */
package unnamed;

public interface ValueConverter2 {
    Event convert(Object source);
}
