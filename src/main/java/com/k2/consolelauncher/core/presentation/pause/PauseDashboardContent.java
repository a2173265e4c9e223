/*
 * Composes the pause dashboard body inside a box-with-constraints scope, and is invoked by the
 * Compose runtime with a Composer and a change mask. The constraints choose a Small, Large or
 * Portrait layout, which sets the pane width, padding and spacing. Output is one column: a
 * breadcrumb top row, a weighted page area, and a bottom bar of quick actions plus a
 * focused-action control. Breadcrumbs come from one of three sources: the Party page's sub-page
 * parent chain, the achievements browser route, or a single title crumb. A keyed effect built from
 * onStateChanged restarts on page, tab, focus or layout changes, and a remembered open flag drives
 * an animated progress used by two modifier blocks on the root column.
 */
package com.k2.consolelauncher.core.presentation.pause;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.BrowseResult;
import com.k2.consolelauncher.core.model.PauseAchievement;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseScope;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionKt;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import unnamed.AlignmentLambda;
import unnamed.Alignments;
import unnamed.AnimatedValueLambda;
import unnamed.AnimationHelpers;
import unnamed.BoxAlignment;
import unnamed.BoxLayout;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import kotlin.jvm.functions.Function0;
import unnamed.CollectionOps;
import unnamed.CollectionSizer;
import unnamed.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import unnamed.ComposeGroups;
import unnamed.ComposeNodeSlots;
import androidx.compose.runtime.Composer;
import unnamed.ComposerKeys;
import unnamed.CoreUtils;
import androidx.compose.ui.unit.Dp;
import java.lang.Object;
import unnamed.Equality;
import unnamed.FocusHolder;
import unnamed.FocusIndex;
import unnamed.FocusedActionLambda;
import unnamed.GraphicsModifiers;
import unnamed.HostNavLambda;
import unnamed.ListBuilder;
import unnamed.Lists;
import unnamed.LocalMap;
import androidx.compose.ui.Modifier;
import unnamed.ModifierBlocks;
import unnamed.ModifierMaterializer;
import androidx.compose.runtime.MutableState;
import unnamed.NodeUpdater;
import unnamed.NodeUpdates;
import unnamed.PaddingModifier;
import unnamed.PageContainer;
import unnamed.PageContentLambda;
import unnamed.ParentLambda;
import unnamed.PauseContentConfig;
import unnamed.PointerInputModifiers;
import unnamed.QuickActionsLambda;
import unnamed.ReversedIterator;
import unnamed.ReversedListView;
import unnamed.RootCrumbLambda;
import unnamed.RouteLambda;
import unnamed.RowLayout;
import unnamed.RowScopeHelpers;
import unnamed.ScreenContentLambda2;
import unnamed.Sequences;
import unnamed.SizeModifier;
import unnamed.SnapshotStates;
import unnamed.SpacedArrangement;
import unnamed.StringOps;
import unnamed.SubPageNavLambda;
import unnamed.TestTags;
import unnamed.TransitionLambda;
import unnamed.UiHelpers;
import unnamed.UnaryCallbackHolder;
import kotlin.Unit;
import androidx.compose.runtime.State;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;

/**
 * Every input is captured once as a final field, so the runtime can re-invoke this body with only
 * a Composer and flags; invoke reads the fields but never reassigns them.
 */
public final class PauseDashboardContent implements Function2 {
    /**
     * The max width and height decide the layout, the pane width used for padding, and the
     * ring-room extent passed to the page content.
     */
    public final BoxWithConstraintsScope constraints;
    /**
     * Its page, sub-page and tab feed the effect keys and the crumbs, and the whole state is also
     * passed to the page, quick-action and focused-action lambdas.
     */
    public final PauseNavState navState;
    /**
     * Only its current index is read here, wrapped in FocusIndex as one of the effect keys.
     */
    public final FocusHolder focusHolder;
    public final Function0 onStateChanged;
    /**
     * A null lead, a Game or LaunchedGame lead, or any other lead selects a different pane-width
     * formula in landscape layouts.
     */
    public final PauseLead lead;
    /**
     * Only whether this is null matters here: when it is non-null a tap handler is added to the
     * column, and the action itself is never invoked in this class.
     */
    public final Function0 dismissAction;
    /**
     * Overrides the root crumb title on the Party page only; when it is null the page title is
     * used.
     */
    public final String title;
    public final Function1 onNavigate;
    public final QuickSettingsState quickSettings;
    public final Function2 topRowContent;
    public final ProfileChipSlot profileChip;
    public final PauseTransition transition;
    /**
     * Invoked with a sub-page, the composer and 0 flags to title each Party sub-page crumb.
     */
    public final ScreenContentLambda2 partySubPageTitle;
    /**
     * Consulted only for non-Party sub-pages whose key starts with "achievements:"; it maps a
     * sub-page to a route and supplies the game repository.
     */
    public final AchievementsBrowserHost achievementsHost;
    /**
     * Gives the fallback single-crumb title for a non-Party sub-page when no achievements crumbs
     * were built.
     */
    public final Function3 subPageTitle;
    public final ClMotion motion;
    public final PauseContentConfig pageConfig;
    public final PauseUpFromTabs upFromTabs;
    public final PauseAchievementsState achievementsState;
    public final PauseFriendsState friendsState;
    public final PauseActivityState activityState;
    public final PauseSessionState sessionState;
    public final PauseTodayState todayState;
    public final ComposableLambda extraContent;
    public final UnaryCallbackHolder pageCallback;
    public final Map extras;
    public final PauseNotificationsState notificationsState;
    public final NowPlaying nowPlaying;
    public final Function1 onItemSelected;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean partyActive;
    public final PartyPauseSummary partySummary;
    public final UnaryCallbackHolder onPartyAction;
    public final PartyPauseSlot partySlot;
    public final PartyPauseScope partyScope;
    public final ComposableLambda partyContent;
    public final ComposableLambda achievementsContent;
    public final List quickActions;
    public final UnaryCallbackHolder onQuickAction;
    public final boolean bottomBarEnabled;
    public final PauseFocusedAction focusedAction;
    public final Function0 onFocusedAction;

