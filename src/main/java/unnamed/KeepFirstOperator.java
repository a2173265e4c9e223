/*
 * Long combiner that ignores the second value and returns the first unchanged.
 */
package unnamed;

public final class KeepFirstOperator implements LongCombiner {
    public static final KeepFirstOperator INSTANCE = new KeepFirstOperator();

    @Override
    public final long combine(long first, long second) {
        return first;
    }
}
