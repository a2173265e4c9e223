/*
 * Stores the arguments of one BrowseBar call and replays that call when invoked with a Composer
 * and an int. It always returns the shared UnitValue.INSTANCE. Both switch branches make the same
 * call, so the mode field does not change what happens. The changed mask passed on is the stored
 * one.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseBarKt;

import java.util.List;

public final class BrowseBarComposable implements BinaryInvokable {
    public final int mode;
    public final List items;
    public final boolean flag1;

    public final boolean flag2;
    public final int changed;

    /**
     * Parameter order differs from the field order: changed comes first and items last.
     */
    public BrowseBarComposable(int changed, boolean flag1, int mode, boolean flag2, List items) {
        this.mode = mode;
        this.items = items;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        int changed = this.changed;
        boolean flag2 = this.flag2;
        boolean flag1 = this.flag1;
        List items = this.items;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                        // The lowest bit of the stored mask is set before Ints.updateChangedFlags.
                        // For example, a stored 4 is passed to it as 5.
                        BrowseBarKt.BrowseBar(
                                items,
                                flag1,
                                flag2,
                                composer,
                                Ints.updateChangedFlags(changed | 1));
                        return unitValue;
            default:
                        BrowseBarKt.BrowseBar(
                                items,
                                flag1,
                                flag2,
                                composer,
                                Ints.updateChangedFlags(changed | 1));
                        return unitValue;
        }
    }
}
