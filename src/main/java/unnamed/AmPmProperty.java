/*
 * Exposes the amPm property of TimeFields as a read-write reference: get reads it from the given
 * object, set stores a MeridiemMarker, both casting unchecked.
 */
package unnamed;

public final class AmPmProperty extends MutablePropertyRef {
    public static final AmPmProperty amPmProperty = new AmPmProperty(TimeFields.class, "amPm", "getAmPm()Lkotlinx/datetime/format/AmPmMarker;", 0);

    @Override
    public final Object get(final Object o) {
        return ((TimeFields)o).getAmPm();
    }

    @Override
    public final void set(final Object o, final Object o2) {
        ((TimeFields)o).setAmPm((MeridiemMarker)o2);
    }

    public AmPmProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
