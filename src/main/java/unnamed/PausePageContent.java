/*
 * Renders one pause page from state captured at construction, and is invoked with a tc3 composer
 * and an int of change flags. For the Overview page it remembers a PauseNavAction built from
 * $onSelectNowPlaying and the nav state, then passes it with the captured dashboard state to
 * PauseDashboardKt.PauseOverview. For any other page it builds a HomeScreenContent2 from the
 * sub-page fields and gives it, through mq1.Q, to PauseSubPageFrame. Each branch brackets its work
 * in its own c0 group closed by q(false). When composer.S declines, composer.V runs instead and
 * nothing is drawn.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseHost;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionState;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseScope;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.Map;
import java.util.Set;

public final class PausePageContent implements p83 {
    public final PausePage $page;
    public final PauseNavState $nav;
    public final PauseLead $lead;
    public final PauseAchievementsState $achievementsState;
    public final PauseFriendsState $friendsState;
    public final PauseActivityState $activityState;
    public final PauseSessionState $sessionState;
    public final PauseTodayState $todayState;
    public final o81 $headerContent;
    public final FocusListener $onSelectItem;
    public final Map $extras;
    public final e83 $onSelectNowPlaying;
    public final float $bottomInset;
    public final PauseNotificationsState $notificationsState;
    public final NowPlaying $nowPlaying;
    public final e83 $onOpenSettings;
    public final b83 $onBack;
    public final b83 $onExit;
    public final boolean $showParty;
    public final PartyPauseSummary $partySummary;
    public final PauseTransition $transition;
    public final ClMotion $motion;
    public final FocusListener $onFocusItem;
    public final PartyPauseSlot $partySlot;
    public final PartyPauseScope $partyScope;
    public final o81 $subPageContent;
    public final AchievementsBrowserHost $achievementsHost;
    public final o81 $subPageExtra;

    /**
     * Arguments are stored as given with no checks. A null nav surfaces only in invoke, when
     * nav.host, nav.page or nav.subPage is read.
     */
    public PausePageContent(PausePage pausePage, PauseNavState pauseNavState, PauseLead pauseLead, PauseAchievementsState pauseAchievementsState, PauseFriendsState pauseFriendsState, PauseActivityState pauseActivityState, PauseSessionState pauseSessionState, PauseTodayState pauseTodayState, o81 headerContent, FocusListener focusListener, Map map, e83 onSelectNowPlaying, float f, PauseNotificationsState pauseNotificationsState, NowPlaying nowPlaying, e83 onOpenSettings, b83 onBack, b83 onExit, boolean z, PartyPauseSummary partyPauseSummary, PauseTransition pauseTransition, ClMotion clMotion, FocusListener focusListener2, PartyPauseSlot partyPauseSlot, PartyPauseScope partyPauseScope, o81 subPageContent, AchievementsBrowserHost achievementsBrowserHost, o81 subPageExtra) {
        this.$page = pausePage;
        this.$nav = pauseNavState;
        this.$lead = pauseLead;
        this.$achievementsState = pauseAchievementsState;
        this.$friendsState = pauseFriendsState;
        this.$activityState = pauseActivityState;
        this.$sessionState = pauseSessionState;
        this.$todayState = pauseTodayState;
        this.$headerContent = headerContent;
        this.$onSelectItem = focusListener;
        this.$extras = map;
        this.$onSelectNowPlaying = onSelectNowPlaying;
        this.$bottomInset = f;
        this.$notificationsState = pauseNotificationsState;
        this.$nowPlaying = nowPlaying;
        this.$onOpenSettings = onOpenSettings;
        this.$onBack = onBack;
        this.$onExit = onExit;
        this.$showParty = z;
        this.$partySummary = partyPauseSummary;
        this.$transition = pauseTransition;
        this.$motion = clMotion;
        this.$onFocusItem = focusListener2;
        this.$partySlot = partyPauseSlot;
        this.$partyScope = partyPauseScope;
        this.$subPageContent = subPageContent;
        this.$achievementsHost = achievementsBrowserHost;
        this.$subPageExtra = subPageExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tc3 composer = (tc3) obj;
        int changed = (Integer) obj2;
        // The set is never used; reading the static field only ensures PauseDashboardKt is
        // initialized.
        Set overviewItems = PauseDashboardKt.overviewItems;
        // The second argument to composer.S is false only when the low two bits of changed equal
        // 2. For example, changed 2 or 6 gives false, while 0, 1 or 3 give true. Bit 0 is passed
        // separately as the first argument.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            PausePage overview = PausePage.Overview;
            PausePage page = this.$page;
            PauseNavState nav = this.$nav;
            // Identity comparison works because enum constants are singletons. $page decides the
            // branch, not nav.page.
            if (page == overview) {
                composer.c0(910345381);
                PauseHost host = nav.host;
                e83 onSelectNowPlaying = this.$onSelectNowPlaying;
                // The non-short-circuit | evaluates both composer.f calls on every pass, even when
                // the first already reports a change.
                boolean invalid = composer.f(onSelectNowPlaying) | composer.f(nav);
                Object remembered = composer.N();
                // A new PauseNavAction is built only when an input changed or nothing is stored
                // yet, which N signals by returning the ha1.a marker. Otherwise the stored
                // instance is reused, so PauseOverview keeps receiving the same e83 object.
                if (invalid || remembered == ha1.a) {
                    remembered = new PauseNavAction(onSelectNowPlaying, nav, 1);
                    composer.m0(remembered);
                }
                e83 onSelect = (e83) remembered;
                // Only nav.host and the remembered onSelect come from this method. Every other
                // argument is a field passed through unchanged, with the composer second to last.
                PauseDashboardKt.PauseOverview(host, this.$lead, this.$achievementsState, this.$friendsState, this.$activityState, this.$sessionState, this.$todayState, this.$headerContent, this.$onSelectItem, this.$extras, onSelect, this.$bottomInset, this.$notificationsState, this.$nowPlaying, this.$onOpenSettings, this.$onBack, this.$onExit, this.$showParty, this.$partySummary, composer,
                        805306368);
                composer.q(false);
            } else {
                composer.c0(910975301);
                PauseSubPage subPage = nav.subPage;
                // the sub page only applies while the nav state is on this page
                PauseSubPage shownSubPage = page != nav.page ? null : subPage;
                // The HomeScreenContent2 is rebuilt on each pass with the current field values
                // plus shownSubPage, page and nav. It is handed to mq1.Q with its key and the
                // composer, and PauseSubPageFrame receives the result.
                PauseDashboardKt.PauseSubPageFrame(mq1.Q(-240960863, new HomeScreenContent2(shownSubPage, this.$transition, this.$motion, page, nav, this.$onFocusItem, this.$partySlot, this.$partyScope, this.$subPageContent, this.$achievementsHost, this.$subPageExtra), composer), composer,
                        6);
                composer.q(false);
            }
        } else {
            // Reached when composer.S returns false. Nothing is drawn, and the unit value is still
            // returned.
            composer.V();
        }
        return cx8.a;
    }
}
