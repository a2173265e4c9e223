/*
 * Draws a Switch with the stored checked and enabled values when composer.S accepts the flag bits,
 * and otherwise calls composer.V. In both cases it returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;

public final class ToggleRowComposable implements BinaryInvokable {
    public final boolean checked;
    public final boolean enabled;

    public ToggleRowComposable(boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;

        // Reading this static field loads and initializes SettingsRowsKt if that has not already
        // happened.
        RowKey safeValueOr2 = SettingsRowsKt.focusShape;
        int index = intValue & 1;
        // For example, flags 2 give false, while flags 0, 1 and 3 give true.
        boolean notSkipped = (intValue & 3) != 2;
        if (composer.S(index, notSkipped)) {
            SwitchControls.Switch(checked, null, null, null, enabled, null, composer, 48, 108);
        } else  {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
