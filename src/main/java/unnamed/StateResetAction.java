/*
 * Zero-argument callback over two MutableState values, with the branch fixed by kind. Kinds 0 to 7
 * write both states and return UnitValue.INSTANCE. Most of them set one flag true and the other
 * false; kind 1 moves the first state's OptionDialogData into the second and clears the first, and
 * kind 2 clears both. Any other kind reads a DrawScope and a PackedVector from the states and
 * returns an Integer from 1 to 4 naming a quadrant, or 0 when either state is null.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public StateResetAction(int kind, MutableState firstState, MutableState secondState) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 4, 5 and 7 set the first state true and the second false; kinds 3 and 6 do
            // the reverse.
            case 0:
                UnitValue unit = UnitValue.INSTANCE;
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                UnitValue unit1 = UnitValue.INSTANCE;
                // The value must be read before the first state is cleared, or null would be moved
                // instead.
                this.secondState.setValue((OptionDialogData) this.firstState.getValue());
                this.firstState.setValue(null);
                return unit1;
            case 2:
                UnitValue unit2 = UnitValue.INSTANCE;
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return unit2;
            case 3:
                UnitValue unit3 = UnitValue.INSTANCE;
                LayoutMetricsLocal layoutMetricsLocal = PausePagePartsKt.LocalPauseLayout;
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return unit3;
            case 4:
                UnitValue unit4 = UnitValue.INSTANCE;
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(Boolean.FALSE);
                return unit4;
            case 5:
                UnitValue unit5 = UnitValue.INSTANCE;
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(Boolean.FALSE);
                return unit5;
            case 6:
                UnitValue unit6 = UnitValue.INSTANCE;
                float f = StreamBarKt.streamIconSize;
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return unit6;
            case 7:
                UnitValue unit7 = UnitValue.INSTANCE;
                float f2 = StreamMenuKt.focusInset;
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(Boolean.FALSE);
                return unit7;
            default:
                // A return of 0 means at least one state holds null, so neither cast below is
                // attempted.
                if (this.firstState.getValue() == null || this.secondState.getValue() == null) {
                    return 0;
                }
                DrawScope drawScope = (DrawScope) this.firstState.getValue();
                long j = drawScope.toPx(0L);
                PackedVector size = (PackedVector) this.secondState.getValue();
                // Quadrant of the stored point relative to the computed position.
                if (Float.intBitsToFloat((int) (size.packed >> 32)) <= Float.intBitsToFloat((int) (j >> 32))) {
                    return Float.intBitsToFloat((int) (size.packed & 4294967295L)) < Float.intBitsToFloat((int) (j & 4294967295L)) ? 1 : 3;
                }
                return Float.intBitsToFloat((int) (size.packed & 4294967295L)) < Float.intBitsToFloat((int) (j & 4294967295L)) ? 2 : 4;
        }
    }
}
