/*
 * Captured call to OnboardingStepLayout for one onboarding step. The constructor stores every
 * layout argument. invoke takes the composer as its first argument and replays the stored
 * arguments, passing both flag words through ChangedFlags.update, then returns Unit. The second
 * invoke argument is ignored, so every call draws the same captured step.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;

public final class OnboardingStepContent implements ComposableFunction2 {
    public final UiModifier modifier;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;
    public final boolean skippable;
    public final boolean dismissible;
    public final ComposableFunction3 primaryAction;
    public final ComposableFunction4 extraContent;
    public final ComposableFunction3 secondaryAction;
    public final ComposableFunction2 icon;
    /**
     * Flag words forwarded to the layout; changedFlags has its lowest bit forced on before it is
     * forwarded.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int stepIndex;
    public final String title;
    public final String subtitle;

    public OnboardingStepContent(String title, UiModifier modifier, String subtitle, ComposableFunction2 icon, boolean primaryEnabled, boolean secondaryEnabled,
                                 boolean skippable, boolean dismissible, ComposableFunction3 primaryAction, ComposableFunction4 extraContent,
                                 ComposableFunction3 secondaryAction,
                                 int changedFlags, int defaultFlags, int stepIndex) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.icon = icon;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.skippable = skippable;
        this.dismissible = dismissible;
        this.primaryAction = primaryAction;
        this.extraContent = extraContent;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        var composer = (UiComposer) obj;
        // OR-ing with 1 sets the lowest bit whatever the caller passed, so 0x30 becomes 0x31
        // before update.
        var changed = ChangedFlags.update(changedFlags | 0x1);
        var changed1 = ChangedFlags.update(defaultFlags);
        // The layout takes the composer and both flag words between secondaryAction and stepIndex,
        // so its argument order differs from the constructor's.
        OnboardingStepLayoutKt.OnboardingStepLayout(title, modifier, subtitle, icon, primaryEnabled, secondaryEnabled,
                skippable, dismissible, primaryAction, extraContent, secondaryAction,
                composer, changed,
                changed1,
                stepIndex);
        return UnitValue.INSTANCE;
    }
}
