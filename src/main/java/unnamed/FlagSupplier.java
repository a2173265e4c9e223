/*
 * Supplier that returns a boolean captured at construction, either wrapped through AtomicHelper or
 * boxed as is, chosen by variant.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.SettingsKt;

public final class FlagSupplier implements Function0 {
    public final int variant;
    public final boolean value;

    public FlagSupplier(boolean value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        boolean value = this.value;
        // Variant 1 alone returns the plain Boolean; every other variant returns the
        // AtomicHelper-wrapped value.
        switch (variant) {
            case 0:
                return AtomicHelper.wrap(value);
            case 1:
                return value;
            default:
                // Reading the settings key forces its class to initialize before wrapping.
                NavStateKey navStateKey = SettingsKt.navStateKey;
                return AtomicHelper.wrap(value);
        }
    }
}
