/*
 * Renders the onboarding row for adding a folder, as a composable lambda that takes a
 * constraints-box scope, a composer and an int of changed flags. The constructor captures a label
 * choice, a press action, a disabled switch and horizontal padding. invoke either skips its group
 * or passes these to OnboardingRow, wrapping onPress in a Press action.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRowAction;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$CreatePlatformsSectionKt;

public final class AddFolderRowLambda implements ComposableFunction3 {
    public final boolean useAltLabel;
    public final ClickAction onPress;
    public final boolean disabled;
    public final float horizontalPadding;

    public AddFolderRowLambda(boolean z, ClickAction clickAction, boolean disabled, float horizontalPadding) {
        this.useAltLabel = z;
        this.onPress = clickAction;
        this.disabled = disabled;
        this.horizontalPadding = horizontalPadding;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsBoxScope BoxWithConstraints = (ConstraintsBoxScope) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The first test is false only when the flags have the 16 bit set and the 1 bit clear, for
        // example flags 16. shouldExecute receives it together with the 1 bit; when it returns
        // false, the group is skipped and no row is emitted.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // useAltLabel picks between two string resources for the row label.
        int i = this.useAltLabel ? 2131887443 : 2131887442;
        OnboardingRowAction.Press press = new OnboardingRowAction.Press(this.onPress);
        OnboardingControlsKt.OnboardingRow(StringRes.getString(i, composer), OnboardingControlsKt.onboardingRowShape(0, 1, composer), OnboardingControlsKt.onboardingFocusOnAppear(ModifierTags.testTag(MaxSizeModifier.Companion, "onboarding-add-folder"), !this.disabled, composer, 6, 0), null, press, this.horizontalPadding, ComposableSingletons$CreatePlatformsSectionKt.addFolderContent, null, composer, 1572864, 136);
        return UnitValue.INSTANCE;
    }
}
