/*
 * Reflective reference to YearHolder's mutable year property, with one shared instance; get and
 * set forward to the holder's getter and setter.
 */
package unnamed;

public final class YearPropertyReference extends MutablePropertyReference {

    public static final YearPropertyReference YEAR_PROPERTY = new YearPropertyReference(YearHolder.class, "year", "getYear()Ljava/lang/Integer;", 0);

    public YearPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((YearHolder) receiver).getYear();
    }

    /**
     * The value must be an Integer or null, or the cast throws ClassCastException; a receiver that
     * is not a YearHolder fails the same way.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((YearHolder) receiver).setYear((Integer) value);
    }
}
