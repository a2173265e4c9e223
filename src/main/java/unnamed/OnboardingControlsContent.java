/*
 * Captures every argument of an OnboardingRow call and replays them when invoked with a Composer
 * and an Integer, then returns UnitValue.INSTANCE. The Integer is only null-checked by getClass.
 * The flags passed on come from the stored changed value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRowAction;

public final class OnboardingControlsContent implements BinaryInvokable {
    public final String text;
    public final Shape shape;
    public final Modifier modifier;
    public final String secondaryText;
    public final OnboardingRowAction action;
    public final float weight;
    public final BinaryInvokable leading;
    public final BinaryInvokable trailing;
    public final int changed;
    public final int defaults;

    public OnboardingControlsContent(String str, Shape shape, Modifier modifier, String str2, OnboardingRowAction onboardingRowAction, float f, BinaryInvokable function2, BinaryInvokable function22, int i, int i2) {
        this.text = str;
        this.shape = shape;
        this.modifier = modifier;
        this.secondaryText = str2;
        this.action = onboardingRowAction;
        this.weight = f;
        this.leading = function2;
        this.trailing = function22;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // ORing 1 into changed (for example 6 | 1 = 7) ensures bit 0 is set before the value goes
        // through ChangedFlags.updateChangedFlags. defaults is passed through unchanged.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        OnboardingControlsKt.OnboardingRow(this.text, this.shape, this.modifier, this.secondaryText, this.action, this.weight, this.leading, this.trailing, (Composer) obj, updateChangedFlags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
