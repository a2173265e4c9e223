/*
 * Implements ScrollPhysics without declaring any fields or methods of its own.
 */
package unnamed;

public final class ScrollPhysicsImpl implements ScrollPhysics {}
