/*
 * Lays out the bottom buttons of an onboarding step: a text-style skip button and a continue
 * button, both sized from OnboardingMetrics and made focusable through the page scope. Variant 0
 * always shows skip and picks the continue label by isLastStep. Variant 1 hides skip on the last
 * step, keeps one continue label and tags both buttons for the permissions step. Each branch packs
 * change bits for the scope and focus arguments and skips its body when shouldExecute rejects it.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;

public final class OnboardingPermissionsLambda implements ComposableFunction4 {
   // Selects which button layout invoke() builds.
   public final int variant;
   public final NullaryFunction skipAction;
   public final boolean isLastStep;
   public final NullaryFunction continueAction;

   /**
    * Variant 0: the continue button's label follows isLastStep.
    */
   public OnboardingPermissionsLambda(NullaryFunction skipAction, boolean isLastStep, NullaryFunction continueAction) {
      variant = 0;
      this.skipAction = skipAction;
      this.isLastStep = isLastStep;
      this.continueAction = continueAction;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      boolean isLastStep = this.isLastStep;
      ModifierCompanion base = ModifierCompanion.INSTANCE;
      switch (variant) {
         case 0:
            {
               PageScope scope = (PageScope) o;
               boolean focused = (Boolean) o1;
               UiComposer composer = (UiComposer) o2;
               int changed = (Integer) o3;
               int discordStability = DiscordSectionKt.stability;
               // getClass makes a null scope fail before anything is drawn.
               scope.getClass();
               int dirty;
               // Bits 1-2 track scope (4 changed, 2 same) and bits 4-5 track focused (32 changed,
               // 16 same). Each is compared only when the caller left its slot zero.
               if ((changed & 6) == 0) {
                  dirty = changed | (composer.changed(scope) ? 4 : 2);
               } else {
                  dirty = changed;
               }
               if ((changed & 0x30) == 0) {
                  dirty |= composer.changed(focused) ? 32 : 16;
               }
               // 0x92 means both slots are unchanged, the caller set 0x80 and bit 0 is clear. For
               // example, changed=0x80 with scope and focus the same gives dirty 0x92, so the body
               // may be skipped, while changed=0 gives 0x12 and it runs.
               if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                  float buttonHeight = ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                  String skipText = StringResources.stringResource(2131887543, composer);
                  ActionChain skipModifier = OnboardingControlsKt.focusableIf(scope, focused);
                  // The skip button uses the text style at the metrics' button height.
                  OnboardingControlsKt.OnboardingButton(skipText, skipAction, skipModifier, OnboardingButtonStyle.Text, null, buttonHeight, composer, 3072, 16);
                  String continueText = StringResources.stringResource(isLastStep ? 2131887434 : 2131887471, composer);
                  // Only the continue button is wrapped in onboardingFocusOnAppear; both then go
                  // through focusableIf.
                  ActionChain continueModifier = OnboardingControlsKt.onboardingFocusOnAppear(base, false, composer, 6, 1).then(OnboardingControlsKt.focusableIf(scope, focused));
                  OnboardingControlsKt.OnboardingButton(continueText, continueAction, continueModifier, null, null, buttonHeight, composer, 0, 24);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               PageScope scope = (PageScope) o;
               boolean focused = (Boolean) o1;
               UiComposer composer = (UiComposer) o2;
               int changed = (Integer) o3;
               scope.getClass();
               int dirty;
               if ((changed & 6) == 0) {
                  dirty = changed | (composer.changed(scope) ? 4 : 2);
               } else {
                  dirty = changed;
               }
               if ((changed & 0x30) == 0) {
                  dirty |= composer.changed(focused) ? 32 : 16;
               }
               if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                  float buttonHeight = ((OnboardingMetrics) composer.consume(OnboardingStepLayoutKt.stepShape)).buttonHeight;
                  // On the last step skip is left out, but an empty group with its own key still
                  // opens, so the group structure matches in both cases.
                  if (!isLastStep) {
                     composer.startReplaceGroup(524452974);
                     String skipText = StringResources.stringResource(2131887543, composer);
                     ActionChain skipModifier = ModifierTag.testTag(base, "onboarding-permissions-skip").then(OnboardingControlsKt.focusableIf(scope, focused));
                     OnboardingControlsKt.OnboardingButton(skipText, skipAction, skipModifier, OnboardingButtonStyle.Text, null, buttonHeight, composer, 3072, 16);
                     composer.endGroup(false);
                  } else {
                     composer.startReplaceGroup(524782070);
                     composer.endGroup(false);
                  }
                  // Continue keeps the same label whether or not this is the last step.
                  String continueText = StringResources.stringResource(2131887464, composer);
                  ActionChain continueModifier = OnboardingControlsKt.onboardingFocusOnAppear(ModifierTag.testTag(base, "onboarding-permissions-continue"), false, composer, 6, 1)
                        .then(OnboardingControlsKt.focusableIf(scope, focused));
                  OnboardingControlsKt.OnboardingButton(continueText, continueAction, continueModifier, null, null, buttonHeight, composer, 0, 24);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }

   /**
    * Variant 1 constructor; the argument order distinguishes it from the variant 0 one.
    */
   public OnboardingPermissionsLambda(boolean isLastStep, NullaryFunction skipAction, NullaryFunction continueAction) {
      variant = 1;
      this.isLastStep = isLastStep;
      this.skipAction = skipAction;
      this.continueAction = continueAction;
   }
}
