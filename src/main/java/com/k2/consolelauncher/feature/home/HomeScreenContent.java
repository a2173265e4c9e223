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
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingFlowRules;
import com.k2.consolelauncher.feature.home.presentation.SwitchToManualOrderDialogKt;
import com.k2.consolelauncher.gamepad.chord.ShoulderChord;
import com.k2.consolelauncher.settings.upgrade.presentation.UpgradeSheetKt;
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository;
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver;
import com.k2.consolelauncher.shortcuts.presentation.GameStartOverlayKt;

import java.util.List;

import kotlin.reflect.KFunction;

import unnamed.AppStateAction;
import unnamed.ArrayUtils;
import unnamed.AtomicHelper;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import unnamed.ContentLambda;
import unnamed.CoreUtils;
import unnamed.CoroutineUtils;
import unnamed.CurrentScope;
import unnamed.DebugFlag;
import unnamed.DefaultsHolder4;
import unnamed.DispatchLambda3;
import unnamed.EnumEntriesList;
import kotlin.jvm.functions.Function0;
import unnamed.HashUtils;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import unnamed.OnboardingHelpers;
import unnamed.Reflection;
import org.koin.core.scope.Scope;
import unnamed.ShellContent;
import unnamed.SideEffects;
import unnamed.SwitchingAction;
import unnamed.ThemeColorAction;
import unnamed.ThemeTokens2;
import unnamed.TrackerAction;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Builds the home content: background, onboarding decision, navigator, screen effects, key
 * handling, overlays and dialogs. All dependencies come from the constructor or from the current
 * scope.
 */
public final class HomeScreenContent implements Function2 {
    public final State mainReady;
    public final HomeShortcutsRepository shortcutsRepository;
    public final AppState appState;
    public final ActiveDisplayTracker displayTracker;
    public final GameStartAnimator gameStartAnimator;
    public final Context context;
    public final SettingsRepository settingsRepository;
    public final State upgradeSheetVisible;
    public final Function2 onSwitchScreen;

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

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        // Skips the whole body only when bit 0 of flags is clear and the low two bits equal 2; any
        // other flags value runs it in full.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            AppBackgroundKt.AppBackground(null, composer, 0);

            composer.startReplaceGroup(-1168520582);
            // Each scope lookup is remembered and recomputed only when the current scope instance
            // changes. Otherwise the same instance is reused across recompositions.
            final Scope koinScope0 = CurrentScope.get(composer);
            composer.startReplaceGroup(-1633490746);
            boolean changed0 = composer.changed(null) | composer.changed(koinScope0);
            Object rememberValue0 = composer.rememberedValue();
            if (changed0 || rememberValue0 == Composer.Companion.getEmpty()) {
                rememberValue0 = koinScope0.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(OnboardingProgressStore.class),
                    null, null);
                composer.updateRememberedValue(rememberValue0);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final OnboardingProgressStore onboardingProgress = (OnboardingProgressStore) rememberValue0;

            composer.startReplaceGroup(-1156384838);
            Object updaterRef;
            // The updater is resolved only when the consumed flag is false and DebugFlag.value is
            // non-null. In every other case appUpdater stays null, and code below must handle
            // that.
            if ((Boolean) composer.consume(DefaultsHolder4.defaultValue)
                || DebugFlag.value == null) {
                composer.endGroup(false);
                updaterRef = null;
            } else {
                final Scope koinScope1 = CurrentScope.get(composer);
                boolean changed1 = composer.changed(koinScope1);
                Object rememberValue1 = composer.rememberedValue();
                if (changed1 || rememberValue1 == Composer.Companion.getEmpty()) {
                    rememberValue1 = HashUtils.resolve(
                        Reflection.INSTANCE, AppUpdater.class,
                        koinScope1, null, composer);
                }
                composer.endGroup(false);
                updaterRef = rememberValue1;
            }
            final AppUpdater appUpdater = (AppUpdater) updaterRef;

