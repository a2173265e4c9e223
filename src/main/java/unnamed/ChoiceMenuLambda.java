/*
 * Captured call to ClMenuPopup that can be run later as a two-argument function taking a Composer
 * and an Integer. The constructor stores every argument, and invoke replays them unchanged, adding
 * the Composer and a recomputed flag word.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;

public final class ChoiceMenuLambda implements BinaryInvokable {
    public final int variant;
    public final boolean enabled;
    public final Function0 shape;
    public final ActionChain colors;
    public final long offset;
    public final ComposableLambda2 scope;
    public final int flags;
    public final int changedFlags;

    public ChoiceMenuLambda(boolean enabled, Function0 shape, ActionChain colors, long offset, ComposableLambda2 scope, int flags, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.offset = offset;
        this.scope = scope;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so variant does not change the behaviour.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = this.flags;
                // The Integer argument is only cast. The flags come from the captured field with
                // its lowest bit set (flags | 1) before ChangedFlags.update, while changedFlags is
                // passed on unmodified.
                ClChoiceMenuKt.ClMenuPopup(this.enabled, this.shape, this.colors, this.offset, this.scope, composer, ChangedFlags.update(i | 1), this.changedFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = this.flags;
                ClChoiceMenuKt.ClMenuPopup(this.enabled, this.shape, this.colors, this.offset, this.scope, composer2, ChangedFlags.update(i2 | 1), this.changedFlags);
                return UnitValue.INSTANCE;
        }
    }
}
