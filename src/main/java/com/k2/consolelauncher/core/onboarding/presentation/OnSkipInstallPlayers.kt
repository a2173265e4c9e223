/*
 * Emits a success-sound effect and calls showSection with RetroAchievements, which is the same
 * path that onSkipEsdeMediaImport takes.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal fun OnboardingScreenModel.onSkipInstallPlayers() {
    emitEffect(OnboardingEffect.PlaySuccessSound)
    showSection(OnboardingSection.RetroAchievements)
}
