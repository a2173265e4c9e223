/*
 * Builds a shared field descriptor for day values at class load and null-checks two property
 * names.
 */
package unnamed;

public abstract class StorageDefaults {
    public static final FieldDescriptor defaults;

    static {
        ValueType valueType = new ValueType(DayProperty.DAY_PROPERTY);
        defaults = new FieldDescriptor(valueType, 31, null, 56);
        DayOfWeekProperty.INSTANCE.getName().getClass();
        DayOfYearProperty.DAY_OF_YEAR.getName().getClass();
    }
}
