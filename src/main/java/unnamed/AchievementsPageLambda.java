/*
 * Captures the arguments of one achievementBadge call so it can be replayed later as a
 * two-argument composable function that receives a Composer and a boxed integer.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;

public final class AchievementsPageLambda implements ComposableFunction2 {
    public final String changed1;
    public final float changed;
    public final Modifier second;
    public final boolean flag;
    public final boolean third;
    public final int index;
    public final int defaults;

    public AchievementsPageLambda(final String changed1, final float changed, final Modifier second, final boolean flag, final boolean third, final int changed2, final int defaults) {
        this.changed1 = changed1;
        this.changed = changed;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.index = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        // Bit 0 is set on the stored index value before it goes through
        // ChangedFlags.updateChangedFlags; the incoming Integer is only unboxed, so a null or
        // non-Integer fails here but its value is never used.
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.index | 0x1);
        AchievementsBrowserPagesKt.achievementBadge(this.changed1, this.changed, this.second, this.flag, this.third, (Composer)o, updateChangedFlags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