            // enterScope opens the same two replace groups as the explicit pair at the top, which
            // is why each lookup that uses it closes two groups afterwards. Adding or removing an
            // endGroup would unbalance the slot table.
            final Scope koinScope2 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed2 = composer.changed(null) | composer.changed(koinScope2);
            Object rememberValue2 = composer.rememberedValue();
            if (changed2 || rememberValue2 == Composer.Companion.getEmpty()) {
                rememberValue2 = koinScope2.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(OnboardingPermissionEntries.class),
                    null, null);
                composer.updateRememberedValue(rememberValue2);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final OnboardingPermissionEntries permissionEntries = (OnboardingPermissionEntries) rememberValue2;

            final Scope koinScope3 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed3 = composer.changed(null) | composer.changed(koinScope3);
            Object rememberValue3 = composer.rememberedValue();
            if (changed3 || rememberValue3 == Composer.Companion.getEmpty()) {
                rememberValue3 = koinScope3.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(InstallHistory.class),
                    null, null);
                composer.updateRememberedValue(rememberValue3);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final InstallHistory installHistory = (InstallHistory) rememberValue3;

            // Whether onboarding has to be shown is decided once and then remembered.
            Object rememberValue4 = composer.rememberedValue();
            HomeShortcutsRepository shortcutsRepository = this.shortcutsRepository;
            // This is keyed on nothing but the empty slot. The answer is computed on the first
            // pass and then kept for the life of this composition, even if shortcuts, install
            // history or permissions change later.
            if (rememberValue4 == Composer.Companion.getEmpty()) {
                final EnumEntriesList sections = OnboardingFlowRules.allSections;
                boolean shortcutsPresent = !shortcutsRepository.getShortcuts()
                    .isEmpty();
                boolean hasUserInstallsEver = installHistory.hasUserInstalls();
                boolean onboardingAlreadyDone = installHistory.isOnboardingDone();
                // This is false whenever the updater was not resolved above, so the gate check
                // sees no updater in that case.
                boolean appUpdaterAvailable = appUpdater != null;
                final List entries = permissionEntries.entries;
                final boolean installRejections = installHistory.hasInstallRejections();
                final OnboardingHelpers gateCheck = new OnboardingHelpers(
                    onboardingProgress, appUpdaterAvailable, entries
                );
                // Onboarding counts as active exactly when startOnboarding returns a non-null
                // value; the value itself is dropped and only this boolean is kept.
                rememberValue4 = OnboardingFlowRules.startOnboarding(
                    onboardingProgress, shortcutsPresent, hasUserInstallsEver,
                    onboardingAlreadyDone, installRejections, gateCheck
                ) != null;
                composer.updateRememberedValue(rememberValue4);
            }
            boolean onboardingActive = (Boolean) rememberValue4;

            State mainReady = this.mainReady;
            boolean changedProgressiveHomeSwitch = composer.changed(mainReady)
                | composer.changedInstance(shortcutsRepository);
            Object rememberValue5 = composer.rememberedValue();
            // SwitchingAction is rebuilt when mainReady or the repository instance changes.
            // onboardingActive is not a key, but it never changes after the first pass.
            if (changedProgressiveHomeSwitch || rememberValue5 == Composer.Companion.getEmpty()) {
                rememberValue5 = new SwitchingAction(
                    mainReady, shortcutsRepository, onboardingActive, 0
                );
                composer.updateRememberedValue(rememberValue5);
            }
            // SwitchingAction is registered here, before the navigator is created.
            SideEffects.register((Function0) rememberValue5, composer, 0);

            final AppNavigator navController;
            // The start screen follows a fixed order: Onboarding first, then Main when mainReady
            // is true, otherwise Startup.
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

            final Scope koinScope4 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed4 = composer.changed(null) | composer.changed(koinScope4);
            Object rememberValue6 = composer.rememberedValue();
            if (changed4 || rememberValue6 == Composer.Companion.getEmpty()) {
                rememberValue6 = koinScope4.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(RichPresenceManager.class),
                    null, null);
                composer.updateRememberedValue(rememberValue6);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final RichPresenceManager richPresenceManager = (RichPresenceManager) rememberValue6;

