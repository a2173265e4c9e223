/*
 * Base type for handlers that consume a ValueRequest and return nothing.
 */
package unnamed;

public abstract class ValueHandler {
    public abstract void handle(ValueRequest request);
}
