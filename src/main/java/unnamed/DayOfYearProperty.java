/*
 * Exposes the day of year of a DateComponents as a mutable property reference: get reads
 * getDayOfYear, and set casts the value to Integer and passes it to setDayOfYear.
 */
package unnamed;

public final class DayOfYearProperty extends MutablePropertyRef {
    public static final DayOfYearProperty DAY_OF_YEAR = new DayOfYearProperty(DateComponents.class, "dayOfYear", "getDayOfYear()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DateComponents) obj).getDayOfYear();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((DateComponents) obj).setDayOfYear((Integer) obj2);
    }

    public DayOfYearProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
