/*
 * TransitionBase subclass with no members of its own, used through the single INSTANCE.
 */
package unnamed;

public final class NoOpTransition extends TransitionBase {
    public static final NoOpTransition INSTANCE = new NoOpTransition();
}
