/*
 * Builds the primary button for several onboarding steps, or a dialog button, with mode picking
 * the branch and onAction attached as the click handler. Each branch casts the four untyped
 * arguments and merges state bits for its first two parameters into rawFlags from the incoming
 * changed value. It then either emits the button or calls V on the composer. Page branches take
 * the button height from LocalOnboardingMetrics and gate focus with focusableIf on the PageScope,
 * while branch 1 builds a ClDialogButton of type BUTTON_B instead. Every branch returns the unit
 * value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UseCaseSelectionSectionKt;

import java.util.ArrayList;

/**
 * Action button content of the onboarding sections; {@code mode} selects the section.
 */
public final class OnboardingSectionContent implements ActionCallback {
    /**
     * Values 0 to 4 have their own branches; any other value, negatives included, takes the
     * default branch, which matches branch 0 except for the section class it reads.
     */
    public final int mode;
    public final b83 onAction;

    public OnboardingSectionContent(int mode, b83 onAction) {
        this.mode = mode;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                PageScope scope = (PageScope) receiver;
                boolean focusable = (Boolean) argument;
                tc3 composer = (tc3) composerArg;
                int changed = (Integer) changedArg;
                // reading the field initializes the section's file class
                int discordSectionValue = DiscordSectionKt.sectionValue;
                int rawFlags;
                // The mask 6 (values 2 and 4) describes the scope argument and the mask 48 (values
                // 16 and 32) the focusable argument; a pair is filled in only when the caller left
                // it zero, with 4 or 32 on a true result from f or g and 2 or 16 on false.
                if ((changed & 6) == 0) {
                    rawFlags = changed | (composer.f(scope) ? 4 : 2);
                } else {
                    rawFlags = changed;
                }
                if ((changed & 48) == 0) {
                    rawFlags |= composer.g(focusable) ? 32 : 16;
                }
                // Worked example: changed 0, f true and g false give rawFlags 4 | 16 = 20, and 20
                // & 147 = 16, not 146, so S receives true; the second argument is false only when
                // rawFlags holds 2, 16 and 128 with the 1 bit clear, and 128 can only come from
                // changed.
                if (composer.S(rawFlags & 1, (rawFlags & 147) != 146)) {
                    String label = StringResources.stringResource(2131887482, composer);
                    // The value read for LocalOnboardingMetrics is cast to OnboardingMetrics, and
                    // only its buttonHeight is used.
                    float height = ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.LocalOnboardingMetrics)).buttonHeight;
                    ActionChain mod = OnboardingControlsKt.focusableIf(scope, focusable);
                    // Branches 0, 2, 3 and default pass the same two nulls and the trailing 0 and
                    // 24, and differ only in their label and modifier.
                    OnboardingControlsKt.OnboardingButton(label, onAction, mod, null, null, height, composer, 0, 24);
                } else {
                    // V runs when S returns false, so no button is emitted in this pass.
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ClDialogButtonKind clDialogButtonKind = (ClDialogButtonKind) receiver;
                ActionChain actionChain = (ActionChain) argument;
                tc3 composer = (tc3) composerArg;
                int changed = (Integer) changedArg;
                int rawFlags;
                if ((changed & 6) == 0) {
                    // The dialog kind goes to d by its enum ordinal rather than to f as an object;
                    // the actionChain argument fills the 48 bits the same way focusable does in
                    // the page branches.
                    rawFlags = changed | (composer.d(clDialogButtonKind.ordinal()) ? 4 : 2);
                } else {
                    rawFlags = changed;
                }
                if ((changed & 48) == 0) {
                    rawFlags |= composer.f(actionChain) ? 32 : 16;
                }
                if (composer.S(rawFlags & 1, (rawFlags & 147) != 146)) {
                    String label = StringResources.stringResource(2131886702, composer);
                    // The last-but-one value shifts the kind's bits (mask 14) up by 6 into 896 and
                    // the actionChain's bits (mask 112) up by 9 into 57344, then ORs in a fixed
                    // 3072; for example, rawFlags 20 gives 256 | 8192 | 3072 = 11520.
                    ClDialogButtonKt.ClDialogButton(label, onAction, clDialogButtonKind, ButtonType.BUTTON_B, actionChain, false, false, null, false, composer, ((rawFlags << 6) & 896) | ((rawFlags << 9) & 57344) | 3072, 480);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                PageScope scope = (PageScope) receiver;
                boolean focusable = (Boolean) argument;
                tc3 composer = (tc3) composerArg;
                int changed = (Integer) changedArg;
                // reading the field initializes the section's file class
                float homeSelectionValue = HomeSelectionSectionKt.sectionDimension;
                int rawFlags;
                if ((changed & 6) == 0) {
                    rawFlags = (composer.f(scope) ? 4 : 2) | changed;
                } else {
                    rawFlags = changed;
                }
                if ((changed & 48) == 0) {
                    rawFlags |= composer.g(focusable) ? 32 : 16;
                }
                if (composer.S(rawFlags & 1, (rawFlags & 147) != 146)) {
                    String label = StringResources.stringResource(2131887482, composer);
                    float height = ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.LocalOnboardingMetrics)).buttonHeight;
                    // The test tag home-selection-next sits ahead of the focusableIf modifier in
                    // the chain.
                    ActionChain mod = ModifierTag.testTag(ActionBounds.offset, "home-selection-next").then(OnboardingControlsKt.focusableIf(scope, focusable));
                    OnboardingControlsKt.OnboardingButton(label, onAction, mod, null, null, height, composer, 0, 24);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                PageScope scope = (PageScope) receiver;
                boolean focusable = (Boolean) argument;
                tc3 composer = (tc3) composerArg;
                int changed = (Integer) changedArg;
                int rawFlags;
                if ((changed & 6) == 0) {
                    rawFlags = (composer.f(scope) ? 4 : 2) | changed;
                } else {
                    rawFlags = changed;
                }
                if ((changed & 48) == 0) {
                    rawFlags |= composer.g(focusable) ? 32 : 16;
                }
                if (composer.S(rawFlags & 1, (rawFlags & 147) != 146)) {
                    // Branches 3 and 4 each use their own label resource, while branches 0, 2 and
                    // default share one.
                    String label = StringResources.stringResource(2131887464, composer);
                    float height = ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.LocalOnboardingMetrics)).buttonHeight;
                    // The chain starts with onboardingFocusOnAppear$default on ActionBounds.offset
                    // and then appends focusableIf; branch 4 builds the same chain.
                    ActionChain mod = OnboardingControlsKt.onboardingFocusOnAppear$default(ActionBounds.offset, false, composer, 6, 1).then(OnboardingControlsKt.focusableIf(scope, focusable));
                    OnboardingControlsKt.OnboardingButton(label, onAction, mod, null, null, height, composer, 0, 24);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                PageScope scope = (PageScope) receiver;
                boolean focusable = (Boolean) argument;
                tc3 composer = (tc3) composerArg;
                int changed = (Integer) changedArg;
                int rawFlags;
                if ((changed & 6) == 0) {
                    rawFlags = (composer.f(scope) ? 4 : 2) | changed;
                } else {
                    rawFlags = changed;
                }
                if ((changed & 48) == 0) {
                    rawFlags |= composer.g(focusable) ? 32 : 16;
                }
                if (composer.S(rawFlags & 1, (rawFlags & 147) != 146)) {
                    String label = StringResources.stringResource(2131887483, composer);
                    float height = ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.LocalOnboardingMetrics)).buttonHeight;
                    ActionChain mod = OnboardingControlsKt.onboardingFocusOnAppear$default(ActionBounds.offset, false, composer, 6, 1).then(OnboardingControlsKt.focusableIf(scope, focusable));
                    // Only this branch chooses OnboardingButtonStyle.Filled, and it passes 3072
                    // and 16 where the other page branches pass 0 and 24.
                    OnboardingControlsKt.OnboardingButton(label, onAction, mod, OnboardingButtonStyle.Filled, null, height, composer, 3072, 16);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                PageScope scope = (PageScope) receiver;
                boolean focusable = (Boolean) argument;
                tc3 composer = (tc3) composerArg;
                int changed = (Integer) changedArg;
                // reading the field initializes the section's file class
                ArrayList useCaseOptions = UseCaseSelectionSectionKt.useCaseOptions;
                int rawFlags;
                if ((changed & 6) == 0) {
                    rawFlags = (composer.f(scope) ? 4 : 2) | changed;
                } else {
                    rawFlags = changed;
                }
                if ((changed & 48) == 0) {
                    rawFlags |= composer.g(focusable) ? 32 : 16;
                }
                if (composer.S(rawFlags & 1, (rawFlags & 147) != 146)) {
                    // Uses the same label resource and the same focusableIf-only modifier as
                    // branch 0.
                    String label = StringResources.stringResource(2131887482, composer);
                    float height = ((OnboardingMetrics) composer.j(OnboardingStepLayoutKt.LocalOnboardingMetrics)).buttonHeight;
                    ActionChain mod = OnboardingControlsKt.focusableIf(scope, focusable);
                    OnboardingControlsKt.OnboardingButton(label, onAction, mod, null, null, height, composer, 0, 24);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
