/*
 * A shared property reference that exposes DateFieldHolder's nullable Integer dayOfWeek, casting
 * its untyped receiver and value and delegating to the holder's getter and setter.
 */
package unnamed;

public final class DayOfWeekProperty extends MutablePropertyReference1Impl {
    public static final DayOfWeekProperty INSTANCE = new DayOfWeekProperty(DateFieldHolder.class, "dayOfWeek", "getDayOfWeek()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DateFieldHolder) obj).getDayOfWeek();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((DateFieldHolder) obj).setDayOfWeek((Integer) obj2);
    }

    public DayOfWeekProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
