/*
 * Carries out one of thirty callback actions, chosen by the int kind fixed at construction,
 * against the stored arg and the value passed to invoke. Each branch casts arg and the call value
 * to the types it needs. Some branches update a shared state holder through a compare-and-set
 * retry loop, some return an edited copy of a settings object, some register or show something and
 * return a handle for disposal, some write text into a ComposeState2, and some set layer
 * properties. Any kind outside 0 to 28 runs the default branch, which treats arg as predictive
 * back state. If a kind is paired with an arg of the wrong type, the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.hardware.display.DisplayManager;
import android.net.NetworkRequest;
import android.util.DisplayMetrics;
import android.view.Display;

import com.k2.consolelauncher.core.domain.DeviceNotification;
import com.k2.consolelauncher.core.domain.NotificationTask;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.ProgressInfo;
import com.k2.consolelauncher.core.domain.StaticKt;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.IdentityRef;
import com.k2.consolelauncher.core.model.MixCanvasSize;
import com.k2.consolelauncher.core.model.MixImageSettings;
import com.k2.consolelauncher.core.model.MixVerticalMode;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.model.PauseGameProgress;
import com.k2.consolelauncher.core.presentation.PredictiveBackEdge;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.PackPaddingKt$packInnerPadding$1$1$1$1;
import com.k2.consolelauncher.core.presentation.networkmonitor.NetworkMonitor;
import com.k2.consolelauncher.core.presentation.networkmonitor.NetworkMonitorKt$InternetReconnectListener$lambda$2$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPrompt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsRoute;
import com.k2.consolelauncher.core.presentation.pause.ManualViewerModel;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseManualViewerKt$PauseManualPage$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFocusEntry;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingTouchEntryKt;
import com.k2.consolelauncher.notifications.NotificationStore;
import com.k2.consolelauncher.pauseoverlay.PauseAccessibilityService;
import com.k2.consolelauncher.settings.presentation.media.MediaImportState;
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsActions;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel;
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImportProgress;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;
import com.k2.consolelauncher.shortcuts.domain.ids.StoredHeaderIds;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlayerChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

/**
 * One instance serves one purpose, set by kind. The UnaryCallback contract lets callers treat
 * every variant alike and just pass the single value to invoke.
 */
public final class ActionDispatcher2 implements UnaryCallback {
    /**
     * Selects the switch branch in invoke. It never changes after construction.
     */
    public final int kind;
    /**
     * The context object for the chosen kind, such as a view model, a state holder or a value to
     * copy into a result. Each branch casts it to its own type.
     */
    public final Object arg;

