/*
 * Composes the launcher's home root. It draws the background and resolves its services from the
 * current Koin scope, keeping each one in a remembered slot. It decides once whether onboarding
 * must run, and uses that decision and mainReady to pick the navigator's start screen. It then
 * starts the coroutine effects that keep presence, launch state, landing and request forwarding in
 * step with the navigator, and routes global key input through the controller-claims shell. After
 * that it emits the navigator content, the game start overlay, prompts, dialogs and notifications.
 * All of this runs inside invoke, which the runtime calls with a Composer and change flags, so the
 * number and order of group and remember calls must match on every run.
 */
package com.k2.consolelauncher.feature.home;

import android.content.Context;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.Audio;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.AppUpdater;
import com.k2.consolelauncher.core.domain.InstallHistory;
import com.k2.consolelauncher.core.domain.OnboardingProgressStore;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.ScreenStateKt;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.platform.InspectionModeKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.compose.KoinApplicationKt;
import org.koin.mp.KoinPlatform;
import com.k2.consolelauncher.core.presentation.components.AppBackgroundKt;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus;
import com.k2.consolelauncher.core.presentation.slots.NewControllerCardSlot;
import com.k2.consolelauncher.di.LobbyEntryKt;
import com.k2.consolelauncher.di.OnboardingPermissionEntries;
import com.k2.consolelauncher.discord.presence.RichPresenceManager;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesDialogKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingFlowRules;
import com.k2.consolelauncher.feature.home.presentation.SwitchToManualOrderDialogKt;
import com.k2.consolelauncher.gamepad.chord.ShoulderChord;
import com.k2.consolelauncher.settings.upgrade.presentation.UpgradeSheetKt;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.shortcuts.presentation.GameStartOverlayKt;

import java.util.List;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Carries the values captured from the caller and acts as a two-argument composable content block:
 * invoke receives the Composer and an Integer of change flags and always returns Unit.
 */
public final class HomeScreenContent implements Function2 {
    /**
     * Observed State read as a Boolean. It feeds both the drawn-report predicate and the choice
     * between the Main and Startup start screens.
     */
    public final State mainReady;
    public final HomeShortcutsRepository shortcutsRepository;
    public final AppState appState;
    public final ActiveDisplayTracker displayTracker;
    public final GameStartAnimator gameStartAnimator;
    /**
     * Handed only to GlobalKeyActionHandler, together with the settings, audio and display
     * callbacks.
     */
    public final Context context;
    public final SettingsRepository settingsRepository;
    /**
     * Observed Boolean State; when true, the upgrade sheet is shown only if the ambient flag read
     * further down also allows it.
     */
    public final State upgradeSheetVisible;
    /**
     * Wrapped with rememberComposableLambda and passed to AppNavigatorContent, so the navigator
     * calls it with its own composer and flags rather than this method calling it directly.
     */
    public final Function2 onSwitchScreen;

    /**
     * Stores the captured values unchanged; every composition of this block reads them from these
     * fields.
     */
    public HomeScreenContent(State mainReady, HomeShortcutsRepository shortcutsRepository,
            AppState appState, ActiveDisplayTracker displayTracker, GameStartAnimator gameStartAnimator,
            Context context, SettingsRepository settingsRepository, State upgradeSheetVisible,
            Function2 onSwitchScreen) {
        this.mainReady = mainReady;
        this.shortcutsRepository = shortcutsRepository;
        this.appState = appState;
        this.displayTracker = displayTracker;
        this.gameStartAnimator = gameStartAnimator;
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.upgradeSheetVisible = upgradeSheetVisible;
        this.onSwitchScreen = onSwitchScreen;
    }

    /** Opens the koinInject group and its remember group, returning the current Koin scope. */
    private static Scope enterScope(Composer composer, int injectKey, Composer same, int rememberKey) {
        // Leaves two groups open, using the same keys as the inline lookups. Each caller must
        // close both with two endReplaceGroup calls after its remember step, or the composer's
        // group stack goes out of balance.
        composer.startReplaceGroup(injectKey);
        Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
        composer.startReplaceGroup(rememberKey);
        return scope;
    }

