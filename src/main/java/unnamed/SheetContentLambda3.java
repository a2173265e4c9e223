/*
 * Compose content lambda holding a scroll state and a modifier. invoke casts the Composer and
 * unboxes the changed Integer without using it. Kind 0 renders FindScrollIndicator and any other
 * kind renders StreamHint, each with changed bits from ChangedFlags.update(1).
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

public final class SheetContentLambda3  implements BinaryInvokable {
    public final int kind;
    public final ScrollableStateImpl sheetState;
    public final ActionChain modifier;

    /**
     * The changed argument is not kept; the state and modifier pass unchanged to whichever
     * composable the kind selects.
     */
    public SheetContentLambda3(ScrollableStateImpl sheetState , ActionChain modifier, int changed,
                                int kind
    ) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object $composer , Object a2) {
        UnitValue unit = UnitValue.INSTANCE;
        Composer composer = (Composer) $composer;
        ((Integer) a2).intValue();
        switch (this.kind) {
            case 0:
                FindSheetKt.FindScrollIndicator(this.sheetState, modifier, composer, ChangedFlags.update(1));
                return unit;
            default:
                StreamMenuKt.StreamHint(this.sheetState, modifier, composer, ChangedFlags.update(1));
                return unit;
        }
    }
}
