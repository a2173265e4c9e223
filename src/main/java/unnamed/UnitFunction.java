/*
 * Single shared collector whose emit ignores both the value and the completion handle and returns
 * UnitValue.INSTANCE at once.
 */
package unnamed;

public final class UnitFunction implements ValueCollector {
    public static final UnitFunction instance;

    static {
        UnitFunction object = new UnitFunction();
        instance = object;
    }

    public final Object emit(Object value, ContinuationHandle completion) {
        return UnitValue.INSTANCE;
    }
}
