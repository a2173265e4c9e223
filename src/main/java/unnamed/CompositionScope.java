/*
 * Marker interface that adds no members to BaseFunction.
 */
package unnamed;

public interface CompositionScope extends BaseFunction {
}
