/*
 * Draws a pair of onboarding buttons for one of six layouts picked by variant, acting as a
 * four-argument composable callback. Each call unpacks a scope, a focus-enable flag, a composer
 * and a change-flag int, and merges fresh change bits for the first two. It then either emits
 * buttons through OnboardingControlsKt.OnboardingButton or calls V on the composer instead.
 * primaryAction and secondaryAction go to the first and second button of each layout, except where
 * a branch leaves a button out. Button height always comes from the OnboardingMetrics read through
 * stepShape, and each button's focusability follows the boolean argument through focusableIf.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.InputCapabilitiesKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.YourScreensSectionKt;

import java.util.List;

public final class OnboardingButtonsContent implements ComposableFunction4 {
    /**
     * Picks the layout in invoke: 0 to 4 each have their own case, and any other value uses the
     * default case.
     */
    public final int variant;
    /**
     * Click action for the first button of each layout; in the default case it drives the swap
     * button, which appears only with pointer input.
     */
    public final ClickAction primaryAction;
    /**
     * Click action for the second button; case 4 draws that button only when this is non-null,
     * while the other cases pass it on as is.
     */
    public final ClickAction secondaryAction;

    public OnboardingButtonsContent(int i, ClickAction clickAction, ClickAction clickAction2) {
        this.variant = i;
        this.primaryAction = clickAction;
        this.secondaryAction = clickAction2;
    }

    /**
     * Every branch returns UnitValue.INSTANCE. The casts require p1 to be an UpdatesScope, the
     * second argument a Boolean, p3 a tc3 and p4 an Integer, or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object p1, Object enterAlwaysEnabled, Object p3, Object p4) {
        // All six branches repeat the same unpacking and skip check, and differ only in strings,
        // styles, icons, tags and which button takes focus on appear.
        switch (variant) {
            case 0:
                UnitValue unitValue = UnitValue.INSTANCE;
                UpdatesScope updatesScope = (UpdatesScope) p1;
                boolean z2 = ((Boolean) enterAlwaysEnabled).booleanValue();
                tc3 composer = (tc3) p3;
                int intValue = ((Integer) p4).intValue();
                // Called only for its effect: a null scope throws NullPointerException here,
                // before the composer is touched.
                updatesScope.getClass();
                int i = intValue;
                final int i5 = 2;
                // Bits under mask 6 describe the scope; when the caller left them clear, the
                // result of composer.f picks 4 (true) or 2 (false). The flag gets the same
                // treatment under mask 48, with 32 or 16 from composer.g.
                if ((intValue & 6) == 0) {
                    i |= composer.f(updatesScope) ? 4 : i5;
                }
                if ((intValue & 48) == 0) {
                    i |= composer.g(z2) ? 32 : 16;
                }
                // Mask 147 keeps bits 1, 2, 16 and 128. The second argument is false only when
                // bits 2, 16 and 128 are set and bit 1 is clear. Example: p4 = 128 with f and g
                // both false gives 128|2|16 = 146, so false is passed; p4 = 0 with f true gives
                // 4|16 = 20, so true is passed.
                if (composer.S(i & 1, (i & 147) != 146)) {
                    // Both buttons take their height from the OnboardingMetrics the composer
                    // returns for stepShape.
                    OnboardingMetrics layoutMetrics = (OnboardingMetrics) composer.j(OnboardingStepLayoutKt.stepShape);
                    String string = StringRes.getString(2131887543, composer);
                    f85 modifierFocusableIf = OnboardingControlsKt.focusableIf(updatesScope, z2);
                    // In every button call in this class, the next-to-last argument is 3072 when a
                    // style is passed and 0 when it is null. The last argument has bit 8 set when
                    // the style is null and bit 16 when the icon is null, so here, with a style
                    // and no icon, it is 16.
                    OnboardingControlsKt.OnboardingButton(string, this.primaryAction, modifierFocusableIf, OnboardingButtonStyle.Text, null, layoutMetrics.buttonHeight, composer, 3072, 16);
                    String string2 = StringRes.getString(2131887440, composer);
                    TextProvider iconDefaultIcon = IconFactory.defaultIcon();
                    // The second button gets focus on appear; that modifier is passed through f
                    // with the same focusableIf modifier the first button uses.
                    f85 modifierFocusableIf2 = OnboardingControlsKt.onboardingFocusOnAppear(ModifierCompanion.INSTANCE, false, composer, 6, 1).f(OnboardingControlsKt.focusableIf(updatesScope, z2));
                    OnboardingControlsKt.OnboardingButton(string2, this.secondaryAction, modifierFocusableIf2, null, iconDefaultIcon, layoutMetrics.buttonHeight, composer, 0, 8);
                } else {
                    // When S returns false, no buttons are emitted and V is called instead.
                    composer.V();
                }
                return unitValue;
            case 1:
                UnitValue unitValue1 = UnitValue.INSTANCE;
                UpdatesScope updatesScope1 = (UpdatesScope) p1;
                boolean z1 = ((Boolean) enterAlwaysEnabled).booleanValue();
                tc3 composer1 = (tc3) p3;
                int intValue1 = ((Integer) p4).intValue();
                updatesScope1.getClass();
                int i1 = intValue1;
                final int i2 = 2;
                if ((intValue1 & 6) == 0) {
                    i1 |= composer1.f(updatesScope1) ? 4 : i2;
                }
                if ((intValue1 & 48) == 0) {
                    i1 |= composer1.g(z1) ? 32 : 16;
                }
                if (composer1.S(i1 & 1, (i1 & 147) != 146)) {
                    // Same layout as case 0, except that the height is read once into a float and
                    // the second button has a different string and no icon.
                    float buttonHeight = ((OnboardingMetrics) composer1.j(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                    String string3 = StringRes.getString(2131887543, composer1);
                    f85 modifierFocusableIf3 = OnboardingControlsKt.focusableIf(updatesScope1, z1);
                    OnboardingControlsKt.OnboardingButton(string3, this.primaryAction, modifierFocusableIf3, OnboardingButtonStyle.Text, null, buttonHeight, composer1, 3072, 16);
                    String string4 = StringRes.getString(2131887467, composer1);
                    f85 modifierFocusableIf4 = OnboardingControlsKt.onboardingFocusOnAppear(ModifierCompanion.INSTANCE, false, composer1, 6, 1).f(OnboardingControlsKt.focusableIf(updatesScope1, z1));
                    // With neither style nor icon, the last argument is 24 (8 plus 16) and the
                    // next-to-last is 0.
                    OnboardingControlsKt.OnboardingButton(string4, this.secondaryAction, modifierFocusableIf4, null, null, buttonHeight, composer1, 0, 24);
                } else {
                    composer1.V();
                }
                return unitValue1;
            case 2:
                UnitValue unitValue2 = UnitValue.INSTANCE;
                UpdatesScope updatesScope2 = (UpdatesScope) p1;
                boolean z3 = ((Boolean) enterAlwaysEnabled).booleanValue();
                tc3 composer2 = (tc3) p3;
                int intValue2 = ((Integer) p4).intValue();
                updatesScope2.getClass();
                int i3 = intValue2;
                final int i7 = 2;
                if ((intValue2 & 6) == 0) {
                    i3 |= composer2.f(updatesScope2) ? 4 : i7;
                }
                if ((intValue2 & 48) == 0) {
                    i3 |= composer2.g(z3) ? 32 : 16;
                }
                if (composer2.S(i3 & 1, (i3 & 147) != 146)) {
                    OnboardingMetrics layoutMetrics2 = (OnboardingMetrics) composer2.j(OnboardingStepLayoutKt.stepShape);
                    String string5 = StringRes.getString(2131887504, composer2);
                    // Unlike cases 0 and 1, focus on appear goes to the first button, whose
                    // modifier also carries a fixed tag before focusableIf is added through f.
                    f85 modifierOnboardingFocusOnAppear = OnboardingControlsKt.onboardingFocusOnAppear(ModifierTag.tagged(ModifierCompanion.INSTANCE, "onboarding-give-retroarch-access"), false, composer2, 6, 1);
                    OnboardingControlsKt.OnboardingButton(string5, this.primaryAction, modifierOnboardingFocusOnAppear.f(OnboardingControlsKt.focusableIf(updatesScope2, z3)), OnboardingButtonStyle.Filled, null, layoutMetrics2.buttonHeight, composer2, 3072, 16);
                    String string6 = StringRes.getString(2131887543, composer2);
                    f85 modifierFocusableIf5 = OnboardingControlsKt.focusableIf(updatesScope2, z3);
                    // This text-style button reuses the string resource that cases 0 and 1 put on
                    // their first button, but here it is the second button.
                    OnboardingControlsKt.OnboardingButton(string6, this.secondaryAction, modifierFocusableIf5, OnboardingButtonStyle.Text, null, layoutMetrics2.buttonHeight, composer2, 3072, 16);
                } else {
                    composer2.V();
                }
                return unitValue2;
            case 3:
                UnitValue unitValue3 = UnitValue.INSTANCE;
                UpdatesScope updatesScope3 = (UpdatesScope) p1;
                boolean z5 = ((Boolean) enterAlwaysEnabled).booleanValue();
                tc3 composer3 = (tc3) p3;
                int intValue3 = ((Integer) p4).intValue();
                updatesScope3.getClass();
                int i10 = intValue3;
                if ((intValue3 & 6) == 0) {
                    i10 |= composer3.f(updatesScope3) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    i10 |= composer3.g(z5) ? 32 : 16;
                }
                if (composer3.S(i10 & 1, (i10 & 147) != 146)) {
                    OnboardingMetrics layoutMetrics3 = (OnboardingMetrics) composer3.j(OnboardingStepLayoutKt.stepShape);
                    String string7 = StringRes.getString(2131887483, composer3);
                    // The filled first button takes focus on appear; the second is a tonal button
                    // with an action icon, so its last argument is 0.
                    f85 modifierFocusableIf6 = OnboardingControlsKt.onboardingFocusOnAppear(ModifierCompanion.INSTANCE, false, composer3, 6, 1).f(OnboardingControlsKt.focusableIf(updatesScope3, z5));
                    OnboardingControlsKt.OnboardingButton(string7, this.primaryAction, modifierFocusableIf6, OnboardingButtonStyle.Filled, null, layoutMetrics3.buttonHeight, composer3, 3072, 16);
                    String string8 = StringRes.getString(2131887541, composer3);
                    TextProvider actionIcon = ActionIcons.actionIcon();
                    f85 modifierFocusableIf7 = OnboardingControlsKt.focusableIf(updatesScope3, z5);
                    OnboardingButtonStyle onboardingButtonStyle = OnboardingButtonStyle.Tonal;
                    OnboardingControlsKt.OnboardingButton(string8, this.secondaryAction, modifierFocusableIf7, onboardingButtonStyle, actionIcon, layoutMetrics3.buttonHeight, composer3, 3072, 0);
                } else {
                    composer3.V();
                }
                return unitValue3;
            case 4:
                UnitValue unitValue4 = UnitValue.INSTANCE;
                UpdatesScope updatesScope4 = (UpdatesScope) p1;
                boolean z4 = ((Boolean) enterAlwaysEnabled).booleanValue();
                tc3 composer4 = (tc3) p3;
                int intValue4 = ((Integer) p4).intValue();
                updatesScope4.getClass();
                int i9 = intValue4;
                final int i11 = 2;
                if ((intValue4 & 6) == 0) {
                    i9 |= composer4.f(updatesScope4) ? 4 : i11;
                }
                if ((intValue4 & 48) == 0) {
                    i9 |= composer4.g(z4) ? 32 : 16;
                }
                if (composer4.S(i9 & 1, (i9 & 147) != 146)) {
                    // Only the first button is always drawn; it takes focus on appear and has
                    // neither style nor icon.
                    String string9 = StringRes.getString(2131887462, composer4);
                    float buttonHeight2 = ((OnboardingMetrics) composer4.j(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                    f85 modifierFocusableIf8 = OnboardingControlsKt.onboardingFocusOnAppear(ModifierCompanion.INSTANCE, false, composer4, 6, 1).f(OnboardingControlsKt.focusableIf(updatesScope4, z4));
                    OnboardingControlsKt.OnboardingButton(string9, this.primaryAction, modifierFocusableIf8, null, null, buttonHeight2, composer4, 0, 24);
                    // The second button is optional. Both branches call c0 with their own constant
                    // and then q(false), so the composer gets the same call pattern either way.
                    if (this.secondaryAction != null) {
                        composer4.c0(-1914666674);
                        String string10 = StringRes.getString(2131887522, composer4);
                        float buttonHeight3 = ((OnboardingMetrics) composer4.j(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                        ClickAction clickAction = this.secondaryAction;
                        // The restore button's modifier is tagged first, and focusableIf is added
                        // after it.
                        f85 modifierTagged = ModifierTag.tagged(ModifierCompanion.INSTANCE, "restorePreviousSetup");
                        OnboardingControlsKt.OnboardingButton(string10, clickAction, modifierTagged.f(OnboardingControlsKt.focusableIf(updatesScope4, z4)), OnboardingButtonStyle.Tonal, null, buttonHeight3, composer4, 3072, 16);
                        composer4.q(false);
                    } else {
                        composer4.c0(-1914237510);
                        composer4.q(false);
                    }
                } else {
                    composer4.V();
                }
                return unitValue4;
            default:
                UnitValue unitValue5 = UnitValue.INSTANCE;
                UpdatesScope updatesScope5 = (UpdatesScope) p1;
                boolean z = ((Boolean) enterAlwaysEnabled).booleanValue();
                tc3 composer5 = (tc3) p3;
                int intValue5 = ((Integer) p4).intValue();
                List list = YourScreensSectionKt.screenOptions;
                updatesScope5.getClass();
                int i6 = intValue5;
                final int i8 = 2;
                if ((intValue5 & 6) == 0) {
                    i6 |= composer5.f(updatesScope5) ? 4 : i8;
                }
                if ((intValue5 & 48) == 0) {
                    i6 |= composer5.g(z) ? 32 : 16;
                }
                if (composer5.S(i6 & 1, (i6 & 147) != 146)) {
                    // The swap button is drawn only when usesPointerInput returns true; otherwise
                    // only the c0 and q(false) pair, with a different constant, runs.
                    if (InputCapabilitiesKt.usesPointerInput(composer5)) {
                        composer5.c0(1882793124);
                        String string11 = StringRes.getString(2131886399, composer5);
                        // The swap icon is built once and cached for later compositions.
                        TextProvider iconSwapHorizIcon = InterpolationUtils.swapHorizIcon;
                        // The cache is a static field on InterpolationUtils, so every
                        // OnboardingButtonsContent reads and fills the same slot.
                        if (iconSwapHorizIcon == null) {
                            // The builder takes the name Rounded.SwapHoriz and four 24.0F sizes.
                            // The path below has two c() calls, one after each sub-path, and is
                            // added with a fill of ColorOps.defaultColor.
                            gx3 builder = new gx3("Rounded.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = r29.a;
                            fw7 fill = new fw7(ColorOps.defaultColor);
                            ty5 path = new ty5();
                            path.j(6.14F, 11.86F);
                            path.i(-2.78F, 2.79F);
                            path.e(-0.19F, 0.2F, -0.19F, 0.51F, 0.0F, 0.71F);
                            path.i(2.78F, 2.79F);
                            path.e(0.31F, 0.32F, 0.85F, 0.09F, 0.85F, -0.35F);
                            path.h(6.99F, 16.0F);
                            path.h(13.0F, 16.0F);
                            path.e(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.l(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(6.99F, 14.0F);
                            path.n(-1.79F);
                            path.e(0.0F, -0.45F, -0.54F, -0.67F, -0.85F, -0.35F);
                            path.c();
                            path.j(20.65F, 8.65F);
                            path.i(-2.78F, -2.79F);
                            path.e(-0.31F, -0.32F, -0.85F, -0.09F, -0.85F, 0.35F);
                            path.h(17.02F, 8.0F);
                            path.h(11.0F, 8.0F);
                            path.e(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.l(0.45F, 1.0F, 1.0F, 1.0F);
                            path.g(6.01F);
                            path.n(1.79F);
                            path.e(0.0F, 0.45F, 0.54F, 0.67F, 0.85F, 0.35F);
                            path.i(2.78F, -2.79F);
                            path.e(0.2F, -0.19F, 0.2F, -0.51F, 0.01F, -0.7F);
                            path.c();
                            gx3.a(builder, path.a, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                            iconSwapHorizIcon = builder.b();
                            InterpolationUtils.swapHorizIcon = iconSwapHorizIcon;
                        }
                        float buttonHeight4 = ((OnboardingMetrics) composer5.j(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                        f85 modifierFocusableIf9 = OnboardingControlsKt.focusableIf(updatesScope5, z);
                        // Here the tag wraps the focusableIf modifier, the opposite order from
                        // case 4, where the tag comes first.
                        f85 modifierTagged2 = ModifierTag.tagged(modifierFocusableIf9, "your-screens-swap");
                        OnboardingControlsKt.OnboardingButton(string11, this.primaryAction, modifierTagged2, OnboardingButtonStyle.Tonal, iconSwapHorizIcon, buttonHeight4, composer5, 3072, 0);
                        composer5.q(false);
                    } else {
                        composer5.c0(1883207749);
                        composer5.q(false);
                    }
                    // The second button is drawn in this case whatever the input type.
                    String string12 = StringRes.getString(2131887482, composer5);
                    float buttonHeight5 = ((OnboardingMetrics) composer5.j(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                    f85 modifierFocusableIf10 = OnboardingControlsKt.focusableIf(updatesScope5, z);
                    // Here onboardingFocusOnAppear wraps the focusableIf modifier instead of being
                    // joined to it through f, and its fourth argument is 0 rather than 6.
                    OnboardingControlsKt.OnboardingButton(string12, this.secondaryAction, OnboardingControlsKt.onboardingFocusOnAppear(modifierFocusableIf10, false, composer5, 0, 1), null, null, buttonHeight5, composer5, 0, 24);
                } else {
                    composer5.V();
                }
                return unitValue5;
        }
    }
}
