/*
 * Re-invokes one of four composables chosen by kind, passing the captured label, modifier and
 * changed bits along with a value from a55.D. The first constructor fixes kind at 0, the second at
 * 1, and the third takes it as an argument.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.market.MarketHeroKt;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemePackPreviewCardKt;

/**
 * Restart lambda that re-invokes one of several composables (selected by {@code kind})
 * with the captured label, modifier and changed flags.
 */
public final class ComposeLambda7 implements p83 {
    public final int kind;
    public final String label;
    public final int changed;
    public final f85 modifier;

    /**
     * The trailing int is not stored; kind is always 0 here.
     */
    public ComposeLambda7(final String label, final int changed, final f85 modifier, final int n) {
        this.kind = 0;
        this.label = label;
        this.changed = changed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final cx8 valueApp = cx8.a;
        final int bitDirty = this.changed;
        final f85 modifier = this.modifier;
        final String label = this.label;
        final tc3 composer = (tc3)o;
        // Kinds 0 and 1 pass a55.D(1) and changed separately; the other kinds fold changed into
        // a55.D with bit 0 set, so changed 4 gives a55.D(5).
        switch (kind) {
            case 0: {
                MarketHeroKt.c(bitDirty, a55.D(1), composer, modifier, label);
                return valueApp;
            }
            case 1: {
                SettingsListItemsKt.b(a55.D(1), bitDirty, composer, modifier, label);
                return valueApp;
            }
            case 2: {
                SettingsSearchKt.a(a55.D(bitDirty | 0x1), composer, modifier, label);
                return valueApp;
            }
            // Every kind other than 0, 1 and 2 lands here.
            default: {
                ThemePackPreviewCardKt.a(a55.D(bitDirty | 0x1), composer, modifier, label);
                return valueApp;
            }
        }
    }
    
    public ComposeLambda7(final String label, final f85 modifier, final int n, final int changed) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }
    
    /**
     * The byte parameter only sets this signature apart from the others; it is not stored.
     */
    public ComposeLambda7(final String label, final f85 modifier, final int changed, final int kind, final byte b) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }
}
