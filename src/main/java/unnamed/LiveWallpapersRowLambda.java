/*
 * Calls the LiveWallpapersRow composable again later with the captured state, enabled and focused
 * flags, and defaults. Both mode branches do the same work.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.rows.LiveWallpapersRowKt;

public final class LiveWallpapersRowLambda implements BinaryInvokable {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled$inlined;
    public final boolean $focused$inlined;
    public final ActionChain $state;
    public final int mode;

    /**
     * kind only selects the branch in invoke; every other argument is passed unchanged to
     * LiveWallpapersRow.
     */
    public LiveWallpapersRowLambda(ActionChain state, boolean enabled, boolean focused, int changed, int defaults, int kind) {
        this.mode = kind;
        $state = state;
        $enabled$inlined = enabled;
        $focused$inlined = focused;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer, or the casts throw; the
        // Integer's value is not otherwise read.
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                ((Integer) changedArg).intValue();
                // The lowest bit of the captured changed flags is set first, so 4 becomes 5, and
                // then updateChangedFlags builds the flags for the new call.
                int updateChangedFlags = ChangedFlags.updateChangedFlags($$changed | 1);
                LiveWallpapersRowKt.LiveWallpapersRow($state, $enabled$inlined, $focused$inlined, composer, updateChangedFlags, $$default);
                return UnitValue.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = ChangedFlags.updateChangedFlags($$changed | 1);
                LiveWallpapersRowKt.LiveWallpapersRow($state, $enabled$inlined, $focused$inlined, composer, updateChangedFlags2, $$default);
                return UnitValue.INSTANCE;
        }
    }
}
