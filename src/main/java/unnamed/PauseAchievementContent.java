/*
 * Restarts one of two pause-screen composables with the values captured at construction, when
 * called with a composer and a change mask it ignores. Kinds 0 and 1 run the same code, passing a
 * PauseRecentUnlock and an onClick callback to RecentUnlockCard. Kind 2, set by the second
 * constructor, passes a PauseAchievementRow and a String label to drawAchievementRow. payload and
 * label are typed Object because their types depend on kind, and invoke casts them per branch.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementRow;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock;

public final class PauseAchievementContent implements BinaryInvokable {
    public final int kind;
    /**
     * A PauseRecentUnlock for kinds 0 and 1, a PauseAchievementRow for kind 2.
     */
    public final Object payload;
    public final ActionChain state;
    /**
     * Holds the onClick callback for kinds 0 and 1 and the row's String label for kind 2.
     */
    public final Object label;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final long durationMs;
    public final int flagsOne;
    public final int flagsTwo;

    /**
     * kind is meant to be 0 or 1 here; any other value reaches the default branch, whose cast of
     * the PauseRecentUnlock payload to PauseAchievementRow throws ClassCastException.
     */
    public PauseAchievementContent(PauseRecentUnlock pauseRecentUnlock, boolean flagOne, ActionChain actionChain, long durationMs, boolean flagTwo, NullaryInvokable onClick, int flagsOne, int flagsTwo, int kind) {
        this.kind = kind;
        this.payload = pauseRecentUnlock;
        this.flagOne = flagOne;
        this.state = actionChain;
        this.durationMs = durationMs;
        this.flagTwo = flagTwo;
        this.label = onClick;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int i2 = this.flagsOne;
        Object obj3 = this.label;
        Object obj4 = this.payload;
        switch (i) {
            case 0:
                PauseRecentUnlock pauseRecentUnlock = (PauseRecentUnlock) obj4;
                NullaryInvokable onClick = (NullaryInvokable) obj3;
                ComposeHost composer = (ComposeHost) obj;
                ((Integer) obj2).intValue();
                // flagsOne | 1 sets the lowest bit before updateChangedFlags, so 6 becomes 7;
                // flagsTwo is passed on unchanged.
                PauseAchievementsOverviewKt.RecentUnlockCard(pauseRecentUnlock, this.flagOne, this.state, this.durationMs, this.flagTwo, onClick, composer, ChangedFlags.updateChangedFlags(i2 | 1), this.flagsTwo);
                return unit;
            case 1:
                PauseRecentUnlock pauseRecentUnlock2 = (PauseRecentUnlock) obj4;
                NullaryInvokable onClick2 = (NullaryInvokable) obj3;
                ComposeHost composer2 = (ComposeHost) obj;
                ((Integer) obj2).intValue();
                PauseAchievementsOverviewKt.RecentUnlockCard(pauseRecentUnlock2, this.flagOne, this.state, this.durationMs, this.flagTwo, onClick2, composer2, ChangedFlags.updateChangedFlags(i2 | 1), this.flagsTwo);
                return unit;
            default:
                PauseAchievementRow pauseAchievementRow = (PauseAchievementRow) obj4;
                String str = (String) obj3;
                ComposeHost composer3 = (ComposeHost) obj;
                ((Integer) obj2).intValue();
                // The two targets take arguments in different orders: here state comes second and
                // durationMs follows both booleans.
                PauseDashboardCardsKt.drawAchievementRow(pauseAchievementRow, this.state, str, this.flagOne, this.flagTwo, this.durationMs, composer3, ChangedFlags.updateChangedFlags(i2 | 1), this.flagsTwo);
                return unit;
        }
    }

    /**
     * Always sets kind 2, the only path to the drawAchievementRow branch.
     */
    public PauseAchievementContent(PauseAchievementRow pauseAchievementRow, ActionChain actionChain, String label, boolean flagOne, boolean flagTwo, long durationMs, int flagsOne, int flagsTwo) {
        this.kind = 2;
        this.payload = pauseAchievementRow;
        this.state = actionChain;
        this.label = label;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.durationMs = durationMs;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }
}
