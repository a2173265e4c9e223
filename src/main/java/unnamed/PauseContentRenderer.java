/*
 * Renders one pause-menu page inside a layout node, as a four-argument callback that receives the
 * transition scope, the page, the composer and a change mask. It captures the whole pause UI state
 * at construction. On each invoke it builds a full-size modifier that blocks focus on every page
 * except navState's current page, and emits a start-aligned layout node. Around a
 * PausePageContent, which receives the remaining state, it provides four composition locals:
 * motion scopes, layout, cursor key and return focus key. The fields pass through unchanged;
 * navState, motionScope, transition, motion, layout and upFromTabs are also read directly.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.focus.FocusBlockedKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionKt;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionScopes;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionState;
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;
import com.k2.consolelauncher.core.presentation.pause.PauseUpFromTabs;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseScope;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.Map;
import java.util.Set;

public final class PauseContentRenderer implements ActionCallback
{
    /**
     * Supplies the current page, pending return target, party-only flag and return focus key that
     * every invoke reads; it is also passed on to the page content.
     */
    public final PauseNavState navState;
    public final MotionScope motionScope;
    public final PauseTransition transition;
    public final ClMotion motion;
    public final PauseLayout layout;
    public final PauseUpFromTabs upFromTabs;
    public final PauseLead lead;
    public final PauseAchievementsState achievements;
    public final PauseFriendsState friends;
    public final PauseActivityState activity;
    public final PauseSessionState session;
    public final PauseTodayState today;
    public final ComposableLambda2 onTodayDismiss;
    public final FocusListener sideEffects;
    public final Map extras;
    public final UnaryCallback onBack;
    public final float tabWidth;
    public final PauseNotificationsState notifications;
    public final NowPlaying nowPlaying;
    public final UnaryCallback onSelect;
    public final Function0 provideSummary;
    public final Function0 provideFooter;
    public final boolean partyEnabled;
    public final PartyPauseSummary partySummary;
    public final FocusListener partyActions;
    public final PartyPauseSlot partySlot;
    public final PartyPauseScope partyScope;
    public final ComposableLambda2 onPartyClose;
    public final AchievementsBrowserHost achievementsHost;
    public final ComposableLambda2 onAchievementsClose;

    /**
     * Stores all thirty arguments as given, without checks.
     */
    public PauseContentRenderer(PauseNavState navState, MotionScope motionScope, PauseTransition transition, ClMotion motion, PauseLayout layout, PauseUpFromTabs upFromTabs, PauseLead lead, PauseAchievementsState achievements, PauseFriendsState friends, PauseActivityState activity, PauseSessionState session, PauseTodayState today, ComposableLambda2 onTodayDismiss, FocusListener sideEffects, Map extras, UnaryCallback onBack, float tabWidth, PauseNotificationsState notifications, NowPlaying nowPlaying, UnaryCallback onSelect, Function0 provideSummary, Function0 provideFooter, boolean partyEnabled, PartyPauseSummary partySummary, FocusListener partyActions, PartyPauseSlot partySlot, PartyPauseScope partyScope, ComposableLambda2 onPartyClose, AchievementsBrowserHost achievementsHost, ComposableLambda2 onAchievementsClose)
    {
        this.navState = navState;
        this.motionScope = motionScope;
        this.transition = transition;
        this.motion = motion;
        this.layout = layout;
        this.upFromTabs = upFromTabs;
        this.lead = lead;
        this.achievements = achievements;
        this.friends = friends;
        this.activity = activity;
        this.session = session;
        this.today = today;
        this.onTodayDismiss = onTodayDismiss;
        this.sideEffects = sideEffects;
        this.extras = extras;
        this.onBack = onBack;
        this.tabWidth = tabWidth;
        this.notifications = notifications;
        this.nowPlaying = nowPlaying;
        this.onSelect = onSelect;
        this.provideSummary = provideSummary;
        this.provideFooter = provideFooter;
        this.partyEnabled = partyEnabled;
        this.partySummary = partySummary;
        this.partyActions = partyActions;
        this.partySlot = partySlot;
        this.partyScope = partyScope;
        this.onPartyClose = onPartyClose;
        this.achievementsHost = achievementsHost;
        this.onAchievementsClose = onAchievementsClose;
    }

    /**
     * The casts fix the argument types as TransitionScope, PausePage, ComposerCore and a boxed
     * Integer. Any other type throws ClassCastException, and a null changedArg throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg)
    {
        TransitionScope scope = (TransitionScope) scopeArg;
        PausePage page = (PausePage) pageArg;
        ComposerCore composer = (ComposerCore) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Reading compactLevels forces PauseDashboardKt to initialize.
        Set compact = PauseDashboardKt.compactLevels;
        // A null scope or page fails here with NullPointerException, before any node is started.
        scope.getClass();
        page.getClass();

        UiModifier mod = ModifierCompanion.INSTANCE;
        UiModifier res0 = SizeModifier.fill(mod, 1f);

        PauseNavState navState = this.navState;
        PausePage page3 = navState.currentPage;
        // When page equals currentPage, b0 becomes false and focus stays open; for every other
        // page b0 stays true and focusBlocked applies.
        boolean b0 = true;
        if(page == page3) {
            b0 = false;
        }

        UiModifier res1 = FocusBlockedKt.focusBlocked(res0, b0);
        // The modifier chain is applied in this order: fill size, then the focus block, then the
        // stray key-up filter.
        UiModifier res2 = ClKeysKt.clIgnoreStrayKeyUps(composer, res1);

        boolean zero = false;
        // Start-aligned measure policy built with the flag false; it is written into the node's
        // policy slot below.
        LayoutPolicy rowMeasurePolicy = StateFactory.measurePolicy(Alignments.start, zero);
        long hash = composer.compoundKeyHash;
        // Long.hashCode folds the 64-bit key by XOR of its upper and lower halves; the result is
        // stored in the node's hash slot.
        int hashNumber = Long.hashCode(hash);
        LocalValues locals = composer.currentLocals();
        UiModifier mod2 = DrawContextHelper.materialize(composer, res2);
        ComposeNodeDefaults.companion.getClass();

        ComposeNodeFactory nodeFactory = ComposeNodeSlots.nodeFactory;
        // Must be balanced by the endNode(true) call at the end. When inserting, nodeFactory
        // builds a new node; otherwise the node already at this position is reused and only
        // updated by the slot writes.
        composer.startNode();
        if(composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }

        // The slots are written in this order: measure policy, locals, compound hash, the update
        // hook, then the materialized modifier.
        ComposeUtils.set(ComposeNodeSlots.policySlot, composer, rowMeasurePolicy);
        ComposeUtils.set(ComposeNodeSlots.localsSlot, composer, locals);
        ComposeUtils.set(ComposeNodeSlots.hashSlot, composer, Integer.valueOf(hashNumber));
        ComposeUtils.apply(ComposeNodeSlots.updateSlot, composer);
        ComposeUtils.set(ComposeNodeSlots.modifierSlot, composer, mod2);
        
        // Bundles the motion scope, this transition scope, the pause transition and the motion
        // settings so page parts can read them through LocalPauseMotion.
        PauseMotionScopes motionScp = new PauseMotionScopes(this.motionScope, scope, this.transition, this.motion);
        LocalBinding arr0 = PauseMotionKt.LocalPauseMotion.provides(motionScp);
        LocalBinding arr1 = PausePagePartsKt.LocalPauseLayout.provides(this.layout);
        LocalBinding arr2 = PausePagePartsKt.LocalPauseCursorKey.provides(this.upFromTabs);
        // The return focus key is withheld while a return target is pending,
        // unless the party page is showing and party-only returns apply.
        boolean kk = true;
        ProvidableLocal loc = PausePagePartsKt.LocalPauseReturnFocusKey;
        // The check uses navState.currentPage, not the page being rendered. With a pending return
        // and partyOnly set, each page rendered while Party is current gets the key, and none does
        // otherwise.
        if(navState.pendingReturn != null) {
            if(navState.partyOnly) {
                if(page3 != PausePage.Party) {
                    kk = false;
                }
            } else {
                kk = false;
            }
        }

        String returnFocusKey3 = navState.returnFocusKey;
        String str4 = null;
        if(kk) {
            str4 = returnFocusKey3;
        }

        // When kk is false the local is provided as null, not left out, so nested readers see null
        // instead of an outer value.
        LocalBinding arr3 = loc.provides(str4);

        LocalBinding arr[] = new LocalBinding[4];
        arr[0] = arr0;
        arr[1] = arr1;
        arr[2] = arr2;
        arr[3] = arr3;
        // The page itself, navState and every field not supplied through locals go to the page
        // content.
        PausePageContent pags = new PausePageContent(page, navState, this.lead, this.achievements, this.friends, this.activity, 
        this.session, this.today, this.onTodayDismiss, this.sideEffects, this.extras, this.onBack,
        this.tabWidth, this.notifications, this.nowPlaying, this.onSelect, this.provideSummary, 
        this.provideFooter, this.partyEnabled, this.partySummary, this.transition, this.motion, 
        this.partyActions, this.partySlot, this.partyScope, this.onPartyClose, 
        this.achievementsHost, this.onAchievementsClose);

        // The page content is cached under the fixed key 1324087473 and handed to
        // ContextOps.provide with the four bindings and the flags value 56.
        ContextOps.provide(arr, CoreUtils.rememberCachedState(1324087473, pags, composer), composer, 56);
        composer.endNode(true);
        return UnitValue.INSTANCE;
    }
}
