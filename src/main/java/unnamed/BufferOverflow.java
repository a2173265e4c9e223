/*
 * Three overflow policy constants, declared in the order SUSPEND, DROP_OLDEST, DROP_LATEST.
 */
package unnamed;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
