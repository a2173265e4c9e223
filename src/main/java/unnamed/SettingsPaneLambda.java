/*
 * Restartable callback with two variants chosen by classId. Id 0 re-calls the RommPane navigation
 * actions with an int and a RommActions, and any other id re-calls the startup status labels with
 * an int and a String. The shared argument field holds whichever object the chosen constructor
 * received, and invoke casts it back.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.StartupScreenContentKt;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.RommPaneKt;

public final class SettingsPaneLambda implements ComposableFunction2 {
    public final int classId;
    public final int value;
    public final Object argument;
    public final int changed;

    public SettingsPaneLambda(int i, RommActions rommActions, int i2) {
        this.classId = 0;
        this.value = i;
        this.argument = rommActions;
        this.changed = i2;
    }

    public SettingsPaneLambda(String str, int i, int i2) {
        this.classId = 1;
        this.argument = str;
        this.value = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object composerObj, Object obj) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) obj).getClass();
                // Sets bit 0 of the stored flags before Anchor.updateChangedFlags; the incoming
                // int is only type-checked.
                RommPaneKt.navigationActions(this.value, (RommActions) this.argument, composer, Anchor.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) obj).getClass();
                StartupScreenContentKt.StartupStatusLabels(this.value, Anchor.updateChangedFlags(this.changed | 1), composer2, (String) this.argument);
                return UnitValue.INSTANCE;
        }
    }
}
