/*
 * Function0 that writes a selection index into a shared int state according to kind. Kinds 0, 1
 * and 2 write their own number, while 3, 4 and any other kind write -1. It always returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.SettingsShellKt;

public final class SettingsSelectionAction implements Function0 {
    public final int kind;
    public final MutableIntState state;

    public SettingsSelectionAction(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableIntState mutableIntState = this.state;
        // Every branch casts the state to SnapshotIntState, so any other MutableIntState
        // implementation throws ClassCastException here.
        switch (i) {
            case 0:
                ((SnapshotIntState) mutableIntState).setIntValue(0);
                return unitValue;
            case 1:
                ((SnapshotIntState) mutableIntState).setIntValue(1);
                return unitValue;
            case 2:
                ((SnapshotIntState) mutableIntState).setIntValue(2);
                return unitValue;
            // Kinds 3 and 4 behave exactly like the default branch; -1 lies outside the 0 to 2
            // range the first three kinds set.
            case 3:
                CompositionLocal compositionLocal = SettingsShellKt.settingsLocal;
                ((SnapshotIntState) mutableIntState).setIntValue(-1);
                return unitValue;
            case 4:
                CompositionLocal compositionLocal2 = SettingsShellKt.settingsLocal;
                ((SnapshotIntState) mutableIntState).setIntValue(-1);
                return unitValue;
            default:
                CompositionLocal compositionLocal3 = SettingsShellKt.settingsLocal;
                ((SnapshotIntState) mutableIntState).setIntValue(-1);
                return unitValue;
        }
    }
}
