/*
 * Two-argument composable function that redraws a remote badge from the captured state, modifier,
 * enabled flag and flag words. Both kind branches make the same call, so kind does not change the
 * result. The second argument must be a non-null Integer and is otherwise ignored. Each call
 * returns the shared unit value.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.RemoteBadgeKt;
import com.k2.consolelauncher.shortcuts.presentation.RemoteBadgeState;

public final class RemoteBadgeLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int fixed;
    public final int flags;
    public final RemoteBadgeState state;
    public final Modifier widthFraction;

    public RemoteBadgeLambda(RemoteBadgeState state, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.state = state;
        this.widthFraction = modifier;
        this.enabled = z;
        this.fixed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        RemoteBadgeState remoteBadgeState = this.state;
        int i2 = this.fixed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The captured value is ORed with 1 before updateChangedFlags, so the input always
                // has bit 0 set, e.g. fixed 6 becomes 7.
                int l = ChangedFlags.updateChangedFlags(i2 | 1);
                int i3 = this.flags;
                boolean z = this.enabled;
                Modifier modifier = this.widthFraction;
                RemoteBadgeKt.drawRemoteBadgeState(remoteBadgeState, modifier, z, composer, l, i3);
                return unitValue;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int l2 = ChangedFlags.updateChangedFlags(i2 | 1);
                int i5 = this.flags;
                boolean z2 = this.enabled;
                Modifier modifier2 = this.widthFraction;
                RemoteBadgeKt.drawRemoteBadgeState(remoteBadgeState, modifier2, z2, composer2, l2, i5);
                return unitValue;
        }
    }
}
