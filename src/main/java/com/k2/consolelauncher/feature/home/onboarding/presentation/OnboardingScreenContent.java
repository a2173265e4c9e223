/*
 * Builds one pass of the onboarding screen's UI: it shows the current section, turns the view
 * model's actions into eleven callback groups inside one OnboardingCallbacks object, and hands
 * that object, the onboarding state and the current app icon to OnboardingProgressFlow. After the
 * flow, on every pass that is not skipped, it composes the ESDE media folder picker and the ESDE
 * import dialog. The confirmation dialog, the RetroAchievements tutorial and the RetroAchievements
 * sign-in dialog are composed only while their flags are true. The eleven constructor values are
 * fixed per instance and read on each invoke, and the three MutableState holders are also captured
 * by callbacks built here.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.presentation.components.ThemedAppIconKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogKt;
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.retroachievements.presentation.AchievementsTutorialDialogKt;
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPickerKt;
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPickerState;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;

import kotlin.reflect.KFunction;

import unnamed.CallbackDispatcher;
import unnamed.OnboardingCallback;
import unnamed.StringResourceComposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import unnamed.mq1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.lang.Object;

/**
 * Composable body of the onboarding screen: wires the view model's actions into the
 * {@link OnboardingCallbacks} tree, shows the onboarding flow and the ESDE media folder picker,
 * and shows the ESDE import, confirmation and RetroAchievements dialogs when requested.
 */
public final class OnboardingScreenContent implements Function2 {

    /**
     * Read on each pass: its currentSection goes to SectionContent, and the two RetroAchievements
     * flags decide whether the tutorial and sign-in dialogs are composed; the whole object is also
     * passed to OnboardingProgressFlow.
     */
    public final OnboardingState state;

    /**
     * Captured by almost every callback built in invoke, and passed to h before each of those
     * blocks, so a different view model instance leads to new callback objects.
     */
    public final OnboardingViewModel viewModel;

    /**
     * Used only inside the content slot wrapped in OnboardingScreenKt$OnboardingScreen$9$58 and
     * passed as the fourth argument of OnboardingProgressFlow.
     */
    public final PlayerInstallPanel playerInstallPanel;

    /**
     * Captured, together with viewModel, by the CallbackDispatcher that fills the third platform
     * callback; it is the only callback keyed on two inputs.
     */
    public final Function0 onUpdateCallback;

    /**
     * Passed to EsdeMediaFolderPicker on each pass and captured by the eleventh platform callback,
     * which is keyed on this object rather than on viewModel.
     */
    public final EsdeMediaFolderPickerState pickerState;

    /**
     * Passed as is into OnboardingPlatformCallbacks in eighteenth position; unlike the other
     * platform actions it is never stored or compared.
     */
    public final Function0 onDismissCallback;

    /**
     * Source of the string handed to showEsdeImportDialog and of the two texts built by
     * StringResourceComposable for the confirmation dialog.
     */
    public final Resources resources;

    /**
     * Holds the value cast to EsdeImportDialogState for the import dialog, and is captured by
     * OnboardingLaunchAction for the confirm button.
     */
    public final MutableState importDialogState;

    /**
     * Holds a Boolean that decides whether the confirmation dialog is composed; captured by both
     * Function1 objects built with 26 and 27.
     */
    public final MutableState confirmDialogVisible;

    /**
     * Passed to h as the key for the confirm action and captured by OnboardingLaunchAction
     * together with secondaryFlag and importDialogState.
     */
    public final CoroutineScope helper;

    /**
     * Used only as a constructor argument of OnboardingLaunchAction; it is never read directly
     * here.
     */
    public final MutableState secondaryFlag;

    /**
     * The parameter order differs from the field order, and several parameters share a type (two
     * Function0, three MutableState), so swapping two of them still compiles; callers must pass
     * values in exactly this order.
     */
    public OnboardingScreenContent(
        OnboardingState state, OnboardingViewModel viewModel, Function0 onUpdateCallback, EsdeMediaFolderPickerState pickerState, Function0 onDismissCallback, Resources resources, MutableState confirmDialogVisible, CoroutineScope helper, PlayerInstallPanel playerInstallPanel, MutableState importDialogState, MutableState secondaryFlag
    ) {
        this.state = state;
        this.viewModel = viewModel;
        this.onUpdateCallback = onUpdateCallback;
        this.pickerState = pickerState;
        this.onDismissCallback = onDismissCallback;
        this.resources = resources;
        this.confirmDialogVisible = confirmDialogVisible;
        this.helper = helper;
        this.playerInstallPanel = playerInstallPanel;
        this.importDialogState = importDialogState;
        this.secondaryFlag = secondaryFlag;
    }

