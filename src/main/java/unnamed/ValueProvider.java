/*
 * Adds to d85 one method that maps an n32 input to a value.
 */
package unnamed;

public interface ValueProvider extends d85 {
    Object provide(final n32 input);
}
