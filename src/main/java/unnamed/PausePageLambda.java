/*
 * Deferred call to PausePageRow that keeps every argument it needs. invoke receives the composer
 * and a changed value, then forwards the stored fields with recomputed flags. Both switch arms
 * make the same call, so variant does not change the outcome.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;

public final class PausePageLambda implements BinaryInvokable {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final TextProvider icon;
    public final ClickAction action;
    public final UiModifier modifier;
    public final boolean highlighted;
    public final float width;
    public final int flags;
    public final int count;

    /**
     * variant comes last in the constructor but only selects a switch arm in invoke.
     */
    public PausePageLambda(String title, String subtitle, TextProvider icon, ClickAction action,
            UiModifier modifier, boolean highlighted, float width, int flags, int count, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.width = width;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // In either arm, getClass on the changed argument throws NullPointerException if it is
        // null; its value is otherwise unused.
        switch (this.variant) {
            case 0:
                UiComposer composer1 = (UiComposer) composer;
                ((Integer) changed).getClass();
                // The stored flags get bit 0 set before updateChangedFlags, and count passes
                // through unchanged as the last argument.
                int changed1 = ChangedFlags.updateChangedFlags(this.flags | 1);
                PausePagePartsKt.PausePageRow(this.title, this.subtitle, this.icon, this.action, this.modifier,
                        this.highlighted, this.width, composer1, changed1, count);
                return UnitValue.VALUE;
            default:
                UiComposer composer2 = (UiComposer) composer;
                ((Integer) changed).getClass();
                int changed2 = ChangedFlags.updateChangedFlags(this.flags | 1);
                PausePagePartsKt.PausePageRow(this.title, this.subtitle, this.icon, this.action, this.modifier,
                        this.highlighted, this.width, composer2, changed2, count);
                return UnitValue.VALUE;
        }
    }
}
