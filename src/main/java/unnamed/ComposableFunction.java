/*
 * Marker interface: a Function subtype that adds no members.
 */
package unnamed;

public interface ComposableFunction extends Function {
}
