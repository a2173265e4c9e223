/*
 * Two reorder modes, SWAP and INSERT, with no fields or behavior of their own.
 */
package unnamed;

public enum ReorderMode {
    SWAP,
    INSERT;

    ReorderMode() {
    }
}
