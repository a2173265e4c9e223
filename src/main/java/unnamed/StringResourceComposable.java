/*
 * Shows one of two resource strings as text inside a two-argument composable callback, with mode
 * fixed when it is built: mode 0 shows the first string, any other mode the second. The string is
 * read from the stored Resources each time the body runs, and when the composer says it need not
 * run, the group is skipped instead.
 */
package unnamed;

import android.content.res.Resources;

// shows one of two label strings as text, chosen by mode
public final class StringResourceComposable implements BinaryFunction {
    public final int mode;
    public final Resources resources;

    public StringResourceComposable(Resources resources, int mode) {
        this.mode = mode;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                ComposeContext composer = (ComposeContext) o;
                int changed = (Integer) o1;
                // Bit 0 and the low two bits of changed decide whether the body runs; with changed
                // equal to 2 the second argument is false.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    String string = resources.getString(2131886757);
                    // Only the text and composer differ from the defaults passed here; the same
                    // argument list is used in both branches.
                    TextComposables.text(string, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            // Reached by every mode other than 0, so mode 1 and any other value show the second
            // string.
            default: {
                ComposeContext composer = (ComposeContext) o;
                int changed = (Integer) o1;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    String string = resources.getString(2131886758);
                    TextComposables.text(string, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
