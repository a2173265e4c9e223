/*
 * Turns one object into many small callbacks: the constructor stores a case number and two values,
 * and each invoke() call casts both values to the types that case expects and then runs that case.
 * Most cases forward to a view model, callback or service and return the shared unit value. Others
 * compute and return a result: a dim look, a name-alias map, providers, a measurement, a folder
 * entry, a popup placement or a message. Because of the casts, a case number only works with
 * values of the matching types, and a mismatch throws ClassCastException when invoke() runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.ActiveDisplayTrackerKt;
import com.k2.consolelauncher.core.domain.DeviceNotification;
import com.k2.consolelauncher.core.domain.DisplaySettingsManager;
import com.k2.consolelauncher.core.domain.InsetsHold;
import com.k2.consolelauncher.core.domain.ModalWindows;
import com.k2.consolelauncher.core.domain.NotificationTask;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord;
import com.k2.consolelauncher.core.model.DisplayContent;
import com.k2.consolelauncher.core.model.DisplayProfile;
import com.k2.consolelauncher.core.model.DisplayStableIdAndroidKt;
import com.k2.consolelauncher.core.model.HomeOrientationKt;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.model.StableDisplayId;
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.notifications.NotificationEntry;
import com.k2.consolelauncher.core.presentation.notifications.NotificationListKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationStack;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.domain.TopDimLook;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoEnvironment;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoEnvironmentSource;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo;
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel;
import com.k2.consolelauncher.market.MarketActions;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.notifications.di.NotificationsModuleKt;
import com.k2.consolelauncher.notifications.popup.PopupAnchor;
import com.k2.consolelauncher.notifications.popup.PopupPlacement;
import com.k2.consolelauncher.notifications.popup.ShownDisplay;
import com.k2.consolelauncher.scraper.data.ScraperImage;
import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;
import com.k2.consolelauncher.shortcuts.data.mix.MixFolders;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuRouteKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.themes.data.IconPack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Runs one of several actions over two captured values, chosen by index.
public final class LambdaDispatcher2 implements NullaryCallback {
    /**
     * Selects the branch in invoke(); any value outside 0 to 28 falls through to the default
     * branch.
     */
    public final int index;

    /**
     * First captured value, cast per branch; several branches treat it as the receiver, such as a
     * view model or a callback.
     */
    public final Object first;

    /**
     * Second captured value, cast per branch; it is usually the argument or collaborator passed to
     * the first.
     */
    public final Object second;

    /**
     * Only stores the three values, so the types are checked when invoke() runs, not when the
     * object is built.
     */
    public LambdaDispatcher2(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Each call runs its branch again from the start, so the side effects of a branch repeat on
     * every call.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        // Shared empty map, returned by branch 6 when no aliases were found and passed to the
        // registry in branch 9.
        Map map = EmptyMapHolder.EMPTY_MAP;
        // Counter for branch 22; branch 21 also reads it while it is still zero.
        int i = 0;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0:
                ScopeHolder2 holder = (ScopeHolder2) first;
                ScopeTask scopeTask = (ScopeTask) second;
                // Hands the task's job to the holder's own handler, with the holder passed along
                // as the launch scope.
                holder.handler.launch(holder, (TaskHandle) scopeTask.job);
                return unitValue;
            case 1:
                ThemePackViewModel themePackViewModel = (ThemePackViewModel) first;
                UrlLauncher urlLauncher = (UrlLauncher) second;
                // The button sound plays and the external launch is marked before the fixed
                // address is opened.
                themePackViewModel.soundEffects.playButton();
                themePackViewModel.markExternalLaunch.invoke();
                urlLauncher.open("https://repo.example/launcher/tree/main/themes");
                return unitValue;
            case 2:
                ((ThemePackViewModel) first).applyIconPack((IconPack) second);
                return unitValue;
            case 3:
                // Wraps the navigation request in a launch block and starts it through the helper,
                // leaving both null arguments to its defaults.
                ComposeUtilsKt.asyncInScopeWithDefaults((LaunchScope) first, null, null, new LaunchBlock((NavigationRequest) second, null, 12), 3);
                return unitValue;
            case 4:
                AnimatableFloat primary = (AnimatableFloat) first;
                AnimatableFloat secondary = (AnimatableFloat) second;
                LocalUse localUse = InfoScreenKt.focusedArtState;
                // Both progress values are read as floats; the result keeps three values in the
                // order the constructor takes them.
                float primaryProgress = ((Number) primary.value()).floatValue();
                float secondaryProgress = ((Number) secondary.value()).floatValue();
                // Example with both progresses at 0.5: min(0.5, 0.65) = 0.5, max(0.4, 0.3) = 0.4,
                // and min(0.675, 0.8) = 0.675. With both at 0, the result is 1, 0 and 1.
                return new TopDimLook(Math.min(1.0f - primaryProgress, 1.0f - secondaryProgress * 0.7f), Math.max(primaryProgress * 0.8f, secondaryProgress * 0.6f), Math.min(1.0f - (primaryProgress * 0.65f), 1.0f - (secondaryProgress * 0.39999998f)));
            case 5:
                OnceFlag onceFlag = (OnceFlag) first;
                InsetsHold insetsHold = (InsetsHold) second;
                // The flag makes this release count once, however often the callback runs.
                if (!onceFlag.fired) {
                    onceFlag.fired = true;
                    int remaining = insetsHold.holdCount - 1;
                    insetsHold.holdCount = remaining;
                    // Only the release that brings the hold count to exactly zero marks the
                    // pending state true. Later releases through other flags go below zero and do
                    // not set it again.
                    if (remaining == 0) {
                        insetsHold.pending.setValue(Boolean.TRUE);
                    }
                }
                return unitValue;
            case 6:
                ElementDescriptor descriptor = (ElementDescriptor) first;
                SerialCodec serialCodec = (SerialCodec) second;
                // Maps each alias name to the index of the element that declares it, keeping
                // insertion order.
                Map linkedHashMap = new LinkedHashMap();
                DescriptorSource descriptorSource = serialCodec.config;
                // Checks the descriptor's kind before any annotation is read.
                CoreUtils.checkKindSupported(serialCodec, descriptor);
                int elementCount = descriptor.elementCount();
                for (int element = 0; element < elementCount; element++) {
                    Iterable elementAnnotations = descriptor.getElementAnnotations(element);
                    ArrayList aliases = new ArrayList();
                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof NameAlias) {
                            aliases.add(annotation);
                        }
                    }
                    // When an element has several alias annotations, only the last one counts.
                    NameAlias nameAlias = (NameAlias) CollectionUtils.lastOrNull(aliases);
                    if (nameAlias != null) {
                        String[] names = nameAlias.names();
                        // A null names array is treated as empty, so that element adds nothing.
                        if (names == null) {
                            names = new String[0];
                        }
                        for (String name : names) {
                            // The error message says "enum value" for enum descriptors and
                            // "property" for everything else.
                            String kindLabel = Objects2.equal(descriptor.getKind(), ElementKind.ENUM) ? "enum value" : "property";
                            // Example: if element 0 declares "a" and element 1 also declares "a",
                            // this lookup finds index 0 and the throw names both elements.
                            if (linkedHashMap.containsKey(name)) {
                                throw new NamedMessage("The suggested name '" + name + "' for " + kindLabel + ' ' + descriptor.getElementName(element) + " is already one of the names for " + kindLabel + ' ' + descriptor.getElementName(((Number) ListUtils.getValue(linkedHashMap, name)).intValue()) + " in " + descriptor);
                            }
                            linkedHashMap.put(name, Integer.valueOf(element));
                        }
                    }
                }
                // Returns the shared empty map instead of an empty new one when no element
                // declared an alias.
                return linkedHashMap.isEmpty() ? map : linkedHashMap;
            case 7:
                StateHolder stateHolder = (StateHolder) first;
                ScopeFlowHolder scopeFlowHolder = (ScopeFlowHolder) second;
                // Reads the current content and the current source value once, so the provider is
                // built from a snapshot of both.
                ContentHolder2 content = (ContentHolder2) stateHolder.getValue();
                ValueSource2 source = (ValueSource2) scopeFlowHolder.scope.flow.getValue();
                return new LazyItemProvider(scopeFlowHolder, content, new ValuePair(source, content));
            case 8:
                StateHolder viewModelStateHolder = (StateHolder) first;
                ViewModelHolder viewModelHolder = (ViewModelHolder) second;
                // Works like branch 7 but takes the source from the holder's source-state
                // reference rather than from a flow.
                ViewModelState viewModelState = (ViewModelState) viewModelStateHolder.getValue();
                ValueSource2 viewModelSource = (ValueSource2) ((StateHolderRef) viewModelHolder.scope.sourceState).getValue();
                return new ViewModelResult(viewModelHolder, viewModelState, new ValuePair(viewModelSource, viewModelState));
            case 9:
                return new StateRegistry((ScopeParams) first, map, (FlowParams) second);
            case 10:
                ((PlatformSettingsViewModel) first).updateAll((String) second, new MultiStepMapper(18), new MultiStepMapper(19));
                return unitValue;
            case 11:
                ResumeResetSuppressor suppressor = (ResumeResetSuppressor) first;
                FileChooser fileChooser = (FileChooser) second;
                // Suppression is turned on before the chooser opens, and this branch never turns
                // it off.
                suppressor.setSuppressed(true);
                // The chooser only offers files of the JSON MIME type.
                fileChooser.open(new String[]{"application/json"});
                return unitValue;
            case 12:
                ((LibraryActions) first).onDeleteOverride.invoke((PlatformInfo) second);
                return unitValue;
            case 13:
                ((MutableValue) second).setValue(((WallpaperReactorGateway) first).isReactorInstalled());
                return unitValue;
            case 14:
                LogoTarget logoTarget = (LogoTarget) first;
                // The environment is read at call time and sent once; the target must be a
                // DelegatingChannel or the cast fails.
                LogoEnvironment environment = ((LogoEnvironmentSource) second).readEnvironment();
                ((DelegatingChannel) logoTarget).send(environment);
                return unitValue;
            case 15:
                ((UnaryCallback) first).invoke((LoungeTab) second);
                return unitValue;
            case 16:
                LoungeCard loungeCard = (LoungeCard) first;
                AppNavigator appNavigator = (AppNavigator) second;
                // A null card does nothing; otherwise the shortcut menu opens on the game info tab
                // for the card's key.
                if (loungeCard != null) {
                    ShortcutMenuRouteKt.openShortcutMenu(appNavigator, loungeCard.getKey(), ShortcutMenuTab.GameInfo);
                }
                return unitValue;
            case 17:
                ((MarketActions) first).onOpen.invoke((MarketAppItem) second);
                return unitValue;
            case 18:
                Measurer measurer = (Measurer) first;
                MeasureContext measureContext = (MeasureContext) second;
                // Density comes from the context before the frame clock is ticked; the timer's
                // tick result is passed to the measurer along with it.
                MeasureDensity density = IconFactoryDefault.densityOf(measureContext).density;
                measureContext.frameClock.tick();
                return measurer.measure(density, measureContext.timer.tick());
            case 19:
                ((UnaryCallback) first).invoke((ScraperImage) second);
                return unitValue;
            case 20:
                MixFolders mixFolders = (MixFolders) first;
                String folderName = (String) second;
                // Builds a folder entry for the given name with the folder factory; the result
                // must be a FolderEntry.
                return (FolderEntry) mixFolders.folderFactory.invoke(folderName);
            case 21:
                OnceFlag windowFlag = (OnceFlag) first;
                ModalWindows modalWindows = (ModalWindows) second;
                // A single flag allows each window to be closed only once, so the depth is never
                // decremented twice for it.
                ModalWindows instance = ModalWindows.INSTANCE;
                if (!windowFlag.fired) {
                    windowFlag.fired = true;
                    AtomicState depth = modalWindows.depth;
                    Object current;
                    // Retry until the decrement is applied atomically.
                    while (!depth.compareAndSet(current = depth.getValue(), ((Number) current).intValue() - 1)) {
                    }
                    AtomicState visible = modalWindows.visible;
                    // Because the counter is still zero, visibility becomes true only when the
                    // depth after the decrement is above zero. Example: depth 2 goes to 1 and
                    // stays visible, while depth 1 goes to 0 and becomes hidden.
                    Boolean anyOpen = ((Number) modalWindows.depth.getValue()).intValue() > 0 ? true : i != 0;
                    visible.update(null, anyOpen);
                }
                return unitValue;
            case 22:
                SizedList sizedList = (SizedList) first;
                NullaryCallback callback = (NullaryCallback) second;
                // The number of callback calls is the list's item count minus the source
                // snapshot's size. Example: 5 items against a snapshot of 3 gives two calls, and a
                // zero or negative difference gives none.
                int size = sizedList.items.size() - sizedList.source.snapshot().size();
                while (i < size) {
                    i++;
                    callback.invoke();
                }
                return unitValue;
            case 23:
                ((UnaryCallback) first).invoke((BuiltInSmartFolder) second);
                return unitValue;
            case 24:
                ServiceHolder serviceHolder = (ServiceHolder) first;
                Runnable0 onIdle = (Runnable0) second;
                // The idle callback runs only when the counter reads zero at this moment;
                // otherwise the call does nothing.
                if (((AtomicCounter) serviceHolder.counter).get() == 0) {
                    onIdle.invoke();
                }
                return unitValue;
            case 25:
                SoundEffects soundEffects = (SoundEffects) first;
                NotificationTask notificationTask = (NotificationTask) second;
                // The click sound plays before the task's own click action.
                soundEffects.playClick();
                notificationTask.onClick.invoke();
                return unitValue;
            case 26:
                NotificationEntry notificationEntry = (NotificationEntry) first;
                NotificationActions notificationActions = (NotificationActions) second;
                float swipeThreshold = NotificationListKt.swipeThreshold;
                // The entry has to be the collapsed variant, otherwise the cast throws.
                NotificationStack stack = ((NotificationEntry.Collapsed) notificationEntry).stack;
                UnaryCallback unaryCallback = notificationActions.onDismiss;
                Iterable items = stack.items;
                // Only clearable notifications are collected, and the dismiss callback is then
                // called with each key in stack order.
                ArrayList clearable = new ArrayList();
                for (Object item : items) {
                    if (((DeviceNotification) item).clearable) {
                        clearable.add(item);
                    }
                }
                for (DeviceNotification notification : (ArrayList<DeviceNotification>) clearable) {
                    unaryCallback.invoke(notification.key);
                }
                return unitValue;
            case 27:
                DependencyScope scope = (DependencyScope) first;
                Context context = (Context) second;
                DiModule notificationsModule = NotificationsModuleKt.notificationsModule;
                ClassFactory classFactory = ClassRegistry.factory;
                // Resolves the display tracker, the launched-game record and the display settings
                // from the scope on every call.
                ActiveDisplayTracker tracker = (ActiveDisplayTracker) scope.resolve(classFactory.getOrCreateKotlinClass(ActiveDisplayTracker.class), null, null);
                Set set = (Set) tracker.activeDisplays.state.getValue();
                DisplayManager displayManager = context.getSystemService(DisplayManager.class);
                // When no game is running, the game display id stays null.
                LaunchedGame launchedGame = (LaunchedGame) ((LaunchedGameRecord) scope.resolve(classFactory.getOrCreateKotlinClass(LaunchedGameRecord.class), null, null)).current().state.getValue();
                Integer gameDisplayId;
                if (launchedGame != null) {
                    gameDisplayId = launchedGame.displayId;
                } else {
                    gameDisplayId = null;
                }
                Point point = new Point();
                // Display 0, the default display, is used when no game display is known. If the
                // lookup returns null, the point stays at 0 by 0.
                Display gameDisplay = displayManager.getDisplay(gameDisplayId != null ? gameDisplayId.intValue() : 0);
                if (gameDisplay != null) {
                    gameDisplay.getRealSize(point);
                }
                int width = point.x;
                int height = point.y;
                int activeCount = set.size();
                // The orientation comes from the real size and is combined with the number of
                // active displays to decide whether the info screen is pinned.
                boolean isInfoScreenPinned = HomeOrientationKt.isInfoScreenPinned(HomeOrientationKt.orientationFor(width, height), activeCount, PortraitLayout.InfoScreenOnTop);
                Map displayContents = (Map) tracker.displayContents.state.getValue();
                DisplayProfile profile = ((DisplaySettingsManager) scope.resolve(classFactory.getOrCreateKotlinClass(DisplaySettingsManager.class), null, null)).findProfile(set);
                Display[] displays = displayManager.getDisplays();
                ArrayList shownDisplays = new ArrayList(displays.length);
                for (Display display : displays) {
                    // A display counts as on only when its state equals Display.STATE_ON, which is
                    // 2.
                    shownDisplays.add(new ShownDisplay(display.getDisplayId(), DisplayStableIdAndroidKt.toStableDisplayId(display), display.getState() == 2));
                }
                ArrayList infoDisplays = new ArrayList();
                for (Object candidate : shownDisplays) {
                    ShownDisplay shownDisplay = (ShownDisplay) candidate;
                    boolean isOn = shownDisplay.isOn;
                    StableDisplayId stableDisplayId = shownDisplay.stableDisplayId;
                    // Keeps displays that are on, are active in the tracker, and resolve to the
                    // info screen under the current profile.
                    if (isOn && set.contains(stableDisplayId) && ActiveDisplayTrackerKt.resolveDisplayContent(stableDisplayId, set, displayContents, profile) == DisplayContent.InfoScreen) {
                        infoDisplays.add(candidate);
                    }
                }
                ArrayList infoDisplayIds = new ArrayList(CollectionSizer.capacityFor(infoDisplays, 10));
                for (ShownDisplay infoDisplay : (ArrayList<ShownDisplay>) infoDisplays) {
                    infoDisplayIds.add(Integer.valueOf(infoDisplay.displayIndex));
                }
                // When several displays qualify, the first one in the system's display order wins.
                Integer infoDisplayId = (Integer) CollectionUtils.firstOrNull(infoDisplayIds);
                PopupAnchor popupAnchor = PopupAnchor.TopCenter;
                PopupPlacement placement;
                // Prefer an active info-screen display; otherwise use the game's display.
                if (infoDisplayId != null) {
                    int infoIndex = infoDisplayId;
                    // Example: info display 1 with a game on display 0 gives top end on display 1,
                    // while info display 0 with a game on display 0 gives top center.
                    if (gameDisplayId == null || infoIndex != gameDisplayId.intValue()) {
                        placement = new PopupPlacement(infoDisplayId, PopupAnchor.TopEnd);
                    } else {
                        placement = new PopupPlacement(infoDisplayId, popupAnchor);
                    }
                } else {
                    // Without an info display, the popup goes to the game display, which may be
                    // null. It uses the stacked top end anchor when the info screen is pinned and
                    // top center otherwise.
                    placement = new PopupPlacement(gameDisplayId, isInfoScreenPinned ? PopupAnchor.TopEndStacked : popupAnchor);
                }
                return placement;
            case 28:
                IntHolder intHolder = (IntHolder) first;
                ParseSource parseSource = (ParseSource) second;
                // Builds the error text from the digit count found so far and from what the source
                // reports as remaining.
                return "Only found " + intHolder.value + " digits in a row, but need to parse " + parseSource.remaining();
            default:
                // Any other index builds an id from the first value as a string, with default
                // settings, no element descriptors and a dispatcher that wraps the second value.
                return IdGenerator.generate((String) first, Defaults.BASE, new ElementDescriptor[0], new ActionDispatcher2((FeatureSource) second, 14));
        }
    }
}
