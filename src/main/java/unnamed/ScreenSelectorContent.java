/*
 * Composable body, called with a composer and change flags. It turns the repository's appearance
 * settings into an ambient-motion plan, then composes the screen content with that plan and the
 * focus style provided. It caches a distinct, mapped flow of appearance settings keyed on the
 * repository, and collects it as state seeded with the current ambient-motion choice. It then
 * caches a plan keyed on that choice and the ambient-enabled flag. All other captured fields pass
 * unchanged to ScreenSelectorContentBody.
 */
package unnamed;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.model.AmbientMotionChoice;
import com.k2.consolelauncher.core.model.AmbientMotionPlan;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.DisplayContent;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost;
import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt$ScreenSelector$lambda$13$0$$inlined$map$1;
import com.k2.consolelauncher.ui.theme.ClAmbientFramesKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;

public final class ScreenSelectorContent implements BinaryInvokable {
    public final SettingsRepository settingsRepository;

    public final FocusStyle focusState;

    /**
     * Declared read-only although the constructor receives a mutable source; only its value is
     * read here.
     */
    public final ValueSource ambientEnabled;

    public final ScreenState screenState;

    public final ActionChain lifecycle;

    public final DisplayContent displayContent;

    public final LauncherAppHost appHost;

    public final SetupCompanionSlot setupCompanion;

    public final boolean showSetup;

    public final MutableValueSource onScreenSelected;

    public final ValueSource selectedScreen;

    public final MutableValueSource onDismiss;

    public ScreenSelectorContent(SettingsRepository settingsRepository, FocusStyle focusState, MutableValueSource ambientEnabled, ScreenState screenState, ActionChain lifecycle, DisplayContent displayContent, LauncherAppHost appHost, SetupCompanionSlot setupCompanion, boolean showSetup, MutableValueSource onScreenSelected, MutableValueSource selectedScreen, MutableValueSource onDismiss) {
        this.settingsRepository = settingsRepository;
        this.focusState = focusState;
        this.ambientEnabled = ambientEnabled;
        this.screenState = screenState;
        this.lifecycle = lifecycle;
        this.displayContent = displayContent;
        this.appHost = appHost;
        this.setupCompanion = setupCompanion;
        this.showSetup = showSetup;
        this.onScreenSelected = onScreenSelected;
        this.selectedScreen = selectedScreen;
        this.onDismiss = onDismiss;
    }

    @Override // unnamed.BinaryInvokable
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        final SettingsRepository settingsRepository = this.settingsRepository;
        final SettingsFlow appearanceFlow = settingsRepository.appearanceFlow;
        // The two arguments are the composer and the packed change flags that the composition
        // runtime supplies.
        final CompositionRecorder composer = (CompositionRecorder) obj;
        final int changedFlags = (Integer) obj2;
        final SharedValue pauseMenuActive = ScreenSelectorKt.pauseMenuActive;
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping;
        // skipped calls jump to the end of the group.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            final boolean repositoryChanged = composer.changed(settingsRepository);
            // This cached value and the plan below occupy consecutive remembered slots, so they
            // must be read in the same order on every composition.
            Object ambientFlow = composer.rememberedValue();
            final EmptySentinel empty = ComposeSentinels.empty;
            // The flow is rebuilt only on first composition, marked by the empty sentinel, or when
            // a different repository instance arrives.
            if (repositoryChanged || ambientFlow == empty) {
                ambientFlow = FlowTransforms.distinct(new ScreenSelectorKt$ScreenSelector$lambda$13$0$$inlined$map$1(appearanceFlow));
                composer.updateRememberedValue(ambientFlow);
            }
            // The state is seeded with the ambient-motion value the appearance flow already holds,
            // so the first frame has a real choice before the flow emits.
            final ValueSource k = AtomicHelper.collectState((Flow2) ambientFlow, ((AppearanceSettings) appearanceFlow.current.getValue()).ambientMotion, null, composer, 0, 2);
            final AmbientMotionChoice currentChoice = (AmbientMotionChoice) k.getValue();
            final ValueSource ambientEnabled = this.ambientEnabled;
            final boolean enabled = (Boolean) ambientEnabled.getValue();
            // Non-short-circuit or makes both change checks run every time; skipping one would
            // shift the slots later checks compare against.
            final boolean planInputsChanged = composer.changedInt(currentChoice.ordinal()) | composer.changedBoolean(enabled);
            Object plan = composer.rememberedValue();
            if (planInputsChanged || plan == empty) {
                final AmbientMotionChoice ambientMotionChoice = (AmbientMotionChoice) k.getValue();
                final boolean enabledNow = (Boolean) ambientEnabled.getValue();
                // Choice by ordinal: 0 follows the ambient-enabled flag (on gives the same plan as
                // 2, off gives DEFAULT), 1 is always DEFAULT, 2 is always the 33 plan, 3 is the 0
                // plan.
                switch (ambientMotionChoice.ordinal()) {
                    case 0: {
                        if (enabledNow) {
                            plan = new AmbientMotionPlan(33, false, false, 6, null);
                        }
                        else {
                            plan = AmbientMotionPlan.DEFAULT;
                        }
                        break;
                    }
                    case 1: {
                        plan = AmbientMotionPlan.DEFAULT;
                        break;
                    }
                    case 2: {
                        plan = new AmbientMotionPlan(33, false, false, 6, null);
                        break;
                    }
                    case 3: {
                        plan = new AmbientMotionPlan(0, false, false, 1, null);
                        break;
                    }
                    default: {
                        // Ordinals outside 0 to 3 go to noWhenBranchMatched instead of producing a
                        // plan.
                        CoroutineErrors.noWhenBranchMatched();
                        return null;
                    }
                }
                composer.updateRememberedValue(plan);
            }
            final AmbientMotionPlan ambientMotionPlan = (AmbientMotionPlan) plan;
            // The focus style and the plan become bindings visible to everything composed inside
            // the lambda below.
            final ProvidedBinding a = ClFocusKt.shaderClockProvider.provide(this.focusState);
            final ProvidedBinding a2 = ClAmbientFramesKt.frameFlow.provide(ambientMotionPlan);
            ContextOps.provideValues(new ProvidedBinding[] { a, a2 }, CoreUtils.composableLambda(1151221842, new ScreenSelectorContentBody(this.screenState, settingsRepository, this.lifecycle, this.displayContent, this.appHost, this.setupCompanion, this.showSetup, this.onScreenSelected, ambientEnabled, this.selectedScreen, this.onDismiss, 0), composer), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        // Both the composed and the skipped path return the same unit result.
        return UnitValue.INSTANCE;
    }

}