            final Scope koinScope5 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed5 = composer.changed(null) | composer.changed(koinScope5);
            Object rememberValue7 = composer.rememberedValue();
            if (changed5 || rememberValue7 == Composer.Companion.getEmpty()) {
                rememberValue7 = koinScope5.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(ShortcutIndexRepository.class),
                    null, null);
                composer.updateRememberedValue(rememberValue7);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final ShortcutIndexRepository shortcutIndexRepository = (ShortcutIndexRepository) rememberValue7;

            final Scope koinScope6 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed6 = composer.changed(null) | composer.changed(koinScope6);
            Object rememberValue8 = composer.rememberedValue();
            if (changed6 || rememberValue8 == Composer.Companion.getEmpty()) {
                rememberValue8 = koinScope6.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(ShortcutRuntimeResolver.class),
                    null, null);
                composer.updateRememberedValue(rememberValue8);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final ShortcutRuntimeResolver shortcutRuntimeResolver = (ShortcutRuntimeResolver) rememberValue8;

            // The current screen is passed as the key of the screen effect, so that effect
            // restarts on every screen change.
            SharedScreen currentScreen = navController.getCurrentScreen();
            final AppState appState = this.appState;
            // The screen effect is rebuilt whenever any of the five objects it captures changes
            // instance. This keeps a running effect from holding an old navigator or repository.
            boolean changedScreenEffect = composer.changedInstance(appState) | composer.changedInstance(navController)
                | composer.changedInstance(shortcutIndexRepository) | composer.changedInstance(shortcutRuntimeResolver)
                | composer.changedInstance(richPresenceManager);
            Object screenEffect = composer.rememberedValue();
            if (changedScreenEffect || screenEffect == Composer.Companion.getEmpty()) {
                AppKt$ConsoleLauncherApp$3$1$1$1$2$1 newScreenEffect = new AppKt$ConsoleLauncherApp$3$1$1$1$2$1(
                    appState, navController, shortcutIndexRepository, shortcutRuntimeResolver,
                    richPresenceManager, null);
                composer.updateRememberedValue(newScreenEffect);
                screenEffect = newScreenEffect;
            }
            CoroutineUtils.launchEffect((Function2) screenEffect, composer, currentScreen);

            boolean changedEffect3 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect3 = composer.rememberedValue();
            if (changedEffect3 || effect3 == Composer.Companion.getEmpty()) {
                effect3 = new AppKt$ConsoleLauncherApp$3$1$1$1$3$1(appState, navController, null);
                composer.updateRememberedValue(effect3);
            }
            // The next effects are keyed on the navigator and app state. Each one restarts only
            // when one of those instances changes, not on a screen change.
            CoroutineUtils.launchKeyedEffect(navController, appState, (Function2) effect3, composer);

            // The screen state is read from the composition, so effect5 restarts whenever a
            // different ScreenState is provided.
            ScreenState localScreenState = (ScreenState) composer.consume(ScreenStateKt.localScreenState);

            boolean changedEffect4 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect4 = composer.rememberedValue();
            if (changedEffect4 || effect4 == Composer.Companion.getEmpty()) {
                effect4 = new AppKt$ConsoleLauncherApp$3$1$1$1$4$1(appState, navController, null);
                composer.updateRememberedValue(effect4);
            }
            CoroutineUtils.launchKeyedEffect(navController, appState, (Function2) effect4, composer);

            boolean changedEffect5 = composer.changedInstance(appState) | composer.changedInstance(localScreenState);
            Object effect5 = composer.rememberedValue();
            if (changedEffect5 || effect5 == Composer.Companion.getEmpty()) {
                effect5 = new AppKt$ConsoleLauncherApp$3$1$1$1$5$1(appState, localScreenState, null);
                composer.updateRememberedValue(effect5);
            }
            // Unlike the others, this effect is keyed on app state and screen state instead of the
            // navigator.
            CoroutineUtils.launchKeyedEffect(appState, localScreenState, (Function2) effect5, composer);

            boolean changedEffect6 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect6 = composer.rememberedValue();
            if (changedEffect6 || effect6 == Composer.Companion.getEmpty()) {
                effect6 = new AppKt$ConsoleLauncherApp$3$1$1$1$6$1(appState, navController, null);
                composer.updateRememberedValue(effect6);
            }
            CoroutineUtils.launchKeyedEffect(navController, appState, (Function2) effect6, composer);

