/*
 * Three-valued state, with Unknown alongside the two definite dispatching answers.
 */
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching;
}
