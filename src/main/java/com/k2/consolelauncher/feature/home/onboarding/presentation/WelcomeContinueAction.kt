/*
 * Leaving the welcome section plays the success sound and moves straight to the SetAsDefault
 * section, with no state checks first.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleWelcomeContinue() {
    emitEffect(OnboardingEffect.PlaySuccessSound)
    moveToSection(OnboardingSection.SetAsDefault)
}
