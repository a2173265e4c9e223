/*
 * Renders one of three UIs, chosen by the constructor that built the instance: the over-launcher
 * pause pages, a media engine header with results, or a friend chip with a popup menu. Each
 * constructor fills the same nine generic fields with its own objects and fixes mode, and invoke
 * casts them back according to mode. In mode 0 the first invoke argument is a PausePage whose
 * ordinal picks the page to compose, and missing callbacks are replaced by defaults. Mode 1 draws
 * engine tabs, then either web header controls or a results grid with an aspect dropdown. Mode 2
 * emits a box holding a focusable chip that opens a popup built from the friend list.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.ProblemReports;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame;
import com.k2.consolelauncher.core.model.PauseGame;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.components.ThemeSlotTagKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.networkmonitor.DefaultNetworkOnlineKt;
import com.k2.consolelauncher.core.presentation.pause.FriendsHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseControllersActions;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseLaunchedGamePageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemActions;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState;
import com.k2.consolelauncher.core.presentation.pause.RecentNotice;
import com.k2.consolelauncher.discord.presentation.ChatTarget;
import com.k2.consolelauncher.discord.presentation.SortedFriends;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseSlots;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseUi;
import com.k2.consolelauncher.feature.home.presentation.PauseOnlineState;
import com.k2.consolelauncher.feature.home.presentation.RecentHandlers;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaAspectDropdownKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaWebBar;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaHeaderControlsKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.ixteno.discord.DiscordRelationship;

import java.util.List;

/**
 * invoke takes a mode-specific page or scope, a UiComposer and an Integer change mask, and
 * composes the UI for the stored mode.
 */
public final class PauseOverlayContent implements ComposableFunction3 {
    /**
     * Set only by the constructors: 0 for the pause-page form, 1 for the media form and 2 for the
     * friend chip form. The field is final, so an instance never switches mode.
     */
    public final int mode;
    /**
     * These Object fields are shared slots whose type depends on mode. For example, first holds an
     * OverLauncherPauseUi in mode 0, a ScraperSources in mode 1 and an InteractionSource in mode
     * 2. invoke must cast each one in the same pairing its constructor used.
     */
    public final Object first;
    public final Object actions;
    public final Object pauseState;
    public final Object target;
    /**
     * Typed list used by every mode: the menu entries in mode 0, the search results in mode 1 and
     * the pickup stack in mode 2.
     */
    public final List items;
    public final Object options;
    public final Object friends;
    public final Object reports;
    public final Object notifications;

    /**
     * Media form. webBar goes into pauseState and exit into target, and the mode 1 branch reads
     * them back in that same pairing.
     */
    public PauseOverlayContent(ScraperSources sources, UnaryCallback onEngineSelected, Callback exit, MediaWebBar webBar, List items, String selection, UnaryCallback onResultSelected, AspectFilter aspect, UnaryCallback onAspectSelected) {
        this.first = sources;
        this.actions = onEngineSelected;
        this.target = exit;
        this.pauseState = webBar;
        this.items = items;
        this.options = selection;
        this.friends = onResultSelected;
        this.reports = aspect;
        this.notifications = onAspectSelected;
        this.mode = 1;
    }

    /**
     * Pause-page form. items is the menu list shown for page ordinal 3, and options holds the
     * extra menu slot content.
     */
    public PauseOverlayContent(OverLauncherPauseUi ui, OverLauncherPauseActions actions, PauseAchievementsState achievementsState, Callback openControllers, List items, ComposeSlot extraMenuItems, OverLauncherPauseSlots slots, ProblemReports report, PauseNotifications notifications) {
        this.first = ui;
        this.actions = actions;
        this.pauseState = achievementsState;
        this.target = openControllers;
        this.items = items;
        this.options = extraMenuItems;
        this.friends = slots;
        this.reports = report;
        this.notifications = notifications;
        this.mode = 0;
    }

