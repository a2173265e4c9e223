/*
 * Renders a home screen composable in two stages chosen by variant. Variant 0 builds a copy of
 * itself with variant 1 and the same fields, wraps it with CoreUtils.rememberCachedState, and
 * hands it to RunningGamesUiKt.ProvideRunningGames as that provider's content. Any other variant
 * gathers composition local values for release features, playback and art state, input and focus
 * settings, wallpaper color and feedback providers. It passes them to ContextOps.provide together
 * with a cached HomeComposeLambda built from the remaining fields. All fields are final and are
 * set once by the constructor.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.ClFocusRingRotationProviderKt;
import com.k2.consolelauncher.core.presentation.ClFocusSkinProviderKt;
import com.k2.consolelauncher.core.presentation.InputCapabilities;
import com.k2.consolelauncher.core.presentation.InputCapabilitiesKt;
import com.k2.consolelauncher.core.presentation.LocalAnimatedArtPausedKt;
import com.k2.consolelauncher.core.presentation.LocalExternalMediaPlayingKt;
import com.k2.consolelauncher.core.presentation.LocalFeedbackKt;
import com.k2.consolelauncher.core.presentation.LocalReleaseFeaturesKt;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.WallpaperColorKt;
import com.k2.consolelauncher.di.PlayerWiringKt;
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator;
import com.k2.consolelauncher.shortcuts.presentation.RunningGamesUiKt;
import com.k2.consolelauncher.ui.theme.ClFocusChoice;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.SurfaceTintKt;

import java.util.ArrayList;

public final class HomeScreenContent3 implements BinaryInvokable {
    // Selects which composable body invoke runs.
    public final int variant;
    /**
     * The six fields from buttonPrompts through focusChoice are read only by the non-zero variant
     * to build provided values, and none of them reaches HomeComposeLambda.
     */
    public final ButtonPromptConfig buttonPrompts;
    public final InputCapabilities inputCapabilities;
    public final ValueSource externalMediaPlaying;
    public final ValueSource animatedArtPaused;
    public final ValueSource focusRingRotating;
    public final ValueSource focusChoice;
    /**
     * The fields from gameState through content are handed to HomeComposeLambda unchanged and in
     * this same order, and they are not otherwise read here.
     */
    public final ValueSource gameState;
    public final HomeShortcutsRepository homeShortcutsRepository;
    public final AppState appState;
    public final ActiveDisplayTracker activeDisplayTracker;
    public final GameStartAnimator gameStartAnimator;
    public final Context context;
    public final SettingsRepository settingsRepository;
    public final ValueSource mediaState;
    public final BinaryInvokable content;

    /**
     * variant comes last, after binaryInvokable, which is stored as content. Variant 0 relies on
     * this order when it builds its variant 1 copy.
     */
    public HomeScreenContent3(ButtonPromptConfig buttonPrompts, InputCapabilities inputCapabilities, ValueSource externalMediaPlaying, ValueSource animatedArtPaused, ValueSource focusRingRotating, ValueSource focusChoice, ValueSource gameState, HomeShortcutsRepository homeShortcutsRepository, AppState appState, ActiveDisplayTracker activeDisplayTracker, GameStartAnimator gameStartAnimator, Context context, SettingsRepository settingsRepository, ValueSource mediaState, BinaryInvokable binaryInvokable, int variant) {
        this.variant = variant;
        this.buttonPrompts = buttonPrompts;
        this.inputCapabilities = inputCapabilities;
        this.externalMediaPlaying = externalMediaPlaying;
        this.animatedArtPaused = animatedArtPaused;
        this.focusRingRotating = focusRingRotating;
        this.focusChoice = focusChoice;
        this.gameState = gameState;
        this.homeShortcutsRepository = homeShortcutsRepository;
        this.appState = appState;
        this.activeDisplayTracker = activeDisplayTracker;
        this.gameStartAnimator = gameStartAnimator;
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.mediaState = mediaState;
        this.content = binaryInvokable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same instance, whether or not its body ran.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0: {
                tc3 composer = (tc3) obj;
                int changed = (Integer) obj2;
                // S receives bit 0 of changed and whether bits 0-1 differ from 2. For changed = 2
                // that second argument is false, and for 0 or 3 it is true. When S returns false,
                // V is called and nothing else happens.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Wraps the variant 1 body in a cached composable lambda.
                    RunningGamesUiKt.ProvideRunningGames(CoreUtils.rememberCachedState(1805497507, new HomeScreenContent3(this.buttonPrompts, this.inputCapabilities, this.externalMediaPlaying, this.animatedArtPaused, this.focusRingRotating, this.focusChoice, this.gameState, this.homeShortcutsRepository, this.appState, this.activeDisplayTracker, this.gameStartAnimator, this.context, this.settingsRepository, this.mediaState, this.content, 1), composer), composer, 6);
                } else {
                    composer.V();
                }
                return unitValue;
            }
            // Handles variant 1, as built by variant 0, and any other value besides 0.
            default: {
                tc3 composer = (tc3) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    ValueListBuilder valueListBuilder = new ValueListBuilder(11);
                    t08 compositionLocal = LocalReleaseFeaturesKt.releaseFeaturesLocal;
                    d67 rememberKoinScope = HashUtils.rememberKoinScope(composer, -1168520582, composer, -1633490746);
                    // The bitwise | rather than || makes both f calls run on every pass, even when
                    // the first one reports true.
                    boolean zRemember = composer.f(null) | composer.f(rememberKoinScope);
                    Object objRememberedValue = composer.N();
                    // ReleaseFeatures is resolved from the scope only when an f check reports true
                    // or N returned the DefaultHolder.DEFAULT sentinel. The fresh value is then
                    // passed to m0; otherwise the value from N is used as is.
                    if (zRemember || objRememberedValue == DefaultHolder.DEFAULT) {
                        objRememberedValue = rememberKoinScope.a(qo6.a.getOrCreateKotlinClass(ReleaseFeatures.class), null, null);
                        composer.m0(objRememberedValue);
                    }
                    composer.q(false);
                    composer.q(false);
                    // Values are added in a fixed order, and provide receives them as an array in
                    // that same order.
                    valueListBuilder.add(compositionLocal.a(objRememberedValue));
                    t08 compositionLocal2 = LocalExternalMediaPlayingKt.LocalExternalMediaPlaying;
                    Boolean bool = (Boolean) this.externalMediaPlaying.getValue();
                    valueListBuilder.add(compositionLocal2.a(bool));
                    // The provided value is the negation of animatedArtPaused, so a stored true
                    // provides false.
                    valueListBuilder.add(LocalAnimatedArtPausedKt.LocalAnimatedArtPaused.a(!((Boolean) this.animatedArtPaused.getValue()).booleanValue()));
                    t08 compositionLocal3 = PlayerStateHolder.localPlayerState;
                    ModuleGraph moduleGraph = PlayerWiringKt.noPlayerModule;
                    // The player state local is given null.
                    valueListBuilder.add(compositionLocal3.a(null));
                    // addAll places every feedback provider returned for this composer between the
                    // player state and the button prompts.
                    valueListBuilder.addAll(LocalFeedbackKt.feedbackProviders(composer));
                    valueListBuilder.add(UiAmbientsKt.localAmbientOptions.a(this.buttonPrompts));
                    valueListBuilder.add(InputCapabilitiesKt.LocalInputCapabilities.a(this.inputCapabilities));
                    valueListBuilder.add(ClFocusKt.skinLocal.a(ClFocusSkinProviderKt.rememberFocusSkin(composer)));
                    valueListBuilder.add(SurfaceTintKt.LocalWallpaperColor.a(WallpaperColorKt.rememberWallpaperColor(composer)));
                    // The raw focusRingRotating flag first goes through rememberFocusRingRotation,
                    // and it is that call's result, not the flag itself, that is provided.
                    valueListBuilder.add(ClFocusKt.lapEnabledProvider.a(ClFocusRingRotationProviderKt.rememberFocusRingRotation(((Boolean) this.focusRingRotating.getValue()).booleanValue(), composer)));
                    valueListBuilder.add(ClFocusKt.choiceLocal.a((ClFocusChoice) this.focusChoice.getValue()));
                    // The array is sized to the list's current length, so toArray fills it in
                    // place and keeps the ai6[] element type that provide takes.
                    ai6[] providedValueArr = new ai6[valueListBuilder.values.size()];
                    ArrayList arrayList = valueListBuilder.values;
                    // A new HomeComposeLambda is built on each call and wrapped by
                    // rememberCachedState under key -629225117 before being passed to provide with
                    // the array.
                    ContextOps.provide((ai6[]) arrayList.toArray(providedValueArr), CoreUtils.rememberCachedState(-629225117, new HomeComposeLambda(this.gameState, this.homeShortcutsRepository, this.appState, this.activeDisplayTracker, this.gameStartAnimator, this.context, this.settingsRepository, this.mediaState, this.content), composer), composer, 56);
                } else {
                    composer.V();
                }
                return unitValue;
            }
        }
    }
}
