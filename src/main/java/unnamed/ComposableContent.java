/*
 * Interface with no members of its own that extends BaseFunction.
 */
package unnamed;

public interface ComposableContent extends BaseFunction {
}
