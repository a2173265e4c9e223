/*
 * Enumerates three attachment states, with Uninitialized as the first constant.
 */
package unnamed;

public enum AttachState {
    Uninitialized,
    Detached,
    Attached
}
