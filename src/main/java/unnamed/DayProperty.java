/*
 * Property reference for the day of a DateFields. One shared instance reads through getDay and
 * writes through setDay, casting the receiver to DateFields and the value to Integer.
 */
package unnamed;

public final class DayProperty extends MutablePropertyRef {
    public static final DayProperty DAY_PROPERTY;

    @Override
    public final Object get(Object receiver) {
        return ((DateFields)receiver).getDay();
   }

    @Override
    public final void set(Object receiver, Object value) {
        ((DateFields)receiver).setDay((Integer)value);
   }

    static {
        // The shared instance is created once, when the class initializes, with flags 0.
        DAY_PROPERTY = new DayProperty(DateFields.class, "day", "getDay()Ljava/lang/Integer;", 0);
   }

    public DayProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
   }
}
