/*
 * Holds the int constant ZERO, assigned 0 during static initialization.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        int unsetValue = MemoryConstants.UNSET;
    }
}
