/*
 * Skips the Discord step with the success sound and shows the Loading section, identical in effect
 * to DiscordContinueAction.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class SkipDiscordAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.emitEffect(OnboardingEffect.PlaySuccessSound)
        model.showSection(OnboardingSection.Loading)
    }
}
