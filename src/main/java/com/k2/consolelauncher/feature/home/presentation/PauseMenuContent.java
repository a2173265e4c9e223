/*
 * Builds and shows the pause overlay during composition. Each call first snapshots sixteen State
 * holders, plus whether the model has a current session, into one OverLauncherPauseUi. It then
 * assembles an OverLauncherPauseActions from callbacks, most of them remembered per model
 * instance, and binds a notifications feed when a gateway can be resolved from the Koin scope. The
 * snapshot, actions, injected slots and feed go to OverLauncherPauseContent. The long run of
 * remember steps has a fixed order the composer relies on, so adding, removing or conditionalising
 * a handler changes the slot layout.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.SystemPanel;
import com.k2.consolelauncher.core.model.PauseCompletion;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.pause.FriendsHost;
import com.k2.consolelauncher.core.presentation.pause.FriendsListUi;
import com.k2.consolelauncher.core.presentation.pause.PauseAccountState;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsBindingKt;
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState;
import com.k2.consolelauncher.core.presentation.pause.RecentNotice;
import com.k2.consolelauncher.core.presentation.slots.NearbyRoomPage;
import com.k2.consolelauncher.core.presentation.slots.RetroAchievementsSignIn;
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel;

import java.util.List;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import org.koin.core.scope.Scope;
import unnamed.CurrentScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import unnamed.StringFormatter;
import unnamed.SwitchLambda2;
import unnamed.ModelActionLambda;
import kotlin.jvm.functions.Function2;
import unnamed.DefaultsHolder4;
import unnamed.NavigateAction;
import unnamed.DefinitionQualifier;
import unnamed.CompositionLocal;
import unnamed.DebugFlag;
import unnamed.KClassRef;

/** Pause menu content: builds the overlay's UI state and actions from [OverLauncherPauseModel] and shows it. */
public final class PauseMenuContent implements Function2 {
    /**
     * Most remembered handlers below are keyed on this instance, so handing in a new model
     * rebuilds them.
     */
    public final OverLauncherPauseModel model;
    /**
     * Only whether it is null matters here: null drops the retro sign-in action.
     */
    public final RetroAchievementsSignIn retroSignIn;
    /**
     * Plays the same role as retroSignIn for the second sign-in action.
     */
    public final SteamSignInPanel steamSignIn;
    /**
     * Maps a SystemPanel to the Function0 that opens it. It is called four times per composition,
     * for Wifi, Bluetooth, DoNotDisturb and AudioOutput, and its results are not remembered.
     */
    public final Function1 systemPanelProvider;
    /**
     * Passed straight into the actions and also captured by the close and navigation handlers,
     * which are rebuilt when it changes.
     */
    public final Function0 onClose;
    public final AppNavigator navigator;
    /**
     * Passed through unchanged to OverLauncherPauseContent.
     */
    public final OverLauncherPauseSlots slots;
    /**
     * These sixteen holders are read during composition, so a change in any of them recomposes
     * this content and rebuilds the ui snapshot.
     */
    public final State navState;
    public final State accountState;
    public final State friendsState;
    public final State friendsListUi;
    public final State friendsHost;
    public final State friendRequests;
    public final State quickSettings;
    public final State notices;
    public final State isOnline;
    public final State todayState;
    public final State todayItems;
    public final State hasCompletion;
    public final State completion;
    public final State onlineState;
    public final State activityState;
    public final State recentNotice;
    /**
     * Nearby actions are exposed only when this is true and nearbyRoom is non-null.
     */
    public final boolean nearbyRoomEnabled;
    /**
     * Only checked for null here; the page itself is not passed on.
     */
    public final NearbyRoomPage nearbyRoom;

