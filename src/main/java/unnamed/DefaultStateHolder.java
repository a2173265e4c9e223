/*
 * Shares one static mutable state, which starts from a PointerKeyboardModifiers built with 0.
 */
package unnamed;

public abstract class DefaultStateHolder implements StateHolder {
    public static final MutableState2 state = AtomicHelper.mutableStateOf(new PointerKeyboardModifiers(0));
}
