/*
 * Single-method callback producing a value from a DeferredCompleter.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(DeferredCompleter callback);
}
