/*
 * Replays WelcomeSectionKt.WelcomeStep with the UiComposer passed to invoke and the values
 * captured at construction. These are the hint resource, drawable, optional icon tint, click and
 * dismiss callbacks, and both flag values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.WelcomeSectionKt;

public final class WelcomeSectionContent implements BinaryInvokable {
    public WelcomeSectionContent(int hintRes, Drawable drawable, Integer num, Callback lambdaOnClick, Callback lambdaOnDismiss, int iChangedFlags, int iDefault) {
        this.$stepHintRes = hintRes;
        this.$stepDrawable = drawable;
        this.$iconTint = num;
        this.$onClick = lambdaOnClick;
        this.$onDismiss = lambdaOnDismiss;
        this.$$changed = iChangedFlags;
        this.$$default = iDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer ce = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags get bit 0 set before conversion, so 4 becomes 5 first.
        // $$default is forwarded unchanged.
        int iChangedFlags = FlagUtils.changedFlags(this.$$changed | 1);
        WelcomeSectionKt.WelcomeStep(this.$stepHintRes, this.$stepDrawable, this.$iconTint, this.$onClick, this.$onDismiss, ce, iChangedFlags, this.$$default);
        return UnitValue.INSTANCE;
    }

    public final int $stepHintRes;
    public final Drawable $stepDrawable;
    public final Integer $iconTint;
    public final Callback $onClick;
    public final Callback $onDismiss;
    public final int $$changed;
    public final int $$default;
}