    /**
     * This constructor stores kind and obj as arg.
     */
    public ActionDispatcher2(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 18 keeps this at 0 when the range is zero, so the step count is zero instead of the
        // result of a division by zero.
        float f = 0.0f;
        UnitValue unitValue = UnitValue.INSTANCE;
        // This is returned as null when case 19 finds no display, and after the failure call in
        // case 22.
        Object result = null;
        Object obj2 = this.arg;
        switch (this.kind) {
            case 0:
                EsdeMediaImportProgress esdeMediaImportProgress = (EsdeMediaImportProgress) obj;
                MediaImportViewModel mediaImportViewModel = (MediaImportViewModel) obj2;
                CounterState counterState = mediaImportViewModel.state;
                Object value;
                MediaImportState mediaImportState;
                // Compare-and-set retry loop: it reads the current state and builds a replacement
                // from it. If another writer changed the value before compareAndSet, the loop
                // reads again and rebuilds. An existing InProgress is copied with the new progress
                // and keeps its other field. Any other state is replaced by a new InProgress that
                // holds only the progress.
                do {
                    value = counterState.getValue();
                    mediaImportState = (MediaImportState) value;
                    if (mediaImportState instanceof MediaImportState.InProgress) {
                        mediaImportState = MediaImportState.InProgress.copy$default((MediaImportState.InProgress) mediaImportState, esdeMediaImportProgress, false, 2);
                    } else {
                        mediaImportState = new MediaImportState.InProgress(esdeMediaImportProgress, false, 2, null);
                    }
                } while (!counterState.compareAndSet(value, mediaImportState));
                return unitValue;
            case 1:
                ShortcutMetadata shortcutMetadata = (ShortcutMetadata) obj;
                StoredHeaderIds storedHeaderIds = (StoredHeaderIds) obj2;
                SerialCodec serialCodec = StaticKt.sharedLazy;
                // Serializes the ids to a string with the shared codec and returns the metadata
                // with that string stored under the "gameIds" extra.
                return ShortcutMetadataKt.withExtra(shortcutMetadata, "gameIds", serialCodec.encodeToString((ValueSerializer) StoredHeaderIds.Companion.serializer(), storedHeaderIds));
            case 2:
                MixImageSettings mixImageSettings = (MixImageSettings) obj;
                MixCanvasSize mixCanvasSize = (MixCanvasSize) obj2;
                // The mask 495 is binary 111101111. Only bit 4 is clear, so only the fifth
                // argument, the canvas size, replaces the current value. Every other field is kept
                // from mixImageSettings.
                return MixImageSettings.copy$default(mixImageSettings, false, false, false, false, mixCanvasSize, null, null, false, null, 495);
            case 3:
                MixImageSettings mixImageSettings2 = (MixImageSettings) obj;
                MixVerticalMode mixVerticalMode = (MixVerticalMode) obj2;
                // The mask 255 sets bits 0 to 7 and leaves bit 8 clear, so only the ninth
                // argument, the vertical mode, is applied.
                return MixImageSettings.copy$default(mixImageSettings2, false, false, false, false, null, null, null, false, mixVerticalMode, 255);
            case 4:
                Dialog dialog = (ComposeDialog) obj2;
                dialog.show();
                // The dialog is already showing at this point. The returned DisposeAction holds
                // the dialog for the caller to use later.
                return new DisposeAction(dialog, 12);
            case 5:
                CompletionSink completionSink = (CompletionSink) obj2;
                // Completes the sink with null.
                completionSink.complete(null);
                return unitValue;
            case 6:
                ImageState imageState = (ImageState) obj;
                ((StateHolder3) obj2).initialState.setValue(imageState);
                return unitValue;
            case 7:
                NodePair nodePair = (NodePair) obj;
                ReferenceKey referenceKey = (ReferenceKey) obj2;
                // Compares by reference with ==, not equals. The result is true only when the
                // pair's second node is this exact key object.
                return Boolean.valueOf(nodePair.second == referenceKey);
            case 8:
                NetworkMonitor networkMonitor = (NetworkMonitor) obj2;
                // 12 is NET_CAPABILITY_INTERNET
                NetworkRequest build = new NetworkRequest.Builder().addCapability(12).build();
                // Registers the monitor's callback for networks that provide internet. The
                // returned handle captures the monitor, so the registration is tied to the
                // handle's disposal.
                networkMonitor.connectivityManager.registerNetworkCallback(build, networkMonitor.networkCallback);
                return new NetworkMonitorKt$InternetReconnectListener$lambda$2$0$$inlined$onDispose$1(networkMonitor);
            case 9:
                NotificationAccessPrompt notificationAccessPrompt = (NotificationAccessPrompt) obj2;
                // Asks the gateway to check notification access again.
                notificationAccessPrompt.gateway.refreshAccess();
                return unitValue;
            case 10:
                ProgressInfo progressInfo = (ProgressInfo) obj;
                NotificationTask notificationTask = (NotificationTask) obj2;
                StateSource progressSource = notificationTask.progress;
                CounterState counterState2;
                Object value2;
                do {
                    // The new value does not depend on the old one. The loop only retries until
                    // its compareAndSet succeeds, and the last progress written wins.
                    counterState2 = (CounterState) progressSource;
                    value2 = counterState2.getValue();
                } while (!counterState2.compareAndSet(value2, progressInfo));
                return unitValue;
            case 11:
                DeviceNotification deviceNotification = (DeviceNotification) obj;
                NotificationStore notificationStore = (NotificationStore) obj2;
                Set hiddenPackages = (Set) notificationStore.hiddenPackages.getValue();
                String str = deviceNotification.packageName;
                // Returns true to keep the notification. It returns false if its package is
                // hidden, or if it is a media notification from a package that is currently
                // playing. For example, a media notification from a playing package gives false,
                // and the same notification from a package that is not playing gives true.
                return Boolean.valueOf(!(hiddenPackages.contains(str)
                        || deviceNotification.media && ((Set) notificationStore.playingPackages.getValue()).contains(str)));
            case 12:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) obj2;
                NotificationsGateway notificationsGateway = notificationsViewModel.notifications;
                // The access refresh runs before the overlay check, so both reflect the current
                // permission state.
                notificationsGateway.refreshAccess();
                CounterState counterState3 = notificationsViewModel.overlayGrantedFlow;
                Boolean overlayGranted = Boolean.valueOf(notificationsGateway.canDrawOverlays());
                counterState3.set(null, overlayGranted);
                // Settings are opened again only when the user is returning from a settings visit
                // and overlay permission is now granted.
                if (notificationsViewModel.awaitingSettingsReturn && (Boolean) counterState3.getValue()) {
                    notificationsViewModel.systemSettings.open(new SettingsIntentFactory(17));
                }
                // The flag is cleared on every path, so one return from settings can trigger at
                // most one follow-up open.
                notificationsViewModel.awaitingSettingsReturn = false;
                return unitValue;
            case 13:
                NotificationsActions notificationsActions = (NotificationsActions) obj2;
                notificationsActions.onTurnOn.invoke();
                return unitValue;
            case 14:
                FeatureSource featureSource = (FeatureSource) obj2;
                ElementRegistry elementRegistry = (ElementRegistry) obj;
                // Copies the source's extras into the registry as a List. The cast fails if extras
                // is not a list.
                elementRegistry.extras = (List) featureSource.extras;
                return unitValue;
            case 15:
                FocusInfo focusInfo = (FocusInfo) obj;
                OnboardingFocusEntry onboardingFocusEntry = (OnboardingFocusEntry) obj2;
                TouchEntryDefaults touchEntryDefaults = OnboardingTouchEntryKt.touchEntryDefaults;
                // Mirrors the current focus state into the entry on every focus change.
                onboardingFocusEntry.focused = focusInfo.isFocused();
                return unitValue;
            case 16:
                // Passes the call value to each registered listener together with that listener's
                // own data, in list order.
                for (ListenerEntry listenerEntry : (ArrayList<ListenerEntry>) ((ListenerRegistry) obj2).listeners) {
                    listenerEntry.callback.handle(obj, listenerEntry.data);
                }
                return unitValue;
            case 17:
                LayerScope layerScope = (LayerScope) obj;
                // Clipping is turned on before the padded layer is applied.
                layerScope.setClipEnabled(true);
                layerScope.withLayer(new PackPaddingKt$packInnerPadding$1$1$1$1((Rect2) obj2));
                return unitValue;
            case 18:
                float floatValue = ((Float) obj).floatValue();
                ValueSyncAction valueSyncAction = (ValueSyncAction) obj2;
                ViewModelHolder viewModelHolder = valueSyncAction.dragState;
                int range = viewModelHolder.getRange();
                if (range != 0) {
                    // Converts drag distance into whole steps. For example, a drag of 45 over a
                    // range of 20 gives 2.25, which rounds to 2. That is added to the current
                    // thumb value, and the sum is snapped before it is stored.
                    f = floatValue / range;
                }
                int roundToInt = RoundingUtil.roundToInt(f);
                viewModelHolder.sliderValue.set(viewModelHolder.snapToStep(((AnimatableInt) viewModelHolder.thumbState.value).current() + roundToInt));
                return unitValue;
            case 19:
                int intValue = ((Integer) obj).intValue();
                PauseAccessibilityService pauseAccessibilityService = (PauseAccessibilityService) obj2;
                // The call value is a display id. If no display has that id, the result stays
                // null.
                Display display = ((DisplayManager) pauseAccessibilityService.displayManagerLazy.getValue()).getDisplay(intValue);
                if (display != null) {
                    Integer[] numArr = new Integer[4];
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Uses the real metrics of the display. The list holds, in order, the width in
                    // pixels, the height in pixels, the density in dpi and the rotation.
                    display.getRealMetrics(displayMetrics);
                    numArr[0] = Integer.valueOf(displayMetrics.widthPixels);
                    numArr[1] = Integer.valueOf(displayMetrics.heightPixels);
                    numArr[2] = Integer.valueOf(displayMetrics.densityDpi);
                    numArr[3] = Integer.valueOf(display.getRotation());
                    result = CollectionFactory.listOf((Object[]) numArr);
                }
                return result;
            case 20:
                ComposeState2 composeState2 = (ComposeState2) obj;
                PauseRecentUnlock pauseRecentUnlock = (PauseRecentUnlock) obj2;
                // Appends text such as "Title, Game, Label", the unlock, the game and the source
                // label joined by commas.
                ActionHelper.append(composeState2, pauseRecentUnlock.title + ", " + pauseRecentUnlock.gameTitle + ", " + pauseRecentUnlock.source.label);
                return unitValue;
            case 21:
                ComposeState2 composeState22 = (ComposeState2) obj;
                PauseGameProgress pauseGameProgress = (PauseGameProgress) obj2;
                // Appends text such as "Title, 3 / 10", the earned and total counts separated by a
                // slash.
                ActionHelper.append(composeState22, pauseGameProgress.title + ", " + pauseGameProgress.earned + " / " + pauseGameProgress.total);
                return unitValue;
            case 22:
                PauseTransition pauseTransition = (PauseTransition) obj2;
                ComposeState2 composeState24 = (ComposeState2) obj;
                Set sectionKeys = PauseDashboardKt.sectionKeys;
                KProperty[] delegatedProperties = PauseMotionKt.$$delegatedProperties;
                String content;
                // Maps the transition to a text label. The singletons give "None" or "CrossFade".
                // Open and Close give the card name after a prefix, for example "Open:X". Slide
                // gives "Slide:forward" or "Slide:backward". Any other subtype goes to the failure
                // call.
                if (pauseTransition.equals(PauseTransition.None.INSTANCE)) {
                    content = "None";
                } else if (pauseTransition.equals(PauseTransition.CrossFade.INSTANCE)) {
                    content = "CrossFade";
                } else if (pauseTransition instanceof PauseTransition.Open) {
                    content = StringOps.join("Open:", ((PauseTransition.Open) pauseTransition).card.name());
                } else if (pauseTransition instanceof PauseTransition.Close) {
                    content = StringOps.join("Close:", ((PauseTransition.Close) pauseTransition).card.name());
                } else if (pauseTransition instanceof PauseTransition.Slide) {
                    content = "Slide:".concat(((PauseTransition.Slide) pauseTransition).forward ? "forward" : "backward");
                } else {
                    CoroutineErrors.fail();
                    return result;
                }
                StateKey transitionLabel = PauseMotionKt.transitionLabel;
                KProperty kProperty = PauseMotionKt.$$delegatedProperties[0];
                // Stores the label under the transition label key of the compose state.
                composeState24.put(transitionLabel, content);
                return unitValue;
            case 23:
                ManualViewerModel manualViewerModel = (ManualViewerModel) obj2;
                // Does nothing right away. It only returns a handle that captures the manual
                // viewer model.
                return new PauseManualViewerKt$PauseManualPage$lambda$1$0$$inlined$onDispose$1(manualViewerModel);
            case 24:
                PauseFriend pauseFriend = (PauseFriend) obj;
                AchievementsBrowserHost achievementsBrowserHost = (AchievementsBrowserHost) obj2;
                IdentityRef identityRef = pauseFriend.profileWith;
                if (identityRef != null) {
                    IdentityRef matchedRef;
                    // Only a profile with provider id "ra" leads to navigation. A friend without a
                    // profile, or with another provider, is ignored.
                    if (identityRef.providerId.equals("ra")) {
                        matchedRef = identityRef;
                    } else {
                        matchedRef = null;
                    }
                    if (matchedRef != null) {
                        String str2 = pauseFriend.key;
                        // The route opens that friend's profile by identity key, name and avatar.
                        // The second argument is "friend:" followed by the friend's own key, which
                        // is separate from the identity key.
                        achievementsBrowserHost.navigateToRoute(new AchievementsRoute.Profile(new AchievementsSubject(identityRef.key, pauseFriend.name, pauseFriend.avatarUrl)), "friend:".concat(str2));
                        return unitValue;
                    }
                    return unitValue;
                }
                return unitValue;
            case 25:
                int intValue2 = ((Integer) obj).intValue();
                PauseRecentActions pauseRecentActions = (PauseRecentActions) obj2;
                // Builds the key "recent:" plus the user id of the player at the given index. An
                // index outside the list throws from get.
                return "recent:".concat(((RecentPlayerUi) pauseRecentActions.players.get(intValue2)).userId);
            case 26:
                ComposeState2 composeState23 = (ComposeState2) obj;
                PlayerChoice playerChoice = (PlayerChoice) obj2;
                // Appends the player choice's selected value to the compose state.
                ActionHelper.appendValue(composeState23, playerChoice.selected);
                return unitValue;
            case 27:
                int intValue3 = ((Integer) obj).intValue();
                EnumDescriptor enumDescriptor3 = (EnumDescriptor) obj2;
                // Produces text such as "name: serialName" for the element at the given index of
                // the descriptor.
                return enumDescriptor3.elementName(intValue3) + ": " + enumDescriptor3.getElementDescriptor(intValue3).serialName();
            case 28:
                InterfaceProxy interfaceProxy = (InterfaceProxy) obj2;
                ElementRegistry elementRegistry2 = (ElementRegistry) obj;
                // Describes a two-field structure: "type" as a string, and "value" as a
                // polymorphic descriptor named after the proxied type. For a type Foo, the name is
                // "kotlinx.serialization.Polymorphic<Foo>".
                elementRegistry2.registerElement("type", DispatcherProvider2.stringSerializer);
                elementRegistry2.registerElement("value", IdGenerator.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + interfaceProxy.type.getSimpleName() + ">", StringKindSerializer.INSTANCE, new EnumDescriptor[0]));
                // The extras list is reset to the empty list.
                elementRegistry2.extras = EmptyListHolder.INSTANCE;
                return unitValue;
            default:
                PredictiveBackPopState predictiveBackPopState = (PredictiveBackPopState) obj2;
                LayerScope layerScope2 = (LayerScope) obj;
                // A progress of zero or less leaves the layer untouched.
                float progress = predictiveBackPopState.progress.getFloatValue();
                if (progress > 0.0f) {
                    // Scale down slightly and shift away from the back edge as the gesture progresses.
                    float scale = 1.0f - 0.100000024f * progress;
                    layerScope2.setScaleX(scale);
                    layerScope2.setScaleY(scale);
                    // The direction is +1 when the gesture comes from the left edge and -1 for any
                    // other edge. The shift grows to 8 dp times the progress, so at density 2 and
                    // progress 0.5 from the left the shift is +8 px.
                    float direction = (PredictiveBackEdge) predictiveBackPopState.edge.getValue() != PredictiveBackEdge.Left ? -1.0f : 1.0f;
                    layerScope2.setTranslationX(layerScope2.densityScope.getDensity() * 8.0f * direction * progress);
                }
                return unitValue;
        }
    }

    /**
     * Same fields as the first constructor, but with the arguments in the order arg, kind.
     */
    public ActionDispatcher2(Object obj, int kind) {
        this.kind = kind;
        this.arg = obj;
    }
}
