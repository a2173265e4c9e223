/*
 * Restart callback that calls AppDrawerScreen again with the arguments and flags it captured.
 * invoke expects a Composer as its first argument, unboxes the second Integer without using it,
 * and returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;

public final class AppDrawerScreenLambda implements BinaryInvokable {
    public final int changedFlags;
    public final boolean expanded;
    public final boolean enabled;
    public final int extraFlags;

    /**
     * The constructor takes both flag ints before the two booleans, which is not the order
     * AppDrawerScreen receives them in.
     */
    public AppDrawerScreenLambda(int changedFlags, int extraFlags, boolean expanded, boolean enabled) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object obj1) {
        Composer composer = (Composer) o;
        ((Integer) obj1).intValue();
        // The low bit is set on the captured changed flags before ChangedFlags.updateChanged
        // converts them for the call.
        int p0 = this.changedFlags | 1;
        AppDrawerScreenKt.AppDrawerScreen(this.expanded, this.enabled, composer, ChangedFlags.updateChanged(p0), this.extraFlags);
        return UnitValue.INSTANCE;
    }
}
