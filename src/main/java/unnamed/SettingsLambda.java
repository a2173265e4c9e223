/*
 * Captures the arguments of one of three settings composables and calls that composable with a
 * composer when invoked. variant selects the call: 0 draws an account logo, 1 a settings pane, and
 * any other value a subtitle. content must hold the type that call expects. Each call receives
 * value, defaultFlags, and changed with its lowest bit set and passed through ChangedFlags.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.settings.presentation.pages.AccountKind;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.settings.presentation.pages.SettingsPaneScrollKt;

public final class SettingsLambda implements BinaryInvokable {
    public final int variant;
    public final Object content;
    public final float value;
    public final int changed;
    public final int defaultFlags;

    public SettingsLambda(float value, ComposableLambda2 content, int changed, int defaultFlags) {
        // This constructor always builds the pane variant.
        this.variant = 1;
        this.value = value;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = this.changed;
        int i2 = this.defaultFlags;
        Object content = this.content;
        float value = this.value;
        int variant = this.variant;
        switch (variant) {
            case 0: {
                AccountKind kind = (AccountKind) content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 of changed is set before the flags are passed on; for example, 4 becomes
                // 5.
                AccountsPageKt.accountLogo(kind, value, composer, ChangedFlags.updateChangedFlags(i | 1), i2);
                return unitValue;
            }
            case 1: {
                ComposableLambda2 composeState = (ComposableLambda2) content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SettingsPaneScrollKt.SettingsPane(value, composeState, composer, ChangedFlags.updateChangedFlags(i | 1), i2);
                return unitValue;
            }
            default: {
                String text = (String) content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SettingsRowsKt.subtitleText(text, value, composer, ChangedFlags.updateChangedFlags(i | 1), i2);
                return unitValue;
            }
        }
    }

    /**
     * General constructor. variant must match the runtime type of content, or invoke fails with a
     * ClassCastException.
     */
    public SettingsLambda(Object content, float value, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.value = value;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
