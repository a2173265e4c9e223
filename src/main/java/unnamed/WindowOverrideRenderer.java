/*
 * Two-argument composable callback that renders ThemeDevSizeFrame with the stored ClWindowOverride
 * and content lambda, using the first argument as the Composer. Both kind branches make the same
 * call with flags from ComposeFlags.D(49) and return UnitValue.a. The second argument is never
 * read.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.ThemeDevSizeFrameKt;
import com.k2.consolelauncher.ui.theme.ClWindowOverride;

public final class WindowOverrideRenderer implements BinaryInvokable {
    public final int kind;
    public final ClWindowOverride override;
    public final ComposableLambda2 state;

    public WindowOverrideRenderer(ClWindowOverride clWindowOverride, ComposableLambda2 composableLambda2, int n, int n2) {
        this.kind = n2;
        this.override = clWindowOverride;
        this.state = composableLambda2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UnitValue unitValue2;
        Composer composer;
        int n2;
        int n3 = this.kind;
        // Every kind value, zero or not, leads to the same rendering call with the same inputs.
        if (n3 != 0) {
            composer = (Composer)object;
            ClWindowOverride clWindowOverride = this.override;
            n2 = ComposeFlags.D(49);
            ComposableLambda2 composableLambda2 = this.state;
            ThemeDevSizeFrameKt.ThemeDevSizeFrame(clWindowOverride, composableLambda2, composer, n2);
            unitValue2 = UnitValue.a;
        } else {
            composer = (Composer)object;
            ClWindowOverride clWindowOverride = this.override;
            n2 = ComposeFlags.D(49);
            ComposableLambda2 composableLambda2 = this.state;
            ThemeDevSizeFrameKt.ThemeDevSizeFrame(clWindowOverride, composableLambda2, composer, n2);
            unitValue2 = UnitValue.a;
        }
        return unitValue2;
    }
}
