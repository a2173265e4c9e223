/*
 * Captures the arguments of a drawAchievementBadge call so it can be run again with a new
 * Composer. invoke forwards the stored title, expanded, enabled, weight and modifier unchanged and
 * recomputes only the flags argument.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;

public final class PauseCardsComposable implements BinaryInvokable {
    public final String title;
    public final boolean expanded;
    public final boolean enabled;
    public final float weight;
    public final ActionChain modifier;
    public final int flags;

    public PauseCardsComposable(String title, boolean expanded, boolean enabled, float weight, ActionChain modifier, int flags) {
        this.title = title;
        this.expanded = expanded;
        this.enabled = enabled;
        this.weight = weight;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags with bit 0 set, passed through ChangedFlags.updateChangedFlags, give
        // the flags argument; the incoming changed value is only null-checked through getClass().
        int c = ChangedFlags.updateChangedFlags(flags | 1);
        PauseDashboardCardsKt.drawAchievementBadge(title, expanded, enabled, weight, modifier, comp, c);
        return UnitValue.INSTANCE;
    }
}
