/*
 * Fixes a zero default when the class loads, and also constructs one CounterState with 0 whose
 * result is not kept.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new CounterState(0);
    }
}