    /**
     * Friend chip form. relationship is stored in options and the pickup stack in items, matching
     * the casts in the default branch.
     */
    public PauseOverlayContent(InteractionSource interactionSource, MutableValue focused, MutableValue menuOpen, ChatTarget friend, DiscordRelationship relationship, List pickupStack, SortedFriends sortedFriends, UnaryCallback onFriendPicked, UnaryCallback onMessage) {
        this.mode = 2;
        this.first = interactionSource;
        this.actions = focused;
        this.pauseState = menuOpen;
        this.target = friend;
        this.options = relationship;
        this.items = pickupStack;
        this.friends = sortedFriends;
        this.reports = onFriendPicked;
        this.notifications = onMessage;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // empty is the sentinel rememberedValue returns when nothing is stored yet; every
        // remembered object below is created when the slot holds it.
        EmptyMarker empty = DefaultHolder.DEFAULT;
        ModifierCompanion modifier = ModifierCompanion.Default;
        UnitValue unit = UnitValue.Unit;
        // mode only ever holds 0, 1 or 2, so the default branch serves mode 2.
        switch (this.mode) {
            case 0: {
                OverLauncherPauseUi ui = (OverLauncherPauseUi) this.first;
                LaunchedGame gameApp = ui.launchedGame;
                OverLauncherPauseActions pauseActions = (OverLauncherPauseActions) this.actions;
                Callback returnToGame = pauseActions.onReturnToGame;
                Callback resume = pauseActions.onResume;
                PauseAchievementsState state = (PauseAchievementsState) this.pauseState;
                Callback openControllers = (Callback) this.target;
                ComposeSlot extraMenuItems = (ComposeSlot) this.options;
                OverLauncherPauseSlots slots = (OverLauncherPauseSlots) this.friends;
                ProblemReports reports = (ProblemReports) this.reports;
                PauseNotifications notifications = (PauseNotifications) this.notifications;
                PausePage page = (PausePage) o;
                UiComposer composer = (UiComposer) o1;
                int changed = (Integer) o2;
                // getClass throws if no page was passed.
                page.getClass();
                // If the caller has not already classified the page argument, the composer is
                // asked whether its ordinal changed, and the mask gains 4 if it did or 2 if not.
                // For example, a mask of 0 with an unchanged ordinal becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(page.ordinal()) ? 4 : 2;
                }
                // A page is composed only when shouldExecute allows it; otherwise skipToGroupEnd
                // runs and nothing new is emitted.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Each case opens its own keyed replaceable group and closes it before break,
                    // so a page change swaps whole groups. Ordinals 0, 1 and 6 emit an empty
                    // group, and any ordinal outside 0 to 9 reaches throwInvalidPage.
                    switch (page.ordinal()) {
                        case 0:
                        case 1:
                        case 6:
                            composer.startReplaceableGroup(-1479785922);
                            composer.endGroup(false);
                            break;
                        case 2:
                            composer.startReplaceableGroup(-1479858370);
                            // With no launched game, an empty inner group is emitted, so the outer
                            // group stays balanced either way.
                            if (gameApp != null) {
                                composer.startReplaceableGroup(1369054813);
                                PauseGame pauseGame = ui.pauseGame;
                                String title = gameApp.title;
                                // Missing return or quit callbacks fall back to onResume. For
                                // example, with onReturnToGame null and onQuitGame set, the page
                                // gets onResume for return and onQuitGame for quit.
                                Callback onReturn = returnToGame == null ? resume : returnToGame;
                                Callback quitGame = pauseActions.onQuitGame;
                                PauseLaunchedGamePageKt.PauseLaunchedGamePage(pauseGame, title, onReturn, quitGame == null ? resume : quitGame, openControllers, ui.launchedGameState, composer, 0);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(1369249896);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break;
                        case 3: {
                            composer.startReplaceableGroup(-1479841955);
                            // The menu page gets its back and select handlers packed into one
                            // PauseActions. Its item slot is cached by rememberCachedState around
                            // slots, the list and the actions.
                            PauseActions menuActions = new PauseActions(pauseActions.onMenuBack, pauseActions.onMenuSelect);
                            List list = this.items;
                            ComposeSlot menuSlot = CoreUtils.rememberCachedState(1711929212, new PauseMenuItemsContent(slots, list, pauseActions, 16), composer);
                            PausePagesKt.MenuPage(list, menuActions, null, menuSlot, extraMenuItems, composer, 27648);
                            composer.endGroup(false);
                            break;
                        }
                        case 4:
                            composer.startReplaceableGroup(-1479864376);
                            // The achievements page gets the state directly, along with the
                            // details, link and refresh callbacks.
                            PausePagesKt.AchievementsPage(state, null, pauseActions.onOpenDetails, pauseActions.onOpenLink, pauseActions.onAchievementsRefresh, composer, 0);
                            composer.endGroup(false);
                            break;
                        case 5: {
                            composer.startReplaceableGroup(-1479917726);
                            PauseFriendsState friendsState = ui.friendsState;
                            PauseOnlineState onlineState = ui.onlineState;
                            Callback openDetails = pauseActions.onOpenDetails;
                            // With no details callback, a PauseMenuAction over the actions and ui
                            // is remembered and rebuilt whenever either changes. The two branches
                            // open groups with different keys but share the endGroup that follows
                            // them.
                            if (openDetails == null) {
                                composer.startReplaceableGroup(1367389462);
                                boolean invalid = composer.changed(pauseActions) | composer.changed(ui);
                                Object detailsAction = composer.rememberedValue();
                                if (invalid || detailsAction == empty) {
                                    detailsAction = new PauseMenuAction(pauseActions, ui, 3);
                                    composer.updateRememberedValue(detailsAction);
                                }
                                openDetails = (Callback) detailsAction;
                            } else {
                                composer.startReplaceableGroup(-1479911936);
                            }
                            composer.endGroup(false);
                            Callback onOpenLink = pauseActions.onOpenLink;
                            Callback onFriendsBack = pauseActions.onFriendsBack;
                            FriendsHost friendsHost = ui.friendsHost;
                            UnaryCallback onFriendSelected = pauseActions.onFriendSelected;
                            UnaryCallback onFriendFocused = pauseActions.onFriendFocused;
                            BiCallback onFriendAction = pauseActions.onFriendAction;
                            Callback onFriendLongPress = pauseActions.onFriendLongPress;
                            Callback onFriendMenu = pauseActions.onFriendMenu;
                            UnaryCallback onFriendMessage = pauseActions.onFriendMessage;
                            UnaryCallback onFriendInvite = pauseActions.onFriendInvite;
                            Callback onFriendsRefresh = pauseActions.onFriendsRefresh;
                            Callback onCloseChat = pauseActions.onCloseChat;
                            Callback onOpenChat = pauseActions.onOpenChat;
                            UnaryCallback onFriendJoin = pauseActions.onFriendJoin;
                            // Base action set built from the friend callbacks; the online-state
                            // handling below may replace it with a copy that adds more entries.
                            PauseFriendsActions friendsActions = new PauseFriendsActions(friendsHost, onFriendSelected, null, onFriendFocused, onFriendAction, onFriendLongPress, onFriendMenu, onFriendMessage, onFriendJoin, onFriendInvite, openDetails, onOpenLink, onFriendsBack, onFriendsRefresh, onOpenChat, null, onCloseChat, null, null, null, 0, null, 0, null, null, null, null, false, null, null, 1073643524, null);
                            boolean actionsChanged = composer.changed(pauseActions);
                            Object onlineCallback = composer.rememberedValue();
                            // The online callback is remembered and rebuilt only when pauseActions
                            // changes, so every ActionSwitchCallback below wraps this one
                            // instance.
                            if (actionsChanged || onlineCallback == empty) {
                                onlineCallback = new PauseFriendsCallback(pauseActions, 1);
                                composer.updateRememberedValue(onlineCallback);
                            }
                            UnaryCallback onlineAction = (UnaryCallback) onlineCallback;
                            Callback clearRecent = pauseActions.onClearRecent;
                            Callback openRecent = pauseActions.onOpenRecent;
                            RecentHandlers recentHandlers = pauseActions.recentHandlers;
                            RecentNotice recentNotice = ui.recentNotice;
                            // The timestamp is taken again whenever the online state changes.
                            boolean onlineChanged = composer.changed(onlineState);
                            Object now = composer.rememberedValue();
                            if (onlineChanged || now == empty) {
                                now = System.currentTimeMillis();
                                composer.updateRememberedValue(now);
                            }
                            // The timestamp leaves this method only through PauseRecentActions, in
                            // the signed-in case.
                            long timestamp = ((Number) now).longValue();
                            // These getClass calls throw if the online state or onClearRecent is
                            // null, before any branch uses them.
                            onlineState.getClass();
                            onlineAction.getClass();
                            clearRecent.getClass();
                            // Unavailable keeps the base action set. SignedOut adds a single
                            // callback built on onlineAction. SignedIn adds list, requests and
                            // messages callbacks together with counts and recent handling.
                            if (!onlineState.equals(PauseOnlineState.Unavailable.INSTANCE)) {
                                if (onlineState.equals(PauseOnlineState.SignedOut.INSTANCE)) {
                                    friendsActions = PauseFriendsActions.copy(friendsActions, null, null, null, null, 0, null, 0, null, null, null, false, new ActionSwitchCallback(onlineAction, 22), null, 805306367);
                                } else {
                                    if (!(onlineState instanceof PauseOnlineState.SignedIn)) {
                                        ErrorThrower.fail();
                                        unit = null;
                                        break;
                                    }
                                    // Each ActionSwitchCallback wraps the same onlineAction with a
                                    // different selector value, so every online choice routes
                                    // through one remembered callback.
                                    ActionSwitchCallback friendsListAction = new ActionSwitchCallback(onlineAction, 23);
                                    ActionSwitchCallback requestsAction = new ActionSwitchCallback(onlineAction, 24);
                                    PauseOnlineState.SignedIn signedIn = (PauseOnlineState.SignedIn) onlineState;
                                    int unreadCount = signedIn.unreadCount;
                                    ActionSwitchCallback messagesAction = new ActionSwitchCallback(onlineAction, 25);
                                    int pendingCount = signedIn.pendingCount;
                                    boolean canManage = signedIn.canManage;
                                    // canManage gates both the extra manage callback and the
                                    // recent remove handler, so with canManage false both are
                                    // null. PauseRecentActions is created only when recentHandlers
                                    // is non-null, and it carries the remembered timestamp.
                                    friendsActions = PauseFriendsActions.copy(friendsActions, null, null, friendsListAction, requestsAction, unreadCount, messagesAction, pendingCount, openRecent, canManage ? new ActionSwitchCallback(onlineAction, 26) : null, clearRecent, signedIn.hasProfile, null, recentHandlers != null ? new PauseRecentActions(signedIn.showRecent, recentHandlers.onSelect, canManage ? recentHandlers.onRemove : null, recentHandlers.onFocus, recentHandlers.onDismiss, recentNotice, timestamp) : null, 302252031);
                                }
                            }
                            // The last flag passed to FriendsPage is true when isNetworkOnline
                            // reports the network offline.
                            PausePagesKt.FriendsPage(friendsState, friendsActions, null, ui.friendsData, ui.friendsConfig, !DefaultNetworkOnlineKt.isNetworkOnline(composer), composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                        case 7: {
                            composer.startReplaceableGroup(-1479795670);
                            // A missing notifications object gives the Loading state, no
                            // now-playing item and a default action set, so the page always gets
                            // non-null state and actions.
                            PauseNotificationsState notificationsState = notifications != null ? notifications.state : null;
                            if (notificationsState == null) {
                                notificationsState = PauseNotificationsState.Loading.INSTANCE;
                            }
                            NowPlaying nowPlaying = notifications != null ? notifications.nowPlaying : null;
                            PauseNotificationsActions notificationsActions = notifications != null ? notifications.actions : null;
                            if (notificationsActions == null) {
                                notificationsActions = new PauseNotificationsActions(null, null, null, null, null, false, null, 127, null);
                            }
                            PauseNotificationsPageKt.PauseNotificationsPage(notificationsState, nowPlaying, notificationsActions, null, 0L, composer, 64);
                            composer.endGroup(false);
                            break;
                        }
                        case 8:
                            composer.startReplaceableGroup(-1479849759);
                            // Only onOpenControllers and onControllerSettings are passed into
                            // PauseControllersActions; its other entries are left null.
                            PausePagesKt.ControllersPage(ui.controllersState, new PauseControllersActions(pauseActions.onOpenControllers, null, null, null, null, null, null, pauseActions.onControllerSettings, 126, null), null, composer, 0);
                            composer.endGroup(false);
                            break;
                        case 9: {
                            composer.startReplaceableGroup(-1479828752);
                            QuickSettingsState quickSettings = ui.quickSettings;
                            BiCallback onQuickSetting = pauseActions.onQuickSetting;
                            Callback onOpenSettings = pauseActions.onOpenSettings;
                            Callback onOpenControllers = pauseActions.onOpenControllers;
                            Callback onRestart = pauseActions.onRestart;
                            Callback onShutdown = pauseActions.onShutdown;
                            Callback onSleep = pauseActions.onSleep;
                            Callback onScreenshot = pauseActions.onScreenshot;
                            boolean hasRoot = ui.hasRoot;
                            Callback slotAction;
                            // The system slot action exists only when slots.systemSlot is set; it
                            // is a DispatchingLambda remembered and keyed on pauseActions. The
                            // null case still opens and closes its own keyed group.
                            if (slots.systemSlot == null) {
                                composer.startReplaceableGroup(1370574897);
                                composer.endGroup(false);
                                slotAction = null;
                            } else {
                                composer.startReplaceableGroup(1370574898);
                                boolean actionsChanged = composer.changed(pauseActions);
                                Object remembered = composer.rememberedValue();
                                if (actionsChanged || remembered == empty) {
                                    remembered = new DispatchingLambda(pauseActions, 10);
                                    composer.updateRememberedValue(remembered);
                                }
                                slotAction = (Callback) remembered;
                                composer.endGroup(false);
                            }
                            // The report callback is rebuilt when the reports instance or the
                            // actions change.
                            boolean reportsChanged = composer.changedInstance(reports) | composer.changed(pauseActions);
                            Object reportCallback = composer.rememberedValue();
                            if (reportsChanged || reportCallback == empty) {
                                reportCallback = new CallbackDispatcher(2, reports, pauseActions);
                                composer.updateRememberedValue(reportCallback);
                            }
                            Callback onReport = (Callback) reportCallback;
                            // With onReturnToGame set, primary is that callback and secondary is
                            // onResume. With it null, primary is onResume and secondary is null,
                            // so resume is never offered twice.
                            Callback primary = returnToGame == null ? resume : returnToGame;
                            Callback secondary = returnToGame != null ? resume : null;
                            PauseSystemPageKt.PauseSystemPage(quickSettings, onQuickSetting, new PauseSystemActions(onOpenSettings, onOpenControllers, onRestart, onShutdown, null, false, onSleep, onScreenshot, hasRoot, slotAction, onReport, primary, secondary, 48, null), null, composer, 0);
                            composer.endGroup(false);
                            break;
                        }
                        default:
                            throw ComposeErrors.throwInvalidPage(-1479916790, composer, false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Mode 1 casts the engine, engine callback, exit, web bar, selected result, result
                // callback, aspect filter and aspect callback, matching the media constructor's
                // field pairing.
                ScraperSources selectedEngine = (ScraperSources) this.first;
                UnaryCallback onEngineSelected = (UnaryCallback) this.actions;
                Callback exit = (Callback) this.target;
                MediaWebBar webBar = (MediaWebBar) this.pauseState;
                String selection = (String) this.options;
                UnaryCallback onResultSelected = (UnaryCallback) this.friends;
                AspectFilter aspect = (AspectFilter) this.reports;
                UnaryCallback onAspectSelected = (UnaryCallback) this.notifications;
                ComposeScope scope = (ComposeScope) o;
                UiComposer composer = (UiComposer) o1;
                int changed = (Integer) o2;
                scope.getClass();
                // The scope argument is classified the same way as the page in mode 0: 4 if the
                // composer reports it changed, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Engine tabs are always drawn first, whatever engine is selected.
                    MediaResultsKt.MediaEngineTabs(selectedEngine, onEngineSelected, exit, null, composer, 0);
                    // For ScraperSources.Google, header controls replace the results. They appear
                    // only when a web bar was supplied, and they take weight 1 inside the scope.
                    // The two endGroup calls close the inner and then the outer group.
                    if (selectedEngine == ScraperSources.Google) {
                        composer.startReplaceableGroup(1101405790);
                        if (webBar != null) {
                            composer.startReplaceableGroup(1101406317);
                            ShortcutMediaHeaderControlsKt.ShortcutMediaHeaderControls(webBar, scope.weight(modifier, 1.0f, true), composer, 0);
                        } else {
                            composer.startReplaceableGroup(-216100255);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-216067426);
                        // Any other engine shows the results grid only when the list is non-empty,
                        // and always shows the aspect dropdown after it.
                        List list = this.items;
                        if (!list.isEmpty()) {
                            composer.startReplaceableGroup(-216028273);
                            MediaResultsKt.MediaResultsGrid(list, selection, onResultSelected, null, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-215887967);
                            composer.endGroup(false);
                        }
                        MediaAspectDropdownKt.MediaAspectDropdown(aspect, onAspectSelected, null, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                InteractionSource interactionSource = (InteractionSource) this.first;
                MutableValue focused = (MutableValue) this.actions;
                MutableValue menuOpen = (MutableValue) this.pauseState;
                ChatTarget friend = (ChatTarget) this.target;
                DiscordRelationship relationship = (DiscordRelationship) this.options;
                SortedFriends friends = (SortedFriends) this.friends;
                UnaryCallback onFriendPicked = (UnaryCallback) this.reports;
                UnaryCallback onMessage = (UnaryCallback) this.notifications;
                ConstraintsScope scope = (ConstraintsScope) o;
                UiComposer composer = (UiComposer) o1;
                int changed = (Integer) o2;
                // getClass throws on a null scope, and the scope is then classified with 4 for
                // changed or 2 for unchanged.
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // The first padding value is derived from the scope's maximum height through
                    // ClFocusTokens.scaledSize; the second is a fixed 10.
                    UiModifier padded = PaddingModifiers.padding(modifier, ClFocusTokens.scaledSize(scope.maxHeight()), 10.0f);
                    BoxLayoutPolicy measurePolicy = BoxLayout.rememberPolicy(Alignments.TopStart, false);
                    int hashCode = Long.hashCode(composer.contextId);
                    LocalMap compositionLocals = composer.getCompositionLocals();
                    UiModifier materialized = DrawContextHelper.materialize(composer, padded);
                    ComposeNodeDefaults.Companion.getClass();
                    NodeFactory constructor = ComposeNodeSlots.Constructor;
                    // Same node order as a layout node: create or reuse, then policy, locals, key
                    // hash, init and finally the modifier. endGroup(true) further down closes the
                    // node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SetMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.SetLocalMap, composer, compositionLocals);
                    ComposeUtils.set(ComposeNodeSlots.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    ComposeUtils.init(ComposeNodeSlots.Init, composer);
                    ComposeUtils.set(ComposeNodeSlots.SetModifier, composer, materialized);
                    // The chip colour comes from the current theme's Chip surface.
                    long chipColor = ClTheme.tokensFrom(composer).scheme.surface(SurfaceKind.Chip).color;
                    UiModifier chipModifier = ThemeSlotTagKt.themeSlot(54, composer, SizeModifiers.fillMaxSize(modifier, 1.0f), "surfaces.chip");
                    // The focus and menu handlers are remembered with no keys. Each is built once,
                    // from the focused or menuOpen instance present at first composition, and
                    // reused after that.
                    Object focusHandler = composer.rememberedValue();
                    if (focusHandler == empty) {
                        focusHandler = new FocusClickHandler(focused, 1);
                        composer.updateRememberedValue(focusHandler);
                    }
                    // Both the scale effect and the focus indicator read focused on each
                    // composition, so the chip follows the current focus value.
                    UiModifier focusModifier = ClFocusKt.clFocusIndicator(ClFocusMotionKt.focusScaleModifier(FocusModifiers.onClick(chipModifier, (UnaryCallback) focusHandler), (Boolean) focused.getValue(), false, 0.0f, composer, 0, 6), interactionSource, (Boolean) focused.getValue(), 0L, 0L, 0L, 0.0f, false, false, null, composer, 0, 0, 2044);
                    Object openMenu = composer.rememberedValue();
                    if (openMenu == empty) {
                        openMenu = new ChoiceMenuHandler(menuOpen, 2);
                        composer.updateRememberedValue(openMenu);
                    }
                    // Clicking the surface runs the handler built over menuOpen. The surface
                    // content is a cached lambda given the friend and relationship.
                    ThemeSurfaces.drawSurface(ContextOps.clickable(focusModifier, false, null, null, (Callback) openMenu, 15), interactionSource, chipColor, 0L, 0.0f, 0.0f, null, CoreUtils.rememberCachedState(1699277302, new AppComposeLambda(20, friend, relationship), composer), composer, 12582912, 120);
                    // The popup's visibility is the menuOpen value read here, and its dismiss
                    // handler is a second handler over the same menuOpen.
                    boolean menuVisible = (Boolean) menuOpen.getValue();
                    Object closeMenu = composer.rememberedValue();
                    if (closeMenu == empty) {
                        closeMenu = new ChoiceMenuHandler(menuOpen, 3);
                        composer.updateRememberedValue(closeMenu);
                    }
                    // The popup content is cached and receives the pickup stack, sorted friends,
                    // both callbacks, menuOpen and relationship.
                    ClChoiceMenuKt.ClMenuPopup(menuVisible, (Callback) closeMenu, null, 0L, CoreUtils.rememberCachedState(-836477867, new FriendPickerContent(this.items, friends, onFriendPicked, menuOpen, relationship, onMessage, 7), composer), composer, 24624, 12);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
