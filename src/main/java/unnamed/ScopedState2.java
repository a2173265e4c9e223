/*
 * Abstract ScopedState subtype that adds one public, mutable StateScope field, scopeState.
 */
package unnamed;

abstract public class ScopedState2 extends ScopedState {
    public StateScope scopeState;
}