            boolean changedEffect7 = composer.changedInstance(appState) | composer.changedInstance(navController);
            Object effect7 = composer.rememberedValue();
            if (changedEffect7 || effect7 == Composer.Companion.getEmpty()) {
                effect7 = new AppKt$ConsoleLauncherApp$3$1$1$1$7$1(appState, navController, null);
                composer.updateRememberedValue(effect7);
            }
            CoroutineUtils.launchKeyedEffect(navController, appState, (Function2) effect7, composer);

            LobbyEntryKt.LobbyEntry(navController, composer, 0);

            composer.startReplaceGroup(-1168520582);
            final Scope koinScope7 = CurrentScope.get(composer);
            composer.startReplaceGroup(-1633490746);
            boolean changed7 = composer.changed(null) | composer.changed(koinScope7);
            Object rememberValue9 = composer.rememberedValue();
            if (changed7 || rememberValue9 == Composer.Companion.getEmpty()) {
                rememberValue9 = koinScope7.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(ThemeDevBus.class),
                    null, null);
                composer.updateRememberedValue(rememberValue9);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final ThemeDevBus themeDevBus = (ThemeDevBus) rememberValue9;
            State themeOverlayActive = AtomicHelper.observe(themeDevBus.active, composer);

            // The accent colour is compared as a raw long. Any change in the theme tokens' accent
            // rebuilds ThemeColorAction.
            final long themeColor = ((ThemeTokens2) composer
                    .consume(LocalThemeTokens.tokens)).colors.accent;
            boolean changed8 = composer.changedInstance(themeDevBus)
                | composer.changedLong(themeColor);
            Object rememberValue10 = composer.rememberedValue();
            if (changed8 || rememberValue10 == Composer.Companion.getEmpty()) {
                rememberValue10 = new ThemeColorAction(
                    themeDevBus, themeColor, 1
                );
                composer.updateRememberedValue(rememberValue10);
            }
            // runEffect is called before the overlay check below.
            CoroutineUtils.runEffect((Function0) rememberValue10, composer);
            // Both branches open a group with a distinct key, and the else branch opens an empty
            // one. This keeps the slot positions of the code after it stable when the overlay
            // toggles.
            if (((Boolean) themeOverlayActive.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1673966204);
                boolean changedThemeBus = composer.changedInstance(themeDevBus);
                Object rememberValue11 = composer.rememberedValue();
                if (changedThemeBus || rememberValue11 == Composer.Companion.getEmpty()) {
                    rememberValue11 = new AppKt$ConsoleLauncherApp$3$1$1$1$9$1(themeDevBus, null);
                    composer.updateRememberedValue(rememberValue11);
                }
                // Keyed on the Unit value, so this effect starts once each time the overlay branch
                // is entered and is cancelled when the branch is left.
                CoroutineUtils.launchEffect(
                    (Function2) rememberValue11, composer, Unit.INSTANCE
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1673807639);
                composer.endGroup(false);
            }

            final Scope koinScope8 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed9 = composer.changed(null) | composer.changed(koinScope8);
            Object rememberValue12 = composer.rememberedValue();
            if (changed9 || rememberValue12 == Composer.Companion.getEmpty()) {
                rememberValue12 = koinScope8.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(ControllerClaims.class),
                    null, null);
                composer.updateRememberedValue(rememberValue12);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final ControllerClaims claims = (ControllerClaims) rememberValue12;

            final Scope koinScope9 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed10 = composer.changed(null) | composer.changed(koinScope9);
            Object rememberValue13 = composer.rememberedValue();
            if (changed10 || rememberValue13 == Composer.Companion.getEmpty()) {
                rememberValue13 = koinScope9.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(ReleaseFeatures.class),
                    null, null);
                composer.updateRememberedValue(rememberValue13);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final ReleaseFeatures releaseFeatures = (ReleaseFeatures) rememberValue13;

