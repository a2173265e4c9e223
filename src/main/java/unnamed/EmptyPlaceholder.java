/*
 * Adds nothing to BaseLayoutNode; an instance behaves exactly as its base class.
 */
package unnamed;

public final class EmptyPlaceholder extends BaseLayoutNode {
}