    /**
     * Runs one pass with the Composer as the first argument and an Integer of change flags as the
     * second, and returns Unit whichever branch is taken.
     */
    @Override
    public final Object invoke(Object obj, Object flags) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException here before anything is drawn.
        Composer composer = (Composer) obj;
        // Only the low two bits are used below: for changed = 3 the check receives 1 and true, for
        // changed = 2 it receives 0 and false, and for changed = 0 it receives 0 and true.
        int changed = (Integer) flags;
        boolean inputsChanged;
        Object remembered;
        // Compose only when needed; otherwise skip the rest of the group.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // The section content is composed before any callback is built, so it does not depend
            // on the OnboardingCallbacks object created further down.
            OnboardingSectionKt.SectionContent(state.currentSection, composer, 0);
            // The icon is read on every pass that is not skipped and only passed on to
            // OnboardingProgressFlow as its second argument.
            Drawable currentAppIcon = ThemedAppIconKt.currentAppIcon(composer);
            // Composer.Companion.getEmpty() is the marker compared against every stored value to decide whether a new
            // callback must be built.
            Object empty = Composer.Companion.getEmpty();

            // Every remembered callback uses the same three steps: h on its key, N for the stored
            // value, then m0 with a new object only if h returned true or N returned the empty
            // marker.
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            // A new callback is built only when the flag is true or the stored value is the Composer.Companion.getEmpty()
            // marker. Otherwise the object already returned by N() is reused. The same
            // check-then-store step repeats for every callback below, so each one must keep its
            // own block, in the same order.
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$1$1(viewModel);
                composer.m0(remembered);
            }
            // The stored object is a function reference, so it is cast through KFunction first and
            // then to the plain function type the callbacks record expects.
            Function0 welcomeAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$2$1(viewModel);
                composer.m0(remembered);
            }
            Function0 welcomeAction2 = (Function0) (KFunction) remembered;
            // The group record itself is created anew on every pass; only the two actions it holds
            // can be reused from earlier passes.
            OnboardingWelcomeCallbacks welcomeCallbacks = new OnboardingWelcomeCallbacks(welcomeAction1, welcomeAction2);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$3$1(viewModel);
                composer.m0(remembered);
            }
            Function0 setDefaultAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$4$1(viewModel);
                composer.m0(remembered);
            }
            Function0 setDefaultAction2 = (Function0) (KFunction) remembered;
            // Like the welcome group, this record holds two Function0 actions and is rebuilt on
            // each pass around the possibly reused actions.
            OnboardingSetDefaultCallbacks setDefaultCallbacks = new OnboardingSetDefaultCallbacks(setDefaultAction1, setDefaultAction2);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$5$1(viewModel);
                composer.m0(remembered);
            }
            // Some actions are typed Function1 and others Function0 or Function2. Each cast must match the parameter
            // type at the same position in the callbacks record it feeds.
            Function1 homeAction1 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$6$1(viewModel);
                composer.m0(remembered);
            }
            Function0 homeAction2 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$7$1(viewModel);
                composer.m0(remembered);
            }
            Function1 homeAction3 = (Function1) (KFunction) remembered;
            // The home group mixes types in the order Function1, Function0, Function1, matching
            // the three parameters of OnboardingHomeCallbacks.
            OnboardingHomeCallbacks homeCallbacks = new OnboardingHomeCallbacks(homeAction1, homeAction2, homeAction3);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$8$1(viewModel);
                composer.m0(remembered);
            }
            Function0 screensAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$9$1(viewModel);
                composer.m0(remembered);
            }
            Function1 screensAction2 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$10$1(viewModel);
                composer.m0(remembered);
            }
            Function0 screensAction3 = (Function0) (KFunction) remembered;
            // Three actions typed Function0, Function1, Function0 in that order; changing a
            // block's cast without changing the record's parameter makes the assignment fail.
            OnboardingScreensCallbacks screensCallbacks = new OnboardingScreensCallbacks(screensAction1, screensAction2, screensAction3);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$11$1(viewModel);
                composer.m0(remembered);
            }
            Function1 useCaseAction1 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$12$1(viewModel);
                composer.m0(remembered);
            }
            Function0 useCaseAction2 = (Function0) (KFunction) remembered;
            // Only two use-case actions, the first taking one argument and the second none.
            OnboardingUseCaseCallbacks useCaseCallbacks = new OnboardingUseCaseCallbacks(useCaseAction1, useCaseAction2);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$13$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$14$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction2 = (Function0) (KFunction) remembered;
            // The non-short-circuit | evaluates both h(viewModel) and f(onUpdateCallback) on every
            // pass; with || the second call would be left out whenever the first returned true.
            inputsChanged = composer.h(viewModel) | composer.f(onUpdateCallback);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                // Unlike its neighbours this slot holds a CallbackDispatcher built with index 1
                // over viewModel and onUpdateCallback, which is why the result is cast straight to
                // Function0 without passing through KFunction.
                remembered = new CallbackDispatcher(1, viewModel, onUpdateCallback);
                composer.m0(remembered);
            }
            Function0 platformAction3 = (Function0) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$16$1(viewModel);
                composer.m0(remembered);
            }
            Function1 platformAction4 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$17$1(viewModel);
                composer.m0(remembered);
            }
            Function1 platformAction5 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$18$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction6 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$19$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction7 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$20$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction8 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$21$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction9 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$22$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction10 = (Function0) (KFunction) remembered;
            // Keyed on pickerState alone, so a new view model does not rebuild this action, while
            // a new picker state does even if the view model stays the same.
            inputsChanged = composer.h(pickerState);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                // The reference wraps pickerState rather than viewModel, so this platform action
                // acts on the picker instead of the view model.
                remembered = new OnboardingScreenKt$OnboardingScreen$9$23$1(pickerState);
                composer.m0(remembered);
            }
            Function0 platformAction11 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$24$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction12 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$25$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction13 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$26$1(viewModel);
                composer.m0(remembered);
            }
            Function1 platformAction14 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$27$1(viewModel);
                composer.m0(remembered);
            }
            Function1 platformAction15 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$28$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction16 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$29$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction17 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$30$1(viewModel);
                composer.m0(remembered);
            }
            Function0 platformAction18 = (Function0) (KFunction) remembered;
            // Nineteen arguments in all: platform actions 1 to 17, then onDismissCallback, then
            // platform action 18, so inserting a new action must keep onDismissCallback in
            // eighteenth position.
            OnboardingPlatformCallbacks platformCallbacks = new OnboardingPlatformCallbacks(platformAction1, platformAction2,
                    platformAction3, platformAction4, platformAction5, platformAction6, platformAction7, platformAction8,
                    platformAction9, platformAction10, platformAction11, platformAction12, platformAction13, platformAction14,
                    platformAction15, platformAction16, platformAction17, onDismissCallback, platformAction18);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$31$1(viewModel);
                composer.m0(remembered);
            }
            Function0 retroAchievementsAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$32$1(viewModel);
                composer.m0(remembered);
            }
            Function0 retroAchievementsAction2 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$33$1(viewModel);
                composer.m0(remembered);
            }
            Function0 retroAchievementsAction3 = (Function0) (KFunction) remembered;
            // Three Function0 actions, all keyed on viewModel; they are separate from the tutorial
            // and sign-in dialogs composed at the end of invoke.
            OnboardingRetroAchievementsCallbacks retroAchievementsCallbacks = new OnboardingRetroAchievementsCallbacks(
                    retroAchievementsAction1, retroAchievementsAction2, retroAchievementsAction3);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$34$1(viewModel);
                composer.m0(remembered);
            }
            Function0 discordAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$35$1(viewModel);
                composer.m0(remembered);
            }
            Function0 discordAction2 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$36$1(viewModel);
                composer.m0(remembered);
            }
            // This action is typed Function2, unlike its neighbours. The OnboardingDiscordCallbacks
            // constructor takes it in third position.
            Function2 discordAction3 = (Function2) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$37$1(viewModel);
                composer.m0(remembered);
            }
            Function0 discordAction4 = (Function0) (KFunction) remembered;
            // Four actions with types Function0, Function0, Function2, Function0; the order must
            // match the record's parameters.
            OnboardingDiscordCallbacks discordCallbacks = new OnboardingDiscordCallbacks(discordAction1, discordAction2,
                    discordAction3, discordAction4);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$38$1(viewModel);
                composer.m0(remembered);
            }
            Function0 steamAction = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$39$1(viewModel);
                composer.m0(remembered);
            }
            Function0 signInAction1 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$40$1(viewModel);
                composer.m0(remembered);
            }
            Function0 signInAction2 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$41$1(viewModel);
                composer.m0(remembered);
            }
            Function0 signInAction3 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$42$1(viewModel);
                composer.m0(remembered);
            }
            Function2 signInAction4 = (Function2) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$43$1(viewModel);
                composer.m0(remembered);
            }
            Function1 signInAction5 = (Function1) (KFunction) remembered;
            // The five sign-in actions are typed Function0, Function0, Function0, Function2,
            // Function1 and are grouped in their own SteamSignInActions record.
            SteamSignInActions signInActions = new SteamSignInActions(signInAction1, signInAction2, signInAction3,
                    signInAction4, signInAction5);
            // The Steam group nests that sign-in record after the single steamAction, giving two
            // levels of grouping inside OnboardingCallbacks.
            OnboardingSteamCallbacks steamCallbacks = new OnboardingSteamCallbacks(steamAction, signInActions);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$44$1(viewModel);
                composer.m0(remembered);
            }
            Function1 updatesAction1 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$45$1(viewModel);
                composer.m0(remembered);
            }
            Function1 updatesAction2 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$46$1(viewModel);
                composer.m0(remembered);
            }
            Function0 updatesAction3 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$47$1(viewModel);
                composer.m0(remembered);
            }
            Function0 updatesAction4 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$48$1(viewModel);
                composer.m0(remembered);
            }
            Function0 updatesAction5 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$49$1(viewModel);
                composer.m0(remembered);
            }
            Function0 updatesAction6 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$50$1(viewModel);
                composer.m0(remembered);
            }
            Function0 updatesAction7 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$51$1(viewModel);
                composer.m0(remembered);
            }
            Function0 updatesAction8 = (Function0) (KFunction) remembered;
            // Eight actions, the first two taking one argument and the other six none, built in
            // the same fixed order as the record's parameters.
            OnboardingUpdatesCallbacks updatesCallbacks = new OnboardingUpdatesCallbacks(updatesAction1, updatesAction2,
                    updatesAction3, updatesAction4, updatesAction5, updatesAction6, updatesAction7, updatesAction8);

            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$52$1(viewModel);
                composer.m0(remembered);
            }
            Function1 permissionsAction1 = (Function1) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$53$1(viewModel);
                composer.m0(remembered);
            }
            Function0 permissionsAction2 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$54$1(viewModel);
                composer.m0(remembered);
            }
            Function0 permissionsAction3 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$55$1(viewModel);
                composer.m0(remembered);
            }
            Function0 permissionsAction4 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$56$1(viewModel);
                composer.m0(remembered);
            }
            Function0 permissionsAction5 = (Function0) (KFunction) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new OnboardingScreenKt$OnboardingScreen$9$57$1(viewModel);
                composer.m0(remembered);
            }
            Function0 permissionsAction6 = (Function0) (KFunction) remembered;
            // Six actions, only the first taking an argument; this is the last group placed in
            // OnboardingCallbacks.
            OnboardingPermissionsCallbacks permissionsCallbacks = new OnboardingPermissionsCallbacks(permissionsAction1,
                    permissionsAction2, permissionsAction3, permissionsAction4, permissionsAction5, permissionsAction6);

            // The eleven groups are passed in a fixed order from welcome to permissions, and the
            // player install panel is wrapped in a content object built with its own integer key
            // before being handed over with the state and icon.
            OnboardingFlowContentKt.OnboardingProgressFlow(state, currentAppIcon,
                    new OnboardingCallbacks(welcomeCallbacks, setDefaultCallbacks, homeCallbacks, screensCallbacks,
                    useCaseCallbacks, platformCallbacks, retroAchievementsCallbacks, discordCallbacks, steamCallbacks,
                    updatesCallbacks, permissionsCallbacks),
                    mq1.Q(-648261416, new OnboardingScreenKt$OnboardingScreen$9$58(playerInstallPanel), composer), composer, 3072, 0);
            // The picker is composed after the flow on every pass that is not skipped, whatever
            // the current section is.
            EsdeMediaFolderPickerKt.EsdeMediaFolderPicker(pickerState, composer, 8);
            // The value is cast each pass; a null value passes the cast and reaches
            // showEsdeImportDialog as is, while any other type throws ClassCastException.
            EsdeImportDialogState esdeImportDialogState = (EsdeImportDialogState) importDialogState.getValue();
            // The string is read from resources on every pass rather than stored, and becomes the
            // second argument of showEsdeImportDialog.
            String string = resources.getString(2131886756);
            // This callback and the one in the confirmation branch both capture
            // confirmDialogVisible. They differ only in the integer passed to Function1, 26
            // here and 27 below.
            inputsChanged = composer.f(confirmDialogVisible);
            remembered = composer.N();
            if (inputsChanged || remembered == empty) {
                remembered = new Function1(confirmDialogVisible, 26);
                composer.m0(remembered);
            }
            // Called on every pass that is not skipped; what it shows is decided from the
            // EsdeImportDialogState value it receives, not by a check in this method.
            OnboardingScreenKt.showEsdeImportDialog(esdeImportDialogState, string, (Function0) remembered, composer, 0);
            // The stored value is unboxed to boolean here, so the holder must contain a non-null
            // Boolean or this line throws NullPointerException.
            if ((Boolean) confirmDialogVisible.getValue()) {
                // Both branches of this check call c0 with a different constant and close with
                // q(false); the else branch does nothing between them, and the same pairing is
                // used for the two RetroAchievements checks below.
                composer.c0(-1854766913);
                inputsChanged = composer.f(confirmDialogVisible);
                remembered = composer.N();
                if (inputsChanged || remembered == empty) {
                    remembered = new Function1(confirmDialogVisible, 27);
                    composer.m0(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                // Only helper is compared here; secondaryFlag and importDialogState are passed to
                // the new action but are not checked, so a stored OnboardingLaunchAction is kept
                // while helper stays the same.
                inputsChanged = composer.h(helper);
                remembered = composer.N();
                if (inputsChanged || remembered == empty) {
                    remembered = new OnboardingLaunchAction(helper, secondaryFlag, importDialogState);
                    composer.m0(remembered);
                }
                // The first argument receives the Function1 built with 27 and the second the
                // launch action; the two texts come from StringResourceComposable with indices 0
                // and 1.
                ConfirmationDialogKt.ConfirmationDialog(onDismiss, (Function0) remembered, null, false, null, null,
                        mq1.Q(2118030189, new StringResourceComposable(resources, 0), composer),
                        mq1.Q(-1933400244, new StringResourceComposable(resources, 1), composer), composer, 14155776, 60);
                composer.q(false);
            } else {
                composer.c0(-1854110550);
                composer.q(false);
            }
            // The tutorial check is independent of the login check below, so when both flags are
            // true both dialogs are composed, the tutorial first.
            if (state.showRetroAchievementsTutorial) {
                composer.c0(-1854056579);
                inputsChanged = composer.h(viewModel);
                remembered = composer.N();
                if (inputsChanged || remembered == empty) {
                    remembered = new OnboardingScreenKt$OnboardingScreen$9$64$1(viewModel);
                    composer.m0(remembered);
                }
                // The tutorial receives the $64$1 view model reference, built or reused with the
                // same check as the callbacks above.
                AchievementsTutorialDialogKt.showAchievementsTutorial((Function0) (KFunction) remembered, composer, 0);
                composer.q(false);
            } else {
                composer.c0(-1853951830);
                composer.q(false);
            }
            // The sign-in dialog takes an Function1 built by OnboardingCallback with index 0, rather
            // than one of the view model function references used elsewhere.
            if (state.showRetroAchievementsLogin) {
                composer.c0(-1853900215);
                inputsChanged = composer.h(viewModel);
                remembered = composer.N();
                if (inputsChanged || remembered == empty) {
                    remembered = new OnboardingCallback(viewModel, 0);
                    composer.m0(remembered);
                }
                RetroAchievementsSignInDialogKt.showSignInDialog((Function1) remembered, composer, 0);
                composer.q(false);
            } else {
                composer.c0(-1853776246);
                composer.q(false);
            }
        } else {
            // On the skipped path only V() is called, so no callback object is created, no key is
            // compared and none of the dialogs are composed on this pass.
            composer.V();
        }
        // Unit.INSTANCE is returned on both the drawing path and the skipped path.
        return Unit.INSTANCE;
    }
}
