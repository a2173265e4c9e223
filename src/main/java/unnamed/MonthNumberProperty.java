/*
 * Exposes MonthRecord's monthNumber as a mutable property reference through the shared INSTANCE:
 * get reads it via getMonthNumber, and set casts the value to Integer, so a non-Integer value
 * throws ClassCastException.
 */
package unnamed;

public final class MonthNumberProperty extends MutablePropertyReference {
    public static final MonthNumberProperty INSTANCE = new MonthNumberProperty(MonthRecord.class, "monthNumber", "getMonthNumber()Ljava/lang/Integer;", 0);

    public MonthNumberProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MonthRecord) receiver).getMonthNumber();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((MonthRecord) receiver).setMonthNumber((Integer) value);
    }
}