    /**
     * Stores every argument as given, without checking any of them.
     */
    public PauseMenuContent(OverLauncherPauseModel model, RetroAchievementsSignIn retroSignIn, SteamSignInPanel steamSignIn, Function1 systemPanelProvider, Function0 onClose, AppNavigator navigator, OverLauncherPauseSlots slots, State navState, State accountState, State friendsState, State friendsListUi, State friendsHost, State friendRequests, State quickSettings, State notices, State isOnline, State todayState, State todayItems, State hasCompletion, State completion, State onlineState, State activityState, State recentNotice, boolean nearbyRoomEnabled, NearbyRoomPage nearbyRoom) {
        this.model = model;
        this.retroSignIn = retroSignIn;
        this.steamSignIn = steamSignIn;
        this.systemPanelProvider = systemPanelProvider;
        this.onClose = onClose;
        this.navigator = navigator;
        this.slots = slots;
        this.navState = navState;
        this.accountState = accountState;
        this.friendsState = friendsState;
        this.friendsListUi = friendsListUi;
        this.friendsHost = friendsHost;
        this.friendRequests = friendRequests;
        this.quickSettings = quickSettings;
        this.notices = notices;
        this.isOnline = isOnline;
        this.todayState = todayState;
        this.todayItems = todayItems;
        this.hasCompletion = hasCompletion;
        this.completion = completion;
        this.onlineState = onlineState;
        this.activityState = activityState;
        this.recentNotice = recentNotice;
        this.nearbyRoomEnabled = nearbyRoomEnabled;
        this.nearbyRoom = nearbyRoom;
    }

