/*
 * Holds one static int constant, DEFAULT_VALUE, set to zero.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        System.lineSeparator().getClass();
    }
}
