/*
 * Wraps a DisplayInfo in a two-argument composable lambda that draws DisplayScreenGlyph. Index 0
 * checks the composer's skip decision first, while index 1 always draws the glyph with updated
 * flags.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.DisplayInfo;
import com.k2.consolelauncher.core.presentation.components.dialogs.DisplaySelectionDialogKt;

public final class DisplaySelectionLambda implements ComposableFunction2 {
    public final int index;
    public final DisplayInfo displayInfo;

    public DisplaySelectionLambda(final DisplayInfo displayInfo) {
        this.index = 0;
        this.displayInfo = displayInfo;
    }

    /**
     * The index argument is ignored; this constructor always selects the default branch.
     */
    public DisplaySelectionLambda(final DisplayInfo displayInfo, final int index) {
        this.index = 1;
        this.displayInfo = displayInfo;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final UnitValue a = UnitValue.INSTANCE;
        final DisplayInfo displayInfo = this.displayInfo;
        final Composer composer = (Composer)o;
        final Integer n = (Integer)o2;
        switch (index) {
            default: {
                n.intValue();
                // Runs without a skip check and uses updateChangedFlags(1); the value of the
                // incoming Integer is ignored.
                DisplaySelectionDialogKt.DisplayScreenGlyph(displayInfo, composer, ChangedFlags.updateChangedFlags(1));
                return a;
            }
            case 0: {
                final int intValue = n;
                // Skipping happens only when shouldExecute returns false; otherwise the glyph is
                // drawn with flags 0.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final int stable = DisplayInfo.$stable;
                    DisplaySelectionDialogKt.DisplayScreenGlyph(displayInfo, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
