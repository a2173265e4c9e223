/*
 * Renders the achievements pause card as a composable that takes a modifier, a composer and change
 * flags. It wraps the game detail body in a pause text block keyed "pauseCard:achievements", with
 * the chip focus width as its width argument. The eight constructor values are kept only so that
 * each run can pass them unchanged to a new GameDetailPage.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AchievementsSubject;

import kotlin.jvm.functions.Function3;
import unnamed.ComposableLambdas;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/** Achievements card: wraps the game detail page in a pause card. */
public final class AchievementsCard implements Function3 {
    public final AchievementsGameDetail gameDetail;
    public final GameView view;
    public final boolean showHeader;
    public final AchievementsSubject subject;
    public final Landing landing;
    public final AchievementsBrowserHost host;
    public final AchievementsGameRef gameRef;
    public final boolean expanded;

    public AchievementsCard(AchievementsGameDetail achievementsGameDetail, GameView gameView, boolean z, AchievementsSubject achievementsSubject, Landing landing, AchievementsBrowserHost achievementsBrowserHost, AchievementsGameRef achievementsGameRef, boolean z2) {
        this.gameDetail = achievementsGameDetail;
        this.view = gameView;
        this.showHeader = z;
        this.subject = achievementsSubject;
        this.landing = landing;
        this.host = achievementsBrowserHost;
        this.gameRef = achievementsGameRef;
        this.expanded = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Modifier modifier = (Modifier) obj;
        modifier.getClass();
        int intValue = (Integer) obj3;
        // When the caller left the modifier's flag slot (bits 2 and 4) empty, the composer is
        // asked, and the slot gets 4 if the modifier changed or 2 if it did not.
        if ((intValue & 6) == 0) {
            i = intValue | (((Composer) obj2).changed(modifier) ? 4 : 2);
        } else {
            i = intValue;
        }
        // Skipping is allowed only when i & 19 equals 18. That needs the modifier slot to hold 2
        // (unchanged) and the low bit to be clear; otherwise the block is emitted.
        if (((Composer) obj2).shouldExecute((i & 19) != 18, i & 1)) {
            // Shifting i left by 6 moves the modifier slot into the third-argument position that
            // 896 masks, so an unchanged modifier's 2 becomes 128.
            PauseDetailCardsKt.PauseTextBlock("pauseCard:".concat("achievements"), null, modifier, PausePagePartsKt.chipFocusWidth(), 0.0f, 0.0f, null, ComposableLambdas.rememberCachedState(-483091427, new GameDetailPage(this.gameDetail, this.view, this.showHeader, this.subject, this.landing, this.host, this.gameRef, this.expanded), (Composer) obj2), (Composer) obj2, (i << 6 & 896) | 12582960, 112);
        } else {
            ((Composer) obj2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
