/*
 * Draws the achievements card of the pause screen as a composable body. It takes a scope, a
 * compose session and an integer of changed flags. It fills in the scope's changed bits and skips
 * the card's group when nothing needs drawing. Otherwise it draws a pause text block whose inner
 * content is an AchievementsCardBody built from the seven captured values.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsProfile;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function3;
import unnamed.ComposeSession;
import unnamed.CoreUtils;
import kotlin.Unit;

public final class AchievementsCardContent implements Function3 {

    public final boolean expanded;
    public final boolean showHeader;

    public final AchievementsProfile profile;

    public final ProfileView profileView;

    public final Landing landing;

    public final AchievementsBrowserHost browserHost;

    public final long profileId;

    public AchievementsCardContent(
            AchievementsProfile profile,
            ProfileView profileView,
            boolean showHeader,
            Landing landing,
            AchievementsBrowserHost browserHost,
            boolean expanded,
            long profileId
    ) {
        this.profile = profile;
        this.profileView = profileView;
        this.showHeader = showHeader;
        this.landing = landing;
        this.browserHost = browserHost;
        this.expanded = expanded;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments must be a scope, a session and an Integer in that order; any other
        // type fails these casts.
        ActionChain actionChain = (ActionChain) obj;
        ComposeSession composer = (ComposeSession) obj2;
        int intValue = ((Integer) obj3).intValue();
        actionChain.getClass();
        // When bits 2 and 4 are both clear, the caller left the scope's state unknown, so the
        // session is asked: 4 marks it changed and 2 marks it unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(actionChain) ? 4 : 2;
        }
        // The first argument is false only when bits 1, 2 and 16 read as 18, for example 18
        // itself: an unchanged scope (2) plus bit 16, with bit 0 clear.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            String cardId = "pauseCard:".concat("achievements");
            final AchievementsProfile profile = this.profile;
            final ProfileView profileView = this.profileView;
            final boolean showHeader = this.showHeader;
            final Landing landing = this.landing;
            final AchievementsBrowserHost browserHost = this.browserHost;
            final boolean expanded = this.expanded;
            final long profileId = this.profileId;
            // Moves the card's changed-flag into the parameter slot expected by the callee.
            int i = (intValue << 6) & 896;
            // The card id evaluates to "pauseCard:achievements". As an example of the shift, a
            // changed scope (4) becomes 256 and an unchanged one (2) becomes 128, both inside the
            // 896 mask, before the fixed 0xc36030 is OR-ed in.
            PauseDetailCardsKt.PauseTextBlock(cardId, null, actionChain, PausePagePartsKt.chipFocusWidth(), 6.0f, 6.0f, null,
                    CoreUtils.rememberLambda(299272967, new AchievementsCardBody(profile, profileView, showHeader, landing, browserHost, expanded, profileId), composer),
                    composer, i | 0xc36030, 64);
        } else {
            // On this path nothing is drawn; the session moves past the card's group instead.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
