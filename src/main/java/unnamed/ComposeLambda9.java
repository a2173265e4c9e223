/*
 * Bundles a branch index and three captured values into one two-argument callback whose
 * invoke(composer, flags) renders one of many UI pieces. These include pause-overlay cards and
 * pages, now-playing playback controls, a tutorial prompt, and market, library, lounge and
 * theme-pack panes. The constructors only store values. invoke casts the captured objects to the
 * types the chosen branch expects, so the index and the order of the captured values must agree.
 * Most branches forward straight to another composable. Others check the skip flags, cache
 * callbacks in the composer's remembered slots, or build layout nodes themselves. Each branch that
 * finishes returns the shared unit value.
 */
package unnamed;

import android.graphics.Bitmap;

import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.online.OnlineActivityUi;
import com.k2.consolelauncher.core.domain.pauseoverlay.TutorialTrigger;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.model.PauseWay;
import com.k2.consolelauncher.core.model.ScrapeFailureKind;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityKt;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseCard;
import com.k2.consolelauncher.core.presentation.pause.PauseControllersActions;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsListKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseLaunchedGamePageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.core.presentation.pause.PendingFriendChange;
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary;
import com.k2.consolelauncher.feature.home.domain.LoungeFriend;
import com.k2.consolelauncher.feature.home.onboarding.presentation.EsdeImportDialogState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingScreenKt;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseContentKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseSlots;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherSub;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoFxKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3FocusedTitleKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel;
import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketContentKt;
import com.k2.consolelauncher.market.MarketUiState;
import com.k2.consolelauncher.market.MarketViewModel;
import com.k2.consolelauncher.pauseoverlay.ComposableSingletons$OverlayTutorialUiKt;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeState;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.settings.presentation.media.MixImagesPaneKt;
import com.k2.consolelauncher.settings.presentation.media.MixImagesState;
import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPane;
import com.k2.consolelauncher.settings.presentation.pages.LibraryUiState;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaAspectDropdownKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposeLambda9 implements BinaryInvokable {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * such as 29 or -1, runs the default controllers-page branch.
     */
    public final int caseIndex;
    /**
     * The three captured values are read by invoke in the order captured0, captured1, captured2.
     * Each branch casts them to that branch's own parameter types, so they carry no fixed type
     * here.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;

    /**
     * Pins the index to 28, the overview-section branch. body is stored in captured1 and content
     * in captured2 because case 28 reads captured1 as a ComposableLambda2 and captured2 as a
     * BinaryInvokable, so the casts there depend on this placement.
     */
    public ComposeLambda9(String s, BinaryInvokable content, ComposableLambda2 body, int n) {
        this.caseIndex = 28;
        this.captured0 = s;
        this.captured2 = content;
        this.captured1 = body;
    }

    /**
     * Stores the three values in order with a caller-chosen index. The index is not range-checked,
     * so anything outside 0 to 28 ends up in the default branch.
     */
    public ComposeLambda9(Object o, Object o2, Object o3, int n) {
        this.caseIndex = n;
        this.captured0 = o;
        this.captured1 = o2;
        this.captured2 = o3;
    }

    /**
     * Stores the values like the four-argument constructor, but takes the branch index from the
     * last parameter.
     */
    public ComposeLambda9(Object o, Object o2, Object o3, int n, int n2) {
        this.caseIndex = n2;
        this.captured0 = o;
        this.captured1 = o2;
        this.captured2 = o3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final int index = this.caseIndex;
        // Serves as the empty base modifier for the branches that build their own modifier chain,
        // and as the modifier argument in case 5.
        final ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        // Compared by identity against composer.rememberedValue() to tell that a remembered slot
        // has never been filled, which is true on the first composition of that slot.
        final Object emptyValue = DefaultHolder.DEFAULT;
        final Object instance = UnitValue.INSTANCE;
        // The local names are shifted: captured4 holds field captured0 and captured3 holds field
        // captured1. So in every branch captured4 is the first value, captured3 the second and
        // captured2 the third.
        final Object captured2 = this.captured2;
        final Object captured3 = this.captured1;
        final Object captured4 = this.captured0;
        switch (index) {
            default: {
                // Default branch: a list, controller actions and a modifier go to the controllers
                // page.
                final List list = (List)captured4;
                final PauseControllersActions actions = (PauseControllersActions)captured3;
                final Modifier modifier = (Modifier)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                PausePagesKt.controllersPage(list, actions, modifier, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 28: {
                // Case 28 takes the string and the content lambda from the dedicated constructor
                // and passes them to the overview section with flags built from 385.
                final String s = (String)captured4;
                final ComposableLambda2 content = (ComposableLambda2)captured3;
                PauseOverviewKt.overviewSection(s, (BinaryInvokable)captured2, content, (Composer)object, ChangedFlags.flags(385));
                return instance;
            }
            case 27: {
                // Renders the page for the game that is currently launched, passing its focus
                // listener and modifier through unchanged.
                final PauseLead.LaunchedGame launchedGame = (PauseLead.LaunchedGame)captured4;
                final FocusListener focusListener = (FocusListener)captured3;
                final Modifier modifier = (Modifier)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                PauseLaunchedGamePageKt.launchedGamePage(launchedGame, focusListener, modifier, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 26: {
                // Passes the pending friend change with two Function0 callbacks, in captured
                // order, to the friends-list confirmation UI.
                PauseFriendsListKt.pendingFriendChange((PendingFriendChange)captured4, (Function0)captured3, (Function0)captured2, (Composer)object, ChangedFlags.flags(1));
                return instance;
            }
            case 25: {
                final PauseFriend pauseFriend = (PauseFriend)captured4;
                final Function0 onUnfriend = (Function0)captured3;
                final Modifier modifier = (Modifier)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Shows one friend's card with an unfriend callback. Unlike most forwarding
                // branches, its flags are built from 9.
                PauseFriendCardsKt.friendCard(pauseFriend, onUnfriend, modifier, composer, ChangedFlags.flags(9));
                return instance;
            }
            case 24: {
                final PartyPauseSummary partyPauseSummary = (PartyPauseSummary)captured4;
                final Function1 handler = (Function1)captured3;
                final Map map = (Map)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                final Set cards = PauseDashboardKt.cards;
                // Skip check used by the branches that render directly. When the two low flag bits
                // equal 2, the second argument is false and the composer may skip. For example,
                // flags 2 give (2 & 3) == 2, so the body can be skipped, while flags 0 or 1 force
                // it to run.
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // A null summary means no party card is shown. Both paths open a replace group
                    // with a different key so the composer can tell the two shapes apart, and the
                    // end(false) below closes whichever group was opened.
                    if (partyPauseSummary != null) {
                        composer.startReplaceGroup(-1868762374);
                        // Remember pattern: a new callback wrapping handler (code 19) is built
                        // only when handler changed since the last composition or the slot is
                        // still empty. Otherwise the cached callback is reused, so the card keeps
                        // the same Function0 instance across recompositions.
                        final boolean changed = composer.changed(handler);
                        Object callback;
                        final Object cached = callback = composer.rememberedValue();
                        if (changed || cached == emptyValue) {
                            callback = new ActionSwitchCallback(handler, 19);
                            composer.updateRememberedValue(callback);
                        }
                        // Token.lookup picks this card's focus listener out of the map by its
                        // PauseCard key, and cardMotion wraps a full-fraction (1.0) size modifier
                        // with the Party card's motion.
                        PauseOverviewKt.partyCard(partyPauseSummary, (Function0)callback, (FocusListener)Token.lookup(map, PauseCard.Party), PauseMotionKt.cardMotion(SizeModifier.fraction(modifierCompanion, 1.0f), PauseCard.Party, composer), composer, 0);
                    }
                    else {
                        // Opens an empty group so the group start and end stay balanced on the
                        // null path.
                        composer.startReplaceGroup(-2096911711);
                    }
                    composer.end(false);
                    return instance;
                }
                // When skipping, the composer must still be moved past this group's stored
                // contents so that later groups line up.
                composer.skipToGroupEnd();
                return instance;
            }
            case 23: {
                final PauseFriendsState pauseFriendsState = (PauseFriendsState)captured4;
                final Function1 handler = (Function1)captured3;
                final Map map = (Map)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                final Set cards = PauseDashboardKt.cards;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Same cached-callback pattern as the party card, with code 16, feeding the
                    // Friends card and its focus listener from the map.
                    final boolean changed = composer.changed(handler);
                    Object callback;
                    final Object cached = callback = composer.rememberedValue();
                    if (changed || cached == emptyValue) {
                        callback = new ActionSwitchCallback(handler, 16);
                        composer.updateRememberedValue(callback);
                    }
                    PauseOverviewKt.friendsCard(pauseFriendsState, (Function0)callback, (FocusListener)Token.lookup(map, PauseCard.Friends), PauseMotionKt.cardMotion(SizeModifier.fraction(modifierCompanion, 1.0f), PauseCard.Friends, composer), composer, 0);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 22: {
                final PauseAchievementsState pauseAchievementsState = (PauseAchievementsState)captured4;
                final Function1 handler = (Function1)captured3;
                final Map map = (Map)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                final Set cards = PauseDashboardKt.cards;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Same pattern with code 15 for the Achievements card. Unlike the party card,
                    // there is no null check, so the state is passed through as captured.
                    final boolean changed = composer.changed(handler);
                    Object callback;
                    final Object cached = callback = composer.rememberedValue();
                    if (changed || cached == emptyValue) {
                        callback = new ActionSwitchCallback(handler, 15);
                        composer.updateRememberedValue(callback);
                    }
                    PauseOverviewKt.achievementsCard(pauseAchievementsState, (Function0)callback, (FocusListener)Token.lookup(map, PauseCard.Achievements), PauseMotionKt.cardMotion(SizeModifier.fraction(modifierCompanion, 1.0f), PauseCard.Achievements, composer), composer, 0);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 21: {
                final NowPlaying nowPlaying = (NowPlaying)captured4;
                final Function1 handler = (Function1)captured3;
                final Function0 callback = (Function0)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                final Set cards = PauseDashboardKt.cards;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Renders the now-playing card full width, with the handler, the boolean true,
                    // the callback and two null arguments. The two trailing ints are fixed flag
                    // values passed as given.
                    NowPlayingCardKt.nowPlayingCard(nowPlaying, handler, true, SizeModifier.fraction(modifierCompanion, 1.0f), callback, null, null, composer, 3464, 96);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 20: {
                final PauseActivityState pauseActivityState = (PauseActivityState)captured4;
                final Function1 handler = (Function1)captured3;
                final Map map = (Map)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                final Set cards = PauseDashboardKt.cards;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    PauseActivityState empty;
                    // A null activity state is replaced by a newly built PauseActivityState, so
                    // the Activity card still renders instead of being dropped.
                    if ((empty = pauseActivityState) == null) {
                        empty = new PauseActivityState(null, 1, null);
                    }
                    final boolean changed = composer.changed(handler);
                    Object callback;
                    final Object cached = callback = composer.rememberedValue();
                    if (changed || cached == emptyValue) {
                        // Cached with code 18 under the same rule: it is rebuilt only when handler
                        // changes or the slot is empty.
                        callback = new ActionSwitchCallback(handler, 18);
                        composer.updateRememberedValue(callback);
                    }
                    PauseOverviewKt.activityCard(empty, (Function0)callback, (FocusListener)Token.lookup(map, PauseCard.Activity), PauseMotionKt.cardMotion(SizeModifier.fraction(modifierCompanion, 1.0f), PauseCard.Activity, composer), composer, 0);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 19: {
                final OnlineActivityUi onlineActivityUi = (OnlineActivityUi)captured4;
                final Function0 callback = (Function0)captured3;
                final Modifier modifier = (Modifier)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Forwards the online-activity state, its callback and modifier.
                PauseActivityKt.onlineActivity(onlineActivityUi, callback, modifier, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 18: {
                final PauseAchievementsState.Account account = (PauseAchievementsState.Account)captured4;
                final Modifier modifier = (Modifier)captured3;
                // The callee takes the modifier before the callback, so captured1 is passed second
                // and captured2 third.
                PauseAchievementsOverviewKt.accountOverview(account, modifier, (Function0)captured2, (Composer)object, ChangedFlags.flags(1));
                return instance;
            }
            case 17: {
                // Tutorial prompt: a list of TutorialTrigger values, a confirm callback, and the
                // list of configured pause ways used to choose one label's wording.
                final List triggers = (List)captured4;
                final Function0 callback = (Function0)captured3;
                final List pauseWays = (List)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Symmetric padding of 20 and 16 around a row/column layout whose children are
                    // spaced 8 apart and aligned to the start.
                    final Modifier padded = LazyFactory.paddedSymmetric(modifierCompanion, 20.0f, 16.0f);
                    final RowMeasurePolicy measurePolicy = RowColumnLayout.rowColumnPolicy(new SpacedArrangement(8.0f, true, new CoroutineErrors(12)), Alignments.start, composer, 6);
                    // The key hash, the current composition locals and the materialized modifier
                    // are read before startNode, because the node slots below are filled from
                    // them.
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionContext localMap = composer.currentLocalMap();
                    final Modifier materialize = DrawContextHelper.materialize(composer, padded);
                    ComposeNodeDefaults.instance.getClass();
                    final NodeConstructor nodeFactory = ComposeNodeSlots.constructor;
                    composer.startNode();
                    // On first composition a new layout node is created from the factory. On
                    // recomposition the existing node is reused and only its slots are updated.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    // Sets the measure policy, locals and key hash, runs the attach step, then
                    // sets the modifier, all in this fixed order on the current node.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap);
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, hashCode);
                    ComposeUtils.apply(ComposeNodeSlots.attach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialize);
                    // Header line drawn in the theme's primary text colour.
                    TextComposables.text(StringResources.stringResource(2131887897, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)composer.consume(LocalThemeTokens.current)).colors.textPrimary, composer, 0, 0, 131070);
                    // The loop sits inside its own replace group because the number of emitted
                    // texts depends on the list length and can change between compositions.
                    composer.startReplaceGroup(1543049651);
                    final Iterator iterator = ((Iterable)triggers).iterator();
                    while (iterator.hasNext()) {
                        final TutorialTrigger tutorialTrigger = (TutorialTrigger)iterator.next();
                        String label = null;
                        // Ordinal 0 picks one of two strings, ordinal 1 a fixed string, and any
                        // other ordinal throws through ComposerErrors.unexpectedOrdinal, so new
                        // TutorialTrigger constants need a branch here.
                        int code = tutorialTrigger.ordinal();
                        if (code != 0) {
                            if (code != 1) {
                                throw ComposerErrors.unexpectedOrdinal(-846443723, composer, false);
                            }
                            label = Strings.string(composer, -846433670, 2131887896, composer, false);
                        }
                        else {
                            composer.startReplaceGroup(-846441644);
                            // For the ordinal-0 trigger, the wording depends on whether
                            // PauseWay.PauseButton is in the configured pause ways: one resource
                            // if it is present, another if not.
                            if (pauseWays.contains(PauseWay.PauseButton)) {
                                code = 2131887895;
                            }
                            else {
                                code = 2131887894;
                            }
                            label = StringResources.stringResource(code, composer);
                            composer.end(false);
                        }
                        // Each trigger's line uses the secondary text colour, below the
                        // primary-coloured header.
                        TextComposables.text(label, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)composer.consume(LocalThemeTokens.current)).colors.textSecondary, composer, 0, 0, 131070);
                    }
                    composer.end(false);
                    // The confirm button gets a 4-unit edge padding, with the other edges at 0.
                    final Modifier buttonPadding = LazyFactory.paddedEdges(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                    TutorialSurface.show(callback, buttonPadding, false, null, null, null, null, ComposableSingletons$OverlayTutorialUiKt.confirmationContent, composer, 805306416, 508);
                    // end(true) closes the node opened by startNode, after the header, the trigger
                    // lines and the button have been emitted into it.
                    composer.end(true);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 16: {
                final OverLauncherPauseSlots overLauncherPauseSlots = (OverLauncherPauseSlots)captured4;
                final List list = (List)captured3;
                final OverLauncherPauseActions overLauncherPauseActions = (OverLauncherPauseActions)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // The footer's boolean is true when the list is empty, and the exit action
                    // comes from the pause actions bundle.
                    OverLauncherPauseContentKt.pauseFooter(overLauncherPauseSlots.footer, list.isEmpty(), overLauncherPauseActions.exit, composer, 0);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 15: {
                final OverLauncherPauseSlots overLauncherPauseSlots = (OverLauncherPauseSlots)captured4;
                final OverLauncherSub.Conversation conversation = (OverLauncherSub.Conversation)captured3;
                final ChatProvider chat = (ChatProvider)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Forwards the slots, the open conversation and the chat provider to the
                // conversation view.
                OverLauncherPauseContentKt.conversationContent(overLauncherPauseSlots, conversation, chat, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 14: {
                final EsdeImportDialogState esdeImportDialogState = (EsdeImportDialogState)captured4;
                final String text = (String)captured3;
                final Function0 onDismiss = (Function0)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Shows the ESDE import dialog with its state, text and dismiss callback.
                OnboardingScreenKt.esdeImportDialog(esdeImportDialogState, text, onDismiss, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 13: {
                final NowPlaying nowPlaying = (NowPlaying)captured4;
                final Function1 handler = (Function1)captured3;
                final FocusListener focusListener = (FocusListener)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                final float buttonSize = NowPlayingCardKt.buttonSize;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Three playback buttons are built in a fixed order: previous, play/pause and
                    // next. Each caches its own callback in a separate remembered slot. The slots
                    // are positional, so reordering the buttons or making one of them conditional
                    // would hand a cached callback to the wrong button.
                    final ImageVector vector = ClIcons.toImageVector(ClIcon.SkipPrevious);
                    final String stringResource = StringResources.stringResource(2131887363, composer);
                    // Previous is enabled only when canPrevious is true, and next only when
                    // canNext is true.
                    final boolean canPrevious = nowPlaying.canPrevious;
                    final boolean isPlaying = nowPlaying.playing;
                    final boolean previousChanged = composer.changed(handler);
                    Object previousCallback;
                    final Object cachedPrevious = previousCallback = composer.rememberedValue();
                    if (previousChanged || cachedPrevious == emptyValue) {
                        // Code 12 gives the previous action, 13 play/pause and 14 next. Each is
                        // rebuilt only when handler changes or its slot is empty.
                        previousCallback = new ActionSwitchCallback(handler, 12);
                        composer.updateRememberedValue(previousCallback);
                    }
                    final Function0 onPrevious = (Function0)previousCallback;
                    NowPlayingCardKt.playbackButton("nowPlayingPrevious", vector, stringResource, canPrevious, onPrevious, false, null, composer, 6, 96);
                    // The icon and label follow the playing state: Pause with one label while
                    // playing, Play with another while stopped.
                    final ImageVector vector2 = ClIcons.toImageVector(isPlaying ? ClIcon.Pause : ClIcon.Play);
                    String playPauseLabel;
                    if (isPlaying) {
                        playPauseLabel = StringResources.stringResource(2131887361, composer);
                    }
                    else {
                        playPauseLabel = StringResources.stringResource(2131887362, composer);
                    }
                    final boolean playPauseChanged = composer.changed(handler);
                    final Object cachedPlayPause;
                    Object playPauseCallback = cachedPlayPause = composer.rememberedValue();
                    if (playPauseChanged || cachedPlayPause == emptyValue) {
                        playPauseCallback = new ActionSwitchCallback(handler, 13);
                        composer.updateRememberedValue(playPauseCallback);
                    }
                    // Play/pause is always enabled, gets the true flag that the other two buttons
                    // leave false, and is the only button handed the focus listener.
                    NowPlayingCardKt.playbackButton("nowPlayingPlayPause", vector2, playPauseLabel, true, (Function0)playPauseCallback, true, focusListener, composer, 199686, 0);
                    final ImageVector vector3 = ClIcons.toImageVector(ClIcon.SkipNext);
                    final String stringResource2 = StringResources.stringResource(2131887359, composer);
                    final boolean canNext = nowPlaying.canNext;
                    final boolean nextChanged = composer.changed(handler);
                    final Object cachedNext;
                    Object nextCallback = cachedNext = composer.rememberedValue();
                    if (nextChanged || cachedNext == emptyValue) {
                        nextCallback = new ActionSwitchCallback(handler, 14);
                        composer.updateRememberedValue(nextCallback);
                    }
                    NowPlayingCardKt.playbackButton("nowPlayingNext", vector3, stringResource2, canNext, (Function0)nextCallback, false, null, composer, 6, 96);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 12: {
                final MixImagesState mixImagesState = (MixImagesState)captured4;
                final Function1 handler = (Function1)captured3;
                final Function0 callback = (Function0)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Forwards the mix-images state, change handler and callback to its pane.
                MixImagesPaneKt.mixImagesPane(mixImagesState, handler, callback, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 11: {
                final MetaThemeState metaThemeState = (MetaThemeState)captured4;
                final Function0 callback = (Function0)captured3;
                final Function1 handler = (Function1)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // Exactly one of three states is shown: loading first, then empty when there
                    // are no pack groups, otherwise the list. Each sits in its own keyed group.
                    if (metaThemeState.isLoading) {
                        composer.startReplaceGroup(-1622020523);
                        PackPageKt.packLoading(0, composer);
                        composer.end(false);
                    }
                    else if (metaThemeState.packGroups.isEmpty()) {
                        composer.startReplaceGroup(-1622018723);
                        PackPageKt.packEmpty(callback, null, null, composer, 0, 6);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-1622016935);
                        // The list's updater is cached and rebuilt when either the state instance
                        // or the handler changes, so a new MetaThemeState yields a fresh updater
                        // even with the same handler.
                        final boolean changed = composer.changedInstance(metaThemeState) | composer.changed(handler);
                        Object updater;
                        final Object cached = updater = composer.rememberedValue();
                        if (changed || cached == emptyValue) {
                            updater = new HomeStateUpdater(29, metaThemeState, handler);
                            composer.updateRememberedValue(updater);
                        }
                        PackPageKt.packList(null, 0.0f, (Function1)updater, composer, 0, 3);
                        composer.end(false);
                    }
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 10: {
                final Modifier modifier = (Modifier)captured4;
                final ScrollableStateImpl scrollableStateImpl = (ScrollableStateImpl)captured3;
                final ComposableLambda2 blockScope = (ComposableLambda2)captured2;
                final Composer composer = (Composer)object;
                final int flags = (int)object2;
                if (composer.shouldExecute(flags & 0x1, (flags & 0x3) != 0x2)) {
                    // The captured modifier is padded, clipped and made scrollable with the
                    // captured scroll state, then used for a column with top arrangement and start
                    // alignment.
                    final Modifier scrollable = Collections2.scrollable(IconFactoryDefault.clip(LazyFactory.paddedBy(modifier, 0.0f, Spacing.Zero, 1)), scrollableStateImpl, false, 14);
                    final RowMeasurePolicy rowColumnPolicy = RowColumnLayout.rowColumnPolicy(Arrangements.top, Alignments.start, composer, 0);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionContext localMap = composer.currentLocalMap();
                    final Modifier materialize = DrawContextHelper.materialize(composer, scrollable);
                    ComposeNodeDefaults.instance.getClass();
                    final NodeConstructor nodeFactory = ComposeNodeSlots.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, rowColumnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap);
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, hashCode);
                    ComposeUtils.apply(ComposeNodeSlots.attach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialize);
                    // The captured content lambda is run inside the column node just built, with
                    // the column scope and a fixed flag value of 6, before end(true) closes the
                    // node.
                    blockScope.invoke(ColumnArrangement.INSTANCE, composer, 6);
                    composer.end(true);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 9: {
                // Forwards to the scrape-failure view, with flags built from 7.
                MediaResultsKt.scrapeFailure((Modifier)captured4, (ScrapeFailureKind)captured3, (Function0)captured2, (Composer)object, ChangedFlags.flags(7));
                return instance;
            }
            case 8: {
                // Forwards the current aspect filter, its change handler and the modifier to the
                // dropdown.
                MediaAspectDropdownKt.mediaAspectDropdown((AspectFilter)captured4, (Function1)captured3, (Modifier)captured2, (Composer)object, ChangedFlags.flags(1));
                return instance;
            }
            case 7: {
                final MarketViewModel viewModel = (MarketViewModel)captured4;
                final Function0 message = (Function0)captured3;
                final Function1 handler = (Function1)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Passes the market view model and its two callbacks to the market screen.
                MarketContentKt.marketScreen(viewModel, message, handler, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 6: {
                // Renders market content from a UI state, an actions bundle and a modifier.
                MarketContentKt.marketContent((MarketUiState)captured4, (MarketActions)captured3, (Modifier)captured2, (Composer)object, ChangedFlags.flags(1));
                return instance;
            }
            case 5: {
                // Passes the empty base modifier as the title's modifier, with flags built from
                // 49.
                M3FocusedTitleKt.focusedTitle((Function0)captured4, (FocusedTileBounds)captured3, (M3HomeMetrics)captured2, modifierCompanion, (Composer)object, ChangedFlags.flags(49));
                return instance;
            }
            case 4: {
                final List list = (List)captured4;
                final LoungeMetrics loungeMetrics = (LoungeMetrics)captured3;
                final Function0 callback = (Function0)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Renders the lounge friend list with its metrics and callback.
                LoungeContentKt.loungeFriends(list, loungeMetrics, callback, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 3: {
                final LoungeFriend loungeFriend = (LoungeFriend)captured4;
                final LoungeMetrics loungeMetrics = (LoungeMetrics)captured3;
                final Function0 callback = (Function0)captured2;
                final Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Renders a single lounge friend entry.
                LoungeContentKt.loungeFriend(loungeFriend, loungeMetrics, callback, composer, ChangedFlags.flags(1));
                return instance;
            }
            case 2: {
                // Draws the logo effect for the given bitmap and shortcut id.
                LogoFxKt.logoFx((Bitmap)captured4, (ShortcutId)captured3, (Modifier)captured2, (Composer)object, ChangedFlags.flags(1));
                return instance;
            }
            case 1: {
                // Shows one library pane, backed by the platform and RetroArch settings view
                // models.
                LibraryPageKt.libraryPane((LibraryPane)captured4, (PlatformSettingsViewModel)captured3, (RetroArchSettingsViewModel)captured2, (Composer)object, ChangedFlags.flags(1));
                return instance;
            }
            case 0: {
                // Renders the library page, with the third value passed as a BinaryInvokable
                // content lambda and flags built from 385.
                LibraryPageKt.libraryPage((LibraryUiState)captured4, (LibraryActions)captured3, (BinaryInvokable)captured2, (Composer)object, ChangedFlags.flags(385));
                return instance;
            }
        }
    }
}
