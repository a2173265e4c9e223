/*
 * Composable lambda with three bodies chosen by arity: 0 draws the onboarding row tagged
 * "onboarding-find-folders", 1 builds a modifier that attaches a remembered WaveDrawer, and any
 * other value draws the row tagged "onboarding-updates-optimise" with 8 more padding. The row
 * bodies wrap onPress in a Press action and use padding for the row, while the modifier body uses
 * both to build its drawer.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRowAction;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$CreatePlatformsSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.WaveDrawer;

public final class OnboardingSectionLambda2 implements ComposableFunction3 {
    public final int arity;
    public final float padding;
    public final ClickAction onPress;


    /**
     * Always selects the find-folders row.
     */
    public OnboardingSectionLambda2(ClickAction clickAction, float f) {
        this.arity = 0;
        this.onPress = clickAction;
        this.padding = f;
    }


    /**
     * Lets the caller pick the body: 1 is the modifier factory, 0 the find-folders row, and any
     * other value the updates row.
     */
    public OnboardingSectionLambda2(float f, int arity, ClickAction clickAction) {
        this.arity = arity;
        this.padding = f;
        this.onPress = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // The body runs unless bits 0 and 4 of the flags are exactly 16 (bit 4 set, bit 0
                // clear); for example flags 16 may skip, while 17 or 0 always run the row.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    String strStringResource = StringRes.stringResource(2131887445, composer);
                    String strStringResource2 = StringRes.stringResource(2131887446, composer);
                    Painter2 painter2OnboardingRowShape = OnboardingControlsKt.onboardingRowShape(0, 1, composer);
                    ClickAction clickAction = this.onPress;
                    OnboardingRowAction.Press press = new OnboardingRowAction.Press(clickAction);
                    // Each row gets the press action, the padding and a section-specific lambda;
                    // the trailing flag values are the same for both rows.
                    Modifier elementOnboardingFocusOnAppear = OnboardingControlsKt.onboardingFocusOnAppear(ModifierTag.testTag(ModifierCompanion.INSTANCE, "onboarding-find-folders"), false, composer, 6, 1);
                    OnboardingControlsKt.OnboardingRow(strStringResource, painter2OnboardingRowShape, elementOnboardingFocusOnAppear, strStringResource2, press, this.padding, ComposableSingletons$CreatePlatformsSectionKt.platformsLambda4, null, composer, 1572864, 128);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.Unit;
            case 1:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                OverlayTransition overlayEnter = StackedStreamHomeKt.topOverlayEnter;
                // Opens a replaceable group with a fixed key; this body ends with
                // recordReuse(false) before the modifier is returned.
                composer2.startReplaceableGroup(1593467669);
                int i = DensityDefaults.BASE_KEY;
                Density density = (Density) composer2.consume(LocalDensity.current);
                Object objRememberedValue = composer2.rememberedValue();
                ColorTokens colorTokens = CoroutineDispatchers.DEFAULT;
                // A remembered value equal to the DEFAULT token marks an empty slot, so the
                // DensityHolder is made once from the current density and then reused.
                if (objRememberedValue == colorTokens) {
                    objRememberedValue = new DensityHolder(density);
                    composer2.updateRememberedValue(objRememberedValue);
                }
                EdgeDensity edgeDensity = ((DensityHolder) objRememberedValue).density;
                // Non-short-circuit | makes all three change checks run every time; the drawer is
                // rebuilt when the density, padding or onPress changes, or when the slot is still
                // empty.
                boolean zChanged = composer2.changed(edgeDensity) | composer2.changed(this.padding) | composer2.changedInstance(this.onPress);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (zChanged || objRememberedValue2 == colorTokens) {
                    objRememberedValue2 = new WaveDrawer(edgeDensity, this.onPress, this.padding);
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                // The remembered drawer is applied through composed, and the result is wrapped by
                // inspectable before it is returned.
                Modifier elementInspectable = Modifiers.inspectable(LandingSelector.composed(modifier, (Action1) objRememberedValue2));
                composer2.recordReuse(false);
                return elementInspectable;
            default:
                Composer composer3 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                int sectionKey = UpdatesAndOptimisationSectionKt.sectionKey;
                if (composer3.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    String strStringResource3 = StringRes.stringResource(2131887486, composer3);
                    String strStringResource4 = StringRes.stringResource(2131887487, composer3);
                    Painter2 painter2OnboardingRowShape2 = OnboardingControlsKt.onboardingRowShape(0, 1, composer3);
                    ClickAction clickAction2 = this.onPress;
                    OnboardingRowAction.Press press2 = new OnboardingRowAction.Press(clickAction2);
                    Modifier elementOnboardingFocusOnAppear2 = OnboardingControlsKt.onboardingFocusOnAppear(ModifierTag.testTag(ModifierCompanion.INSTANCE, "onboarding-updates-optimise"), false, composer3, 6, 1);
                    // Example: padding 16 gives this row 24, 8 more than the find-folders row
                    // receives.
                    OnboardingControlsKt.OnboardingRow(strStringResource3, painter2OnboardingRowShape2, elementOnboardingFocusOnAppear2, strStringResource4, press2, this.padding + 8.0f, ComposableSingletons$UpdatesAndOptimisationSectionKt.updatesLambda4, null, composer3, 1572864, 128);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.Unit;
        }
    }
}
