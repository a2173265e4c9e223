/*
 * Supplies a GestureHandler that overrides nothing and relies entirely on the interface.
 */
package unnamed;

public final class EmptyImplementation implements GestureHandler {
}
