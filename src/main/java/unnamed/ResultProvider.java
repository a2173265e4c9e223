/*
 * Single-method source of a value produced with a given Continuation.
 */
package unnamed;

public interface ResultProvider {
    Object provide(Continuation continuation);
}
