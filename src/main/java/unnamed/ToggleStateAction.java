/*
 * Wraps one MutableState and an integer id chosen at construction, and each invoke performs one
 * fixed read or write on that state chosen by id. Case 0 returns the held value and rejects null,
 * and case 3 returns it as a List. Case 13 runs the held Function0. The other cases write true,
 * false, null or a flipped flag and return UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;
import com.k2.consolelauncher.settings.presentation.components.ReorderableListKt;
import com.k2.consolelauncher.settings.presentation.rows.SettingsAccountRowKt;
import com.k2.consolelauncher.shortcuts.presentation.RunningGamesUiKt;

import java.util.List;

/**
 * Zero-argument action over a single state holder; {@code id} selects which read or write runs.
 */
public final class ToggleStateAction implements Function0 {

    /**
     * The state holder that every case reads or writes, set once in the constructor.
     */
    public final MutableState state;
    /**
     * Selects the invoke branch; ids outside 0 to 28 fall to the default.
     */
    public final int id;

    public ToggleStateAction(MutableState state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // File-level fields read below; their values are not used.
        Object fileField;
        int id = this.id;
        // Every branch except 0 and 3 returns this shared unit value rather than a result.
        Object unit = UnitValue.INSTANCE;
        MutableState state = this.state;
        switch (id) {
            case 0:
                Object value = state.getValue();
                // Only a non-null value is meant to reach the return; a null one goes to
                // Checks2.error and then Checks.unreachable.
                if (value == null) {
                    Checks2.error("Required value was null.");
                    Checks.unreachable();
                }
                return value;
            case 1:
                // Writes the negation of the current Boolean, so true becomes false; a null value
                // throws NullPointerException on unboxing.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 2:
                // Cases 2, 6, 7, 11, 12, 14 to 18, 21 to 23, 26 and 28 all write false.
                state.setValue(false);
                return unit;
            case 3:
                fileField = ReorderableListKt.RowPadding;
                // Casts the held value to List; a non-List throws ClassCastException, while null
                // passes through as null.
                return (List) state.getValue();
            case 4:
                fileField = RunningGamesUiKt.runningGamesLocal;
                // Cases 4, 8, 9, 10 and the default clear the state to null.
                state.setValue(null);
                return unit;
            case 5:
                fileField = SafetySheetsKt.reasonLabels;
                // Reads the ReportDraft twice and writes a copy whose checked flag is the negation
                // of the current one, with the other copy arguments null and 3.
                state.setValue(ReportDraft.copy(((ReportDraft) state.getValue()), null, null, !((ReportDraft) state.getValue()).checked, 3));
                return unit;
            case 6:
                fileField = SettingsAccountRowKt.DefaultCount;
                state.setValue(false);
                return unit;
            case 7:
                state.setValue(false);
                return unit;
            case 8:
                fileField = SettingsKt.navStateSaver;
                state.setValue(null);
                return unit;
            case 9:
                fileField = SettingsKt.navStateSaver;
                state.setValue(null);
                return unit;
            case 10:
                fileField = SettingsKt.navStateSaver;
                state.setValue(null);
                return unit;
            case 11:
                fileField = SettingsListItemsKt.balancedFlowPolicy;
                state.setValue(false);
                return unit;
            case 12:
                fileField = SettingsListItemsKt.balancedFlowPolicy;
                state.setValue(false);
                return unit;
            case 13:
                fileField = SettingsNavBodyKt.settingsPageFlags;
                ((Function0) state.getValue()).invoke();
                return unit;
            case 14:
                state.setValue(false);
                return unit;
            case 15:
                fileField = SettingsRowsKt.focusShape;
                state.setValue(false);
                return unit;
            case 16:
                fileField = SettingsRowsKt.focusShape;
                state.setValue(false);
                return unit;
            case 17:
                fileField = SettingsRowsKt.focusShape;
                state.setValue(false);
                return unit;
            case 18:
                fileField = SettingsRowsKt.focusShape;
                state.setValue(false);
                return unit;
            case 19:
                // Cases 19, 20, 24, 25 and 27 write true.
                state.setValue(true);
                return unit;
            case 20:
                state.setValue(true);
                return unit;
            case 21:
                state.setValue(false);
                return unit;
            case 22:
                state.setValue(false);
                return unit;
            case 23:
                state.setValue(false);
                return unit;
            case 24:
                state.setValue(true);
                return unit;
            case 25:
                state.setValue(true);
                return unit;
            case 26:
                state.setValue(false);
                return unit;
            case 27:
                state.setValue(true);
                return unit;
            case 28:
                state.setValue(false);
                return unit;
            // Any id outside 0 to 28, negative ones included, clears the state to null.
            default:
                state.setValue(null);
                return unit;
        }
    }
}
