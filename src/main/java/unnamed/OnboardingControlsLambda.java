/*
 * Stored call that redraws one onboarding button. It keeps every argument of
 * OnboardingControlsKt.OnboardingButton and, when invoked with a Composer, calls that function
 * again with the same values. The changed mask is first adjusted through ChangedFlags. It returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;

public final class OnboardingControlsLambda implements BinaryInvokable {
    public final String label;
    public final Function0 onAction;
    public final ActionChain modifier;
    public final OnboardingButtonStyle buttonStyle;
    public final FontSpec contentColor;
    public final float width;
    public final int changed;
    public final int defaultFlags;

    public OnboardingControlsLambda(String label, Function0 onAction, ActionChain modifier, OnboardingButtonStyle buttonStyle,
                                    FontSpec contentColor, float width, int changed, int defaultFlags) {
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
        this.buttonStyle = buttonStyle;
        this.contentColor = contentColor;
        this.width = width;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The cast and the getClass call throw unless composer is a Composer and flags is a
        // non-null Integer; the flags value itself is not used.
        Composer composerObj = (Composer) composer;
        ((Integer) flags).getClass();
        // Bit 0 of the stored changed mask is set before ChangedFlags.updateChanged derives the
        // mask passed on. defaultFlags is passed through unchanged.
        int raw = this.changed | 1;
        int updatedFlags = ChangedFlags.updateChanged(raw);
        OnboardingControlsKt.OnboardingButton(
                this.label,
                this.onAction,
                this.modifier,
                this.buttonStyle,
                this.contentColor,
                this.width,
                composerObj,
                updatedFlags,
                this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
