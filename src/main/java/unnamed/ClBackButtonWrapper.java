/*
 * Composable callback that renders a back button when it is invoked with a composer handle and an
 * integer it unboxes and ignores. The variant fixed at construction picks the renderer: 0 draws
 * the standard back button, and any other value draws the touch back button. The stored flags play
 * a different role per variant. For variant 0 they become the changed mask. For the touch button
 * they pass through as the trailing argument, while the changed mask is a constant.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClBackButtonKt;
import com.k2.consolelauncher.core.presentation.components.ClTouchBackButtonKt;

public final class ClBackButtonWrapper implements BinaryCallback {
    public final int variant;
    public final NullaryCallback onBack;
    public final ActionChain modifier;
    public final int flags;

    public ClBackButtonWrapper(NullaryCallback onBack, ActionChain modifier, int flags) {
        this.variant = 0;
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ClBackButtonWrapper(NullaryCallback onBack, ActionChain modifier, int i, int flags, int variant) {
        this.variant = variant;
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        int flags = this.flags;
        ActionChain modifier = this.modifier;
        NullaryCallback onBack = this.onBack;
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Bit 0 is ORed in before ChangedFlags.update, so stored flags of 6 are passed to
                // update as 7.
                changed = ChangedFlags.update(flags | 1);
                ClBackButtonKt.backButton(onBack, modifier, composer, changed);
                return unit;
            case 1:
                // The changed mask is fixed at update(1) here, and the stored flags go in the
                // trailing position unchanged.
                ClTouchBackButtonKt.ClTouchBackButton(onBack, modifier, composer, ChangedFlags.update(1), flags);
                return unit;
            default:
                ClTouchBackButtonKt.ClTouchBackButton(onBack, modifier, composer, ChangedFlags.update(1), flags);
                return unit;
        }
    }
}
