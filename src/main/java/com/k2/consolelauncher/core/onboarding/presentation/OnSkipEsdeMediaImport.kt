/*
 * Emits a success-sound effect rather than the button sound, then calls showSection with the
 * RetroAchievements section.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal fun OnboardingScreenModel.onSkipEsdeMediaImport() {
    emitEffect(OnboardingEffect.PlaySuccessSound)
    showSection(OnboardingSection.RetroAchievements)
}
