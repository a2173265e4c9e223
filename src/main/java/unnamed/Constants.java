/*
 * Holds the int constant ZERO, assigned 0 in the static initializer.
 */
package unnamed;

public abstract class Constants {
    public static final int ZERO;
    static {
        ZERO = 0;
        int unspecified = ColorOps.UNSPECIFIED;
    }
}
