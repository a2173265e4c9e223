/*
 * Three-argument function that renders the recent-unlocks pause card from a modifier, a composer
 * and an int flag word. It calls PauseTextBlock with the fixed text "pauseCard:recent-unlocks", a
 * string resource and the modifier. Its last content argument is an AchievementsOverview that is
 * built from the captured achievement state and passed through CoreUtils.rememberCachedState. When
 * the composer reports that execution is not needed, the group is skipped instead.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;

import java.util.List;

public final class RecentUnlocksCardComposable implements ComposeLambda32 {
    public final List recentUnlocks;
    public final List unlockedAchievements;
    public final PauseAchievementsState.Account account;
    public final SettingsUiState achievementIconSourceState;
    public final AchievementsBrowserHost browserHost;
    public final boolean expandedState;
    public final CardListState listState;
    public final int changedFlags;

    public RecentUnlocksCardComposable(final List recentUnlocks, final List unlockedAchievements, final PauseAchievementsState.Account account, final SettingsUiState achievementIconSourceState, final AchievementsBrowserHost browserHost, final boolean expandedState, final CardListState listState, final int changedFlags) {
        this.recentUnlocks = recentUnlocks;
        this.unlockedAchievements = unlockedAchievements;
        this.account = account;
        this.achievementIconSourceState = achievementIconSourceState;
        this.browserHost = browserHost;
        this.expandedState = expandedState;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ActionChain modifier = (ActionChain)o;
        final ComposeContext composer = (ComposeContext)o2;
        int intValue = (Integer)o3;
        // A null modifier throws NullPointerException here, before any drawing.
        modifier.getClass();
        // When neither bit of mask 6 is set, those bits are filled from
        // composer.changed(modifier): 4 if it reports a change, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(modifier) ? 4 : 2;
        }
        // The first argument is false only when bits 0, 1 and 4 read exactly 18, that is, bits 1
        // and 4 set and bit 0 clear; for example, flags 0x12 give false and flags 0x14 give true.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            // The shift moves bits 1 to 3 of the incoming flags into bits 7 to 9 before the fixed
            // bits 0xc00c00 are added; for example, flags 4 become 0x100, giving 0xc00d00. The
            // zeros and null fill the weight, offset, spacing and padding slots.
            PauseDetailCardsKt.PauseTextBlock("pauseCard:".concat("recent-unlocks"), StringResources.getString(2131887836, composer), modifier, 0.0f, 0.0f, 0.0f, null, CoreUtils.rememberCachedState(-836478183, new AchievementsOverview(this.recentUnlocks, this.unlockedAchievements, this.account, this.achievementIconSourceState, this.browserHost, this.expandedState, this.listState, this.changedFlags), composer), composer, intValue << 6 & 0x380 | 0xc00c00, 112);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
