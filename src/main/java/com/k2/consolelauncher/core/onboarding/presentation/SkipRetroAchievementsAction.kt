/*
 * Skips the RetroAchievements step: emits the success sound, then shows the Discord section, whose
 * continue and skip actions both lead to Loading.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class SkipRetroAchievementsAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.emitEffect(OnboardingEffect.PlaySuccessSound)
        model.showSection(OnboardingSection.Discord)
    }
}
