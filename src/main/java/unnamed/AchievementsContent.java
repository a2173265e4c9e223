/*
 * Draws a trophy chip for the pause screen's achievements state, as a two-argument callback that a
 * composer invokes with itself and an int of flags. The variant chosen at construction picks the
 * label: 0 shows a formatted point total from an Account state, and any other value shows earned
 * over total from a Ready state.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.text.NumberFormat;

public final class AchievementsContent implements BinaryInvokable {
    public final int variant;
    public final PauseAchievementsState state;

    public AchievementsContent(PauseAchievementsState pauseAchievementsState, int i) {
        this.variant = i;
        this.state = pauseAchievementsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer;
        int intValue;
        switch (this.variant) {
            case 0:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute agrees. Its first argument is false
                // exactly when the flags' low two bits equal 2; for example, flags 6 gives 6 & 3 =
                // 2. Otherwise skipToGroupEnd is called instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PauseAchievementsState pauseAchievementsState = this.state;
                    // state must be an Account here or the cast throws ClassCastException. Points
                    // are grouped by the default locale's NumberFormat before they go into the
                    // string resource.
                    PauseOverviewKt.chip(StringResources.stringResource(2131887816, new Object[]{NumberFormat.getInstance().format(((PauseAchievementsState.Account) pauseAchievementsState).points)}, composer), ClIcons.toImageVector(ClIcon.Trophy), null, false, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PauseAchievementsState pauseAchievementsState2 = this.state;
                    // state must be a Ready here. With earned 3 and total 10, the label reads "3 /
                    // 10".
                    PauseOverviewKt.chip(((PauseAchievementsState.Ready) pauseAchievementsState2).earned + " / " + ((PauseAchievementsState.Ready) pauseAchievementsState2).total, ClIcons.toImageVector(ClIcon.Trophy), null, false, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
