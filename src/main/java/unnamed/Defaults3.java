/*
 * Sets ZERO to 0; the static block also builds and discards a centered CaseAwareStringValues.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int ZERO;
    static {
        ZERO = 0;
        boolean clipToBounds = false;
        new CaseAwareStringValues(Alignments.CENTER, clipToBounds);
    }
}
