/*
 * Composable callback that redraws an achievement row's details. invoke takes the composer,
 * discards the integer argument, and calls drawAchievementDetails with the captured row and an
 * updated changed mask. Both variant branches do the same work, so the variant value does not
 * change what is drawn.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementRow;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;

public final class PauseAchievementRowLambda implements BinaryCallback {
    public final int variant;
    public final PauseAchievementRow row;
    public final int changed;

    public PauseAchievementRowLambda(PauseAchievementRow pauseAchievementRow, int changed, int variant) {
        this.variant = variant;
        this.row = pauseAchievementRow;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        int changed = this.changed;
        PauseAchievementRow pauseAchievementRow = this.row;
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Bit 0 is ORed into the saved mask before update, so a saved mask of 4 is passed
                // to update as 5.
                flags = ChangedFlags.update(changed | 1);
                PauseDashboardCardsKt.drawAchievementDetails(pauseAchievementRow, composer, flags);
                return unit;
            default:
                flags = ChangedFlags.update(changed | 1);
                PauseDashboardCardsKt.drawAchievementDetails(pauseAchievementRow, composer, flags);
                return unit;
        }
    }
}