    /**
     * Builds the whole home tree in one pass. Service lookups, remembered lambdas, effects and
     * child composables are emitted in a fixed order, because the composer matches remembered
     * slots and groups by position. Adding, removing or reordering a remember or group call
     * changes which stored value each later call gets back.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // The low two flag bits decide whether skipping is allowed. For flags 2, (2 & 3) == 2, so
        // the composer may skip when nothing changed. For flags 0, the body always runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The background is emitted first, ahead of every other child in this block.
            AppBackgroundKt.AppBackground(null, composer, 0, 1);

            // Inline form of the Koin lookup. The instance is fetched again only when the scope
            // changes or the slot is still empty on first composition; otherwise the stored object
            // is handed back on every recomposition.
            composer.startReplaceGroup(-1168520582);
            final Scope koinScope0 = KoinApplicationKt.currentKoinScope(composer, 0);
            composer.startReplaceGroup(-1633490746);
            boolean changed0 = composer.changed(null) | composer.changed(koinScope0);
            Object rememberValue0 = composer.rememberedValue();
            if (changed0 || rememberValue0 == Composer.Companion.getEmpty()) {
                rememberValue0 = koinScope0.get(Reflection
                        .getOrCreateKotlinClass(OnboardingProgressStore.class),
                    null, null);
                composer.updateRememberedValue(rememberValue0);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // Scope.get throws when no definition is registered, unlike the getOrNull used for the
            // updater below.
            final OnboardingProgressStore onboardingProgress = (OnboardingProgressStore) rememberValue0;

            // The updater is optional. In inspection mode, or when no Koin application has been
            // started, the group is closed straight away and the reference stays null. Otherwise
            // getOrNull also yields null when no definition exists.
            composer.startReplaceGroup(-1156384838);
            Object updaterRef;
            if ((Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())
                || KoinPlatform.INSTANCE.getKoinOrNull() == null) {
                composer.endReplaceGroup();
                updaterRef = null;
            } else {
                final Scope koinScope1 = KoinApplicationKt.currentKoinScope(composer, 0);
                boolean changed1 = composer.changed(koinScope1);
                Object rememberValue1 = composer.rememberedValue();
                if (changed1 || rememberValue1 == Composer.Companion.getEmpty()) {
                    rememberValue1 = koinScope1.getOrNull(
                        Reflection.getOrCreateKotlinClass(AppUpdater.class), null, null);
                    composer.updateRememberedValue(rememberValue1);
                }
                // Only one group is opened on this path, so a single end call balances it.
                composer.endReplaceGroup();
                updaterRef = rememberValue1;
            }
            // A null updater later turns into appUpdaterAvailable being false for the onboarding
            // gate.
            final AppUpdater appUpdater = (AppUpdater) updaterRef;

            // Same lookup as the inline pattern above, with enterScope opening the two groups and
            // the two end calls below closing them.
            final Scope koinScope2 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed2 = composer.changed(null) | composer.changed(koinScope2);
            Object rememberValue2 = composer.rememberedValue();
            if (changed2 || rememberValue2 == Composer.Companion.getEmpty()) {
                rememberValue2 = koinScope2.get(Reflection
                        .getOrCreateKotlinClass(OnboardingPermissionEntries.class),
                    null, null);
                composer.updateRememberedValue(rememberValue2);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final OnboardingPermissionEntries permissionEntries = (OnboardingPermissionEntries) rememberValue2;

            final Scope koinScope3 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed3 = composer.changed(null) | composer.changed(koinScope3);
            Object rememberValue3 = composer.rememberedValue();
            if (changed3 || rememberValue3 == Composer.Companion.getEmpty()) {
                rememberValue3 = koinScope3.get(Reflection
                        .getOrCreateKotlinClass(InstallHistory.class),
                    null, null);
                composer.updateRememberedValue(rememberValue3);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final InstallHistory installHistory = (InstallHistory) rememberValue3;

            // Whether onboarding has to be shown is decided once and then remembered.
            Object rememberValue4 = composer.rememberedValue();
            HomeShortcutsRepository shortcutsRepository = this.shortcutsRepository;
            // Only the empty slot is checked, with no change keys. The shortcuts, install history,
            // permission entries and progress are therefore sampled on the first composition
            // alone, and later changes to them never flip the onboarding decision while this slot
            // lives.
            if (rememberValue4 == Composer.Companion.getEmpty()) {
                final List sections = OnboardingFlowRules.INSTANCE.getAllSections();
                boolean shortcutsPresent = !shortcutsRepository.getHomeShortcuts()
                    .isEmpty();
                boolean hasUserInstallsEver = installHistory.hasInstalls();
                boolean onboardingAlreadyDone = installHistory.hasPendingInstall();
                boolean appUpdaterAvailable = appUpdater != null;
                final List entries = permissionEntries.getAll();
                final boolean installRejections = installHistory.hasRejections();
                // The gate function is built from the stored progress, whether an updater exists,
                // and the permission entries; startOnboarding calls it to judge the catch-up
                // section.
                final Function1 gateCheck = HomeScreenSupport.catchUpSectionDone(
                    onboardingProgress, appUpdaterAvailable, entries
                );
                // A non-null result means onboarding is shown. Only the presence of a result is
                // stored, as a Boolean; the returned value itself is dropped.
                rememberValue4 = OnboardingFlowRules.INSTANCE.startOnboarding(
                    onboardingProgress, shortcutsPresent, hasUserInstallsEver,
                    onboardingAlreadyDone, installRejections, gateCheck
                ) != null;
                composer.updateRememberedValue(rememberValue4);
            }
            boolean onboardingActive = (Boolean) rememberValue4;

            State mainReady = this.mainReady;
            // The predicate is rebuilt only when the mainReady State object or the repository
            // instance changes. The State's value is read inside the lambda, so value changes are
            // seen without a rebuild. The captured onboardingActive never changes, because it is
            // fixed once.
            boolean changedProgressiveHomeSwitch = composer.changed(mainReady)
                | composer.changedInstance(shortcutsRepository);
            Object rememberValue5 = composer.rememberedValue();
            if (changedProgressiveHomeSwitch || rememberValue5 == Composer.Companion.getEmpty()) {
                // Drawn once the main screen is ready, there are no home shortcuts, or onboarding
                // shows.
                rememberValue5 = (Function0) () -> ((Boolean) mainReady.getValue()).booleanValue()
                    || shortcutsRepository.getHomeShortcuts().isEmpty() || onboardingActive;
                composer.updateRememberedValue(rememberValue5);
            }
            // Example: mainReady false, two home shortcuts and no onboarding gives false, so
            // drawing is not reported yet; once mainReady turns true the predicate returns true.
            ReportDrawnKt.ReportDrawnWhen((Function0) rememberValue5, composer, 0);

            final AppNavigator navController;
            // Precedence of the start screen: onboarding wins over everything, then a ready main
            // screen, and Startup is the fallback. With onboarding off and mainReady false,
            // Startup is chosen.
            if (onboardingActive) {
                navController = AppNavigatorKt.rememberAppNavigator(
                    SharedScreen.Onboarding.INSTANCE, composer, 0
                );
            } else if (((Boolean) mainReady.getValue()).booleanValue()) {
                navController = AppNavigatorKt.rememberAppNavigator(
                    SharedScreen.Main.INSTANCE, composer, 0
                );
            } else {
                navController = AppNavigatorKt.rememberAppNavigator(
                    SharedScreen.Startup.INSTANCE, composer, 0
                );
            }

            // Presence, shortcut index and runtime resolver are fetched in turn with the same
            // two-group lookup; all three feed the presence effect below.
            final Scope koinScope4 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed4 = composer.changed(null) | composer.changed(koinScope4);
            Object rememberValue6 = composer.rememberedValue();
            if (changed4 || rememberValue6 == Composer.Companion.getEmpty()) {
                rememberValue6 = koinScope4.get(Reflection
                        .getOrCreateKotlinClass(RichPresenceManager.class),
                    null, null);
                composer.updateRememberedValue(rememberValue6);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final RichPresenceManager richPresenceManager = (RichPresenceManager) rememberValue6;

            final Scope koinScope5 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed5 = composer.changed(null) | composer.changed(koinScope5);
            Object rememberValue7 = composer.rememberedValue();
            if (changed5 || rememberValue7 == Composer.Companion.getEmpty()) {
                rememberValue7 = koinScope5.get(Reflection
                        .getOrCreateKotlinClass(ShortcutIndexRepository.class),
                    null, null);
                composer.updateRememberedValue(rememberValue7);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) rememberValue7;

            final Scope koinScope6 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed6 = composer.changed(null) | composer.changed(koinScope6);
            Object rememberValue8 = composer.rememberedValue();
            if (changed6 || rememberValue8 == Composer.Companion.getEmpty()) {
                rememberValue8 = koinScope6.get(Reflection
                        .getOrCreateKotlinClass(ShortcutRuntimeResolver.class),
                    null, null);
                composer.updateRememberedValue(rememberValue8);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final ShortcutRuntimeResolver shortcutRuntimeResolver = (ShortcutRuntimeResolver) rememberValue8;

            // Reading the current screen here makes it the restart key of the presence effect.
            SharedScreen currentScreen = navController.getCurrent();
            final AppState appState = this.appState;
            // The presence block is rebuilt when any of the five captured instances changes, so it
            // never keeps a stale reference.
            boolean changedScreenEffect = composer.changedInstance(appState) | composer.changedInstance(navController)
                | composer.changedInstance(shortcutIndexRepository) | composer.changedInstance(shortcutRuntimeResolver)
                | composer.changedInstance(richPresenceManager);
            Object screenEffect = composer.rememberedValue();
            if (changedScreenEffect || screenEffect == Composer.Companion.getEmpty()) {
                Function2 newScreenEffect = (scope, continuation) -> PresenceTitleUpdaterKt.updatePresenceTitle(
                    appState, navController, shortcutIndexRepository, shortcutRuntimeResolver,
                    richPresenceManager, (Continuation) continuation);
                composer.updateRememberedValue(newScreenEffect);
                screenEffect = newScreenEffect;
            }
            // Keyed on the current screen, so the running presence update is cancelled and started
            // again each time the navigator moves to another screen. The remembered block only
            // supplies the code; the key decides when it restarts.
            EffectsKt.LaunchedEffect(currentScreen, (Function2) screenEffect, composer, 0);

            // The launch-state, online, navigator-push and landing effects are each keyed on
            // navigator and app state. They run for the life of that pair and restart only when
            // either instance changes.
            boolean changedEffect3 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect3 = composer.rememberedValue();
            if (changedEffect3 || effect3 == Composer.Companion.getEmpty()) {
                effect3 = (Function2) (scope, continuation) -> ClearLaunchingStateKt.clearLaunchingState(appState, navController, (Continuation) continuation);
                composer.updateRememberedValue(effect3);
            }
            EffectsKt.LaunchedEffect(navController, appState, (Function2) effect3, composer, 0);

            // The screen state comes from a composition local, so the messages forwarder follows
            // whichever ScreenState the caller provides.
            ScreenState localScreenState = (ScreenState) composer.consume(ScreenStateKt.getLocalScreenState());

            boolean changedEffect4 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect4 = composer.rememberedValue();
            if (changedEffect4 || effect4 == Composer.Companion.getEmpty()) {
                effect4 = (Function2) (scope, continuation) -> OnlineRequestForwarderKt.forwardOnlineRequests(appState, navController, (Continuation) continuation);
                composer.updateRememberedValue(effect4);
            }
            EffectsKt.LaunchedEffect(navController, appState, (Function2) effect4, composer, 0);

            // Unlike its neighbours, this effect is keyed on the app state and the local screen
            // state, not on the navigator.
            boolean changedEffect5 = composer.changedInstance(appState) | composer.changedInstance(localScreenState);
            Object effect5 = composer.rememberedValue();
            if (changedEffect5 || effect5 == Composer.Companion.getEmpty()) {
                effect5 = (Function2) (scope, continuation) -> MessagesRequestForwarderKt.forwardMessagesRequests(appState, localScreenState, (Continuation) continuation);
                composer.updateRememberedValue(effect5);
            }
            EffectsKt.LaunchedEffect(appState, localScreenState, (Function2) effect5, composer, 0);

            boolean changedEffect6 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect6 = composer.rememberedValue();
            if (changedEffect6 || effect6 == Composer.Companion.getEmpty()) {
                effect6 = (Function2) (scope, continuation) -> NavigatorPushForwarderKt.forwardNavigatorPushes(appState, navController, (Continuation) continuation);
                composer.updateRememberedValue(effect6);
            }
            EffectsKt.LaunchedEffect(navController, appState, (Function2) effect6, composer, 0);

            boolean changedEffect7 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect7 = composer.rememberedValue();
            if (changedEffect7 || effect7 == Composer.Companion.getEmpty()) {
                effect7 = (Function2) (scope, continuation) -> LandingUpdaterKt.updateLanding(appState, navController, (Continuation) continuation);
                composer.updateRememberedValue(effect7);
            }
            EffectsKt.LaunchedEffect(navController, appState, (Function2) effect7, composer, 0);

            // The lobby entry gets the same navigator that every effect above observes.
            LobbyEntryKt.LobbyEntry(navController, composer, 0);

            // The theme bus is fetched inline. Its paused flow is collected as State, so a change
            // to paused recomposes this block.
            composer.startReplaceGroup(-1168520582);
            final Scope koinScope7 = KoinApplicationKt.currentKoinScope(composer, 0);
            composer.startReplaceGroup(-1633490746);
            boolean changed7 = composer.changed(null) | composer.changed(koinScope7);
            Object rememberValue9 = composer.rememberedValue();
            if (changed7 || rememberValue9 == Composer.Companion.getEmpty()) {
                rememberValue9 = koinScope7.get(Reflection
                        .getOrCreateKotlinClass(ThemeDevBus.class),
                    null, null);
                composer.updateRememberedValue(rememberValue9);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final ThemeDevBus themeDevBus = (ThemeDevBus) rememberValue9;
            State themeOverlayActive = SnapshotStateKt.collectAsState(themeDevBus.getPaused(), null, composer, 0, 1);

            // The accent colour is compared as a raw long. Any change in the theme tokens' accent
            // rebuilds the accent report.
            final long themeColor = HomeScreenSupport.themeAccentValue(composer, 0);
            // The push lambda is rebuilt when the bus or the accent value changes. SideEffect runs
            // it after each committed composition, so the bus holds the accent of the latest
            // committed frame.
            boolean changed8 = composer.changedInstance(themeDevBus)
                | composer.changed(themeColor);
            Object rememberValue10 = composer.rememberedValue();
            if (changed8 || rememberValue10 == Composer.Companion.getEmpty()) {
                rememberValue10 = (Function0) () -> {
                    themeDevBus.getAccent().setValue(themeColor);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberValue10);
            }
            EffectsKt.SideEffect((Function0) rememberValue10, composer, 0);
            // The two branches use different group keys, so the frame-advance effect exists only
            // while paused is true. It starts when the branch enters the composition and is
            // cancelled when paused turns false and its group is removed. The empty else group
            // keeps both branches the same shape for the composer.
            if (((Boolean) themeOverlayActive.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1673966204);
                boolean changedThemeBus = composer.changedInstance(themeDevBus);
                Object rememberValue11 = composer.rememberedValue();
                if (changedThemeBus || rememberValue11 == Composer.Companion.getEmpty()) {
                    rememberValue11 = (Function2) (scope, continuation) -> ThemeDevBusCounterKt.advanceDelayFrames(themeDevBus, (Continuation) continuation);
                    composer.updateRememberedValue(rememberValue11);
                }
                // Keyed on Unit, so recompositions while paused stays true do not restart it.
                EffectsKt.LaunchedEffect(
                    Unit.INSTANCE, (Function2) rememberValue11, composer, 6
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1673807639);
                composer.endReplaceGroup();
            }

            // Claims and release features are fetched with the usual lookup; both feed the
            // shoulder chord.
            final Scope koinScope8 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed9 = composer.changed(null) | composer.changed(koinScope8);
            Object rememberValue12 = composer.rememberedValue();
            if (changed9 || rememberValue12 == Composer.Companion.getEmpty()) {
                rememberValue12 = koinScope8.get(Reflection
                        .getOrCreateKotlinClass(ControllerClaims.class),
                    null, null);
                composer.updateRememberedValue(rememberValue12);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final ControllerClaims claims = (ControllerClaims) rememberValue12;

            final Scope koinScope9 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed10 = composer.changed(null) | composer.changed(koinScope9);
            Object rememberValue13 = composer.rememberedValue();
            if (changed10 || rememberValue13 == Composer.Companion.getEmpty()) {
                rememberValue13 = koinScope9.get(Reflection
                        .getOrCreateKotlinClass(ReleaseFeatures.class),
                    null, null);
                composer.updateRememberedValue(rememberValue13);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final ReleaseFeatures releaseFeatures = (ReleaseFeatures) rememberValue13;

            // Uses equality-based changed, not instance checks, so the chord is rebuilt when
            // claims, navigator or features compare unequal to their previous values.
            boolean changed11 = composer.changed(claims)
                | composer.changed(navController) | composer.changed(releaseFeatures);
            Object rememberedChord = composer.rememberedValue();
            if (changed11 || rememberedChord == Composer.Companion.getEmpty()) {
                // The chord receives an eligibility derived from the navigator, release features
                // and claims, so it reflects where the user is and what this release enables.
                rememberedChord = new ShoulderChord(HomeScreenSupport.chordEligibility(
                    navController, releaseFeatures, claims
                ));
                composer.updateRememberedValue(rememberedChord);
            }
            final ShoulderChord shoulderChord = (ShoulderChord) rememberedChord;

            // The new-controller card slot and audio are fetched with the usual lookup; the slot
            // goes to the claims shell and audio to the key action handler.
            final Scope koinScope10 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed12 = composer.changed(null) | composer.changed(koinScope10);
            Object rememberValue14 = composer.rememberedValue();
            if (changed12 || rememberValue14 == Composer.Companion.getEmpty()) {
                rememberValue14 = koinScope10.get(Reflection
                        .getOrCreateKotlinClass(NewControllerCardSlot.class),
                    null, null);
                composer.updateRememberedValue(rememberValue14);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final NewControllerCardSlot newControllerCardSlot = (NewControllerCardSlot) rememberValue14;

            final Scope koinScope11 = enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed13 = composer.changed(null) | composer.changed(koinScope11);
            Object rememberValue15 = composer.rememberedValue();
            if (changed13 || rememberValue15 == Composer.Companion.getEmpty()) {
                rememberValue15 = koinScope11.get(Reflection
                        .getOrCreateKotlinClass(Audio.class),
                    null, null);
                composer.updateRememberedValue(rememberValue15);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            final Audio audio = (Audio) rememberValue15;

            final ActiveDisplayTracker displayTracker = this.displayTracker;
            boolean changedDisplayTracker = composer.changedInstance(displayTracker);
            Object rememberValue16 = composer.rememberedValue();
            if (changedDisplayTracker || rememberValue16 == Composer.Companion.getEmpty()) {
                // Remembered per tracker instance; used as the rotation-cycling callback of the
                // key action handler.
                rememberValue16 = new CycleRotationAction(displayTracker);
                composer.updateRememberedValue(rememberValue16);
            }
            Function0 displayTrackerRef = (Function0) rememberValue16;

            final GameStartAnimator gameStartAnimator = this.gameStartAnimator;
            boolean changedGameStartAnimator = composer.changedInstance(gameStartAnimator);
            Object rememberValue17 = composer.rememberedValue();
            if (changedGameStartAnimator || rememberValue17 == Composer.Companion.getEmpty()) {
                // Remembered per animator instance; the key action handler can call it so the game
                // start animator consumes a back action.
                rememberValue17 = (Function0) () -> ConsumeBackActionKt.consumeBackAction(gameStartAnimator);
                composer.updateRememberedValue(rememberValue17);
            }
            final Function0 gameStartCallback = (Function0) rememberValue17;
            final Function0 displayTrackerCallback = (Function0) displayTrackerRef;
            boolean changedTrackerAction = composer.changedInstance(displayTracker);
            Object rememberValue18 = composer.rememberedValue();
            if (changedTrackerAction || rememberValue18 == Composer.Companion.getEmpty()) {
                // Reads the tracker's current display set at call time, not at composition time.
                // Two active display IDs give size 2, which returns true; a single display returns
                // false.
                rememberValue18 = (Function0) () -> displayTracker.getActiveDisplayIdsFlow().getValue().size() > 1;
                composer.updateRememberedValue(rememberValue18);
            }
            final Function0 trackerCallback = (Function0) rememberValue18;

            final Context context = this.context;
            // Each getClass call throws NullPointerException right here if its value is null, so a
            // missing dependency fails before it reaches the key handlers.
            audio.getClass();
            context.getClass();
            gameStartCallback.getClass();
            displayTrackerCallback.getClass();
            trackerCallback.getClass();
            shoulderChord.getClass();
            final SettingsRepository settingsRepository = this.settingsRepository;
            // Built on each run of the body from the current chord, app state and navigator. It is
            // attached as the preview key listener, which under Compose's key event rules sees
            // events before the focused child does.
            GlobalKeyChordHandler globalKeyEvents = new GlobalKeyChordHandler(
                shoulderChord, appState, navController
            );

            // The shell receives the claims, the card slot, the key-handling modifier and
            // HomeShell as its content. The action handler is attached with onKeyEvent, so it only
            // gets events that the focused child passed on. The fixed lambda key lets the content
            // keep its state across recompositions.
            ControllerClaimsShellKt.ControllerClaimsShell(
                claims, newControllerCardSlot,
                KeyInputModifierKt.onKeyEvent(
                    KeyInputModifierKt.onPreviewKeyEvent(Modifier.Companion, globalKeyEvents),
                    new GlobalKeyActionHandler(
                        navController, settingsRepository, appState, trackerCallback,
                        displayTrackerCallback, context, gameStartCallback, audio
                    )
                ),
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                    -1486071094, true,
                    (Function2) (shellComposer, shellChanged) -> {
                        HomeScreenSupport.HomeShell(themeDevBus, settingsRepository,
                            displayTracker, navController, (Composer) shellComposer, 0);
                        return Unit.INSTANCE;
                    },
                    composer, 54
                ),
                composer, 3080
            );
            // The navigator content uses the caller's onSwitchScreen block, remembered under its
            // own fixed key, to draw whichever screen is current.
            AppNavigatorKt.AppNavigatorContent(
                navController,
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                    1342000462, true,
                    this.onSwitchScreen,
                    composer, 54
                ),
                composer, 48
            );
            // The game start overlay is driven by the same animator whose back-action callback was
            // handed to the key handler.
            GameStartOverlayKt.GameStartOverlay(gameStartAnimator, composer, 8);

            // A HomeShortcutsRepository is resolved from the current Koin scope for the
            // manual-order prompt host; it is fetched separately from the instance held in the
            // field.
            composer.startReplaceGroup(-1168520582);
            final Scope koinScope12 = KoinApplicationKt.currentKoinScope(composer, 0);
            composer.startReplaceGroup(-1633490746);
            boolean changed14 = composer.changed(null) | composer.changed(koinScope12);
            Object rememberValue19 = composer.rememberedValue();
            if (changed14 || rememberValue19 == Composer.Companion.getEmpty()) {
                rememberValue19 = koinScope12.get(Reflection
                        .getOrCreateKotlinClass(HomeShortcutsRepository.class),
                    null, null);
                composer.updateRememberedValue(rememberValue19);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            SwitchToManualOrderDialogKt.ShowOnHomePromptHost(
                (HomeShortcutsRepository) rememberValue19, composer, 8);

            // The upgrade sheet is only shown when it was requested and the ambient allows it.
            boolean showUpgradeSheet;
            // The ambient flag is read inside its own group and only when the sheet was requested.
            // With the request off, the empty group keeps the structure stable and the result is
            // false.
            if (((Boolean) upgradeSheetVisible.getValue()).booleanValue()) {
                composer.startReplaceGroup(-192458144);
                showUpgradeSheet = (Boolean) composer.consume(UiAmbientsKt.getAmbientEnabled());
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1671233931);
                composer.endReplaceGroup();
                showUpgradeSheet = false;
            }

            // Dismissing the sheet calls setUpgradePromptVisible(false) on the app state. The
            // lambda is rebuilt only when the app state instance changes.
            if (showUpgradeSheet) {
                composer.startReplaceGroup(-1671224316);
                boolean changedDismissUpgrade = composer.changedInstance(appState);
                Object rememberValue20 = composer.rememberedValue();
                if (changedDismissUpgrade || rememberValue20 == Composer.Companion.getEmpty()) {
                    rememberValue20 = (Function0) () -> { appState.setUpgradePromptVisible(false); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberValue20);
                }
                UpgradeSheetKt.UpgradeSheet((Function0) rememberValue20, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1671158007);
                composer.endReplaceGroup();
            }

            // The emulator-updates flag is collected as State. The dismiss lambda sets it to
            // false, which the next recomposition observes, removing the dialog's group.
            boolean emulatorUpdatesVisible = ((Boolean) SnapshotStateKt.collectAsState(
                appState.getShowEmulatorUpdates(), null, composer, 0, 1).getValue()).booleanValue();
            if (emulatorUpdatesVisible) {
                composer.startReplaceGroup(-1671024986);
                boolean changedDismissEmulatorUpdates = composer.changedInstance(appState);
                Object rememberValue21 = composer.rememberedValue();
                if (changedDismissEmulatorUpdates || rememberValue21 == Composer.Companion.getEmpty()) {
                    rememberValue21 = (Function0) () -> { appState.getShowEmulatorUpdates().setValue(false); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberValue21);
                }
                EmulatorUpdatesDialogKt.EmulatorUpdatesContent((Function0) rememberValue21, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1670929847);
                composer.endReplaceGroup();
            }

            // The notification box is emitted after all dialogs, as the final child of this block.
            NotificationBoxKt.NotificationBox(composer, 0);
            return Unit.INSTANCE;
        }
        // Skip path: nothing here runs again, and the composer keeps the previous output of the
        // whole group.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
