/*
 * Composable content for the pause screen's today card, with mode choosing what it draws. Mode 0
 * draws the card itself at full width from the shared state. Any other mode draws the card's rows:
 * one for games played today and one for the week's time, each only when its value is present.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState;

import java.util.Set;

public final class PauseTodayContent implements BinaryInvokable {
    public final int mode;
    public final PauseTodayState state;

    public PauseTodayContent(PauseTodayState state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                Set set = PauseDashboardKt.compactLevels;
                // Skips to the group end when the low two flag bits are exactly 2.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PauseSessionCardsKt.todayCard(this.state, SizeModifier.fill(ModifierCompanion.INSTANCE, 1.0f), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) first;
                int changed2 = (Integer) second;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    Number number = this.state.gamesToday;
                    // With no count, an empty group is opened; the endGroup below closes whichever
                    // group was started.
                    if (number == null) {
                        composer2.startReplaceGroup(-2118713839);
                    } else {
                        composer2.startReplaceGroup(-2118713838);
                        int intValue = number.intValue();
                        PauseSessionCardsKt.pairedTextRow(StringResources.stringResource(2131887891, composer2), String.valueOf(intValue), composer2, 0);
                    }
                    composer2.endGroup(false);
                    Number number2 = this.state.weekMillis;
                    // A missing week total closes its empty group and returns early.
                    if (number2 == null) {
                        composer2.startReplaceGroup(-2118619723);
                        composer2.endGroup(false);
                        return UnitValue.INSTANCE;
                    } else {
                        composer2.startReplaceGroup(-2118619722);
                        long longValue = number2.longValue();
                        // The week total in milliseconds is formatted by formatDuration, which
                        // also gets the approximate flag from the state.
                        PauseSessionCardsKt.pairedTextRow(StringResources.stringResource(2131887884, composer2), PauseSessionCardsKt.formatDuration(longValue, this.state.approximate, composer2, 0), composer2, 0);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
