/*
 * Abstract holder whose static initializer sets DEFAULT_INDEX to 0 when the class loads.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ThreadLocal<>();
    }
}
