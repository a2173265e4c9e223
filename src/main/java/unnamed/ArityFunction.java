/*
 * Adds to m83 a single method that returns an integer arity.
 */
package unnamed;

public interface ArityFunction extends m83 {
    int getArity();
}