            // The chord is rebuilt when claims, the navigator or the release features change. Each
            // rebuild discards any state held in the old ShoulderChord.
            boolean changed11 = composer.changed(claims)
                | composer.changed(navController) | composer.changed(releaseFeatures);
            Object rememberedChord = composer.rememberedValue();
            if (changed11 || rememberedChord == Composer.Companion.getEmpty()) {
                rememberedChord = new ShoulderChord(new DispatchLambda3(
                    navController, releaseFeatures, claims, 3
                ));
                composer.updateRememberedValue(rememberedChord);
            }
            final ShoulderChord shoulderChord = (ShoulderChord) rememberedChord;

            final Scope koinScope10 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed12 = composer.changed(null) | composer.changed(koinScope10);
            Object rememberValue14 = composer.rememberedValue();
            if (changed12 || rememberValue14 == Composer.Companion.getEmpty()) {
                rememberValue14 = koinScope10.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(NewControllerCardSlot.class),
                    null, null);
                composer.updateRememberedValue(rememberValue14);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final NewControllerCardSlot newControllerCardSlot = (NewControllerCardSlot) rememberValue14;

            final Scope koinScope11 = HashUtils.enterScope(composer, -1168520582, composer, -1633490746);
            boolean changed13 = composer.changed(null) | composer.changed(koinScope11);
            Object rememberValue15 = composer.rememberedValue();
            if (changed13 || rememberValue15 == Composer.Companion.getEmpty()) {
                rememberValue15 = koinScope11.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(Audio.class),
                    null, null);
                composer.updateRememberedValue(rememberValue15);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            final Audio audio = (Audio) rememberValue15;

            final ActiveDisplayTracker displayTracker = this.displayTracker;
            boolean changedDisplayTracker = composer.changedInstance(displayTracker);
            Object rememberValue16 = composer.rememberedValue();
            if (changedDisplayTracker || rememberValue16 == Composer.Companion.getEmpty()) {
                rememberValue16 = new AppKt$ConsoleLauncherApp$3$1$1$1$10$1(displayTracker);
                composer.updateRememberedValue(rememberValue16);
            }
            KFunction displayTrackerRef = (KFunction) rememberValue16;

            final GameStartAnimator gameStartAnimator = this.gameStartAnimator;
            boolean changedGameStartAnimator = composer.changedInstance(gameStartAnimator);
            Object rememberValue17 = composer.rememberedValue();
            if (changedGameStartAnimator || rememberValue17 == Composer.Companion.getEmpty()) {
                rememberValue17 = new AppKt$ConsoleLauncherApp$3$1$1$1$11$1(gameStartAnimator);
                composer.updateRememberedValue(rememberValue17);
            }
            final Function0 gameStartCallback = (Function0) (KFunction) rememberValue17;
            final Function0 displayTrackerCallback = (Function0) displayTrackerRef;
            boolean changedTrackerAction = composer.changedInstance(displayTracker);
            Object rememberValue18 = composer.rememberedValue();
            if (changedTrackerAction || rememberValue18 == Composer.Companion.getEmpty()) {
                rememberValue18 = new TrackerAction(displayTracker, 0);
                composer.updateRememberedValue(rememberValue18);
            }
            final Function0 trackerCallback = (Function0) rememberValue18;

            final Context context = this.context;
            // Each getClass call here is a null check. It throws NullPointerException before any
            // of these objects reach the key handlers.
            audio.getClass();
            context.getClass();
            gameStartCallback.getClass();
            displayTrackerCallback.getClass();
            trackerCallback.getClass();
            shoulderChord.getClass();
            final SettingsRepository settingsRepository = this.settingsRepository;
            // The shoulder-chord handler is attached as the pre-key handler, and the handler built
            // from the remaining callbacks as the key handler on the same modifier.
            AppKt$globalKeyEvents$5 globalKeyEvents = new AppKt$globalKeyEvents$5(
                shoulderChord, appState, navController
            );

