/*
 * Two repeat behaviours; Restart has ordinal 0 and Reverse has ordinal 1.
 */
package unnamed;

public enum RepeatMode {
    Restart,
    Reverse;
}
