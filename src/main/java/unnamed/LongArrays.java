/*
 * Shares one zero-length long array, EMPTY, for code that needs an empty long[].
 */
package unnamed;

public abstract class LongArrays {
    public static final long[] EMPTY;

    static {
        new GrowableLongList(0);
        EMPTY = new long[0];
    }
}