            // 3080 and the other trailing ints are flag values passed to the callee along with the
            // composer; they must match the callee's parameter layout.
            ControllerClaimsShellKt.ControllerClaimsShell(
                claims, newControllerCardSlot,
                ArrayUtils.withKeyHandler(
                    ArrayUtils.withPreKeyHandler(Modifier.Companion, globalKeyEvents),
                    new AppKt$globalKeyEvents$6(
                        navController, settingsRepository, appState, trackerCallback,
                        displayTrackerCallback, context, gameStartCallback, audio
                    )
                ),
                CoreUtils.rememberCachedState(
                    -1486071094,
                    new ShellContent(
                        themeDevBus, settingsRepository,
                        displayTracker, navController
                    ),
                    composer
                ),
                composer, 3080
            );
            AppNavigatorKt.AppNavigatorContent(
                navController,
                CoreUtils.rememberCachedState(
                    1342000462,
                    new ContentLambda(6, this.onSwitchScreen),
                    composer
                ),
                composer, 48
            );
            // The overlay is placed after the navigator content.
            GameStartOverlayKt.GameStartOverlay(gameStartAnimator, composer, 8);

            composer.startReplaceGroup(-1168520582);
            final Scope koinScope12 = CurrentScope.get(composer);
            composer.startReplaceGroup(-1633490746);
            boolean changed14 = composer.changed(null) | composer.changed(koinScope12);
            Object rememberValue19 = composer.rememberedValue();
            // This repository is resolved from the current scope, not taken from the field passed
            // in the constructor.
            if (changed14 || rememberValue19 == Composer.Companion.getEmpty()) {
                rememberValue19 = koinScope12.get(Reflection.INSTANCE
                        .getOrCreateKotlinClass(HomeShortcutsRepository.class),
                    null, null);
                composer.updateRememberedValue(rememberValue19);
            }
            composer.endGroup(false);
            composer.endGroup(false);
            SwitchToManualOrderDialogKt.SwitchToManualOrderDialog(
                (HomeShortcutsRepository) rememberValue19, composer, 8);

            // The upgrade sheet is only shown when it was requested and the ambient allows it.
            boolean showUpgradeSheet;
            // The ambient is only consumed when the sheet was requested. When it was not, the
            // sheet stays hidden without reading the ambient.
            if (((Boolean) upgradeSheetVisible.getValue()).booleanValue()) {
                composer.startReplaceGroup(-192458144);
                showUpgradeSheet = (Boolean) composer.consume(UiAmbientsKt.ambientEnabled);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1671233931);
                composer.endGroup(false);
                showUpgradeSheet = false;
            }

            // Distinct group keys for the shown and hidden cases keep the sheet's remembered
            // dismiss action from being reused by the emulator dialog slots.
            if (showUpgradeSheet) {
                composer.startReplaceGroup(-1671224316);
                boolean changedDismissUpgrade = composer.changedInstance(appState);
                Object rememberValue20 = composer.rememberedValue();
                if (changedDismissUpgrade || rememberValue20 == Composer.Companion.getEmpty()) {
                    // The dismiss action is remembered per app state instance. This is variant 1;
                    // the emulator dialog below uses variant 2.
                    rememberValue20 = new AppStateAction(appState, 1);
                    composer.updateRememberedValue(rememberValue20);
                }
                UpgradeSheetKt.UpgradeSheet((Function0) rememberValue20, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1671158007);
                composer.endGroup(false);
            }

            // Observing the flag here recomposes this block whenever app state changes
            // showEmulatorUpdates.
            boolean emulatorUpdatesVisible = ((Boolean) AtomicHelper.observe(
                appState.showEmulatorUpdates, composer).getValue()).booleanValue();
            if (emulatorUpdatesVisible) {
                composer.startReplaceGroup(-1671024986);
                boolean changedDismissEmulatorUpdates = composer.changedInstance(appState);
                Object rememberValue21 = composer.rememberedValue();
                if (changedDismissEmulatorUpdates || rememberValue21 == Composer.Companion.getEmpty()) {
                    rememberValue21 = new AppStateAction(appState, 2);
                    composer.updateRememberedValue(rememberValue21);
                }
                EmulatorUpdatesDialogKt.EmulatorUpdatesDialog((Function0) rememberValue21, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1670929847);
                composer.endGroup(false);
            }

            // The notification box is placed after the dialogs, at the end of the content.
            NotificationBoxKt.NotificationBox(0, composer);
            return Unit.INSTANCE;
        }
        // When execution is skipped, the rest of the group is skipped and nothing above is
        // recomposed.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
