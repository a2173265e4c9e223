/*
 * Keeps one process-wide canFocus flag: b stores it, and f returns it or fails when no b call came
 * first.
 */
package unnamed;

public final class FocusFlag implements u13 {

    public static Boolean canFocusValue;
    public static final FocusFlag INSTANCE = new FocusFlag();

    @Override
    public final void b(boolean value) {
        canFocusValue = value;
    }

    @Override
    public final boolean f() {
        Boolean value = canFocusValue;
        if (value == null) {
            throw cj1.h("canFocus is read before it is written");
        }
        return value;
    }

}
