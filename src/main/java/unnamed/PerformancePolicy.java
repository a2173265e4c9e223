/*
 * Three-valued policy choice; the constants carry no behaviour of their own here.
 */
package unnamed;

public enum PerformancePolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL;

    PerformancePolicy() {
    }
}
