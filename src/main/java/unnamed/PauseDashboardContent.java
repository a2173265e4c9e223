/*
 * Holds the pause dashboard's card data, fit specs and composable contents. When invoked with a
 * FitLayoutScope, it registers cards under string keys in a fixed order: lead, party,
 * achievements, session, notifications, nowPlaying, friends, activity. Every card except friends
 * is added only under its own condition. The lead and session cards get fit specs built here; the
 * others use the specs passed in. Returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutScope;
import com.k2.consolelauncher.core.presentation.components.layout.FitSpec;
import com.k2.consolelauncher.core.presentation.pause.PauseCard;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseHost;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PauseDashboardContent implements UnaryCallback {
    public final PauseLead lead;
    public final List leadItems;
    public final PartyPauseSummary partySummary;
    public final FitSpec partySpec;
    public final ComposableLambda2 partyContent;
    public final PauseHost host;
    public final FitSpec achievementsSpec;
    public final ComposableLambda2 achievementsContent;
    public final PauseTodayState todayState;
    public final boolean showNotifications;
    public final FitSpec notificationsSpec;
    public final ComposableLambda2 notificationsContent;
    public final boolean showNowPlaying;
    public final FitSpec nowPlayingSpec;
    public final ComposableLambda2 nowPlayingContent;
    public final FitSpec friendsSpec;
    public final ComposableLambda2 friendsContent;
    public final boolean showActivity;
    public final FitSpec activitySpec;
    public final ComposableLambda2 activityContent;
    public final float spacing;
    public final ComposableLambda2 leadContent;
    public final UnaryCallback leadFooter;
    /**
     * styleSet and styles are only forwarded to the lead card's content.
     */
    public final FocusListener styleSet;
    public final Map styles;

    public PauseDashboardContent(PauseLead lead, List leadItems, PartyPauseSummary partySummary, FitSpec partySpec, ComposableLambda2 partyContent, PauseHost host, FitSpec achievementsSpec, ComposableLambda2 achievementsContent, PauseTodayState todayState, boolean showNotifications, FitSpec notificationsSpec, ComposableLambda2 notificationsContent, boolean showNowPlaying, FitSpec nowPlayingSpec, ComposableLambda2 nowPlayingContent, FitSpec friendsSpec, ComposableLambda2 friendsContent, boolean showActivity, FitSpec activitySpec, ComposableLambda2 activityContent, float spacing, ComposableLambda2 leadContent, UnaryCallback leadFooter, FocusListener styleSet, Map styles) {
        this.lead = lead;
        this.leadItems = leadItems;
        this.partySummary = partySummary;
        this.partySpec = partySpec;
        this.partyContent = partyContent;
        this.host = host;
        this.achievementsSpec = achievementsSpec;
        this.achievementsContent = achievementsContent;
        this.todayState = todayState;
        this.showNotifications = showNotifications;
        this.notificationsSpec = notificationsSpec;
        this.notificationsContent = notificationsContent;
        this.showNowPlaying = showNowPlaying;
        this.nowPlayingSpec = nowPlayingSpec;
        this.nowPlayingContent = nowPlayingContent;
        this.friendsSpec = friendsSpec;
        this.friendsContent = friendsContent;
        this.showActivity = showActivity;
        this.activitySpec = activitySpec;
        this.activityContent = activityContent;
        this.spacing = spacing;
        this.leadContent = leadContent;
        this.leadFooter = leadFooter;
        this.styleSet = styleSet;
        this.styles = styles;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object scopeArg) {
        PauseTodayState todayState = this.todayState;
        // todayMillis both picks the size list and counts toward showing the session card.
        Long todayMillis = todayState.todayMillis;
        FitLayoutScope fitLayoutScope = (FitLayoutScope) scopeArg;
        Set defaultCards = PauseDashboardKt.defaultCards;
        Float topValue = 5.0f;
        Float baseValue = 4.2f;
        PauseLead pauseLead = this.lead;
        float spacing = this.spacing;
        // The lead card appears only with a non-null lead; its content combines leadContent,
        // leadFooter and the two style fields.
        if (pauseLead != null) {
            FitSpec leadSpec = PauseDashboardKt.createFitSpecWithDefaults(spacing, 10, this.leadItems, false, 56);
            ComposeLambda8 leadLambda = new ComposeLambda8(pauseLead, this.leadContent, this.leadFooter, this.styleSet, this.styles);
            fitLayoutScope.addItem("lead", leadSpec, new ComposableLambda2(leadLambda, true, -1193846053));
        }
        if (this.partySummary != null) {
            fitLayoutScope.addItem("party", this.partySpec, this.partyContent);
        }
        // Whether achievements appears follows the host's card list from orderedCards(false), not
        // a flag held here.
        if (this.host.orderedCards(false).contains(PauseCard.Achievements)) {
            fitLayoutScope.addItem("achievements", this.achievementsSpec, this.achievementsContent);
        }
        // Size pairs for the session spec, each built as ClassBinding(4.2, x). Without todayMillis
        // they are (4.2, 5.0) and (4.2, 2.4); with it the second value changes and a third pair is
        // added, giving (4.2, 5.0), (4.2, 2.2) and (4.2, 1.5).
        List sizes;
        if (todayMillis == null) {
            Float secondValue = 2.4f;
            sizes = e24.listOf(new ClassBinding[]{new ClassBinding(baseValue, topValue), new ClassBinding(baseValue, secondValue)});
        } else {
            Float secondValue = 2.2f;
            Float thirdValue = 1.5f;
            sizes = e24.listOf(new ClassBinding[]{new ClassBinding(baseValue, topValue), new ClassBinding(baseValue, secondValue), new ClassBinding(baseValue, thirdValue)});
        }
        // The session card is dropped only when todayMillis, gamesToday and weekMillis are all
        // null and no battery alert applies; a battery alert counts only while not charging. For
        // example, with all three null, charging true and batteryAlertMinutes 15, the ternary
        // yields null and the card is hidden; with charging false it is shown.
        boolean showToday = true;
        if (todayMillis == null && todayState.gamesToday == null && todayState.weekMillis == null) {
            Integer batteryAlertMinutes = todayState.batteryAlertMinutes;
            if ((todayState.charging ? null : batteryAlertMinutes) == null) {
                showToday = false;
            }
        }
        if (showToday) {
            // Passes whether a lead card was added, so the session spec depends on the lead's
            // presence as well as on the size list.
            FitSpec sessionSpec = PauseDashboardKt.createFitSpecWithDefaults(spacing, 1, sizes, pauseLead != null, 32);
            PauseTodayContent pauseTodayContent = new PauseTodayContent(todayState, 0);
            fitLayoutScope.addItem("session", sessionSpec, new ComposableLambda2(pauseTodayContent, true, -1331380670));
        }
        // The notifications, nowPlaying and activity cards follow the boolean flags given at
        // construction.
        if (this.showNotifications) {
            fitLayoutScope.addItem("notifications", this.notificationsSpec, this.notificationsContent);
        }
        if (this.showNowPlaying) {
            fitLayoutScope.addItem("nowPlaying", this.nowPlayingSpec, this.nowPlayingContent);
        }
        // Friends is added unconditionally, so every invocation registers at least this card.
        fitLayoutScope.addItem("friends", this.friendsSpec, this.friendsContent);
        if (this.showActivity) {
            fitLayoutScope.addItem("activity", this.activitySpec, this.activityContent);
        }
        return UnitValue.INSTANCE;
    }
}
