/*
 * Accesses LocalOffsetState.offsetHours as a property: get reads the field and set writes it as an
 * Integer. PropertyAccessor receives the owner class, the name and the JVM getter signature.
 */
package unnamed;

public final class OffsetHoursProperty extends PropertyAccessor {
    public static final OffsetHoursProperty OFFSET_HOURS = new OffsetHoursProperty(LocalOffsetState.class, "offsetHours", "getOffsetHours()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((LocalOffsetState) obj).offsetHours;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((LocalOffsetState) obj).offsetHours = (Integer) obj2;
    }

    public OffsetHoursProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

}