    /**
     * Each argument is stored as given; several parameters land in fields with different names,
     * such as state in navState, playing in nowPlaying and list in quickActions.
     */
    public PauseDashboardContent(BoxWithConstraintsScope constraints, PauseNavState state, FocusHolder focusHolder,
            Function0 onStateChanged, PauseLead lead, Function0 dismissAction, String title, Function1 onNavigate,
            QuickSettingsState quickSettings, Function2 topRowContent, ProfileChipSlot profileChip,
            PauseTransition transition, ScreenContentLambda2 partySubPageTitle,
            AchievementsBrowserHost achievementsHost, Function3 subPageTitle, ClMotion motion,
            PauseContentConfig pageConfig, PauseUpFromTabs upFromTabs, PauseAchievementsState achievementsState,
            PauseFriendsState friendsState, PauseActivityState activityState, PauseSessionState sessionState,
            PauseTodayState todayState, ComposableLambda extraContent, UnaryCallbackHolder pageCallback, Map extras,
            PauseNotificationsState notificationsState, NowPlaying playing, Function1 onItemSelected,
            Function0 onPrimary, Function0 onSecondary, boolean partyActive, PartyPauseSummary summary,
            UnaryCallbackHolder onPartyAction, PartyPauseSlot slot, PartyPauseScope scope,
            ComposableLambda partyContent, ComposableLambda achievementsContent, List list,
            UnaryCallbackHolder onQuickAction, boolean bottomBarEnabled, PauseFocusedAction action,
            Function0 onFocusedAction) {
        this.constraints = constraints;
        navState = state;
        this.focusHolder = focusHolder;
        this.onStateChanged = onStateChanged;
        this.lead = lead;
        this.dismissAction = dismissAction;
        this.title = title;
        this.onNavigate = onNavigate;
        this.quickSettings = quickSettings;
        this.topRowContent = topRowContent;
        this.profileChip = profileChip;
        this.transition = transition;
        this.partySubPageTitle = partySubPageTitle;
        this.achievementsHost = achievementsHost;
        this.subPageTitle = subPageTitle;
        this.motion = motion;
        this.pageConfig = pageConfig;
        this.upFromTabs = upFromTabs;
        this.achievementsState = achievementsState;
        this.friendsState = friendsState;
        this.activityState = activityState;
        this.sessionState = sessionState;
        this.todayState = todayState;
        this.extraContent = extraContent;
        this.pageCallback = pageCallback;
        this.extras = extras;
        this.notificationsState = notificationsState;
        nowPlaying = playing;
        this.onItemSelected = onItemSelected;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.partyActive = partyActive;
        partySummary = summary;
        this.onPartyAction = onPartyAction;
        partySlot = slot;
        partyScope = scope;
        this.partyContent = partyContent;
        this.achievementsContent = achievementsContent;
        quickActions = list;
        this.onQuickAction = onQuickAction;
        this.bottomBarEnabled = bottomBarEnabled;
        focusedAction = action;
        this.onFocusedAction = onFocusedAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The value 6 is the flags argument later passed to the bottom-bar lambdas, and 0 is the
        // flags argument passed to the crumb-title lambdas.
        Integer contentFlags = 6;
        Integer noFlags = 0;
        boolean shouldRun = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldRun) {
            BoxWithConstraintsScope constraints = this.constraints;
            float maxWidth = constraints.getMaxWidth();
            float maxHeight = constraints.getMaxHeight();
            int heightVsWidth = Dp.compare(maxHeight, maxWidth);
            PauseLayout small = PauseLayout.Small;
            PauseLayout portrait = PauseLayout.Portrait;
            PauseLayout layout;
            // Taller than wide means portrait.
            if (heightVsWidth > 0) {
                layout = portrait;
            } else if (Dp.compare(maxWidth, 720.0F) >= 0 && Dp.compare(maxHeight, 420.0F) >= 0) {
                layout = PauseLayout.Large;
            } else {
                layout = small;
            }
            // The sub-page is deliberately absent from these keys, so moving between sub-pages on
            // the same page, tab, focus index and layout does not restart the effect.
            Object[] effectKeys = new Object[4];
            PauseNavState state = navState;
            PausePage page = state.page;
            effectKeys[0] = page;
            PauseSubPage subPage = state.subPage;
            effectKeys[1] = state.tab;
            int focusIndex = focusHolder.getCurrentIndex();
            effectKeys[2] = new FocusIndex(focusIndex);
            effectKeys[3] = layout;
            Function0 onStateChanged = this.onStateChanged;
            boolean callbackChanged = composer.changed(onStateChanged);
            Object stateEffect = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // The effect block is rebuilt only when the onStateChanged instance changes; without
            // the remembered slot a new block would be created on every recomposition.
            if (callbackChanged || stateEffect == empty) {
                stateEffect = new PauseDashboardKt$PauseDashboard$17$1$1$1(onStateChanged, null);
                composer.updateRememberedValue(stateEffect);
            }
            CoreUtils.launchedEffect(effectKeys, (Function2) stateEffect, composer);
            PauseLead lead = this.lead;
            float paneWidth;
            // Portrait uses the full width and a null lead uses half. Other non-game leads use a
            // third, bounded against 300 dp. Game leads use width / (1 + r), with r = 1 for Small
            // and 0.9 otherwise. For example, a 1000 dp Large screen gives 1000 / 1.9 ≈ 526 dp
            // before the 300 dp bound is applied.
            if (layout == portrait) {
                paneWidth = constraints.getMaxWidth();
            } else if (lead == null) {
                paneWidth = constraints.getMaxWidth() / 2.0F;
            } else if (!(lead instanceof PauseLead.Game) && !(lead instanceof PauseLead.LaunchedGame)) {
                Dp paneBound = new Dp(300.0F);
                paneWidth = ((Dp) UiHelpers.coerceDp(constraints.getMaxWidth() / 3.0F, paneBound)).value;
            } else {
                Dp paneBound = new Dp(300.0F);
                paneWidth = ((Dp) UiHelpers.coerceDp(constraints.getMaxWidth() * (1.0F / ((layout == small ? 1.0F : 0.9F) + 1.0F)), paneBound)).value;
            }
            Dp paddingBound = new Dp(16.0F);
            // Portrait uses a fixed 6 dp. Other layouts scale the padding from the pane width
            // through ClFocusTokens.scaledSize. Either value is then passed through coerceDp
            // against 16 dp.
            float horizontalPadding = ((Dp) UiHelpers.coerceDp(layout == portrait ? 6.0F : ClFocusTokens.scaledSize(paneWidth), paddingBound)).value;
            float ringRoomSmall = ClRingRoom.ringRoomSmall;
            float ringRoom = ClRingRoom.ringRoomExtent(constraints.getMaxWidth());
            int compact;
            // Only the Small layout is compact; this gives 10 dp column spacing instead of 12, and
            // 8 dp vertical padding instead of 16.
            if (layout == small) {
                compact = 1;
            } else {
                compact = 0;
            }
            float spacing = compact != 0 ? 10.0F : 12.0F;
            AlignmentLambda alignment = new AlignmentLambda(12);
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, alignment);
            Modifier modifierCompanion = Modifier.Companion;
            // The root fills the available size first and then gets status-bar padding, so the
            // padding eats into the full-size box.
            Modifier rootModifier = WindowInsetsModifiersKt.statusBarsPadded(SizeModifier.fillSize(modifierCompanion, 1.0F));
            ClMotion openMotion = ClMotionKt.rememberClMotion(composer);
            Object openStateValue = composer.rememberedValue();
            // This flag is remembered with no key, so it is created once per composition slot. It
            // starts as true when the motion settings report reduced motion, so the progress
            // target is 1 from the start.
            if (openStateValue == empty) {
                openStateValue = SnapshotStates.mutableStateOf(openMotion.reducedMotion);
                composer.updateRememberedValue(openStateValue);
            }
            MutableState opened = (MutableState) openStateValue;
            Object openEffect = composer.rememberedValue();
            if (openEffect == empty) {
                // The effect is launched once, keyed on Unit, and is handed the open flag so it
                // can change it; it is not relaunched on recomposition.
                openEffect = new PauseSurfaceKt$pauseOpenMotion$1$1(opened, null);
                composer.updateRememberedValue(openEffect);
            }
            CoreUtils.launchedEffect((Function2) openEffect, composer, unit);
            // The target is 1 when opened and 0 otherwise, animated with the motion's
            // default-speed spec under the label "pauseOpen".
            State openProgress = AnimationHelpers.animateFloat(((Boolean) opened.getValue()).booleanValue() ? 1.0F : 0.0F, openMotion.animationSpec(ClMotionSpeed.Default),
                    "pauseOpen", composer, 3072, 20);
            boolean progressChanged = composer.changed(openProgress);
            Object layerBlock = composer.rememberedValue();
            // Two separate blocks read the same progress State, one as a layer-properties block
            // and one as a graphics modifier. Each is rebuilt only when the State object itself
            // changes, not on every animation frame.
            if (progressChanged || layerBlock == empty) {
                layerBlock = new AnimatedValueLambda(openProgress, 13);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier layered = ModifierBlocks.withProperties(rootModifier, false, (Function1) layerBlock);
            boolean progressChangedAgain = composer.changed(openProgress);
            Object graphicsBlock = composer.rememberedValue();
            if (progressChangedAgain || graphicsBlock == empty) {
                graphicsBlock = new AnimatedValueLambda(openProgress, 14);
                composer.updateRememberedValue(graphicsBlock);
            }
            Modifier padded = PaddingModifier.padding(GraphicsModifiers.withCustomModifier(layered, (Function1) graphicsBlock), horizontalPadding, compact != 0 ? 8.0F : 16.0F);
            Modifier tapModifier;
            if (dismissAction != null) {
                // Both branches open and close a replace group with distinct keys, so the slot
                // table stays aligned when dismissAction switches between null and non-null.
                composer.startReplaceGroup(1524780497);
                Object tapHandler = composer.rememberedValue();
                // The tap handler is a shared singleton remembered once, and pointerInput is keyed
                // on Unit, so the handler is not reinstalled across recompositions.
                if (tapHandler == empty) {
                    tapHandler = PauseDashboardKt$PauseDashboard$17$1$2$1.INSTANCE;
                    composer.updateRememberedValue(tapHandler);
                }
                tapModifier = PointerInputModifiers.pointerInput(modifierCompanion, unit, (PointerInputEventHandler) tapHandler);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1524782061);
                composer.endGroup(false);
                tapModifier = modifierCompanion;
            }
            // The tap modifier is appended after the padding and graphics modifiers, so taps are
            // detected inside the padded area.
            Modifier columnModifier = padded.then(tapModifier);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, Alignments.horizontalStart, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            Function0 columnFactory = ComposeNodeSlots.factory;
            // The column node is created on first insertion and reused afterwards. Its measure
            // policy, locals, composite key hash and modifier are then pushed onto the node, and
            // the node stays open until the final endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(ComposeNodeSlots.setLocals, composer, columnLocals);
            Integer columnHashBoxed = columnHash;
            NodeUpdates.set(ComposeNodeSlots.setCompositeKeyHash, composer, columnHashBoxed);
            NodeUpdates.update(ComposeNodeSlots.reuseUpdater, composer);
            NodeUpdates.set(ComposeNodeSlots.setModifier, composer, columnMaterialized);
            PausePage party = PausePage.Party;
            Function1 onNavigate = this.onNavigate;
            AchievementsBrowserHost achievementsHost = this.achievementsHost;
            List crumbs;
            // On the Party page the sub-page chain is walked from the current sub-page up through
            // its parents. Each ancestor becomes a crumb that navigates to it, and the page-title
            // root crumb is placed first. With no sub-page the result is only the root
            // crumb.
            if (page == party) {
                composer.startReplaceGroup(1231166024);
                // The chain starts at the current sub-page and follows ParentLambda upwards, so
                // its order is child first and top-most ancestor last.
                List chain = Sequences.toList(Sequences.generate(subPage, new ParentLambda(0)));
                ReversedListView reversedChain = new ReversedListView(chain);
                String title = this.title;
                if (title == null) {
                    composer.startReplaceGroup(1148101078);
                    title = PauseChromeKt.pageTitle(page, composer);
                } else {
                    composer.startReplaceGroup(1148100365);
                }
                composer.endGroup(false);
                // The root crumb lambda is rebuilt when either onNavigate or the nav state
                // changes, and it captures both.
                boolean rootChanged = composer.changed(onNavigate) | composer.changed(state);
                Object rootAction = composer.rememberedValue();
                if (rootChanged || rootAction == empty) {
                    rootAction = new RootCrumbLambda(6, onNavigate, state);
                    composer.updateRememberedValue(rootAction);
                }
                Function0 onRootCrumb = (Function0) rootAction;
                List rootCrumbs = Lists.listOfSingle(new PauseCrumb(title, onRootCrumb));
                // The crumb list is presized from the reversed chain, with 10 passed as the
                // default.
                int capacity = CollectionSizer.sizeOrDefault(reversedChain, 10);
                ArrayList subPageCrumbs = new ArrayList<>(capacity);
                Iterator iterator = reversedChain.iterator();
                // The reversed view's iterator is walked through its underlying ListIterator,
                // going backwards over the generated chain. This visits the chain in reverse, the
                // top-most parent first and the current sub-page last.
                while (true) {
                    // The loop relies on the reversed view handing out a ReversedIterator with a
                    // ListIterator delegate; any other iterator type would fail this cast.
                    ListIterator listIterator = (ListIterator) ((ReversedIterator) iterator).delegate;
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    PauseSubPage crumbPage = (PauseSubPage) listIterator.previous();
                    String crumbTitle = (String) partySubPageTitle.invoke(crumbPage, composer, noFlags);
                    // Remembered slots are positional, so each loop pass uses its own slot in
                    // order. Including changedInstance(crumbPage) rebuilds a slot's lambda
                    // whenever a different sub-page lands in that position.
                    boolean crumbChanged = composer.changed(onNavigate) | composer.changed(state) | composer.changedInstance(crumbPage);
                    Object crumbAction = composer.rememberedValue();
                    if (crumbChanged || crumbAction == empty) {
                        crumbAction = new SubPageNavLambda(onNavigate, state, crumbPage, 12);
                        composer.updateRememberedValue(crumbAction);
                    }
                    Function0 onCrumb = (Function0) crumbAction;
                    subPageCrumbs.add(new PauseCrumb(crumbTitle, onCrumb));
                }
                // For example, with current sub-page C whose parent is B and whose parent is A,
                // the chain is [C, B, A]. The loop visits A, B and C, so the crumbs become [title,
                // A, B, C], each navigating to its own sub-page.
                crumbs = CollectionOps.plus(rootCrumbs, subPageCrumbs);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1231589608);
                // A non-Party page with no sub-page leaves crumbs null here; the check further
                // down then turns that into a single page-title crumb with a null action.
                if (subPage == null) {
                    composer.startReplaceGroup(1231597016);
                    composer.endGroup(false);
                    crumbs = null;
                } else {
                    composer.startReplaceGroup(1231597017);
                    AchievementsBrowserHost host;
                    if (achievementsHost != null) {
                        // The host is used only for sub-pages keyed under "achievements:"; every
                        // other sub-page gets the fallback crumb built from subPageTitle.
                        if (StringOps.startsWith(subPage.key, "achievements:", false)) {
                            host = achievementsHost;
                        } else {
                            host = null;
                        }
                    } else {
                        host = null;
                    }
                    if (host == null) {
                        composer.startReplaceGroup(1486145578);
                        composer.endGroup(false);
                        crumbs = null;
                    } else {
                        composer.startReplaceGroup(1486145579);
                        String pageTitle = PauseChromeKt.pageTitle(page, composer);
                        composer.startReplaceGroup(2105189280);
                        AchievementsRoute route = host.routeOf(subPage);
                        // When the host cannot map the sub-page to a route, the crumbs are just
                        // the page title with a null action.
                        if (route == null) {
                            crumbs = Lists.listOfSingle(new PauseCrumb(pageTitle, null, 2, null));
                            composer.endGroup(false);
                        } else {
                            AchievementsSubject subject = route.subject();
                            Object routeMatcher = composer.rememberedValue();
                            if (routeMatcher == empty) {
                                routeMatcher = new RouteLambda(8);
                                composer.updateRememberedValue(routeMatcher);
                            }
                            // The route chain is generated from the current sub-page with its own
                            // step function and is searched below for the subject and game
                            // sub-pages.
                            List routeChain = CollectionOps.toList(Sequences.toList(Sequences.generate(subPage, (Function1) routeMatcher)));
                            AchievementsGameRef gameRef;
                            // A Profile route carries no game, while Game and Detail routes carry
                            // one. Any other variant calls noWhenBranchMatched and returns null
                            // from invoke.
                            if (route instanceof AchievementsRoute.Profile) {
                                gameRef = null;
                            } else if (route instanceof AchievementsRoute.Game) {
                                gameRef = ((AchievementsRoute.Game) route).game;
                            } else {
                                if (!(route instanceof AchievementsRoute.Detail)) {
                                    AlignmentLambda.noWhenBranchMatched();
                                    return null;
                                }
                                gameRef = ((AchievementsRoute.Detail) route).game;
                            }
                            Load load;
                            // The repository's game flow is collected as state only when there is
                            // a game, inside its own replace group, so switching between routes
                            // with and without a game keeps the slots aligned.
                            if (gameRef == null) {
                                composer.startReplaceGroup(581992230);
                                composer.endGroup(false);
                                load = null;
                            } else {
                                composer.startReplaceGroup(581992231);
                                load = (Load) SnapshotStates.collectAsState(host.repository.observeGame(subject, gameRef), composer).getValue();
                                composer.endGroup(false);
                            }
                            Load.Done done;
                            // The unwrapping steps reach a detail only for a Done load whose
                            // result is Ready. Any other load or result leaves detail null, so the
                            // game and achievement crumbs appear only once a Ready result arrives
                            // and recomposes.
                            if (load instanceof Load.Done) {
                                done = (Load.Done) load;
                            } else {
                                done = null;
                            }
                            BrowseResult result;
                            if (done != null) {
                                result = done.result;
                            } else {
                                result = null;
                            }
                            BrowseResult.Ready ready;
                            if (result instanceof BrowseResult.Ready) {
                                ready = (BrowseResult.Ready) result;
                            } else {
                                ready = null;
                            }
                            AchievementsGameDetail detail;
                            if (ready != null) {
                                detail = (AchievementsGameDetail) ready.data;
                            } else {
                                detail = null;
                            }
                            ListBuilder crumbBuilder = Lists.newBuilder();
                            HostNavLambda rootNav = new HostNavLambda(2, host, null);
                            // The sub-page is non-null in this branch, so this comparison is false
                            // and the root crumb always gets the host navigation lambda built with
                            // a null sub-page.
                            HostNavLambda rootCrumbAction = Equality.areEqual(null, subPage) ? null : rootNav;
                            crumbBuilder.add(new PauseCrumb(pageTitle, rootCrumbAction));
                            Object subjectMatcher = composer.rememberedValue();
                            if (subjectMatcher == empty) {
                                subjectMatcher = new RouteLambda(9);
                                composer.updateRememberedValue(subjectMatcher);
                            }
                            // Looks up the sub-page in the route chain that the subject matcher
                            // accepts; it may be null when the chain has none.
                            PauseSubPage subjectPage = AchievementsBrowserHostKt.findSubPage(routeChain, host, (Function1) subjectMatcher);
                            String subjectName;
                            if (subject != null) {
                                subjectName = subject.name;
                            } else {
                                subjectName = null;
                            }
                            if (subjectName == null) {
                                // A subject with no name falls back to a string resource, read
                                // inside its own group.
                                subjectName = ComposeGroups.stringResourceInGroup(composer, 896008347, 2131887593, composer, false);
                            } else {
                                composer.startReplaceGroup(896007820);
                                composer.endGroup(false);
                            }
                            HostNavLambda subjectAction;
                            // A crumb navigates only to an ancestor: when the found sub-page is
                            // the current one, the action is dropped so the current crumb is not
                            // clickable. When no sub-page was found, the crumb also has no action.
                            if (subjectPage != null) {
                                subjectAction = new HostNavLambda(2, host, subjectPage);
                                if (Equality.areEqual(subjectPage, subPage)) {
                                    subjectAction = null;
                                }
                            } else {
                                subjectAction = null;
                            }
                            crumbBuilder.add(new PauseCrumb(subjectName, subjectAction));
                            String gameTitle;
                            if (detail != null) {
                                gameTitle = detail.game.title;
                            } else {
                                gameTitle = null;
                            }
                            // The game crumb is added only when the game detail has loaded and has
                            // a non-null title. Its action follows the same rule as the subject
                            // crumb.
                            if (gameTitle == null) {
                                composer.startReplaceGroup(2006557592);
                            } else {
                                composer.startReplaceGroup(2006557593);
                                Object gameMatcher = composer.rememberedValue();
                                if (gameMatcher == empty) {
                                    gameMatcher = new RouteLambda(10);
                                    composer.updateRememberedValue(gameMatcher);
                                }
                                PauseSubPage gamePage = AchievementsBrowserHostKt.findSubPage(routeChain, host, (Function1) gameMatcher);
                                HostNavLambda gameAction;
                                if (gamePage != null) {
                                    gameAction = new HostNavLambda(2, host, gamePage);
                                    if (Equality.areEqual(gamePage, subPage)) {
                                        gameAction = null;
                                    }
                                } else {
                                    gameAction = null;
                                }
                                crumbBuilder.add(new PauseCrumb(gameTitle, gameAction));
                            }
                            composer.endGroup(false);
                            // Only a Detail route with loaded data searches the achievements,
                            // linearly and taking the first id match. A match with a non-null
                            // title adds a final, action-less crumb.
                            if (route instanceof AchievementsRoute.Detail && detail != null) {
                                Iterator achievementIterator = detail.achievements.iterator();
                                Object match;
                                do {
                                    if (!achievementIterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = achievementIterator.next();
                                } while (!Equality.areEqual(((PauseAchievement) match).id, ((AchievementsRoute.Detail) route).achievementId));
                                PauseAchievement achievement = (PauseAchievement) match;
                                if (achievement != null) {
                                    String achievementTitle = achievement.title;
                                    if (achievementTitle != null) {
                                        crumbBuilder.add(new PauseCrumb(achievementTitle, null, 2, null));
                                    }
                                }
                            }
                            // For example, a loaded Detail route with a matching achievement
                            // yields [page title, subject, game title, achievement title], while a
                            // Profile route yields [page title, subject].
                            crumbs = Lists.build(crumbBuilder);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    // A null here means the achievements host was not used, so the crumb comes
                    // from subPageTitle with a null action.
                    if (crumbs == null) {
                        composer.startReplaceGroup(-921889092);
                        String fallbackTitle = (String) subPageTitle.invoke(subPage, composer, noFlags);
                        crumbs = Lists.listOfSingle(new PauseCrumb(fallbackTitle, null, 2, null));
                    } else {
                        composer.startReplaceGroup(-921892192);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                if (crumbs == null) {
                    composer.startReplaceGroup(1148113523);
                    String pageTitle = PauseChromeKt.pageTitle(page, composer);
                    crumbs = Lists.listOfSingle(new PauseCrumb(pageTitle, null, 2, null));
                } else {
                    composer.startReplaceGroup(1148107354);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            }
            boolean hasSubPage = subPage != null;
            // hasSubPage tells the top row whether a sub-page is open, independent of how many
            // crumbs were built.
            PauseTopRowKt.PauseTopRow(crumbs, quickSettings, topRowContent, layout, hasSubPage, null, this.profileChip, composer, 0);
            // With weight 1 and fill true, the page area takes all column height left after the
            // top row and bottom bar, and fills the full width. It is tagged "pausePage".
            Modifier pageModifier = TestTags.testTag(SizeModifier.fillWidth(new WeightModifier(1.0F, true), 1.0F), "pausePage");
            PauseTransition transition = this.transition;
            boolean transitionChanged = composer.changedInstance(transition);
            Object transitionBlock = composer.rememberedValue();
            // The transition block is rebuilt only when the transition instance changes, and it is
            // applied as a layer-properties block on the page box.
            if (transitionChanged || transitionBlock == empty) {
                transitionBlock = new TransitionLambda(transition, 22);
                composer.updateRememberedValue(transitionBlock);
            }
            Modifier pageLayered = ModifierBlocks.withProperties(pageModifier, false, (Function1) transitionBlock);
            BoxAlignment topStart = Alignments.topStart;
            // The page box aligns its child top-start and does not propagate minimum constraints;
            // its node setup follows the same create-or-reuse sequence as the column.
            MeasurePolicy pagePolicy = BoxLayout.measurePolicy(topStart, false);
            int pageHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap pageLocals = composer.currentLocalMap();
            Modifier pageMaterialized = ModifierMaterializer.materialize(composer, pageLayered);
            Function0 factory = ComposeNodeSlots.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, pagePolicy);
            Function2 setLocals = ComposeNodeSlots.setLocals;
            NodeUpdates.set(setLocals, composer, pageLocals);
            Integer pageHashBoxed = pageHash;
            Function2 setCompositeKeyHash = ComposeNodeSlots.setCompositeKeyHash;
            NodeUpdates.set(setCompositeKeyHash, composer, pageHashBoxed);
            NodeUpdater reuseUpdater = ComposeNodeSlots.reuseUpdater;
            NodeUpdates.update(reuseUpdater, composer);
            Function2 setModifier = ComposeNodeSlots.setModifier;
            NodeUpdates.set(setModifier, composer, pageMaterialized);
            ClMotion motion = this.motion;
            PauseContentConfig pageConfig = this.pageConfig;
            PauseUpFromTabs upFromTabs = this.upFromTabs;
            PauseAchievementsState achievementsState = this.achievementsState;
            PauseFriendsState friendsState = this.friendsState;
            PauseActivityState activityState = this.activityState;
            PauseSessionState sessionState = this.sessionState;
            PauseTodayState todayState = this.todayState;
            ComposableLambda extraContent = this.extraContent;
            UnaryCallbackHolder pageCallback = this.pageCallback;
            Map extras = this.extras;
            PauseNotificationsState notificationsState = this.notificationsState;
            NowPlaying playing = nowPlaying;
            Function1 onItemSelected = this.onItemSelected;
            Function0 onPrimary = this.onPrimary;
            Function0 onSecondary = this.onSecondary;
            boolean partyActive = this.partyActive;
            PartyPauseSummary summary = partySummary;
            UnaryCallbackHolder onPartyAction = this.onPartyAction;
            PartyPauseSlot slot = partySlot;
            PartyPauseScope scope = partyScope;
            ComposableLambda partyContent = this.partyContent;
            ComposableLambda achievementsContent = this.achievementsContent;
            // The page content lambda is remembered under a fixed key and receives the nav state,
            // layout, lead, every feature state, the callbacks and the computed ring-room extent,
            // so the page contents are chosen inside it.
            PageContainer.content(null,
                    ComposableLambdas.rememberLambda(-1010359765,
                    new PageContentLambda(state, transition, motion, pageConfig, layout, upFromTabs, lead, achievementsState,
                    friendsState, activityState, sessionState, todayState, extraContent, pageCallback, extras, onNavigate,
                    ringRoom, notificationsState, playing, onItemSelected, onPrimary, onSecondary, partyActive, summary,
                    onPartyAction, slot, scope, partyContent, achievementsHost, achievementsContent), composer), composer, 48);
            // Closes the page box node, so the bottom-bar content that follows becomes a sibling
            // in the column.
            composer.endGroup(true);
            List quickActions = this.quickActions;
            UnaryCallbackHolder onQuickAction = this.onQuickAction;
            boolean bottomBarEnabled = this.bottomBarEnabled;
            // The quick-action and focused-action lambdas are each remembered under their own
            // fixed key. Both read bottomBarEnabled and the nav state, and the quick actions also
            // read upFromTabs.
            ComposableLambda quickActionsContent = ComposableLambdas.rememberLambda(-670375816, new QuickActionsLambda(state, onNavigate, quickActions, onQuickAction, bottomBarEnabled, upFromTabs), composer);
            PauseFocusedAction focusedAction = this.focusedAction;
            Function0 onFocusedAction = this.onFocusedAction;
            ComposableLambda focusedActionContent = ComposableLambdas.rememberLambda(1300799771, new FocusedActionLambda(bottomBarEnabled, state, focusedAction, onFocusedAction, 9), composer);
            // In portrait the quick actions sit in a full-width, bottom-centred box. That box is
            // closed before the focused action is emitted, so the focused action becomes the next
            // child of the column, below the bar.
            if (layout == portrait) {
                composer.startReplaceGroup(1237819275);
                Modifier outerModifier = SizeModifier.fillWidth(modifierCompanion, 1.0F);
                MeasurePolicy outerPolicy = BoxLayout.measurePolicy(Alignments.bottomCenter, false);
                int outerHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap outerLocals = composer.currentLocalMap();
                Modifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, outerPolicy);
                NodeUpdates.set(setLocals, composer, outerLocals);
                ComposeGroups.setCompositeKeyHash(outerHash, composer, setCompositeKeyHash, composer, reuseUpdater);
                NodeUpdates.set(setModifier, composer, outerMaterialized);
                quickActionsContent.invoke(composer, contentFlags);
                composer.endGroup(true);
                focusedActionContent.invoke(composer, contentFlags);
                composer.endGroup(false);
            } else {
                // In landscape a full-width row, spaced 12 dp and centred vertically, holds the
                // quick actions in a weight-1 box that takes the remaining width, with the focused
                // action beside it.
                composer.startReplaceGroup(1238104165);
                Modifier rowModifier = SizeModifier.fillWidth(modifierCompanion, 1.0F);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                AlignmentLambda rowAlignment = new AlignmentLambda(12);
                MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(12.0F, true, rowAlignment), centerVertically, composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                ComposeGroups.setCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer, reuseUpdater);
                WeightModifier weighted = RowScopeHelpers.setModifierAndWeight(composer, rowMaterialized, setModifier, 1.0F, true);
                MeasurePolicy contentPolicy = BoxLayout.measurePolicy(topStart, false);
                int contentHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap contentLocals = composer.currentLocalMap();
                Modifier contentMaterialized = ModifierMaterializer.materialize(composer, weighted);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, contentPolicy);
                NodeUpdates.set(setLocals, composer, contentLocals);
                ComposeGroups.setCompositeKeyHash(contentHash, composer, setCompositeKeyHash, composer, reuseUpdater);
                NodeUpdates.set(setModifier, composer, contentMaterialized);
                quickActionsContent.invoke(composer, contentFlags);
                composer.endGroup(true);
                // The two flags match the endGroup(true) and endGroup(false) pair that ends the
                // portrait branch, closing the row node and the landscape replace group so that
                // both branches leave the slot table balanced.
                UiHelpers.invokeAndEndNode(focusedActionContent, composer, contentFlags, true, false);
            }
            // Closes the root column node opened before the crumbs were built.
            composer.endGroup(true);
            return unit;
        }
        // When the change mask says nothing relevant changed, the whole group is skipped and the
        // previous output is kept.
        composer.skipToGroupEnd();
        return unit;
    }
}
