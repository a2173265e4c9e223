/*
 * Holds one untyped ThreadLocal, so each thread keeps its own value.
 */
package unnamed;

public final class ThreadLocalHolder {
    public final ThreadLocal cache = new ThreadLocal<>();
}
