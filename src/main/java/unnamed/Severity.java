/*
 * Three severity levels; their order fixes their ordinal values.
 */
package unnamed;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN
}