    /**
     * Receives the Composer and change flags, and returns Unit on both paths. The first argument
     * to shouldExecute is false only when the low two flag bits equal 2. For example, flags 2 give
     * false, while flags 0 or 3 give true.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Inputs are unchanged, so the existing overlay stays and none of the handlers or
            // lookups below run.
            $composer.skipToGroupEnd();
        } else {
            final OverLauncherPauseModel model = this.model;
            // Reads each State here, in the constructor's parameter order. The session flag is
            // derived: it is true when model.session.current is non-null.
            final OverLauncherPauseUi ui = new OverLauncherPauseUi((PauseNavState) this.navState.getValue(), (PauseAccountState) this.accountState.getValue(), (PauseFriendsState) this.friendsState.getValue(), (FriendsListUi) this.friendsListUi.getValue(), (FriendsHost) this.friendsHost.getValue(), (List) this.friendRequests.getValue(), (QuickSettingsState) this.quickSettings.getValue(), (List) this.notices.getValue(), ((Boolean) this.isOnline.getValue()).booleanValue(), model.session.current.getValue() != null, (PauseTodayState) this.todayState.getValue(), (List) this.todayItems.getValue(), ((Boolean) this.hasCompletion.getValue()).booleanValue(), (PauseCompletion) this.completion.getValue(), (PauseOnlineState) this.onlineState.getValue(), (PauseActivityState) this.activityState.getValue(), (RecentNotice) this.recentNotice.getValue(), null, null, null, null, 1966080, null);
            // The sentinel an unused slot returns; comparing against it tells whether a handler
            // was ever stored.
            final Object empty = Composer.Companion.getEmpty();
            // Fourteen handlers follow, each in its own slot, built only on first composition or
            // when changedInstance reports a different model. A reused slot keeps the same lambda
            // object, so consumers see stable identities across recompositions. Inserting or
            // skipping a step would shift every later rememberedValue onto the wrong slot.
            boolean modelChanged = $composer.changedInstance(model);
            Object modelRef1 = $composer.rememberedValue();
            if (modelChanged || modelRef1 == empty) {
                modelRef1 = new PauseMenuKt$PauseMenu$4$1$1$1(model);
                $composer.updateRememberedValue(modelRef1);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef2 = $composer.rememberedValue();
            if (modelChanged || modelRef2 == empty) {
                modelRef2 = new PauseMenuKt$PauseMenu$4$1$2$1(model);
                $composer.updateRememberedValue(modelRef2);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef3 = $composer.rememberedValue();
            if (modelChanged || modelRef3 == empty) {
                modelRef3 = new PauseMenuKt$PauseMenu$4$1$3$1(model);
                $composer.updateRememberedValue(modelRef3);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef4 = $composer.rememberedValue();
            if (modelChanged || modelRef4 == empty) {
                modelRef4 = new PauseMenuKt$PauseMenu$4$1$4$1(model);
                $composer.updateRememberedValue(modelRef4);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef5 = $composer.rememberedValue();
            if (modelChanged || modelRef5 == empty) {
                modelRef5 = new PauseMenuKt$PauseMenu$4$1$5$1(model);
                $composer.updateRememberedValue(modelRef5);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef6 = $composer.rememberedValue();
            if (modelChanged || modelRef6 == empty) {
                modelRef6 = new PauseMenuKt$PauseMenu$4$1$6$1(model);
                $composer.updateRememberedValue(modelRef6);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef7 = $composer.rememberedValue();
            if (modelChanged || modelRef7 == empty) {
                modelRef7 = new PauseMenuKt$PauseMenu$4$1$7$1(model);
                $composer.updateRememberedValue(modelRef7);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef8 = $composer.rememberedValue();
            if (modelChanged || modelRef8 == empty) {
                modelRef8 = new PauseMenuKt$PauseMenu$4$1$8$1(model);
                $composer.updateRememberedValue(modelRef8);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef9 = $composer.rememberedValue();
            if (modelChanged || modelRef9 == empty) {
                modelRef9 = new PauseMenuKt$PauseMenu$4$1$9$1(model);
                $composer.updateRememberedValue(modelRef9);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef10 = $composer.rememberedValue();
            if (modelChanged || modelRef10 == empty) {
                modelRef10 = new PauseMenuKt$PauseMenu$4$1$10$1(model);
                $composer.updateRememberedValue(modelRef10);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef11 = $composer.rememberedValue();
            if (modelChanged || modelRef11 == empty) {
                modelRef11 = new PauseMenuKt$PauseMenu$4$1$11$1(model);
                $composer.updateRememberedValue(modelRef11);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef12 = $composer.rememberedValue();
            if (modelChanged || modelRef12 == empty) {
                modelRef12 = new PauseMenuKt$PauseMenu$4$1$12$1(model);
                $composer.updateRememberedValue(modelRef12);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef13 = $composer.rememberedValue();
            if (modelChanged || modelRef13 == empty) {
                modelRef13 = new PauseMenuKt$PauseMenu$4$1$13$1(model);
                $composer.updateRememberedValue(modelRef13);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef14 = $composer.rememberedValue();
            if (modelChanged || modelRef14 == empty) {
                modelRef14 = new PauseMenuKt$PauseMenu$4$1$14$1(model);
                $composer.updateRememberedValue(modelRef14);
            }
            // The presence of the retro sign-in panel picks one of two keyed groups. The null
            // branch stores no slot, so the branches need different keys for the composer to tell
            // them apart when the panel appears or disappears.
            Function0 retroSignInAction;
            if (this.retroSignIn == null) {
                $composer.startReplaceGroup(702116941);
                $composer.endGroup(false);
                retroSignInAction = null;
            } else {
                $composer.startReplaceGroup(702116942);
                modelChanged = $composer.changedInstance(model);
                Object remembered = $composer.rememberedValue();
                if (modelChanged || remembered == empty) {
                    // Rebuilt only when the model instance changes, like the unconditional
                    // handlers.
                    remembered = new ModelActionLambda(model, 4);
                    $composer.updateRememberedValue(remembered);
                }
                retroSignInAction = (Function0) remembered;
                $composer.endGroup(false);
            }
            Function0 steamSignInAction;
            // Follows the retro sign-in pattern: a null steamSignIn gives a null action and an
            // empty group.
            if (this.steamSignIn == null) {
                $composer.startReplaceGroup(702198440);
                $composer.endGroup(false);
                steamSignInAction = null;
            } else {
                $composer.startReplaceGroup(702198441);
                modelChanged = $composer.changedInstance(model);
                Object remembered = $composer.rememberedValue();
                if (modelChanged || remembered == empty) {
                    remembered = new ModelActionLambda(model, 1);
                    $composer.updateRememberedValue(remembered);
                }
                steamSignInAction = (Function0) remembered;
                $composer.endGroup(false);
            }
            // Handlers 17 to 20 follow the same per-model rule. They come after the two
            // conditional groups, which must close before these slots are read.
            modelChanged = $composer.changedInstance(model);
            Object modelRef17 = $composer.rememberedValue();
            if (modelChanged || modelRef17 == empty) {
                modelRef17 = new PauseMenuKt$PauseMenu$4$1$17$1(model);
                $composer.updateRememberedValue(modelRef17);
            }
            // These four actions come fresh from the provider on each composition, so their
            // identity is whatever the provider returns each time.
            final Function1 onSystemPanel = this.systemPanelProvider;
            final Function0 onSystemWifi = (Function0) onSystemPanel.invoke(SystemPanel.Wifi);
            final Function0 onSystemBluetooth = (Function0) onSystemPanel.invoke(SystemPanel.Bluetooth);
            final Function0 onSystemDoNotDisturb = (Function0) onSystemPanel.invoke(SystemPanel.DoNotDisturb);
            final Function0 onSystemAudio = (Function0) onSystemPanel.invoke(SystemPanel.AudioOutput);
            modelChanged = $composer.changedInstance(model);
            Object modelRef18 = $composer.rememberedValue();
            if (modelChanged || modelRef18 == empty) {
                modelRef18 = new PauseMenuKt$PauseMenu$4$1$18$1(model);
                $composer.updateRememberedValue(modelRef18);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef19 = $composer.rememberedValue();
            if (modelChanged || modelRef19 == empty) {
                modelRef19 = new PauseMenuKt$PauseMenu$4$1$19$1(model);
                $composer.updateRememberedValue(modelRef19);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef20 = $composer.rememberedValue();
            if (modelChanged || modelRef20 == empty) {
                modelRef20 = new PauseMenuKt$PauseMenu$4$1$20$1(model);
                $composer.updateRememberedValue(modelRef20);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef21 = $composer.rememberedValue();
            if (modelChanged || modelRef21 == empty) {
                modelRef21 = new PauseMenuKt$PauseMenu$4$1$21$1(model);
                $composer.updateRememberedValue(modelRef21);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef22 = $composer.rememberedValue();
            if (modelChanged || modelRef22 == empty) {
                modelRef22 = new PauseMenuKt$PauseMenu$4$1$22$1(model);
                $composer.updateRememberedValue(modelRef22);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef23 = $composer.rememberedValue();
            if (modelChanged || modelRef23 == empty) {
                modelRef23 = new PauseMenuKt$PauseMenu$4$1$23$1(model);
                $composer.updateRememberedValue(modelRef23);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef24 = $composer.rememberedValue();
            if (modelChanged || modelRef24 == empty) {
                modelRef24 = new PauseMenuKt$PauseMenu$4$1$24$1(model);
                $composer.updateRememberedValue(modelRef24);
            }
            // Handlers 21 to 24 are grouped, in this order, into one RecentHandlers value instead
            // of being passed one by one.
            final RecentHandlers recent = new RecentHandlers((Function1) modelRef21, (Function1) modelRef22, (Function1) modelRef23, (Function1) modelRef24);
            modelChanged = $composer.changedInstance(model);
            Object modelRef25 = $composer.rememberedValue();
            if (modelChanged || modelRef25 == empty) {
                modelRef25 = new PauseMenuKt$PauseMenu$4$1$25$1(model);
                $composer.updateRememberedValue(modelRef25);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef26 = $composer.rememberedValue();
            if (modelChanged || modelRef26 == empty) {
                modelRef26 = new PauseMenuKt$PauseMenu$4$1$26$1(model);
                $composer.updateRememberedValue(modelRef26);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef27 = $composer.rememberedValue();
            if (modelChanged || modelRef27 == empty) {
                modelRef27 = new PauseMenuKt$PauseMenu$4$1$27$1(model);
                $composer.updateRememberedValue(modelRef27);
            }
            modelChanged = $composer.changedInstance(model);
            Object modelRef28 = $composer.rememberedValue();
            if (modelChanged || modelRef28 == empty) {
                modelRef28 = new PauseMenuKt$PauseMenu$4$1$28$1(model);
                $composer.updateRememberedValue(modelRef28);
            }
            // Both nearby handlers are remembered before the gate is checked. Their slots
            // therefore exist whether or not the feature is on, and toggling it does not shift
            // later slots.
            modelChanged = $composer.changedInstance(model);
            Object nearbyRemembered = $composer.rememberedValue();
            if (modelChanged || nearbyRemembered == empty) {
                nearbyRemembered = new ModelActionLambda(model, 2);
                $composer.updateRememberedValue(nearbyRemembered);
            }
            final boolean nearbyRoomEnabled = this.nearbyRoomEnabled;
            final NearbyRoomPage nearbyRoom = this.nearbyRoom;
            // Example: nearbyRoomEnabled true with a null nearbyRoom gives null here and for the
            // alternate action, so both are hidden.
            Function0 nearbyAction = nearbyRoomEnabled && nearbyRoom != null ? (Function0) nearbyRemembered : null;
            modelChanged = $composer.changedInstance(model);
            Object nearbyAltRemembered = $composer.rememberedValue();
            if (modelChanged || nearbyAltRemembered == empty) {
                nearbyAltRemembered = new ModelActionLambda(model, 3);
                $composer.updateRememberedValue(nearbyAltRemembered);
            }
            Function0 nearbyAltAction = nearbyRoomEnabled && nearbyRoom != null ? (Function0) nearbyAltRemembered : null;
            final Function0 onClose = this.onClose;
            // Keyed on both model and onClose. The non-short-circuit | makes both checks run each
            // time, which matters because each comparison reads its own slot.
            boolean closeChanged = $composer.changedInstance(model) | $composer.changed(onClose);
            Object closeWithModel = $composer.rememberedValue();
            if (closeChanged || closeWithModel == empty) {
                closeWithModel = new SwitchLambda2(18, model, onClose);
                $composer.updateRememberedValue(closeWithModel);
            }
            final AppNavigator navigator = this.navigator;
            // Navigation handlers depend on onClose and the navigator, not on the model, so a new
            // model leaves them in place.
            boolean navigatorChanged = $composer.changed(onClose) | $composer.changedInstance(navigator);
            Object navigatorAction0 = $composer.rememberedValue();
            if (navigatorChanged || navigatorAction0 == empty) {
                // The two navigation handlers differ only by the selector 0 or 1; both capture
                // onClose and navigator.
                navigatorAction0 = new NavigateAction(onClose, navigator, 0);
                $composer.updateRememberedValue(navigatorAction0);
            }
            navigatorChanged = $composer.changed(onClose) | $composer.changedInstance(navigator);
            Object navigatorAction1 = $composer.rememberedValue();
            if (navigatorChanged || navigatorAction1 == empty) {
                navigatorAction1 = new NavigateAction(onClose, navigator, 1);
                $composer.updateRememberedValue(navigatorAction1);
            }
            // All arguments are positional and many share a type, so a swapped Function0 or
            // Function1 still compiles but wires the wrong control. Every handler remembered above
            // is used once here, with handlers 21 to 24 passed through recent.
            OverLauncherPauseActions actions = new OverLauncherPauseActions((Function1) modelRef1, onClose, (Function2) modelRef2, (Function1) closeWithModel, (Function1) modelRef3, (Function1) modelRef4, (Function1) modelRef9, (Function1) modelRef10, (Function0) modelRef12, (Function1) modelRef14, retroSignInAction, onSystemWifi, onSystemBluetooth, (Function0) modelRef25, (Function1) modelRef26, (Function0) modelRef27, (Function2) modelRef28, onSystemDoNotDisturb, onSystemAudio, nearbyAction, nearbyAltAction, (Function0) navigatorAction0, (Function1) modelRef18, (Function0) modelRef19, (Function0) modelRef20, recent, (Function0) navigatorAction1, (Function1) modelRef5, (Function2) modelRef6, (Function0) modelRef7, (Function0) modelRef8, (Function1) modelRef11, null, null, steamSignInAction, (Function0) modelRef17, (Function0) modelRef13, 0, 3, null);
            $composer.startReplaceGroup(-1156384838);
            // The same inspectionMode local is read for both the gateway lookup and the provider
            // lookup.
            final CompositionLocal inspectionLocal = DefaultsHolder4.inspectionMode;
            Object gatewayValue;
            // No gateway is looked up while inspectionMode reads true or while DebugFlag.current
            // is null; in either case the overlay gets no notifications.
            if (((Boolean) $composer.consume(inspectionLocal)).booleanValue() || DebugFlag.current == null) {
                $composer.endGroup(false);
                gatewayValue = null;
            } else {
                // Otherwise the gateway is resolved from the current Koin scope, and a different
                // scope instance triggers resolution again.
                Scope scope = CurrentScope.get($composer);
                boolean scopeChanged = $composer.changed(scope);
                gatewayValue = $composer.rememberedValue();
                if (scopeChanged || gatewayValue == empty) {
                    gatewayValue = StringFormatter.resolve(KClassRef.factory, NotificationsGateway.class, scope, null, $composer);
                }
                $composer.endGroup(false);
            }
            NotificationsGateway gateway = (NotificationsGateway) gatewayValue;
            PauseNotifications notifications;
            // Without a gateway the whole provider lookup is skipped, so the chat provider is
            // never resolved.
            if (gateway == null) {
                $composer.startReplaceGroup(703878051);
                $composer.endGroup(false);
                notifications = null;
            } else {
                $composer.startReplaceGroup(703878052);
                $composer.startReplaceGroup(-1884520221);
                ChatProvider provider;
                // In inspection mode the binding still runs, but with a null provider.
                if (((Boolean) $composer.consume(inspectionLocal)).booleanValue()) {
                    $composer.endGroup(false);
                    provider = null;
                } else {
                    Scope scope = CurrentScope.get($composer);
                    boolean scopeChanged = $composer.changed(scope);
                    Object providerValue = $composer.rememberedValue();
                    if (scopeChanged || providerValue == empty) {
                        // Looks up the ChatProvider registered under the device-notifications
                        // qualifier and remembers it until the scope instance changes.
                        DefinitionQualifier qualifier = new DefinitionQualifier("device-notifications");
                        providerValue = (ChatProvider) scope.get(KClassRef.factory.getOrCreateKotlinClass(ChatProvider.class), qualifier);
                        $composer.updateRememberedValue(providerValue);
                    }
                    provider = (ChatProvider) providerValue;
                    $composer.endGroup(false);
                }
                // The gateway is non-null here, while the provider may be null.
                notifications = PauseNotificationsBindingKt.bindPauseNotifications(gateway, provider, $composer, 4);
                $composer.endGroup(false);
            }
            // Hands over the snapshot, the actions, the slots and the possibly null notifications;
            // the remaining nulls and numbers are passed as given.
            OverLauncherPauseContentKt.OverLauncherPauseContent(ui, actions, this.slots, null, notifications, null, $composer, 0, 40);
        }
        return Unit.INSTANCE;
    }
}
