/*
 * Restart lambda that recomposes LoungeUnderline with the captured state, expanded flag, metrics
 * and modifier. Both kind branches make the same call. The constructor's mask argument is accepted
 * but not stored.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeTopBarKt;

public final class LoungeTopBarContent implements BinaryInvokable {
    public final ClosedRange state;
    public final boolean expanded;
    public final LoungeMetrics metrics;
    public final ActionChain modifier;
    public final int kind;

    /**
     * The kind field only selects one of two identical branches in invoke.
     */
    public LoungeTopBarContent(ClosedRange state, boolean expanded, LoungeMetrics metrics, ActionChain modifier, int mask, int kind) {
        this.kind = kind;
        this.state = state;
        this.expanded = expanded;
        this.metrics = metrics;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object unit = UnitValue.VALUE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is unboxed but ignored. The callee always receives
                // updateChangedFlags(1), so every restart passes the same flag value.
                LoungeTopBarKt.LoungeUnderline(this.state, this.expanded, this.metrics, this.modifier, composer, ChangedFlags.updateChangedFlags(1));
                return unit;
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LoungeTopBarKt.LoungeUnderline(this.state, this.expanded, this.metrics, this.modifier, otherComposer, ChangedFlags.updateChangedFlags(1));
                return unit;
        }
    }
}
